/*
 * Tests the product detail screen: the fields shown for a product from the test server, the
 * repayment figures as the amount and term spinners change, the more-info screen, and how the
 * download button opens product pages by product type. open builds the screen with a productId
 * extra and waits for the download button to appear, which marks the detail answer as shown. tap
 * waits for the next started intent and consumes it.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.server.StandInServer;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    private static GoodsDetailActivity open(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailActivity.class).putExtra("productId", productId);
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, intent).setup().get();
        AppRun.waitUntil(() -> detail.findViewById(R.id.tv_goods_download).getVisibility() == View.VISIBLE);
        return detail;
    }

    private static String text(GoodsDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static Intent tap(GoodsDetailActivity detail, int id) {
        detail.findViewById(id).performClick();
        // Peeks so the intent stays queued, then takes it; an older leftover intent would be
        // returned instead.
        AppRun.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void detailShowsTheProductComputesThePaymentAndApplies() {
        GoodsDetailActivity detail = open("12");
        assertEquals("Kredit Pintar", text(detail, R.id.tv_goods_name));
        assertEquals("Lulus 4.6 Kecepatan 4.7 Penagihan 4.5", text(detail, R.id.tv_goods_score));
        assertEquals("Rp 1000000 - Rp 5000000", text(detail, R.id.tv_goods_range));
        // 1,000,000 for 14 days at 0.05 % a day
        assertEquals("Rp. 7,000", text(detail, R.id.tv_goods_rate));
        // The pay amount is the principal plus the fee: 1,000,000 + 7,000.
        assertEquals("Rp. 1,007,000", text(detail, R.id.tv_goods_pay_amount));

        ((Spinner) detail.findViewById(R.id.spinner_goods_amount)).setSelection(1);
        ((Spinner) detail.findViewById(R.id.spinner_goods_days)).setSelection(1);
        // Spinner selection callbacks are posted, so the looper runs them before the figures are
        // read.
        AppRun.pass(Duration.ZERO);
        assertEquals("Jangka waktu: 30 Hari", text(detail, R.id.tv_goods_option_days));
        // Index 1 picks 5,000,000 and 30 days: 5,000,000 × 0.0005 × 30 = 75,000 in fees, so
        // 5,075,000 in total.
        assertEquals("Rp. 5,075,000", text(detail, R.id.tv_goods_pay_amount));

        Intent more = tap(detail, R.id.tv_goods_more_info);
        // The more-info intent is built into a real screen to check what it shows from the extras.
        GoodsMoreInfoActivity info = Robolectric.buildActivity(GoodsMoreInfoActivity.class, more).setup().get();
        assertEquals("KTP, slip gaji, rekening bank", ((TextView) info.findViewById(R.id.tv_more_info_mat)).getText().toString());
        assertEquals("WNI, usia 21-55 tahun, memiliki KTP", ((TextView) info.findViewById(R.id.tv_more_info_con)).getText().toString());
        assertEquals("Pinjaman cepat tanpa jaminan", ((TextView) info.findViewById(R.id.tv_more_info_des)).getText().toString());

        String page = tap(detail, R.id.tv_goods_download).getStringExtra("loadUrl");
        assertTrue(page, page.startsWith(server.url("/page/product/12?src=af") + "&clickid="));
        // The application carries the spinner choices rather than the first options.
        JsonObject apply = server.productApplies().get(0);
        assertEquals("12", apply.get("id").getAsString());
        assertEquals("5000000", apply.get("loan_amount").getAsString());
        assertEquals("30", apply.get("loan_days").getAsString());
    }

    @Test
    public void aProductWithoutLoanDaysOffersNoDownload() {
        // Built without a productId; the product goes straight to showGoodsDetail with an empty
        // loan_days list.
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class).setup().get();
        detail.showGoodsDetail(new Gson().fromJson("{\"id\":\"12\",\"name\":\"Kredit Pintar\",\"loan_amount_min\":\"1000000\","
                + "\"loan_amount_max\":\"5000000\",\"rate_interest\":\"0.05\",\"loan_days\":[]}", GoodsBean.class));
        // With no term to choose, both the download button and the detail scroll area are hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_goods_download).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.scrollView_goods).getVisibility());
    }

    @Test
    public void downloadOpensTheProductPageByType() {
        // Product 21 leaves the app through ACTION_VIEW with the bare page URL.
        Intent browser = tap(open("21"), R.id.tv_goods_download);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(server.url("/page/product/21"), browser.getDataString());

        // Product 23 stays in the app: the web screen receives the page URL and the product id.
        Intent web = tap(open("23"), R.id.tv_goods_download);
        assertEquals(WebPagerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url("/page/product/23"), web.getStringExtra("loadUrl"));
        assertEquals("23", web.getStringExtra("productId"));
    }
}
