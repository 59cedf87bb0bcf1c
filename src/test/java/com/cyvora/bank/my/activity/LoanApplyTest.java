/*
 * Robolectric tests for the loan flow. LoanApplyActivity shows a product's terms and the user's
 * data progress, LoanConfirmActivity shows an order and confirms it, SelectQuotaActivity picks
 * products, and FeeDetailActivity breaks down one product's cost. Every test stores a mobile
 * number first, and tests that must get past the data checks call completeData on the server for
 * that number. The screens load asynchronously, so the helpers wait on visible text or item counts
 * before reading. Assertions on orders, reports and product applies read what the server recorded.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.ui.FillInTipsDialog;
import com.cyvora.bank.my.ui.IncompleteDataDialog;
import com.cyvora.bank.my.util.SpUtil;
import com.warkiz.widget.IndicatorSeekBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Loan apply, confirm, quota selection and fee detail against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class LoanApplyTest {

    /**
     * Stored under mobile in setUp; the same value keys the server's orders and the saved section
     * progress counts.
     */
    private static final String MOBILE = "081234567890";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
    }

    /**
     * Reads the right-hand text of a SuperTextView row, where these screens put their values.
     */
    private static String right(FragmentActivity activity, int id) {
        return ((SuperTextView) activity.findViewById(id)).getRightString();
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the view, then calls AppRun.pass with a zero duration so that work queued by the
     * click can run before the test reads the screen.
     */
    private static void tap(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        AppRun.pass(Duration.ZERO);
    }

    /**
     * Creates, starts and resumes the activity with one string extra, from which each screen reads
     * its subject.
     */
    private static <T extends FragmentActivity> T open(Class<T> type, String key, String value) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type);
        intent.putExtra(key, value);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Waits until both the bank progress and the loan amount are filled, which follows the product
     * and user data loading.
     */
    private static LoanApplyActivity openApply(String productId) {
        LoanApplyActivity apply = open(LoanApplyActivity.class, "product_id", productId);
        AppRun.waitUntil(() -> !right(apply, R.id.stv_bank_info).isEmpty() && !text(apply, R.id.tv_loan_amount).isEmpty());
        return apply;
    }

    /** Taps the dialog's fill-in button and returns the data section DataManageActivity opens at. */
    private static int fillIn(LoanApplyActivity apply, String tag) {
        DialogFragment dialog = (DialogFragment) apply.getSupportFragmentManager().findFragmentByTag(tag);
        dialog.getDialog().findViewById(R.id.tv_fill_in).performClick();
        AppRun.pass(Duration.ZERO);
        // getNextStartedActivity also removes the intent, so each call sees a fresh start.
        Intent next = shadowOf(apply).getNextStartedActivity();
        assertEquals(DataManageActivity.class.getName(), next.getComponent().getClassName());
        return next.getIntExtra("position", -1);
    }

    private static RecyclerView quotaList(SelectQuotaActivity quota) {
        RecyclerView list = quota.findViewById(R.id.rv_list);
        // Waits for the two products, then lays the list out so its rows exist as children.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    @Test
    public void applyShowsProductAndOpensConfirm() {
        server.completeData(MOBILE);
        LoanApplyActivity apply = openApply("11");
        // product 11: 500,000 .. 2,000,000 in four ticks, 7 or 14 days, 0.08 % a day
        assertEquals("500,000", text(apply, R.id.tv_loan_amount));
        assertEquals("0.08%", right(apply, R.id.stv_rates));
        // 500,000 for 7 days at 0.08 % a day adds 2,800 interest, so the repayment is 502,800.
        assertTrue(right(apply, R.id.stv_repayment).contains("502,800"));
        // Bank data is complete after completeData, so this row reads 3/3.
        assertEquals("3/3", right(apply, R.id.stv_bank_info));
        // Opening the apply page sends a report of type 7 carrying the product id.
        AppRun.waitUntil(() -> server.reports().size() > 0);
        assertEquals("7", server.reports().get(0).get("type").getAsString());
        assertEquals("11", server.reports().get(0).get("id").getAsString());

        IndicatorSeekBar bar = apply.findViewById(R.id.isb_progress);
        // A touch down near the left edge and up near the right end of a 1000-pixel bar moves the
        // thumb to the last tick, the product's 2,000,000 maximum.
        bar.layout(0, 0, 1000, 100);
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 990, 10, 0));
        assertEquals("2,000,000", text(apply, R.id.tv_loan_amount));

        tap(apply, R.id.tv_submit);
        AppRun.waitUntil(() -> shadowOf(apply).peekNextStartedActivity() != null);
        // AppRun.startNext launches the activity that the apply screen started.
        LoanConfirmActivity confirm = AppRun.startNext(LoanConfirmActivity.class);
        AppRun.waitUntil(() -> !text(confirm, R.id.tv_amount).isEmpty());
        // 2,000,000 for 7 days: 11,200 interest
        assertEquals("2,011,200", text(confirm, R.id.tv_amount));
        // The new order starts at status 0.
        assertEquals(0, (int) server.orders(MOBILE).get(confirm.getIntent().getStringExtra("order_id")));
    }

    @Test
    public void repaymentFollowsAmountDaysAndRate() {
        server.completeData(MOBILE);
        LoanApplyActivity apply = openApply("22");
        // product 22: 800,000 .. 3,000,000, 14 or 28 days, 0.06 % a day
        assertEquals("0.06%", right(apply, R.id.stv_rates));
        // 800,000 for 14 days at 0.06 % a day adds 6,720, giving 806,720.
        assertTrue(right(apply, R.id.stv_repayment).contains("806,720"));
        Spinner days = apply.findViewById(R.id.spinner_time);
        // Index 1 is 28 days, which doubles the interest to 13,440 and makes the repayment
        // 813,440.
        days.setSelection(1);
        AppRun.pass(Duration.ZERO);
        assertTrue(right(apply, R.id.stv_repayment).contains("813,440"));
    }

    @Test
    public void sectionsShowSavedProgressAndLeadToTheMissingStep() {
        // Saved progress is keyed by the mobile number plus a section name. There is no
        // completeData here, so the other sections stay incomplete.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), MOBILE + "COMPLETE_IDCARD_INFO_NUM", 3);
        SpUtil.putValue(RuntimeEnvironment.getApplication(), MOBILE + "COMPLETE_JOB_INFO_NUM", 2);
        LoanApplyActivity apply = openApply("11");
        // Each row shows the saved count over that section's total.
        assertEquals("3/5", right(apply, R.id.stv_idCard));
        assertEquals("0/1", right(apply, R.id.stv_living));
        assertEquals("2/7", right(apply, R.id.stv_job_info));

        tap(apply, R.id.stv_idCard);
        // The id card row opens DataManageActivity at position 0.
        assertEquals(0, shadowOf(apply).getNextStartedActivity().getIntExtra("position", -1));
        tap(apply, R.id.stv_contact_info);
        // Contact info, while earlier sections are unfinished, shows IncompleteDataDialog; its
        // fill-in button goes to position 0, the id card section still at 3/5.
        assertTrue(apply.getSupportFragmentManager().findFragmentByTag("IncompleteDataDialog") instanceof IncompleteDataDialog);
        assertEquals(0, fillIn(apply, "IncompleteDataDialog"));

        // Submitting with data missing shows the fill-in tips dialog and creates no order.
        tap(apply, R.id.tv_submit);
        assertTrue(apply.getSupportFragmentManager().findFragmentByTag("fillintips") instanceof FillInTipsDialog);
        assertEquals(0, fillIn(apply, "fillintips"));
        assertTrue(server.orders(MOBILE).isEmpty());
    }

    @Test
    public void applyResultCodes() {
        server.completeData(MOBILE);
        // An existing order for product 11 at status 8 makes a new apply for it show the
        // order_after_download toast, and nothing opens.
        server.addOrder(MOBILE, "11", 500000, 7, 8);
        LoanApplyActivity running = openApply("11");
        tap(running, R.id.tv_submit);
        String refused = running.getString(R.string.order_after_download);
        AppRun.waitUntil(() -> refused.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(running).getNextStartedActivity() == null);

        // a partner product is not lent in the app: any other code
        LoanApplyActivity partner = openApply("12");
        tap(partner, R.id.tv_submit);
        String error = partner.getString(R.string.system_error);
        AppRun.waitUntil(() -> error.equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(shadowOf(partner).getNextStartedActivity() == null);
    }

    @Test
    public void confirmShowsOrderAndConfirmsIt() {
        server.completeData(MOBILE);
        // An order of 1,000,000 for 14 days at status 0. The JSON stored under bankCode maps bank
        // codes to the names shown.
        String orderId = server.addOrder(MOBILE, "11", 1000000, 14, 0);
        SpUtil.putValue(RuntimeEnvironment.getApplication(), FieldKeys.bankCode, "{\"BCA\":\"Bank BCA\",\"BRI\":\"Bank BRI\"}");
        LoanConfirmActivity confirm = open(LoanConfirmActivity.class, "order_id", orderId);
        AppRun.waitUntil(() -> !text(confirm, R.id.tv_amount).isEmpty());
        // 1,000,000 for 14 days at 0.08 % a day, 10 % service fee
        assertEquals("1,011,200", text(confirm, R.id.tv_amount));
        // Interest is 1,000,000 × 0.08 % × 14 = 11,200. The 10 % service fee of 100,000 comes off
        // the payout, leaving 900,000.
        assertTrue(right(confirm, R.id.stv_interes).contains("11,200"));
        assertTrue(right(confirm, R.id.stv_arrival_money).contains("900,000"));
        assertEquals("0.08%", right(confirm, R.id.stv_rate));
        // The bank name is looked up through the stored bankCode map.
        assertEquals("Bank BRI", right(confirm, R.id.stv_bank_code));
        assertEquals("0123456789", right(confirm, R.id.stv_bank_account));

        tap(confirm, R.id.tv_policy);
        Intent page = shadowOf(confirm).getNextStartedActivity();
        assertEquals(WebPagerActivity.class.getName(), page.getComponent().getClassName());
        // The policy link opens the order's contract page in WebPagerActivity.
        assertEquals(server.url("/page/contract/" + orderId), page.getStringExtra("loadUrl"));

        tap(confirm, R.id.tv_submit);
        // Confirming moves the order to status 8 and shows LoanApplySuccessDialog.
        AppRun.waitUntil(() -> confirm.getSupportFragmentManager().findFragmentByTag("LoanApplySuccessDialog") != null);
        assertEquals(8, (int) server.orders(MOBILE).get(orderId));
        DialogFragment dialog = (DialogFragment) confirm.getSupportFragmentManager().findFragmentByTag("LoanApplySuccessDialog");
        dialog.getDialog().findViewById(R.id.tv_order1).performClick();
        AppRun.pass(Duration.ZERO);
        // The dialog's order button opens MyOrderActivity and closes the confirm screen.
        assertEquals(MyOrderActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
        assertTrue(confirm.isFinishing());
    }

    @Test
    public void confirmWithAgreementUntickedIsRefused() {
        String orderId = server.addOrder(MOBILE, "11", 1000000, 14, 0);
        LoanConfirmActivity confirm = open(LoanConfirmActivity.class, "order_id", orderId);
        AppRun.waitUntil(() -> !text(confirm, R.id.tv_amount).isEmpty());
        // no bank data yet: the account row is hidden
        assertEquals(View.GONE, confirm.findViewById(R.id.stv_bank_account).getVisibility());
        ((CheckBox) confirm.findViewById(R.id.cb_check)).setChecked(false);
        tap(confirm, R.id.tv_submit);
        assertEquals(confirm.getString(R.string.tip_no_check), ShadowToast.getTextOfLatestToast());
        // After a second, the order is still at status 0 and the screen is still open.
        AppRun.pass(Duration.ofSeconds(1));
        assertEquals(0, (int) server.orders(MOBILE).get(orderId));
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void quotaApplyOpensApplySuccess() {
        server.completeData(MOBILE);
        SelectQuotaActivity quota = Robolectric.buildActivity(SelectQuotaActivity.class).setup().get();
        RecyclerView list = quotaList(quota);
        View first = list.getChildAt(0);
        assertEquals("Dana Cepat", ((TextView) first.findViewById(R.id.loanName)).getText().toString());
        // Row 0 is product 11, showing its 2,000,000 maximum and 14 days.
        assertTrue(((TextView) first.findViewById(R.id.money)).getText().toString().contains("2,000,000"));
        assertEquals("14 hari", ((TextView) first.findViewById(R.id.time)).getText().toString());

        tap(quota, R.id.tv_apply);
        // Apply with nothing picked shows this toast.
        assertEquals("Silakan pilih kuota", ShadowToast.getTextOfLatestToast());

        // Ticking product 11 sets the total to 2,000,000 and sends one report and one product
        // apply with its id.
        first.findViewById(R.id.iv_check).performClick();
        assertTrue(text(quota, R.id.tv_all_amount).contains("2,000,000"));
        AppRun.waitUntil(() -> server.reports().size() == 1);
        assertEquals("11", server.reports().get(0).get("id").getAsString());
        // unticking sends nothing; ticking again sends the product once more
        first.findViewById(R.id.iv_check).performClick();
        first.findViewById(R.id.iv_check).performClick();
        AppRun.waitUntil(() -> server.productApplies().size() == 2);

        // Apply adds no further product apply; it closes the quota screen, opens
        // ApplySuccessActivity and leaves a single order at status 1.
        tap(quota, R.id.tv_apply);
        AppRun.waitUntil(() -> quota.isFinishing());
        assertEquals(2, server.productApplies().size());
        ApplySuccessActivity success = AppRun.startNext(ApplySuccessActivity.class);
        assertTrue(text(success, R.id.toolbar_title).length() > 0);
        // one order, under review
        assertEquals("[1]", server.orders(MOBILE).values().toString());
    }

    @Test
    public void quotaTotalCountsOnlyPickableProducts() throws Exception {
        // Product 22 already has an order at status 8, so its row is masked and select-all leaves
        // it out.
        server.addOrder(MOBILE, "22", 800000, 14, 8);
        SelectQuotaActivity quota = Robolectric.buildActivity(SelectQuotaActivity.class).setup().get();
        RecyclerView list = quotaList(quota);
        assertEquals(View.INVISIBLE, list.getChildAt(0).findViewById(R.id.maskView).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.maskView).getVisibility());

        // The select-all control toggles: the first tap totals the pickable product's 2,000,000
        // and the second clears it.
        tap(quota, R.id.iv_check_amount);
        assertTrue(text(quota, R.id.tv_all_amount).contains("2,000,000"));
        tap(quota, R.id.iv_check_amount);
        assertFalse(text(quota, R.id.tv_all_amount).contains("2,000,000"));
        // selecting all sent the pickable product alone
        AppRun.waitUntil(() -> server.productApplies().size() == 1);
        // A real-time pause lets any late second request arrive, so a count of one shows that
        // product 22 was skipped.
        Thread.sleep(300);
        assertEquals(1, server.productApplies().size());
        assertEquals("11", server.productApplies().get(0).get("id").getAsString());
    }

    @Test
    public void feeDetailFillsItsRows() {
        SelectQuotaActivity quota = Robolectric.buildActivity(SelectQuotaActivity.class).setup().get();
        RecyclerView list = quotaList(quota);
        // Fee details on row 0 opens FeeDetailActivity for product 11.
        list.getChildAt(0).findViewById(R.id.fee_details).performClick();
        FeeDetailActivity fee = AppRun.startNext(FeeDetailActivity.class);
        AppRun.waitUntil(() -> !text(fee, R.id.tv_amount).isEmpty());
        // product 11 at its largest: 2,000,000 for 14 days, 0.08 % a day, 10 % service, 1 % late fee
        assertEquals("Dana Cepat", text(fee, R.id.tv_product_name));
        assertEquals("1", text(fee, R.id.tv_loan_num));
        assertEquals("2,000,000", text(fee, R.id.tv_amount));
        assertEquals("14 hari", text(fee, R.id.tv_limit));
        // Interest is 2,000,000 × 0.08 % × 14 = 22,400. The 10 % service fee is split into 100,000
        // for account management and 100,000 for fast review, so 2,000,000 − 200,000 = 1,800,000
        // is received. The 1 % late fee is 20,000.
        assertEquals("22,400", text(fee, R.id.tv_interest));
        assertEquals("100,000", text(fee, R.id.tv_account_manage));
        assertEquals("100,000", text(fee, R.id.tv_fast_review_fee));
        assertEquals("1,800,000", text(fee, R.id.tv_received_amount));
        assertEquals("20,000", text(fee, R.id.tv_late_fee));
    }
}
