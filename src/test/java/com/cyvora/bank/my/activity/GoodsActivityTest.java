/*
 * Tests the product market screen against the test server: category tabs and their cached product
 * lists, pull-to-refresh, and what tapping a product's apply button does. The tap cases cover a
 * logged-out user, a logged-in one, and the server's switch set to 1. The package-level helpers
 * build the market, find the list on the pager's shown page, and tap rows as a finger would. A
 * stored mobile value is what separates the logged-in tests from the logged-out one.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    /** The market as the host starts it, once the shown category's list has arrived. */
    static GoodsActivity openMarket() {
        GoodsActivity market = Robolectric.buildActivity(GoodsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsActivity.class)).setup().get();
        // The list is null until the pager has added the shown page, and it stays empty until that
        // category's products arrive.
        AppRun.waitUntil(() -> list(market) != null && list(market).getAdapter().getItemCount() > 0);
        return market;
    }

    static RecyclerView list(GoodsActivity market) {
        ViewPager pager = market.findViewById(R.id.view_pager);
        // Picks the pager child at the current index, assuming children are in page order; returns
        // null while that page has not been added.
        View page = pager.getChildCount() > pager.getCurrentItem() ? pager.getChildAt(pager.getCurrentItem()) : null;
        return page == null ? null : page.findViewById(R.id.goods_recycler_view);
    }

    /** Taps a row's apply button as a finger would: the touch lands on the button inside the card. */
    static void tapApply(RecyclerView list, int row) {
        // Measures and lays out the list at 1000 by 4000 pixels so each row and its button have
        // real bounds for the touch.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        View item = list.getChildAt(row);
        View button = item.findViewById(R.id.tv_apply);
        float x = button.getWidth() / 2f, y = button.getHeight() / 2f;
        // Adds each ancestor's offset up to the row, turning the button's centre into row
        // coordinates; for example, a button at left 700 inside a panel at left 100 gives x = 800
        // plus half its width.
        for (View v = button; v != item; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        // A down and an up at the same point, 10 ms apart, make the view under the point register
        // a click.
        item.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        item.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        // The view posts its click on the up event, so the looper must run before the intent
        // exists.
        AppRun.pass(Duration.ZERO);
    }

    static Intent nextStarted() {
        // Consumes one intent from the application's started-activity queue, or returns null when
        // none is waiting.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void marketShowsCategoriesAndTheirProducts() throws Exception {
        GoodsActivity market = openMarket();
        TabLayout tabs = market.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("Recommended", tabs.getTabAt(0).getText().toString());
        // Tab ids are stored as strings, so a String default is needed to read them.
        assertEquals("1", SpUtil.getValue(market, "TAB_ONE_ID", ""));
        assertEquals("2", SpUtil.getValue(market, "TAB_TWO_ID", ""));
        RecyclerView list = list(market);
        // measure(0, 0) means unspecified size; layout then gives the list bounds so its first row
        // is bound and can be read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Dana Cepat", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item_name)).getText().toString());
        // Each category's products are cached under the category id as the key, here 1.
        List<ProductBean> cached = SpUtil.getProductList(market, "1");
        assertEquals("12", cached.get(1).getId());

        // pulling the list down asks for it again and caches the answer anew
        SpUtil.removeValue(market, "1");
        SwipeRefreshLayout pull = (SwipeRefreshLayout) list.getParent();
        // The refresh listener is read by reflection because the layout has no public getter;
        // calling onRefresh directly takes the place of the pull gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Setting refreshing first means the later false shows the app ended the refresh once the
        // answer came.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        AppRun.waitUntil(() -> SpUtil.getProductList(market, "1") != null);
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void tappingAProductRoutesByTypeAndKeepsHistory() {
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", "81234567890");
        GoodsActivity market = openMarket();
        // Row 0 is product 11, which opens the loan form; row 1 is product 12, which opens the
        // detail screen, so routing follows the product's type.
        tapApply(list(market), 0);
        Intent loan = nextStarted();
        assertEquals(LoanApplyActivity.class.getName(), loan.getComponent().getClassName());
        assertEquals("11", loan.getStringExtra("product_id"));
        assertEquals("Dana Cepat", loan.getStringExtra("product_title"));
        tapApply(list(market), 1);
        Intent detail = nextStarted();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("12", detail.getStringExtra("productId"));

        // Each tap reports to the server; the report for product 12 carries its type, the category
        // id and its row index under the key postion.
        AppRun.waitUntil(() -> server.reports().size() == 2);
        JsonObject position = server.reports().stream().filter(r -> "12".equals(r.get("id").getAsString())).findFirst().get();
        assertEquals("4", position.get("type").getAsString());
        assertEquals("1", position.get("cId").getAsString());
        assertEquals("1", position.get("postion").getAsString());
        // The same tap also writes a debug line through LogUtil, whose tag is LogUtil.
        assertTrue(ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(log ->
                log.msg.startsWith("track af_position") && log.msg.contains("id=12") && log.msg.contains("position=1")));
        // Tapped products are saved in the local database in tap order.
        List<ProductBean> history = SQLite.select().from(ProductBean.class).queryList();
        assertEquals("11", history.get(0).getId());
        assertEquals("12", history.get(1).getId());
    }

    @Test
    public void withTheSwitchOnAProductIsAppliedForAtOnce() {
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", "81234567890");
        // With switch 1, an apply tap sends an application at once and opens the product page
        // instead of the detail screen.
        server.setSwitch(1);
        GoodsActivity market = openMarket();
        tapApply(list(market), 1);
        // Peeks rather than takes, so the intent stays queued for nextStarted.
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        JsonObject apply = server.productApplies().get(0);
        assertEquals("12", apply.get("id").getAsString());
        // The application uses the product's first amount and term, here 1000000 for 14 days.
        assertEquals("1000000", apply.get("loan_amount").getAsString());
        assertEquals("14", apply.get("loan_days").getAsString());
        String page = nextStarted().getStringExtra("loadUrl");
        // The page URL holds the server's product path, a click id whose value varies, and the
        // device id at the end.
        assertTrue(page, page.startsWith(server.url("/page/product/12?src=af") + "&clickid="));
        assertTrue(page, page.endsWith("&&af_siteid=UB&advertising_id=" + AppRun.deviceId()));

        ((ViewPager) market.findViewById(R.id.view_pager)).setCurrentItem(1);
        // Once the second page is shown, its category's three rows arrive.
        AppRun.waitUntil(() -> list(market) != null && list(market).getAdapter().getItemCount() == 3);
        tapApply(list(market), 0);
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent browser = nextStarted();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // Product 21 opens outside the app through ACTION_VIEW with the bare page URL.
        assertEquals(server.url("/page/product/21"), browser.getDataString());
    }

    @Test
    public void tappingAProductLoggedOutOpensLogin() {
        GoodsActivity market = openMarket();
        tapApply(list(market), 1);
        // Without a stored mobile, the tap goes to login and nothing is added to history.
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(0, SQLite.select().from(ProductBean.class).queryList().size());
    }
}
