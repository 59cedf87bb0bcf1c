/*
 * Follows the splash screen from app start to the main screen. The channel check needs no
 * activity, because the value is stored as the application starts. With permission granted, the
 * splash posts a device report with type "1" to the server and sets ISFIRSTDEVICE, and it opens
 * MainActivity only after a two-second delay. Denial with never-ask-again shows a dialog that
 * leads to the app-details settings page. A plain denial finishes the splash without reporting
 * anything.
 */
package com.cyvora.bank.my.activity;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.appcompat.app.AlertDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        // The instance is kept so the tests can read the reports the splash screen posts.
        server = AppRun.server();
    }

    @Test
    public void appStartsWithTheManifestChannel() {
        assertEquals("official", SpUtil.getValue(MyApp.appContext, "channel", ""));
    }

    @Test
    public void grantedPermissionReportsDeviceThenOpensMain() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The two flags are granted and never-ask-again, as the three tests here use them.
        AppRun.answerPermission(splash, true, false);
        // ISFIRSTDEVICE turns true once the report is done, so the wait orders the read of
        // server.reports() after the upload.
        AppRun.waitUntil(() -> (Boolean) SpUtil.getValue(splash, "ISFIRSTDEVICE", false));

        JsonObject report = server.reports().get(0);
        assertEquals("1", report.get("type").getAsString());
        // Nothing is started yet. MainActivity follows a delay, and pass advances the clock
        // through it.
        assertNull(shadowOf(splash.getApplication()).getNextStartedActivity());
        AppRun.pass(Duration.ofSeconds(2));
        assertNotNull(AppRun.startNext(MainActivity.class));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void deniedForeverLeadsToSettingsDialog() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRun.answerPermission(splash, false, true);

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.pass(Duration.ZERO);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", shadowOf(splash.getApplication()).getNextStartedActivity().getAction());
        // The splash stays open behind the settings page and waits for the user to return.
        assertFalse(splash.isFinishing());
    }

    @Test
    public void deniedWithPromptClosesTheApp() {
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        AppRun.answerPermission(splash, false, false);

        assertTrue(splash.isFinishing());
        // A plain denial closes the screen before any report is sent.
        assertTrue(server.reports().isEmpty());
    }
}
