/*
 * Drives the settings screen under Robolectric with the server from AppRun.server() running. The
 * version tests write a version string into SpUtil under FieldKeys.appVersion before building the
 * activity. The screen uses that value to decide whether the update dot shows and what tapping the
 * update row does. The logout test reaches settings through the main screen's mine tab. It checks
 * that cancelling changes nothing, and that confirming clears the stored mobile, leaves only the
 * loan tab visible and makes the avatar open login.
 */
package com.cyvora.bank.my.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.fragment.LoanFragment;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Before
    public void setUp() throws Exception {
        AppRun.server();
    }

    /**
     * The value has to be stored before buildActivity().setup(), because setup runs the create and
     * resume callbacks. A value written afterwards would not reach a screen that is already built.
     */
    private static SettingActivity withStoredVersion(String version) {
        SpUtil.putValue(RuntimeEnvironment.getApplication(), FieldKeys.appVersion, version);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    @Test
    public void versionDotShowsOnlyForANewerStoredVersionCode() {
        // the app's versionCode is 1
        String[][] cases = {{"2", "visible"}, {"1", "gone"}, {"0", "gone"}, {"1.2", "gone"}, {"", "gone"}};
        for (String[] c : cases) {
            SettingActivity setting = withStoredVersion(c[0]);
            // c[0] is the assertion message, so a failure names the stored version that broke the
            // rule.
            assertEquals(c[0], c[1].equals("visible") ? View.VISIBLE : View.GONE, setting.findViewById(R.id.iv_point).getVisibility());
        }
    }

    @Test
    public void updateRowOpensStoreOrSaysLatest() {
        SettingActivity newer = withStoredVersion("2");
        assertEquals("v1.0", ((TextView) newer.findViewById(R.id.tv_version)).getText().toString());
        newer.findViewById(R.id.ll_update).performClick();
        // With a newer stored version, the update row starts a view intent for the store page.
        // getNextStartedActivity takes it off the shadow's queue.
        Intent store = shadowOf(newer).getNextStartedActivity();
        assertEquals("market://details?id=com.cyvora.bank.my", store.getDataString());

        SettingActivity same = withStoredVersion("1");
        same.findViewById(R.id.ll_update).performClick();
        // With no newer version, the row only shows a toast and starts nothing.
        assertEquals("Versi terbaru saat ini", ShadowToast.getTextOfLatestToast());
        // No mobile was stored in this test, and the logout row stays hidden.
        assertEquals(View.GONE, same.findViewById(R.id.ll_logout).getVisibility());
    }

    @Test
    public void logoutSendsMainHomeAndMineTabLogsOut() {
        // A stored mobile is the logged-in state that this test logs out of.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", "6281234567890");
        MainActivity main = AppRun.launchMain();
        main.findViewById(R.id.rb_mine).performClick();
        // Idles the main looper so the tab switch finishes before the setting row is looked up.
        AppRun.pass(Duration.ZERO);
        main.findViewById(R.id.ll_setting).performClick();
        SettingActivity setting = AppRun.startNext(SettingActivity.class);

        setting.findViewById(R.id.ll_logout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.m_tv_cancle).performClick();
        AppRun.pass(Duration.ZERO);
        assertFalse(dialog.isShowing());
        // Cancelling only closes the dialog; the stored mobile is untouched.
        assertEquals("6281234567890", SpUtil.getValue(main, "mobile", ""));

        setting.findViewById(R.id.ll_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.m_tv_sure).performClick();
        AppRun.pass(Duration.ZERO);
        assertTrue(setting.isFinishing());
        assertEquals("", SpUtil.getValue(main, "mobile", ""));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment) {
                // The equality holds both ways, so the test fails on a visible tab other than the
                // loan tab or on a hidden loan tab.
                assertEquals(f instanceof LoanFragment, !f.isHidden());
            }
        }
        // With the mobile cleared, the mine tab header falls back to its placeholder text.
        assertEquals("User name", ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        // Idled again so any main-thread work posted by the logout has run before the avatar is
        // tapped.
        AppRun.pass(Duration.ZERO);
        main.findViewById(R.id.iv_head).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
