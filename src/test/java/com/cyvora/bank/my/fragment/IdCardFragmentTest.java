/*
 * Drives the id-card step of DataManageActivity under Robolectric. Each test stores the mobile,
 * opens the host at this step, then works the form by clicking its real views. The helpers reach
 * into dialogs and rows by child position, so a change to the layout of the gender list, the
 * birthday picker or the rows breaks them before any assertion about data. A finished step is
 * checked in two ways: the StandInServer's card_info section for MOBILE, and the host moving to
 * page 1. An unfinished step is checked through red marks, toasts and a server with no card_info
 * section.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.DataManageActivity;
import com.cyvora.bank.my.bean.IdCardInfo;
import com.cyvora.bank.my.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.cyvora.bank.my.activity.DataManageActivityTest.MOBILE;
import static com.cyvora.bank.my.activity.DataManageActivityTest.closeHost;
import static com.cyvora.bank.my.activity.DataManageActivityTest.openStep;
import static com.cyvora.bank.my.activity.DataManageActivityTest.page;
import static com.cyvora.bank.my.activity.DataManageActivityTest.shownPage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class IdCardFragmentTest {

    private StandInServer server;
    private DataManageActivity host;
    private View form;

    @Before
    public void setUp() throws Exception {
        // setUp only stores values. Call open() after any SpUtil draft is stored, because the
        // first test expects the form to come up already filled from that draft.
        server = AppRun.server();
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
    }

    @After
    public void tearDown() {
        closeHost();
    }

    private void open() {
        // The fragment's view is read once here, and every helper below searches it. The helpers
        // therefore only work for the host opened by this call.
        host = openStep(R.id.stv_id_card);
        form = page(host, IdCardFragment.class).getView();
    }

    private void tap(int id) {
        form.findViewById(id).performClick();
        // Each click is followed by a zero-length AppRun.pass, so that work posted by the click
        // gets its turn before the form is read again.
        AppRun.pass(Duration.ZERO);
    }

    private String row(int id) {
        // For SuperTextView rows the shown value is the right text, for example "1985-07-23" on
        // the birthday row.
        return ((SuperTextView) form.findViewById(id)).getRightString();
    }

    private void pickGender(int index) {
        tap(R.id.stv_gender);
        // The gender list is a DialogFragment in the fragment's child manager, under the tag
        // "gender". Its list uses the id rv_region.
        DialogFragment dialog = (DialogFragment) page(host, IdCardFragment.class).getChildFragmentManager().findFragmentByTag("gender");
        RecyclerView list = dialog.getDialog().findViewById(R.id.rv_region);
        // The RecyclerView has no child views until it is measured and laid out. Without these two
        // calls, getChildAt would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // The index counts from the top of the list. In the first test, index 1 shows "Perempuan"
        // and is sent as gender "2".
        list.getChildAt(index).performClick();
        AppRun.pass(Duration.ZERO);
    }

    /** Picks a day in the birthday picker (month 1-based) and submits it. */
    private void pickBirthday(int year, int month, int day) {
        tap(R.id.stv_birthday);
        Dialog picker = ShadowDialog.getLatestDialog();
        ViewGroup content = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ((DatePicker) content.getChildAt(1)).updateDate(year, month - 1, day);
        // The submit button is the third view of the picker's first row. The text check below
        // makes a moved button fail here instead of clicking some other view.
        View submit = ((ViewGroup) content.getChildAt(0)).getChildAt(2);
        assertEquals(host.getString(R.string.submit), ((TextView) submit).getText().toString());
        submit.performClick();
    }

    private void type(int id, String text) {
        ((EditLayout) form.findViewById(id)).getEditText().setText(text);
    }

    /** A field marked as failing shows its text in red. */
    private boolean marked(int id) {
        View field = form.findViewById(id);
        // Text fields are checked on their EditText. Other rows are checked on their third child,
        // which in SuperTextView is the right text (children are added as left text, icon, then
        // right text).
        TextView text = field instanceof EditLayout ? ((EditLayout) field).getEditText()
                : (TextView) ((ViewGroup) field).getChildAt(2);
        return text.getCurrentTextColor() == Color.parseColor("#F60808");
    }

    private void captureCard(boolean asked) {
        tap(R.id.rl_id_card);
        if (asked) {
            // A permission request only appears while the camera permissions are not granted, and
            // only then must it be answered. The third test grants them up front and passes false.
            AppRun.answerPermission(host, true, false);
        }
        // The captor screen is run and its result is handed back to the host. Waiting until
        // iv_camera is gone ties the capture to the form's visible change.
        AppRun.runForResult(host, SampleIdcardCaptorActivity.class);
        AppRun.waitUntil(() -> form.findViewById(R.id.iv_camera).getVisibility() == View.GONE);
    }

    @Test
    public void capturedCardIsUploadedAndTheStepSavedThenLivenessFollows() {
        IdCardInfo draft = new IdCardInfo();
        draft.setFullName("Budi Santoso");
        draft.setGender("1");
        draft.setBirthday("1985-07-23");
        // The draft is read per mobile, from the key MOBILE + "local_id_card_info". Its gender
        // code "1" is shown as "Laki-laki".
        SpUtil.putObject(MOBILE + "local_id_card_info", draft);
        open();
        assertEquals("Budi Santoso", ((EditLayout) form.findViewById(R.id.el_full_name)).getRightText());
        assertEquals("Laki-laki", row(R.id.stv_gender));
        assertEquals("1985-07-23", row(R.id.stv_birthday));

        pickGender(1);
        assertEquals("Perempuan", row(R.id.stv_gender));
        pickBirthday(1986, 2, 3);
        assertEquals("1986-02-03", row(R.id.stv_birthday));
        type(R.id.el_credential_No, "3171234567890001");

        captureCard(true);
        // The capture uploads the picture and stores its server URL under "upload_img_path". That
        // URL is later sent as idcard_front.
        String url = (String) SpUtil.getValue(host, "upload_img_path", "");
        assertTrue(url, url.startsWith(server.url("/files/upload_")));

        tap(R.id.tvSubmit);
        // Saving moves the host to page 1, the liveness step.
        AppRun.waitUntil(() -> shownPage(host) == 1);
        // The saved section holds the values as last edited, not the draft's: the picked gender as
        // code "2" and the new birthday. It also carries credentialType "1" and apply_mobile set
        // to MOBILE.
        assertEquals("{\"credentialType\":\"1\",\"idcard_front\":\"" + url + "\",\"fullName\":\"Budi Santoso\",\"gender\":\"2\","
                + "\"apply_mobile\":\"" + MOBILE + "\",\"birthday\":\"1986-02-03\",\"credentialNo\":\"3171234567890001\"}",
                server.section(MOBILE, "card_info").toString());
        // image_64 must be filled by now, because the liveness step only gives a hint toast and
        // starts nothing while it is empty.
        assertFalse(((String) SpUtil.getValue(host, "image_64", "")).isEmpty());
    }

    @Test
    public void deniedCameraOffersTheAppSettingsInsteadOfTheCaptor() {
        open();
        tap(R.id.rl_id_card);
        AppRun.answerPermission(host, false, true);
        assertNull(shadowOf(host).getNextStartedActivity());
        AlertDialog settings = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(host.getString(R.string.warm_hint), ((TextView) settings.findViewById(R.id.alertTitle)).getText().toString());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRun.pass(Duration.ZERO);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:com.cyvora.bank.my", intent.getDataString());
    }

    @Test
    public void emptyRequiredFieldIsMarkedInOrderAndNothingIsSent() {
        // Both permissions are granted first, so captureCard(false) meets no permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        int[] fields = {R.id.el_full_name, R.id.stv_gender, R.id.stv_birthday, R.id.el_credential_No};

        // Without the card image only a toast tells.
        tap(R.id.tvSubmit);
        // Submitting without a card image stops at the toast before any field is checked, so no
        // field is marked.
        assertEquals(host.getString(R.string.not_picture), ShadowToast.getTextOfLatestToast());
        for (int field : fields) {
            assertFalse(marked(field));
        }

        captureCard(false);
        // Fields are checked in the array's order, and only the first empty one is marked. A field
        // filled since the last submit loses its mark. For example, on pass 1 only stv_gender is
        // red, because the name was typed after pass 0.
        for (int code = 0; code < fields.length; code++) {
            tap(R.id.tvSubmit);
            for (int field = 0; field < fields.length; field++) {
                assertEquals("code " + code + " field " + field, field == code, marked(fields[field]));
            }
            if (code == 0) {
                type(R.id.el_full_name, "Budi Santoso");
            } else if (code == 1) {
                pickGender(0);
            } else if (code == 2) {
                // The credential number is never filled, so the pass with code 3 also fails and
                // the form is never sent.
                pickBirthday(1985, 7, 23);
            }
        }
        // One second gives any request that did go out time to reach the server before the server
        // is checked.
        AppRun.pass(Duration.ofSeconds(1));
        assertNull(server.section(MOBILE, "card_info"));
        assertEquals(0, shownPage(host));
    }
}
