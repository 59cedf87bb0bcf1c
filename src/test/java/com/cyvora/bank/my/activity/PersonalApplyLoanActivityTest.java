/*
 * Robolectric tests of the loan data screen, whose rows show how complete each of six info
 * sections is and whose progress bar weighs those sections. Sections saved on StandInServer count
 * as full. Per-account draft counts stored in preferences under the mobile plus a COMPLETE_*_NUM
 * suffix fill in the partial rows. open() waits for the server's answer before rows are read. The
 * tests then check the progress text, the preferences the screen writes, the ItemCount event
 * posted on submit, and which section a row click may open.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.event.ItemCount;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PersonalApplyLoanActivityTest {

    static final String MOBILE = "81234567890";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // The draft keys below are prefixed with this same mobile, so they count only for this
        // account.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
    }

    /** Puts these sections on the account, as if the user had saved them earlier. */
    private void saved(String... sections) {
        for (String name : sections) {
            JsonObject data = new JsonObject();
            // One field is enough, because the rows show any saved section as full, as 5/5 and 9/9
            // do.
            data.addProperty("fullName", "Budi");
            server.putSection(MOBILE, name, data);
        }
    }

    private static PersonalApplyLoanActivity open() {
        PersonalApplyLoanActivity screen = Robolectric.buildActivity(PersonalApplyLoanActivity.class).setup().get();
        // The bank row is filled from the server's answer, so a non-empty value means the rows
        // have been set.
        AppRun.waitUntil(() -> !row(screen, R.id.stv_bank_info).isEmpty());
        return screen;
    }

    private static String row(PersonalApplyLoanActivity screen, int id) {
        return ((SuperTextView) screen.findViewById(id)).getRightString();
    }

    private static String progress(PersonalApplyLoanActivity screen) {
        // Joins the title and the bar's value, so one string checks both the shown percent and the
        // progress.
        return ((TextView) screen.findViewById(R.id.tv_progress_title)).getText().toString()
                + " " + ((ProgressBar) screen.findViewById(R.id.pb_data)).getProgress();
    }

    public static class Posted {
        final List<Integer> counts = new ArrayList<>();

        @Subscribe
        public void on(ItemCount count) {
            counts.add(count.getCount());
        }
    }

    @Test
    public void showsProgressFromServerAndDraftsAndSubmitPostsItemCount() {
        saved("card_info", "living_info");
        // Drafts for two unsaved sections give the partial rows 4/9 and 3/7.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), MOBILE + "COMPLETE_PERSON_INFO_NUM", 4);
        SpUtil.putValue(RuntimeEnvironment.getApplication(), MOBILE + "COMPLETE_JOB_INFO_NUM", 3);
        PersonalApplyLoanActivity screen = open();

        // Saved sections read as full counts, drafted ones as their stored count and the rest as
        // zero; the progress line then drops the fraction of 16/38 (42.1%) and shows 42.
        assertEquals("5/5", row(screen, R.id.stv_id_card));
        assertEquals("1/1", row(screen, R.id.stv_living));
        assertEquals("4/9", row(screen, R.id.stv_personal_info));
        assertEquals("3/7", row(screen, R.id.stv_job_info));
        assertEquals("0/9", row(screen, R.id.stv_contact_info));
        assertEquals("0/3", row(screen, R.id.stv_bank_info));
        // (8 + 1 + 4 + 3) / 38 = 42.1 %
        assertEquals("Kelengkapan data: 42.0% 42", progress(screen));
        // Values from the server's answer are also written to preferences; waiting for the bank
        // code avoids reading them too early.
        AppRun.waitUntil(() -> SpUtil.getValue(screen, FieldKeys.bankCode, null) != null);
        assertTrue(((String) SpUtil.getValue(screen, FieldKeys.gender, "")).contains("Perempuan"));
        // Not every section is saved, so the screen stores that the data is incomplete.
        assertEquals(false, SpUtil.getValue(screen, "IS_FILL_COMPLETE", false));

        Posted posted = new Posted();
        // Registered only around the click so that only the submit's event is recorded.
        EventBus.getDefault().register(posted);
        screen.findViewById(R.id.tv_subimit).performClick();
        AppRun.pass(Duration.ZERO);
        EventBus.getDefault().unregister(posted);
        // There is one event, with count 2 in this setup of two saved sections, and the screen
        // then closes itself.
        assertEquals(List.of(2), posted.counts);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void bankAloneMissingStaysUnderFullProgress() {
        saved("card_info", "living_info", "person_info", "job_info", "contact_info");
        // A bank draft of 2 leaves only that section short of full.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), MOBILE + "COMPLETE_BANK_INFO_NUM", 2);
        // (8 + 1 + 10 + 7 + 9 + 2) / 38 = 97.4 %
        assertEquals("Kelengkapan data: 97.0% 97", progress(open()));
    }

    @Test
    public void allSectionsSavedShowFullProgressWhateverTheWeights() {
        // Every section is saved, so drafts play no part.
        saved("card_info", "living_info", "person_info", "job_info", "contact_info", "bank_info");
        PersonalApplyLoanActivity screen = open();
        assertEquals("9/9", row(screen, R.id.stv_personal_info));
        // Full completion shows as 100 regardless of the section weights, and the completeness
        // flag is stored as true.
        assertEquals("Kelengkapan data: 100.0% 100", progress(screen));
        assertEquals(true, SpUtil.getValue(screen, "IS_FILL_COMPLETE", false));
    }

    @Test
    public void sectionOpensOnlyAfterTheOnesBeforeItElseDialogOpensFirstMissing() {
        // Card, living and job are saved, which makes personal the first missing section.
        saved("card_info", "living_info", "job_info");
        PersonalApplyLoanActivity screen = open();
        int[] rows = {R.id.stv_id_card, R.id.stv_living, R.id.stv_personal_info};
        // Each of the first three rows opens DataManageActivity at its own position because every
        // section before it is saved; personal opens even though it is itself missing.
        for (int position = 0; position < rows.length; position++) {
            screen.findViewById(rows[position]).performClick();
            AppRun.pass(Duration.ZERO);
            Intent started = shadowOf(screen).getNextStartedActivity();
            assertEquals(DataManageActivity.class.getName(), started.getComponent().getClassName());
            assertEquals(position, started.getIntExtra("position", -1));
        }

        // Bank and job need every section before them: personal is missing. The dialog is closed
        // once, then opens the first missing section.
        DialogFragment dialog = null;
        for (int id : new int[]{R.id.stv_bank_info, R.id.stv_job_info}) {
            screen.findViewById(id).performClick();
            AppRun.pass(Duration.ZERO);
            // getNextStartedActivity also consumes the intent, so null means this click started
            // nothing.
            assertNull(shadowOf(screen).getNextStartedActivity());
            dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("IncompleteDataDialog");
            // The bank dialog is dismissed with its close icon, while the job dialog's fill-in
            // button is used.
            dialog.getDialog().findViewById(id == R.id.stv_bank_info ? R.id.iv_close : R.id.tv_fill_in).performClick();
            AppRun.pass(Duration.ZERO);
        }
        // Fill-in opened position 2, the personal section, which is the first missing one.
        assertEquals(2, shadowOf(screen).getNextStartedActivity().getIntExtra("position", -1));
        // After fill-in the dialog is gone as well.
        assertTrue(!dialog.isAdded());
    }
}
