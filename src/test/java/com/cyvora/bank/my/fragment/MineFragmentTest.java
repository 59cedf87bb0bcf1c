/*
 * Checks the mine tab of MainActivity for a logged-in user. setUp stores a mobile, launches the
 * main screen and switches to the tab. Each test then clicks entries and inspects the intent or
 * screen each click starts.
 */
package com.cyvora.bank.my.fragment;

import android.content.Intent;
import android.widget.TextView;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.AboutUsActivity;
import com.cyvora.bank.my.activity.MainActivity;
import com.cyvora.bank.my.activity.MyOrderActivity;
import com.cyvora.bank.my.activity.PersonalApplyLoanActivity;
import com.cyvora.bank.my.activity.SettingActivity;
import com.cyvora.bank.my.activity.WebPagerActivity;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    private StandInServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        // This stored mobile is the value the tab must show in tv_mobile.
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", "6281234567890");
        main = AppRun.launchMain();
        main.findViewById(R.id.rb_mine).performClick();
        AppRun.pass(Duration.ZERO);
    }

    private Intent tap(int id, Class<?> opens) {
        main.findViewById(id).performClick();
        AppRun.pass(Duration.ZERO);
        // getNextStartedActivity removes the intent it returns, so each tap reads only the screen
        // its own click started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Null skips the class check. It is used for intents such as the store link, which carry
        // an action and data rather than a component.
        if (opens != null) {
            assertEquals(opens.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    @Test
    public void loggedInMineTabShowsMobileAndOpensItsLinks() {
        assertEquals("6281234567890", ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
        // MyOrderActivity gets order_type 0 for all orders and 1 for pending ones. A result of -1
        // would mean the extra is missing.
        assertEquals(0, tap(R.id.tv_all_order, MyOrderActivity.class).getIntExtra("order_type", -1));
        assertEquals(1, tap(R.id.tv_pending_order, MyOrderActivity.class).getIntExtra("order_type", -1));
        // Web entries pass the server's page URL to WebPagerActivity under loadUrl.
        assertEquals(server.url("/page/guide"), tap(R.id.ll_loan_link, WebPagerActivity.class).getStringExtra("loadUrl"));
        assertEquals(server.url("/page/privacy"), tap(R.id.ll_privacy, WebPagerActivity.class).getStringExtra("loadUrl"));
        tap(R.id.ll_setting, SettingActivity.class);
        tap(R.id.tv_personal_info, PersonalApplyLoanActivity.class);
        // Opening personal info also records in SpUtil where the flow came from: from_key set to
        // FieldKeys.fromMine and from_type set to 1.
        assertEquals(FieldKeys.fromMine, SpUtil.getValue(main, "from_key", ""));
        assertEquals(1, SpUtil.getValue(main, "from_type", 0));
        Intent store = tap(R.id.tv_lxwm, null);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The contact entry opens the store page for the app's own package id.
        assertEquals("market://details?id=com.cyvora.bank.my", store.getDataString());
    }

    @Test
    public void aboutUsShowsTitleTextAndVersion() {
        main.findViewById(R.id.tv_about_us).performClick();
        AboutUsActivity about = AppRun.startNext(AboutUsActivity.class);
        assertEquals(about.getString(R.string.about), ((TextView) about.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Versi v1.0", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.toolbar_left).performClick();
        // The toolbar's left button finishes the about screen.
        assertEquals(true, about.isFinishing());
    }
}
