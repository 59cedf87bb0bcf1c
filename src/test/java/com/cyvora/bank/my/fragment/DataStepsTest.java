/*
 * Exercises the personal, job, contact and bank steps hosted in DataManageActivity's ViewPager.
 * Setup stores a mobile and launches main until the option lists are stored, so every step opens
 * with its choices. The helpers find a step among the host's fragments, type into fields and read
 * what a row shows. They also tap rows in option and region dialogs after laying out their
 * RecyclerViews. The tests check what each submit writes to the server section for the mobile, the
 * local drafts and counts written on back, and, through assertCodes, which field each validation
 * code marks red.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.DataManageActivity;
import com.cyvora.bank.my.activity.SelectQuotaActivity;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.BankInfo;
import com.cyvora.bank.my.bean.JobInfo;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.custom.SelectRegionDialog;
import com.cyvora.bank.my.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The personal, job, contact and bank steps in their host, with the region picker, against the
 * stand-in server; a logged-in user whose info and option lists the main screen has loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStepsTest {

    /**
     * Server sections are looked up by this mobile, and the local draft and count keys are built
     * as MOBILE plus a suffix.
     */
    static final String MOBILE = "81234567890";
    private StandInServer server;
    /**
     * Every host opened in a test, so tearDown can pause, stop and destroy them. A test that opens
     * a step twice leaves both hosts here.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
        loadUserInfo();
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** The main screen's loan tab stores the user info and the option lists, as in the app. */
    static void loadUserInfo() {
        // Removed first so the wait sees the value written by this launch and not one left by an
        // earlier call.
        SpUtil.removeValue(RuntimeEnvironment.getApplication(), FieldKeys.bankCode);
        AppRun.launchMain();
        AppRun.waitUntil(() -> SpUtil.getValue(RuntimeEnvironment.getApplication(), FieldKeys.bankCode, null) != null);
    }

    /** Opens the host at a step as PersonalApplyLoanActivity does, and returns that step. */
    <T extends Fragment> T open(int position, Class<T> type) {
        // position selects the pager page: 2 to 5 are the personal, job, contact and bank steps
        // used below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DataManageActivity.class).putExtra("position", position);
        ActivityController<DataManageActivity> controller = Robolectric.buildActivity(DataManageActivity.class, intent).setup();
        opened.add(controller);
        return step(controller.get(), type);
    }

    /**
     * Returns the first fragment of the type and fails naming the type when the pager has not
     * created that page.
     */
    static <T extends Fragment> T step(DataManageActivity host, Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError(type.getSimpleName() + " not in the host");
    }

    static int page(Fragment step) {
        // The host pager's current index. The tests wait for it to move to the next page as the
        // sign that a submit succeeded.
        return ((ViewPager) step.getActivity().findViewById(R.id.view_pager)).getCurrentItem();
    }

    static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView creates no child rows until it is measured and laid out. The 1000 by 2000
        // box holds the few rows tapped here, so getChildAt(row) returns a row.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    static void tapRow(RecyclerView list, int row) {
        laidOut(list).getChildAt(row).performClick();
        // The click handlers post work, and idling lets it run before the caller continues.
        AppRun.pass(Duration.ZERO);
    }

    static void type(Fragment step, int id, String text) {
        View view = step.getView().findViewById(id);
        // EditLayout wraps an EditText, so the text goes to the inner field. Any other id must be
        // a TextView, or the cast fails.
        if (view instanceof EditLayout) {
            ((EditLayout) view).getEditText().setText(text);
        } else {
            ((TextView) view).setText(text);
        }
    }

    static String shown(Fragment step, int id) {
        View view = step.getView().findViewById(id);
        // SuperTextView rows show their value as the right string, while other views give their
        // text.
        return view instanceof SuperTextView ? ((SuperTextView) view).getRightString() : ((TextView) view).getText().toString();
    }

    /** Taps an option row, then the option at index in the dialog it opens. */
    static void pick(Fragment step, int row, int index) {
        step.getView().findViewById(row).performClick();
        AppRun.pass(Duration.ZERO);
        for (Fragment f : step.getChildFragmentManager().getFragments()) {
            // Only a dialog whose view is built is used, and the first one found wins.
            if (f instanceof SelectPersonInfoDialog && f.getView() != null) {
                tapRow(f.getView().findViewById(R.id.rv_region), index);
                return;
            }
        }
        throw new AssertionError("no option dialog");
    }

    static RecyclerView regionPage(SelectRegionDialog dialog, int level) {
        for (Fragment f : dialog.getChildFragmentManager().getFragments()) {
            // Pages carry fragmentTag level plus one, so level 0 looks for tag 1. It returns null
            // until that page's view exists.
            if (f instanceof RegionFragment && f.getArguments().getInt("fragmentTag") == level + 1 && f.getView() != null) {
                return f.getView().findViewById(R.id.rv_region);
            }
        }
        return null;
    }

    /**
     * Opens the region picker and taps the row at index on the province, city and district pages;
     * returns the names each page listed.
     */
    static List<String> pickRegion(Fragment step, int index) {
        step.getView().findViewById(R.id.ll_region).performClick();
        AppRun.pass(Duration.ZERO);
        // The picker is added to the step's child fragment manager under the tag "region".
        SelectRegionDialog dialog = (SelectRegionDialog) step.getChildFragmentManager().findFragmentByTag("region");
        List<String> names = new ArrayList<>();
        for (int level = 0; level < 3; level++) {
            int l = level;
            // Each page loads its list after it is shown. The wait needs exactly two items, so
            // every level adds two names, six in all.
            AppRun.waitUntil(() -> regionPage(dialog, l) != null && regionPage(dialog, l).getAdapter().getItemCount() == 2);
            RecyclerView list = laidOut(regionPage(dialog, level));
            for (int i = 0; i < 2; i++) {
                names.add(((TextView) list.getChildAt(i).findViewById(R.id.tvc)).getText().toString());
            }
            // Tapping a row on the third page closes the dialog, which the assertion after the
            // loop checks.
            tapRow(list, index);
        }
        assertFalse(dialog.isAdded());
        return names;
    }

    @Test
    public void regionPickerWalksProvinceCityDistrictAndHandsTheThreeBack() {
        PersonalInfoFragment step = open(2, PersonalInfoFragment.class);
        // Index 1 takes the second entry at each level, so the second pair of names decides the
        // pages that follow.
        assertEquals(Arrays.asList("DKI Jakarta", "Jawa Barat", "Bandung", "Bekasi", "Bekasi Barat", "Bekasi Timur"), pickRegion(step, 1));
        // The three chosen names are shown, each followed by a newline.
        assertEquals("Jawa Barat\nBekasi\nBekasi Timur\n", shown(step, R.id.tv_region));
    }

    @Test
    public void personalInfoIsSavedWithItsGenderAndPrefillsFromTheServer() {
        PersonalInfoFragment step = open(2, PersonalInfoFragment.class);
        // Index 0 picks the first region at each level, and its city is checked as "3171" below.
        pickRegion(step, 0);
        type(step, R.id.et_purpose, "Modal usaha");
        type(step, R.id.el_address, "Jl. Melati 5");
        pick(step, R.id.stv_last_eduction, 2);
        // Options are saved as index plus one: gender index 1 becomes "2" and education index 2
        // becomes "3".
        pick(step, R.id.stv_gender, 1);
        pick(step, R.id.stv_marital, 1);
        pick(step, R.id.stv_children_num, 0);
        pick(step, R.id.stv_residence_duration, 1);
        type(step, R.id.el_family_name, "Siti");
        type(step, R.id.el_email, "budi@mail.id");
        step.getView().findViewById(R.id.tv_submit).performClick();
        AppRun.waitUntil(() -> page(step) == 3);

        JsonObject saved = server.section(MOBILE, "person_info");
        assertEquals("2", saved.get("gender").getAsString());
        assertEquals("3171", saved.getAsJsonObject("city").get("id").getAsString());
        assertEquals("3", saved.get("lastEducation").getAsString());

        // Loading again brings the saved person_info into the stored UserAllInfo, which the
        // reopened step fills from.
        loadUserInfo();
        AppRun.waitUntil(() -> SpUtil.getObject("server_user_all_info", UserAllInfo.class).getPerson_info() != null);
        PersonalInfoFragment again = open(2, PersonalInfoFragment.class);
        assertEquals("Perempuan", shown(again, R.id.stv_gender));
        assertEquals("DKI Jakarta\nJakarta Selatan\nTebet\n", shown(again, R.id.tv_region));
        assertEquals("Siti", ((EditLayout) again.getView().findViewById(R.id.el_family_name)).getRightText());
    }

    @Test
    public void jobInfoUploadsTheWorkPhotoAndIsSaved() throws Exception {
        JobInfoFragment step = open(3, JobInfoFragment.class);
        type(step, R.id.el_company_name, "PT Maju");
        type(step, R.id.el_company_phone, "0215550101");
        type(step, R.id.el_address, "Jl. Sudirman 1");
        pickRegion(step, 1);
        pick(step, R.id.stv_profession, 0);
        pick(step, R.id.stv_salary, 1);

        ViewGroup tags = step.getView().findViewById(R.id.flowLayout);
        // The work-proof tag is the third of five.
        assertEquals(5, tags.getChildCount());
        tags.getChildAt(2).performClick();
        TextView tag = (TextView) ((ViewGroup) tags.getChildAt(2)).getChildAt(0);
        assertEquals("Bukti kerja", tag.getText().toString());
        // The tapped tag's text takes color8F8CAD.
        assertEquals(step.getResources().getColor(R.color.color8F8CAD), tag.getCurrentTextColor());

        // Granted up front, so tapping the camera row starts the capture activity at once instead
        // of asking first.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        step.getView().findViewById(R.id.rl_camera).performClick();
        ShadowActivity host = shadowOf(step.getActivity());
        Intent capture = host.getNextStartedActivityForResult().intent;
        assertEquals(272, capture.getIntExtra("card_type", 0));
        // The test runs the captor itself from the captured intent. Its result image is handed
        // back to the host as onActivityResult would receive it.
        SampleIdcardCaptorActivity captor = Robolectric.buildActivity(SampleIdcardCaptorActivity.class, capture).setup().get();
        AppRun.pass(Duration.ZERO);
        assertTrue(captor.isFinishing());
        byte[] photo = shadowOf(captor).getResultIntent().getByteArrayExtra("image");
        host.receiveResult(capture, shadowOf(captor).getResultCode(), shadowOf(captor).getResultIntent());
        // The camera placeholder hides once the photo has been uploaded and shown.
        AppRun.waitUntil(() -> step.getView().findViewById(R.id.iv_camera).getVisibility() == View.GONE);

        step.getView().findViewById(R.id.tv_submit).performClick();
        AppRun.waitUntil(() -> page(step) == 4);
        JsonObject saved = server.section(MOBILE, "job_info");
        assertEquals("Bekasi", saved.getAsJsonObject("companyCity").get("name").getAsString());
        assertEquals("2", saved.get("salary").getAsString());
        // work_image is a URL the server serves, and fetching it must return the captured bytes
        // unchanged.
        byte[] uploaded = new OkHttpClient().newCall(new Request.Builder().url(saved.get("work_image").getAsString()).build())
                .execute().body().bytes();
        assertArrayEquals(photo, uploaded);
    }

    @Test
    public void contactsWithAnEmptyPhoneShowThePromptThenSave() {
        ContactFragment step = open(4, ContactFragment.class);
        ViewGroup rows = step.getView().findViewById(R.id.ll_parent);
        assertEquals(3, rows.getChildCount());
        for (int i = 0; i < 3; i++) {
            ((EditLayout) rows.getChildAt(i).findViewById(R.id.el_name)).getEditText().setText("Kontak " + i);
            ((EditLayout) rows.getChildAt(i).findViewById(R.id.el_phone)).getEditText().setText(i == 1 ? " " : "081200000" + i);
        }
        assertEquals("PARENT", ((SuperTextView) rows.getChildAt(0).findViewById(R.id.stv_relation)).getRightString());

        step.getView().findViewById(R.id.tv_submit).performClick();
        // The 300 ms let the toast appear. Its text names row 1's relationship and the phone
        // field, and nothing is saved.
        AppRun.pass(Duration.ofMillis(300));
        assertEquals(step.getString(R.string.nis_key_parent_relationship) + " " + step.getString(R.string.contact_phone),
                ShadowToast.getTextOfLatestToast());
        assertNull(server.section(MOBILE, "contact_info"));

        ((EditLayout) rows.getChildAt(1).findViewById(R.id.el_phone)).getEditText().setText("0812000001");
        step.getView().findViewById(R.id.tv_submit).performClick();
        AppRun.waitUntil(() -> page(step) == 5);
        JsonObject saved = server.section(MOBILE, "contact_info");
        assertEquals("0812000001", saved.get("contact_two_phone").getAsString());
        // Without a choice, the rows send relations "1", "2" and "2".
        assertEquals(Arrays.asList("1", "2", "2"), Arrays.asList(saved.get("contact_one_relation").getAsString(),
                saved.get("contact_two_relation").getAsString(), saved.get("contact_three_relation").getAsString()));
    }

    @Test
    public void bankInfoIsSavedThenQuotaSelectionOpens() {
        BankInfoFragment step = open(5, BankInfoFragment.class);
        RecyclerView cards = step.getView().findViewById(R.id.rv_bank_card);
        assertEquals(3, cards.getAdapter().getItemCount());
        // Tapping the third card kind shows the account-number field.
        tapRow(cards, 2);
        assertEquals(View.VISIBLE, step.getView().findViewById(R.id.et_account_num).getVisibility());

        type(step, R.id.et_bank_name, "Budi");
        // Option index 1 is shown as "Bank BRI" and saved with the code "BRI".
        pick(step, R.id.stv_bank_code, 1);
        assertEquals("Bank BRI", shown(step, R.id.stv_bank_code));
        type(step, R.id.et_bank_account, "1234567890");
        DataManageActivity host = (DataManageActivity) step.getActivity();
        step.getView().findViewById(R.id.tv_submit).performClick();
        // The bank step is the last one: a successful submit finishes the host and starts quota
        // selection instead of paging.
        AppRun.waitUntil(host::isFinishing);

        assertEquals("BRI", server.section(MOBILE, "bank_info").get("bankCode").getAsString());
        assertEquals(SelectQuotaActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingSavesTheDraftAndCountAndTheStepPrefillsFromIt() {
        JobInfoFragment step = open(3, JobInfoFragment.class);
        type(step, R.id.el_company_name, "PT Maju");
        pickRegion(step, 0);
        pick(step, R.id.stv_salary, 2);
        step.getActivity().onBackPressed();
        String key = MOBILE + "COMPLETE_JOB_INFO_NUM";
        // Both the draft and the count may land after back returns, so the test waits. No stored
        // count equals -9.
        AppRun.waitUntil(() -> SpUtil.getObject(MOBILE + "local_job_info", JobInfo.class) != null
                && (int) SpUtil.getValue(RuntimeEnvironment.getApplication(), key, -9) != -9);
        // name, salary and the region counted once
        assertEquals(3, SpUtil.getValue(RuntimeEnvironment.getApplication(), key, 0));
        // Salary index 2 is stored as "3", which the reopened step shows as its label.
        assertEquals("3", SpUtil.getObject(MOBILE + "local_job_info", JobInfo.class).getSalary());

        JobInfoFragment again = open(3, JobInfoFragment.class);
        assertEquals("PT Maju", ((EditLayout) again.getView().findViewById(R.id.el_company_name)).getRightText());
        assertEquals("> 6 juta", shown(again, R.id.stv_salary));
        assertEquals("DKI Jakarta\nJakarta Selatan\nTebet\n", shown(again, R.id.tv_region));
    }

    @Test
    public void savedContactsKeepTheirRelations() {
        JsonObject contacts = new JsonObject();
        String[] rows = {"one", "two", "three"};
        // Row one's relation "3" is shown as "Saudara", so the prefill maps codes to labels and
        // not to positions.
        String[] relations = {"3", "1", "2"};
        for (int i = 0; i < 3; i++) {
            contacts.addProperty("contact_" + rows[i] + "_name", "Kontak " + i);
            contacts.addProperty("contact_" + rows[i] + "_phone", "081200000" + i);
            contacts.addProperty("contact_" + rows[i] + "_relation", relations[i]);
        }
        // Stored before the load, so the contact step fills from it.
        server.putSection(MOBILE, "contact_info", contacts);
        loadUserInfo();
        ContactFragment step = open(4, ContactFragment.class);
        ViewGroup list = step.getView().findViewById(R.id.ll_parent);
        assertEquals("Saudara", ((SuperTextView) list.getChildAt(0).findViewById(R.id.stv_relation)).getRightString());
        step.getView().findViewById(R.id.tv_submit).performClick();
        AppRun.waitUntil(() -> page(step) == 5);
        JsonObject saved = server.section(MOBILE, "contact_info");
        // Submitting unchanged rows sends each relation back in row order.
        assertEquals(Arrays.asList(relations), Arrays.asList(saved.get("contact_one_relation").getAsString(),
                saved.get("contact_two_relation").getAsString(), saved.get("contact_three_relation").getAsString()));
    }

    @Test
    public void aStepWhoseViewIsMadeAgainIsBoundAndSavesItsDraftAsBackIsPressed() {
        BankInfoFragment step = open(5, BankInfoFragment.class);
        // the pager takes the step's view down and makes it again, as when paging away and back
        step.getFragmentManager().beginTransaction().detach(step).commitNow();
        // Detaching destroys the step's view and attaching builds a new one. Typing and the draft
        // must both use the new view.
        step.getFragmentManager().beginTransaction().attach(step).commitNow();
        type(step, R.id.et_bank_name, "Budi");
        List<String> written = new ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener heard = (prefs, key) -> written.add(key);
        // Registered after typing, so it records only the keys written because back was pressed.
        RuntimeEnvironment.getApplication().getSharedPreferences("app_data", Context.MODE_PRIVATE).registerOnSharedPreferenceChangeListener(heard);
        step.getActivity().onBackPressed();
        // written while back is handled, on the main thread, with the views still there
        assertTrue(written.contains(MOBILE + "COMPLETE_BANK_INFO_NUM"));
        assertEquals("Budi", SpUtil.getObject(MOBILE + "local_bank_info", BankInfo.class).getAccountName());
    }

    @Test
    public void openPickersAreMadeAgainWithTheirHost() {
        PersonalInfoFragment step = open(2, PersonalInfoFragment.class);
        step.getView().findViewById(R.id.ll_region).performClick();
        AppRun.pass(Duration.ZERO);
        step.getView().findViewById(R.id.stv_gender).performClick();
        AppRun.pass(Duration.ZERO);
        ActivityController<?> host = opened.get(0);
        // recreate rebuilds the host and its fragments from saved state, and the open dialogs must
        // come back as children of the new step.
        host.recreate();
        PersonalInfoFragment again = step((DataManageActivity) host.get(), PersonalInfoFragment.class);
        assertTrue(again.getChildFragmentManager().findFragmentByTag("gender") instanceof SelectPersonInfoDialog);
        // the region picker, handed no list, fetches the provinces itself
        SelectRegionDialog region = (SelectRegionDialog) again.getChildFragmentManager().findFragmentByTag("region");
        // The waits pass once the restored picker has loaded its two provinces.
        AppRun.waitUntil(() -> regionPage(region, 0) != null && regionPage(region, 0).getAdapter().getItemCount() == 2);
    }

    // ---- the rules the steps rest on ----------------------------------------------------------

    /** True when a text in the view (a field, a row's value, the region) shows the error red. */
    static boolean marked(View view) {
        if (view instanceof TextView) {
            // Only the exact error red counts, so the default color or any other color reads as
            // unmarked.
            return ((TextView) view).getCurrentTextColor() == Color.parseColor("#F60808");
        }
        // Groups are searched depth first and return true at the first marked child, while views
        // of other kinds give false.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (marked(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Submits once per error code with only the field at blank[code] empty: the code's view is
     * marked and the views of later codes are not; nothing reaches the server.
     */
    void assertCodes(Fragment step, String section, String[] full, int[] blank, int[] views, Consumer<String[]> submit) {
        for (int code = 0; code < blank.length; code++) {
            // Each round blanks one field of a fresh copy, so exactly one rule is broken.
            String[] args = full.clone();
            args[blank[code]] = "";
            submit.accept(args);
            AppRun.pass(Duration.ZERO);
            // Views before code are skipped because they may still be red from their own rounds.
            for (int later = code; later < views.length; later++) {
                assertEquals("code " + code + " view " + later, later == code, marked(step.getView().findViewById(views[later])));
            }
        }
        // The 300 ms give any request time to arrive before the test checks that the section is
        // still absent.
        AppRun.pass(Duration.ofMillis(300));
        assertNull(server.section(MOBILE, section));
    }

    @Test
    public void personalCodesMarkRegionAddressEducationMaritalChildrenResidenceFamilyEmail() {
        PersonalInfoFragment step = open(2, PersonalInfoFragment.class);
        String[] full = {"Modal", "31", "3171", "317101", "Jl. Melati", "1", "2", "1", "0", "3", "Siti", "s@mail.id"};
        Consumer<String[]> submit = a -> step.presenter.submitPersonInfo(0, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8], a[9], a[10], a[11]);
        String[] noPurpose = full.clone();
        noPurpose[0] = "";
        // An empty purpose is tested apart from the others, since it shows a toast instead of
        // marking a view.
        submit.accept(noPurpose);
        assertEquals(step.getString(R.string.please_enter) + " " + step.getString(R.string.loan_purpose), ShadowToast.getTextOfLatestToast());
        // Blank index 1 is the first region part, and its mark lands on tv_region. The other
        // indexes map in order onto the listed views.
        assertCodes(step, "person_info", full, new int[]{1, 4, 5, 7, 8, 9, 10, 11}, new int[]{R.id.tv_region, R.id.el_address,
                R.id.stv_last_eduction, R.id.stv_marital, R.id.stv_children_num, R.id.stv_residence_duration, R.id.el_family_name,
                R.id.el_email}, submit);
    }

    @Test
    public void jobCodesMarkCompanyRegionAddressPhoneProfessionSalary() {
        JobInfoFragment step = open(3, JobInfoFragment.class);
        String[] full = {"PT Maju", "31", "3171", "317101", "Jl. Sudirman", "0215550101", "1", "2", "http://img/w.jpg"};
        Consumer<String[]> submit = a -> step.presenter.submitJobInfo(0, a[0], a[1], a[2], a[3], a[4], a[5], a[6], a[7], a[8]);
        assertCodes(step, "job_info", full, new int[]{0, 1, 4, 5, 6, 7}, new int[]{R.id.el_company_name, R.id.tv_region,
                R.id.el_address, R.id.el_company_phone, R.id.stv_profession, R.id.stv_salary}, submit);
        full[8] = "";
        // An empty work image also shows a toast, and it is checked only after every marked field
        // is filled.
        submit.accept(full);
        assertEquals(step.getString(R.string.other_info) + " " + step.getString(R.string.work_image), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bankCodesMarkNameBankAccount() {
        BankInfoFragment step = open(5, BankInfoFragment.class);
        EditLayout name = step.getView().findViewById(R.id.et_bank_name);
        EditLayout account = step.getView().findViewById(R.id.et_bank_account);
        assertCodes(step, "bank_info", new String[]{"Budi", "BCA", "123"}, new int[]{0, 1, 2},
                new int[]{R.id.et_bank_name, R.id.stv_bank_code, R.id.et_bank_account}, a -> {
                    name.getEditText().setText(a[0]);
                    account.getEditText().setText(a[2]);
                    // The presenter reads name and account from the EditLayouts, so the lambda
                    // sets them before each submit.
                    step.presenter.submitBankInfo(0, name, a[1], account);
                });
    }

    @Test
    public void filledFieldCountSkipsOnlyNullAndEmptyAndStepsCountARegionOnce() {
        JsonObject values = new JsonParser().parse("{\"a\":\"x\",\"b\":\"\",\"c\":null,\"d\":0,\"e\":\" \",\"f\":{\"id\":\"\"},\"g\":false}")
                .getAsJsonObject();
        // Of a to g, only b (empty) and c (null) are skipped. The zero, the space, the object with
        // an empty id and false all count, which gives 5.
        assertEquals(5, BaseFragment.countNonEmptyFields(values));

        // no region picked: the three empty regions are not counted
        PersonalInfoFragment step = open(2, PersonalInfoFragment.class);
        type(step, R.id.et_purpose, "Modal");
        type(step, R.id.el_email, "s@mail.id");
        step.getActivity().onBackPressed();
        String key = MOBILE + "COMPLETE_PERSON_INFO_NUM";
        AppRun.waitUntil(() -> (int) SpUtil.getValue(RuntimeEnvironment.getApplication(), key, -9) != -9);
        // Only purpose and email count here, because the three empty region parts are not counted.
        assertEquals(2, SpUtil.getValue(RuntimeEnvironment.getApplication(), key, 0));
    }
}
