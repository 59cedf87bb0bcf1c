/*
 * Tests the liveness step, page 1 of DataManageActivity. setUp grants the camera permissions, puts
 * a card_info section for MOBILE on the StandInServer and opens the host at this step. Each test
 * then stores or withholds the image_64 value the id-card step leaves and taps the recognition
 * button. It then either runs SampleLivenessActivity for real or answers in its place with a
 * chosen result intent. Outcomes are read from three places: the LivingFailedDialog in the
 * fragment's child manager, the server's living_info section and the host's shown page.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.DataManageActivity;
import com.cyvora.bank.my.liveness.liveness.SampleLivenessActivity;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.FileUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cyvora.bank.my.activity.DataManageActivityTest.MOBILE;
import static com.cyvora.bank.my.activity.DataManageActivityTest.closeHost;
import static com.cyvora.bank.my.activity.DataManageActivityTest.openStep;
import static com.cyvora.bank.my.activity.DataManageActivityTest.recreateHost;
import static com.cyvora.bank.my.activity.DataManageActivityTest.page;
import static com.cyvora.bank.my.activity.DataManageActivityTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LivingRecognitionFragmentTest {

    private StandInServer server;
    private DataManageActivity host;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
        // With both permissions granted, the recognition tap goes straight to the liveness screen.
        // livenessScreenAnswers expects that screen as the next started activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        JsonObject card = new JsonObject();
        card.addProperty("fullName", "Budi Santoso");
        server.putSection(MOBILE, "card_info", card);
        host = openStep(R.id.stv_living);
        assertEquals(1, shownPage(host));
    }

    @After
    public void tearDown() {
        closeHost();
    }

    private void storeIdImage() {
        // Recognition checks that image_64 is set. Without it, the third test sees only a hint
        // toast and no started screen.
        SpUtil.putValue(host, "image_64", FileUtil.bytesToHex(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3}));
    }

    private void tapRecognition() {
        page(host, LivingRecognitionFragment.class).getView().findViewById(R.id.tv_submit).performClick();
        AppRun.pass(Duration.ZERO);
    }

    /** The liveness screen the fragment started hands back this result instead of its own. */
    private void livenessScreenAnswers(Intent result) {
        // The fragment must have started the liveness screen for a result. The test then feeds
        // back RESULT_OK with its own extras, such as state "failed", without running that screen.
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(SampleLivenessActivity.class.getName(), started.intent.getComponent().getClassName());
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
    }

    private Dialog failedDialog(int message) {
        // The dialog appears only after the result is handled. This waits until the tagged
        // fragment exists and its dialog is showing, and only then reads tv_content.
        AppRun.waitUntil(() -> failed() != null && failed().getDialog() != null && failed().getDialog().isShowing());
        Dialog dialog = failed().getDialog();
        assertEquals(host.getString(message), ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        return dialog;
    }

    private DialogFragment failed() {
        // The dialog is looked up again on each call through the current host field. After
        // recreateHost it is therefore found in the new activity, not the destroyed one.
        return (DialogFragment) page(host, LivingRecognitionFragment.class).getChildFragmentManager().findFragmentByTag("LivingFailedDialog");
    }

    @Test
    public void passedLivenessIsSavedAndMovesOn() {
        storeIdImage();
        tapRecognition();
        AppRun.runForResult(host, SampleLivenessActivity.class);
        // A passing run saves living_info with a face_url under the server's /files/face_ path and
        // moves the host to page 2.
        AppRun.waitUntil(() -> shownPage(host) == 2);
        assertTrue(server.section(MOBILE, "living_info").get("face_url").getAsString().startsWith(server.url("/files/face_")));
    }

    @Test
    public void failedDialogKeepsItsMessageWhenMadeAgain() {
        storeIdImage();
        tapRecognition();
        livenessScreenAnswers(new Intent().putExtra("state", "failed"));
        failedDialog(R.string.liveness_failed_1);
        // After the activity is recreated, the restored dialog must still show liveness_failed_1.
        // The message therefore has to survive the loss of the first dialog instance.
        host = recreateHost();
        failedDialog(R.string.liveness_failed_1);
    }

    @Test
    public void withoutIdImageHintsAndFailedCheckOffersRetry() {
        tapRecognition();
        assertEquals(host.getString(R.string.life_recognition_hint), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        storeIdImage();
        tapRecognition();
        livenessScreenAnswers(new Intent().putExtra("state", "failed"));
        // A "failed" state from the screen itself gives liveness_failed_1, and iv_close dismisses
        // that dialog.
        failedDialog(R.string.liveness_failed_1).findViewById(R.id.iv_close).performClick();
        AppRun.pass(Duration.ZERO);

        // A frame the server cannot use: it answers not passed.
        tapRecognition();
        // A "success" state whose result is an empty byte array goes on to the server, which does
        // not pass it. This gives liveness_failed_2 instead.
        livenessScreenAnswers(new Intent().putExtra("state", "success").putExtra("result", new byte[0]));
        failedDialog(R.string.liveness_failed_2).findViewById(R.id.tv_sure).performClick();
        AppRun.pass(Duration.ZERO);
        // Nothing is saved and the host stays on page 1.
        assertNull(server.section(MOBILE, "living_info"));
        assertEquals(1, shownPage(host));

        // No new tap comes before this. The tv_sure click has started the liveness screen again,
        // and running it to a pass now moves the host to page 2.
        AppRun.runForResult(host, SampleLivenessActivity.class);
        AppRun.waitUntil(() -> shownPage(host) == 2);
    }
}
