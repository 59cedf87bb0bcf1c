/*
 * Walks through a cold start with the AppRun helpers and prints what the main screen shows,
 * asserting nothing.
 */
package com.cyvora.bank.my;

import android.widget.RadioButton;
import android.widget.TextView;

import com.cyvora.bank.my.activity.MainActivity;
import com.cyvora.bank.my.activity.StartActivity;
import com.cyvora.bank.my.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as its Android host would: the stand-in server, the launcher activity, the
 * permission granted by the user, the splash time passing; then prints what the main screen shows.
 * Run it with: mvn -B test -Dtest=StartExample
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        // Makes sure the shared server is running before the splash sends requests; unlike
        // AppRun.server, it does not reset it.
        StandInServer.shared();
        StartActivity splash = Robolectric.buildActivity(StartActivity.class).setup().get();
        // Grants the splash's prompt; the two seconds passed next let it hand over to the main
        // screen.
        AppRun.answerPermission(splash, true, false);
        AppRun.pass(Duration.ofSeconds(2));
        MainActivity main = AppRun.startNext(MainActivity.class);

        TextView amount = main.findViewById(R.id.tv_loan_amount);
        // The amount text stays empty until the server's answer is shown, so its first text marks
        // the end of loading.
        AppRun.waitUntil(() -> amount.getText().length() > 0);
        TextView count = main.findViewById(R.id.tv_repay_item_count);
        RadioButton home = main.findViewById(R.id.rb_home);
        System.out.println("Main screen: tab '" + home.getText() + "' selected=" + home.isChecked()
                + ", total amount: " + amount.getText() + ", orders: " + count.getText());
    }
}
