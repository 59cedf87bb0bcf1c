/*
 * Robolectric tests that drive the order screens against StandInServer: the my-orders list, the
 * order detail opened from the main screen's orders tab, and the repay list. Each test seeds
 * orders for one mobile number through the server, and the app reads them because setUp stores
 * that number under the "mobile" preference before any screen starts. Rows appear only after the
 * server answers, so the helpers lay the lists out by hand and poll with AppRun.waitUntil. Pay
 * buttons are checked through the WebPagerActivity intent they start, and payOn then follows the
 * pay page's link so the server records the payment.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** My orders, order detail and repay against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private static final String MOBILE = "081234567890";
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // This must be the mobile that orders are added under, or the screens list nothing for it.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The order list once it shows count rows, the first of them holding rowId (not the empty view). */
    private static RecyclerView rows(FragmentActivity activity, int count, int rowId) {
        RecyclerView list = activity.findViewById(R.id.rv_order);
        AppRun.waitUntil(() -> {
            // Under Robolectric nothing lays the list out by itself, so it is measured and laid
            // out on every poll; without this getChildAt(0) stays null even after the adapter has
            // rows.
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            // Checking for rowId in the first child tells real rows from the empty view, whose
            // layout lacks that id, so a count that matches early cannot pass on the placeholder.
            return list.getAdapter().getItemCount() == count && list.getChildAt(0).findViewById(rowId) != null;
        });
        return list;
    }

    private static MyOrderActivity myOrders(int orderType) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class);
        intent.putExtra("order_type", orderType);
        // setup() takes the activity through create, start and resume, and the one-second pass
        // lets its first order request answer before callers wait on the rows.
        MyOrderActivity orders = Robolectric.buildActivity(MyOrderActivity.class, intent).setup().get();
        AppRun.pass(Duration.ofSeconds(1));
        return orders;
    }

    /** The user pays on the order's pay page: opens it and follows its pay link. */
    private static void payOn(String payUrl) throws Exception {
        OkHttpClient client = new OkHttpClient();
        // string() reads the whole page and closes that response.
        String page = client.newCall(new Request.Builder().url(payUrl).build()).execute().body().string();
        // Takes the text between the first href=" (its 6 characters skipped) and ">Bayar, so the
        // page's first link must be the Bayar link.
        String link = page.substring(page.indexOf("href=\"") + 6, page.indexOf("\">Bayar"));
        // Following the link is what makes the server record the payment; the response is only
        // closed and its body is not checked.
        client.newCall(new Request.Builder().url(link).build()).execute().close();
    }

    private static String payUrlOpenedBy(FragmentActivity activity) {
        // peek does not consume the intent, so polling leaves it in place; the get on the next
        // line removes it, so a later check sees only newer starts.
        AppRun.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPagerActivity.class.getName(), page.getComponent().getClassName());
        return page.getStringExtra("loadUrl");
    }

    @Test
    public void myOrdersListRefreshAndRepay() throws Exception {
        // Kept because its id is part of the expected pay URL; this is the order the list shows as
        // Repaying.
        String repaying = server.addOrder(MOBILE, "11", 1000000, 7, 8);
        server.addOrder(MOBILE, "22", 800000, 14, 1);
        MyOrderActivity orders = myOrders(0);
        // The list is newest first, so the order added second is row 0 and the repayable one is
        // row 1.
        RecyclerView list = rows(orders, 2, R.id.tv_item_name);
        View review = list.getChildAt(0);
        View loan = list.getChildAt(1);
        assertEquals("Uang Mudah", text(review, R.id.tv_item_name));
        assertEquals("Under review", text(review, R.id.tv_item_status));
        // An order under review has no repay button.
        assertEquals(View.GONE, review.findViewById(R.id.ll_refund).getVisibility());
        assertEquals("Repaying", text(loan, R.id.tv_item_status));
        // Amount and term are grouped and joined into one string: 1,000,000 for 7 days.
        assertTrue(text(loan, R.id.tv_item_payment_amount).contains("Rp1,000,000/7hari"));

        loan.findViewById(R.id.ll_refund).performClick();
        String payUrl = payUrlOpenedBy(orders);
        assertEquals(server.url("/pay/" + MOBILE + "/" + repaying), payUrl);
        payOn(payUrl);
        // The server's record for the order now holds 11, which shows the pay link was followed.
        assertEquals(11, (int) server.orders(MOBILE).get(repaying));

        ((SmartRefreshLayout) orders.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        AppRun.waitUntil(() -> {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 3000);
            // Row 1 is read again on each poll because the refresh may rebind or replace the child
            // view.
            return text(list.getChildAt(1), R.id.tv_item_status).equals("Repaid");
        });
        // Once repaid, the row loses its repay button.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.ll_refund).getVisibility());
    }

    @Test
    public void finishedOrdersUseTheExpandingRow() {
        // Three orders are seeded, but the list opened with type 1 is expected to show only the
        // 800,000 one.
        server.addOrder(MOBILE, "11", 1000000, 7, 8);
        server.addOrder(MOBILE, "22", 800000, 14, 11);
        server.addOrder(MOBILE, "21", 500000, 7, 1);
        MyOrderActivity orders = myOrders(1);
        View row = rows(orders, 1, R.id.tv_item_name).getChildAt(0);
        assertEquals("Repaid", text(row, R.id.tv_item_status));
        assertTrue(text(row, R.id.tv_item_loaned_amount).contains("800,000"));
        // The hint starts collapsed, and clicking the loaning row expands it in place.
        assertEquals(View.GONE, row.findViewById(R.id.ll_loaning_hint).getVisibility());
        row.findViewById(R.id.ll_item_loaning).performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_loaning_hint).getVisibility());
    }

    @Test
    public void myOrdersEmptyShowsNoOrderState() {
        MyOrderActivity orders = myOrders(0);
        View noOrder = orders.findViewById(R.id.ll_state_no_order);
        // The empty state is awaited rather than checked, because it appears only after the server
        // answers with no orders.
        AppRun.waitUntil(() -> noOrder.getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) orders.findViewById(R.id.rv_order)).getAdapter().getItemCount());

        // an answer that leaves the list out altogether shows the same state
        noOrder.setVisibility(View.GONE);
        // Calls the screen's list handler directly with a parsed answer whose list is null, and no
        // request goes to the server.
        orders.showOrderList(new Gson().fromJson("{\"list\":null}", OrderListModel.class));
        assertEquals(View.VISIBLE, noOrder.getVisibility());
    }

    /** Opens each order's detail from the orders tab, newest first, as the user would. */
    private static OrderDetailActivity[] details(int count) {
        MainActivity main = AppRun.launchMain();
        // Switches the main screen to its orders tab; the zero pass runs the work that click
        // queued on the main looper.
        main.findViewById(R.id.rb_process).performClick();
        AppRun.pass(Duration.ZERO);
        // Waits until all count orders show as rows before any of them is clicked.
        RecyclerView list = rows(main, count, R.id.rl_simple_root);
        OrderDetailActivity[] details = new OrderDetailActivity[count];
        for (int i = 0; i < count; i++) {
            list.getChildAt(i).findViewById(R.id.rl_simple_root).performClick();
            // AppRun.startNext takes the activity the click started, so each detail is opened in
            // row order.
            OrderDetailActivity detail = AppRun.startNext(OrderDetailActivity.class);
            // A detail's status text is filled only after its own request answers; waiting on it
            // keeps the assertions off a half-filled card.
            AppRun.waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_status).length() > 0);
            details[i] = detail;
        }
        return details;
    }

    private static void assertCard(OrderDetailActivity detail, String status, int icon, int colour, int pay) {
        assertEquals(status, text(detail.getWindow().getDecorView(), R.id.tv_status));
        ImageView iv = detail.findViewById(R.id.iv_status);
        // The icon is checked by the resource it was created from, because drawables cannot be
        // compared directly.
        assertEquals(icon, shadowOf(iv.getDrawable()).getCreatedFromResId());
        assertEquals(detail.getResources().getColor(colour), ((TextView) detail.findViewById(R.id.tv_status)).getCurrentTextColor());
        // pay is the expected visibility of the pay button, VISIBLE or GONE.
        assertEquals(pay, detail.findViewById(R.id.rrv_order_apply).getVisibility());
    }

    @Test
    public void orderDetailShowsTheOrderAndOpensItsPayPage() {
        String id = server.addOrder(MOBILE, "11", 1000000, 7, 8);
        OrderDetailActivity detail = details(1)[0];
        View card = detail.getWindow().getDecorView();
        assertCard(detail, "Repaying", R.mipmap.icon_order_process, R.color.blue, View.VISIBLE);
        assertTrue(text(card, R.id.tv_loan_amount).contains("1,000,000"));
        assertTrue(text(card, R.id.tv_interest).contains("0.08%"));
        assertTrue(text(card, R.id.tv_service_fee).contains("100,000"));
        // 1,005,600 equals the 1,000,000 loan plus 7 days at 0.08% (7 × 800 = 5,600); the 100,000
        // service fee shown above is not included.
        assertTrue(text(card, R.id.tv_total_repay).contains("1,005,600"));

        detail.findViewById(R.id.rrv_order_apply).performClick();
        assertEquals(server.url("/pay/" + MOBILE + "/" + id), payUrlOpenedBy(detail));
        // Opening the pay page also closes the detail screen.
        assertTrue(detail.isFinishing());
    }

    @Test
    public void statusSetsIconColourAndRows() {
        server.addOrder(MOBILE, "21", 500000, 7, 12);
        server.addOrder(MOBILE, "22", 800000, 14, 11);
        server.addOrder(MOBILE, "11", 1000000, 7, 8);
        // Moves the server's clock 10 days, past the 7-day term of the 1,000,000 order.
        server.advanceDays(10);
        // The 1,000,000 order was added last, so it opens first in the newest-first list.
        OrderDetailActivity[] details = details(3);

        // 3 days past the 7-day term counts as day 4: 4 x 1 % of 1,000,000
        OrderDetailActivity overdue = details[0];
        assertCard(overdue, "Overdue", R.mipmap.icon_order_overdue, R.color.credit_limit, View.VISIBLE);
        assertTrue(text(overdue.getWindow().getDecorView(), R.id.tv_overdue).contains("4Hari"));
        assertTrue(text(overdue.getWindow().getDecorView(), R.id.tv_penalty).contains("40,000"));
        // The total is the earlier 1,005,600 plus the 40,000 penalty.
        assertTrue(text(overdue.getWindow().getDecorView(), R.id.tv_total_repay).contains("1,045,600"));

        // A repaid order keeps the pay button hidden.
        assertCard(details[1], "Repaid", R.mipmap.icon_order_fin, R.color.green_status, View.GONE);

        OrderDetailActivity rejected = details[2];
        // A rejected order shares the overdue icon and colour, but it shows its reason and the
        // time of rejection.
        assertCard(rejected, "Rejected", R.mipmap.icon_order_overdue, R.color.credit_limit, View.GONE);
        assertTrue(text(rejected.getWindow().getDecorView(), R.id.tv_reject_reason).contains("Data tidak sesuai"));
        assertEquals(View.VISIBLE, rejected.findViewById(R.id.tv_reject_time).getVisibility());
    }

    @Test
    public void repayListsRepayableOrdersAndOpensThePayPage() {
        String id = server.addOrder(MOBILE, "11", 1000000, 7, 8);
        server.addOrder(MOBILE, "22", 800000, 14, 1);
        // The banner reads this stored total, so it must be set before the screen is built.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "TOTAL_AMOUNT", "1005600");
        RepayActivity repay = Robolectric.buildActivity(RepayActivity.class).setup().get();
        // This is checked right after setup, so the banner is filled without waiting on the
        // server, and 1005600 is shown grouped.
        assertTrue(text(repay.getWindow().getDecorView(), R.id.tv_banner_tip).contains("1,005,600"));
        // Only one of the two orders is listed; the one under review is left out.
        View row = rows(repay, 1, R.id.rl_simple_root).getChildAt(0);
        assertEquals("Dana Cepat", text(row, R.id.tv_item_name));
        assertEquals("Repaying", text(row, R.id.tv_simple_status));

        row.findViewById(R.id.rl_simple_root).performClick();
        assertEquals(server.url("/pay/" + MOBILE + "/" + id), payUrlOpenedBy(repay));
        // As in the detail screen, opening the pay page finishes the repay screen.
        assertTrue(repay.isFinishing());
    }

    @Test
    public void repayWithNoOrdersShowsEmptyViewAndGoStartsTheLoanFlow() {
        // Every info section is present, though empty; Gson reads the unquoted keys because its
        // parser is lenient.
        UserAllInfo complete = new Gson().fromJson("{card_info:{}, living_info:{}, person_info:{}, job_info:{},"
                + " contact_info:{}, bank_info:{}}", UserAllInfo.class);
        // Stored as the user's info so that the Go button on the empty view treats the profile as
        // filled.
        SpUtil.putObject("server_user_all_info", complete);
        RepayActivity repay = Robolectric.buildActivity(RepayActivity.class).setup().get();
        // The order-status list being saved to preferences shows that the server's answer has been
        // handled.
        AppRun.waitUntil(() -> SpUtil.getList(repay, FieldKeys.orderStatus) != null);
        RecyclerView list = repay.findViewById(R.id.rv_order);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        // With no orders the adapter still counts one item: the empty view, which has no
        // rl_simple_root row.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        assertTrue(list.getChildAt(0).findViewById(R.id.rl_simple_root) == null);

        assertEquals(repay.getString(R.string.get_loan), text(repay.getWindow().getDecorView(), R.id.tv_action_go));
        repay.findViewById(R.id.tv_action_go).performClick();
        // Runs the work the click queued before the started activity is read.
        AppRun.pass(Duration.ZERO);
        assertEquals(SelectQuotaActivity.class.getName(), shadowOf(repay).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountsAreGroupedInEachFormCallersPass() {
        // Whole-number strings, ints and longs all get comma groups of three, and values under
        // 1,000 and zero come back ungrouped.
        assertEquals("1,005,600", TextHelper.formatNumericString("1005600"));
        assertEquals("0", TextHelper.formatNumericString("0"));
        assertEquals("2,000,000", TextHelper.formatInt(2000000));
        assertEquals("999", TextHelper.formatInt(999));
        // 3,000,000,000 is beyond the int range, so it needs the long form.
        assertEquals("3,000,000,000", TextHelper.formatLong(3000000000L));
        try {
            // A decimal string is refused with IllegalStateException.
            TextHelper.formatNumericString("1005600.50");
            fail();
        } catch (IllegalStateException expected) {
            // money strings are whole rupiah
        }
    }
}
