/*
 * Robolectric tests for MainActivity's three tabs (loan, order process and mine), the home index
 * it stores, the EventBus events that switch tabs, the double back press that closes it and the
 * order list with its status filter. The tabs are fragments shown and hidden in one fragment
 * manager, so shown picks the visible BaseFragment. Orders are added on the server before launch,
 * keyed by AppRun.deviceId.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.event.FlagModel;
import com.cyvora.bank.my.event.ItemCount;
import com.cyvora.bank.my.fragment.LoanFragment;
import com.cyvora.bank.my.fragment.MineFragment;
import com.cyvora.bank.my.fragment.OrderProcessFragment;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /**
     * Returns the first BaseFragment that is not hidden, or null if all are hidden.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                return f;
            }
        }
        return null;
    }

    private static void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        AppRun.pass(Duration.ZERO);
    }

    @Test
    public void bottomBarSwitchesTabs() {
        MainActivity main = AppRun.launchMain();
        assertTrue(shown(main) instanceof LoanFragment);
        tap(main, R.id.rb_process);
        assertTrue(shown(main) instanceof OrderProcessFragment);
        tap(main, R.id.rb_mine);
        assertTrue(shown(main) instanceof MineFragment);
        tap(main, R.id.rb_home);
        assertTrue(shown(main) instanceof LoanFragment);
    }

    @Test
    public void indexIsStoredAndShownOnTheLoanTab() {
        // An order at status 8 for 1,000,000 over 7 days, with the server reporting app version 3.
        server.addOrder(AppRun.deviceId(), "11", 1000000, 7, 8);
        server.setAppVersion("3");
        MainActivity main = AppRun.launchMain();

        // 1,000,000 borrowed for 7 days at 0.08 % a day
        assertEquals("1005600", SpUtil.getValue(main, "TOTAL_AMOUNT", ""));
        assertEquals("3", SpUtil.getValue(main, FieldKeys.appVersion, ""));
        assertEquals(server.url("/page/privacy"), SpUtil.getValue(main, "protocol", ""));
        // The whole index is stored as INDEX_DATA, counting one order.
        assertEquals(1, SpUtil.getObject("INDEX_DATA", LoanIndexBean.class).getNum());
        assertEquals("1,005,600", ((TextView) main.findViewById(R.id.tv_loan_amount)).getText().toString());
        assertTrue(((TextView) main.findViewById(R.id.tv_repay_item_count)).getText().toString().contains("1"));
    }

    @Test
    public void eventsSwitchTabs() {
        MainActivity main = AppRun.launchMain();
        tap(main, R.id.rb_process);
        // ItemCount 2 shows the loan tab and ItemCount 1 the process tab; FlagModel true shows
        // mine and false shows loan.
        EventBus.getDefault().post(new ItemCount(2));
        AppRun.pass(Duration.ZERO);
        assertTrue(shown(main) instanceof LoanFragment);
        EventBus.getDefault().post(new ItemCount(1));
        AppRun.pass(Duration.ZERO);
        assertTrue(shown(main) instanceof OrderProcessFragment);
        EventBus.getDefault().post(new FlagModel(true));
        AppRun.pass(Duration.ZERO);
        assertTrue(shown(main) instanceof MineFragment);
        EventBus.getDefault().post(new FlagModel(false));
        AppRun.pass(Duration.ZERO);
        assertTrue(shown(main) instanceof LoanFragment);
    }

    @Test
    public void secondBackWithinASecondClosesAndReportsTimeSpent() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // The first back does not finish; a second one within a second does.
        main.onBackPressed();
        assertTrue(!main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        // Runs the rest of the lifecycle before waiting for the report.
        controller.pause().stop().destroy();

        AppRun.waitUntil(() -> server.reports().size() > 0);
        JsonObject report = server.reports().get(0);
        // The report is type 2, with app_eff_time below 60 for a session this short.
        assertEquals("2", report.get("type").getAsString());
        assertTrue(Long.parseLong(report.get("app_eff_time").getAsString()) < 60);
    }

    @Test
    public void loanButtonsSendLoggedOutUserToLogin() {
        MainActivity main = AppRun.launchMain();
        // While logged out, the loan button opens login with jumpTarget loan and the repay item
        // with repay, so login can resume the route.
        tap(main, R.id.ll_loan);
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("loan", login.getStringExtra("jumpTarget"));
        tap(main, R.id.ll_repay_item);
        assertEquals("repay", shadowOf(main).getNextStartedActivity().getStringExtra("jumpTarget"));
    }

    @Test
    public void ordersTabListsFiltersAndOpensOrders() {
        // Three orders with statuses 8, 11 and 0; the borrowed amount 1,005,600 matches the
        // 1,000,000 seven-day order plus 5,600 interest.
        server.addOrder(AppRun.deviceId(), "11", 1000000, 7, 8);
        server.addOrder(AppRun.deviceId(), "22", 800000, 14, 11);
        server.addOrder(AppRun.deviceId(), "21", 500000, 7, 0);
        MainActivity main = AppRun.launchMain();
        tap(main, R.id.rb_process);
        RecyclerView list = main.findViewById(R.id.rv_order);
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 3);
        assertTrue(((TextView) main.findViewById(R.id.tv_borrowed_amount)).getText().toString().contains("1,005,600"));

        tap(main, R.id.tv_filter);
        PopupWindow popup = shadowOf(main.getApplication()).getLatestPopupWindow();
        RecyclerView statuses = popup.getContentView().findViewById(R.id.rv_status);
        // The status list inside the popup is laid out so its rows exist.
        statuses.measure(0, 0);
        statuses.layout(0, 0, 1000, 1000);
        // 'Selesai' alone: only the repaid order
        statuses.getChildAt(3).findViewById(R.id.tv_status_item).performClick();
        popup.getContentView().findViewById(R.id.tv_btn_confirm).performClick();
        // Confirming the filter reloads the list down to the one order, shown as Repaid; tapping
        // it opens OrderDetailActivity.
        AppRun.waitUntil(() -> list.getAdapter().getItemCount() == 1);

        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals("Repaid", ((TextView) list.getChildAt(0).findViewById(R.id.tv_simple_status)).getText().toString());
        list.getChildAt(0).findViewById(R.id.rl_simple_root).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void ordersTabShowsEmptyView() {
        MainActivity main = AppRun.launchMain();
        tap(main, R.id.rb_process);
        RecyclerView list = main.findViewById(R.id.rv_order);
        // Waits until the order statuses are stored, as a sign that the tab has loaded.
        AppRun.waitUntil(() -> SpUtil.getList(main, FieldKeys.orderStatus) != null);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        assertEquals(View.VISIBLE, list.getChildAt(0).getVisibility());
        // With no orders, the adapter holds one item, the visible empty view.
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void mineTabLoggedOutShowsPlaceholderAndHeadOpensLogin() {
        MainActivity main = AppRun.launchMain();
        tap(main, R.id.rb_mine);
        // While logged out, the mine tab shows the User name placeholder, and the head image opens
        // login.
        assertEquals("User name", ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        tap(main, R.id.iv_head);
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
