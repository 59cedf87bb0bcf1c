/*
 * Robolectric tests for LoginActivity. The phone field is turned into a number starting with 62
 * before the code request, and the send button counts down while disabled. A wrong code is refused
 * with a toast, and a good code stores the session and resumes the route that led to login. Issued
 * codes are read back from the server through codeFor, keyed by the normalised number.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.fragment.MineFragment;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
    }

    private static LoginActivity open() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private static void type(LoginActivity login, int id, String text) {
        ((TextView) login.findViewById(id)).setText(text);
    }

    @Test
    public void sendCodeStartsTheCountdown() {
        LoginActivity login = open();
        TextView button = login.findViewById(R.id.tv_sms_code);
        // Spaces around the number are dropped and the leading 0 becomes 62, so the server sees
        // 6281234567890.
        type(login, R.id.et_mobile_phone, " 081234567890 ");
        button.performClick();
        AppRun.waitUntil(() -> server.codeFor("6281234567890") != null);
        // While counting down, the button shows seconds ending in s and is not clickable.
        AppRun.waitUntil(() -> button.getText().toString().endsWith("s"));
        assertFalse(button.isClickable());

        // After 61 seconds passed through AppRun.pass, the label and clickability come back.
        AppRun.pass(Duration.ofSeconds(61));
        assertEquals(login.getString(R.string.send_verify_code), button.getText().toString());
        assertTrue(button.isClickable());
    }

    @Test
    public void tooShortNumberIsRefusedWithItsToast() {
        LoginActivity login = open();
        // Nine digits with a leading 0 are refused as badly formatted, while ten are accepted in
        // numbersAreNormalisedTo62; an empty field gets its own toast.
        type(login, R.id.et_mobile_phone, "081234567");
        login.findViewById(R.id.tv_sms_code).performClick();
        assertEquals(login.getString(R.string.mobile_format_error), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile_phone, "");
        login.findViewById(R.id.tv_sms_code).performClick();
        assertEquals(login.getString(R.string.please_input_mobile), ShadowToast.getTextOfLatestToast());
        AppRun.pass(Duration.ofSeconds(1));
        // Neither refusal started the countdown.
        assertEquals(login.getString(R.string.send_verify_code), ((TextView) login.findViewById(R.id.tv_sms_code)).getText().toString());
    }

    @Test
    public void numbersAreNormalisedTo62() {
        LoginActivity login = open();
        // A leading 0 is replaced by 62, a number without it gets 62 prefixed, and a 15-digit
        // number is still accepted.
        String[][] cases = {{"0812345678", "62812345678"}, {"8123456789", "628123456789"}, {"081234567890123", "6281234567890123"}};
        for (String[] c : cases) {
            type(login, R.id.et_mobile_phone, c[0]);
            login.findViewById(R.id.tv_sms_code).performClick();
            AppRun.waitUntil(() -> server.codeFor(c[1]) != null);
        }
    }

    @Test
    public void loginWithIssuedCodeOpensMineTabAndRepeatsTheRoute() {
        MainActivity main = AppRun.launchMain();
        // Tapping the repay item while logged out opens login; after login, RepayActivity is
        // started, repeating that route.
        main.findViewById(R.id.ll_repay_item).performClick();
        LoginActivity login = AppRun.startNext(LoginActivity.class);

        type(login, R.id.et_mobile_phone, "085711223344 ");
        login.findViewById(R.id.tv_sms_code).performClick();
        AppRun.waitUntil(() -> server.codeFor("6285711223344") != null);
        String code = server.codeFor("6285711223344");

        // Picks a code sure to differ from the issued one: 111111 if the issued code is 000000,
        // otherwise 000000.
        type(login, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(() -> login.getString(R.string.verify_code_error).equals(ShadowToast.getTextOfLatestToast()));
        // A refused code stores no mobile.
        assertTrue(SpUtil.getValue(login, "mobile", "").toString().isEmpty());

        type(login, R.id.et_code, code);
        login.findViewById(R.id.btn_login).performClick();
        AppRun.waitUntil(login::isFinishing);
        // The stored mobile is the normalised number, and the user info is saved under
        // server_user_all_info.
        assertEquals("6285711223344", SpUtil.getValue(login, "mobile", ""));
        assertNotNull(SpUtil.getObject("server_user_all_info", UserAllInfo.class));
        assertNotNull(AppRun.startNext(RepayActivity.class));
        // Takes the last visible BaseFragment in main to check that login switched it to the Mine
        // tab.
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BaseFragment && !f.isHidden()) {
                shown = f;
            }
        }
        assertTrue(shown instanceof MineFragment);
        assertEquals("6285711223344", ((TextView) main.findViewById(R.id.tv_mobile)).getText().toString());
    }

    @Test
    public void policyLinkOpensStoredProtocol() {
        // The policy link opens whatever URL is stored under protocol.
        SpUtil.putValue(org.robolectric.RuntimeEnvironment.getApplication(), "protocol", server.url("/page/privacy"));
        LoginActivity login = open();
        login.findViewById(R.id.tv_login_policy).performClick();
        Intent web = shadowOf(login).getNextStartedActivity();
        assertEquals(WebPagerActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.url("/page/privacy"), web.getStringExtra("loadUrl"));
    }
}
