/*
 * Robolectric tests for HistoryActivity, which lists the products the user has opened. The saved
 * rows live in the DBFlow ProductBean table, and each row is named from the product lists stored
 * in SpUtil under each tab id. Each test sets up that state, either by tapping products in
 * GoodsActivity or by saving rows and lists directly, then opens the activity and reads the rows
 * through shown, which has to lay out the RecyclerView first. Taps go through tapRow, and the
 * started activity is collected by nextStarted, which waits because the start can arrive after the
 * tap returns.
 */
package com.cyvora.bank.my.activity;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.SQLite;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    private HistoryActivity openHistory() {
        return Robolectric.buildActivity(HistoryActivity.class, new Intent(app, HistoryActivity.class)).setup().get();
    }

    /**
     * Measures the list at an exact 1000 by 6000 pixels and lays it out, so that it creates and
     * binds its rows; without a layout pass there are no children to read.
     */
    private static List<String> shown(HistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_home);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 6000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_item_name)).getText().toString());
        }
        return names;
    }

    private static void tapRow(HistoryActivity history, int row) {
        // Lays the list out first so that the child at row exists before it is clicked.
        shown(history);
        ((RecyclerView) history.findViewById(R.id.rv_home)).getChildAt(row).findViewById(R.id.cv_root).performClick();
        AppRun.pass(Duration.ZERO);
    }

    /**
     * Waits until the shadow application has recorded a started activity, then takes it off the
     * queue so the next call sees the following start.
     */
    private Intent nextStarted() {
        AppRun.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    private static boolean emptyShown(HistoryActivity history) {
        // The empty state means both that the no-browse view is shown and that the toolbar's right
        // icon, which opens the clear dialog, is gone.
        return history.findViewById(R.id.ll_state_no_browse).getVisibility() == View.VISIBLE
                && history.findViewById(R.id.iv_toolbar_right).getVisibility() == View.GONE;
    }

    @Test
    public void historyListsOpenedProductsOpensThemAndClears() {
        // With nothing opened yet, the empty state shows.
        assertTrue(emptyShown(openHistory()));
        SpUtil.putValue(app, "mobile", "81234567890");
        GoodsActivity market = GoodsActivityTest.openMarket();
        // Opens market row 1, then row 0; history lists newest first, so the product from row 0,
        // Dana Cepat, comes first.
        GoodsActivityTest.tapApply(GoodsActivityTest.list(market), 1);
        GoodsActivityTest.tapApply(GoodsActivityTest.list(market), 0);
        // Drops the activities started by the market taps, so nextStarted only sees starts made
        // from history.
        shadowOf(app).clearNextStartedActivities();

        HistoryActivity history = openHistory();
        assertEquals(List.of("Dana Cepat", "Kredit Pintar"), shown(history));
        tapRow(history, 0);
        // Product 11 opens in the app and carries its id as product_id.
        assertEquals("11", nextStarted().getStringExtra("product_id"));
        tapRow(history, 1);
        // Product 12 opens as a web page: the product page address with the src query and a click
        // id appended. The tap also records one product apply on the server, with the amount and
        // days checked below.
        String page = nextStarted().getStringExtra("loadUrl");
        assertTrue(page, page.startsWith(server.url("/page/product/12?src=af") + "&clickid="));
        JsonObject apply = server.productApplies().get(0);
        assertEquals("12", apply.get("id").getAsString());
        assertEquals("1000000", apply.get("loan_amount").getAsString());
        assertEquals("14", apply.get("loan_days").getAsString());

        // The right toolbar icon opens deleteDialog; confirming it deletes every ProductBean row,
        // empties the list and brings back the empty state.
        history.findViewById(R.id.iv_toolbar_right).performClick();
        AppRun.pass(Duration.ZERO);
        DialogFragment dialog = (DialogFragment) history.getSupportFragmentManager().findFragmentByTag("deleteDialog");
        dialog.getDialog().findViewById(R.id.m_tv_sure).performClick();
        AppRun.pass(Duration.ZERO);
        assertEquals(0, SQLite.select().from(ProductBean.class).queryList().size());
        assertEquals(0, shown(history).size());
        assertTrue(emptyShown(history));
    }

    private static ProductBean product(String id, String type, String trackingUrl, String name) {
        ProductBean product = new ProductBean();
        product.setId(id);
        product.setType(type);
        product.setAppsflyer_url(trackingUrl);
        product.setName(name);
        product.setPass_num("300");
        product.setPerson_num(6000);
        product.setLoan_amount_max("1000000");
        return product;
    }

    @Test
    public void tappingAProductLoggedOutOpensLoginWithTheMarketClosed() {
        SpUtil.putValue(app, "TAB_ONE_ID", "1");
        // No mobile is stored in this test, so the user is logged out. The product is listed under
        // tab 1 so that history can name it.
        SpUtil.putValue(app, "1", List.of(product("12", "2", "af12", "Kredit Pintar")));
        product("12", "2", "af12", "").save();

        tapRow(openHistory(), 0);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void historyKeepsSavedProductsStillListedNewestFirstOnce() {
        SpUtil.putValue(app, "TAB_ONE_ID", "1");
        SpUtil.putValue(app, "TAB_TWO_ID", "2");
        SpUtil.putValue(app, "1", List.of(product("11", "3", "af11", "Dana Cepat"), product("12", "2", "af12", "Kredit Pintar")));
        SpUtil.putValue(app, "2", List.of(product("21", "1", "", "Pinjam Kilat"), product("22", "3", "af22", "Uang Mudah")));
        // opened in this order: 12, a product no longer listed, 12 again, an in-app loan known
        // by its tracking link under an older id, 21
        product("12", "2", "af12", "").save();
        // Product 99 is in neither tab list.
        product("99", "2", "", "").save();
        product("12", "2", "af12", "").save();
        // Id 7 shares the tracking link af11 with product 11.
        product("7", "3", "af11", "").save();
        product("21", "1", "", "").save();
        // Newest first: 21 is Pinjam Kilat, 7 matches 11 through af11 and shows as Dana Cepat, and
        // the later 12 is Kredit Pintar. Product 99 is dropped and the earlier 12 is not repeated.
        // Names come from the tab lists, since the saved rows have empty names.
        assertEquals(List.of("Pinjam Kilat", "Dana Cepat", "Kredit Pintar"), shown(openHistory()));
    }
}
