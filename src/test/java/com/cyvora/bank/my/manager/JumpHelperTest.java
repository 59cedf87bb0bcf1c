/*
 * Checks how JumpHelper.jumpToTarget routes a named target for a logged-in user, using a
 * LoginActivity as host. Each started intent is read from the application's queue. Where the
 * "loan" target leads depends on which profile sections are stored under server_user_all_info in
 * SpUtil.
 */
package com.cyvora.bank.my.manager;

import android.app.Application;
import android.content.Intent;

import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.activity.DataManageActivity;
import com.cyvora.bank.my.activity.LoginActivity;
import com.cyvora.bank.my.activity.PersonalApplyLoanActivity;
import com.cyvora.bank.my.activity.RepayActivity;
import com.cyvora.bank.my.activity.SelectQuotaActivity;
import com.cyvora.bank.my.util.SpUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class JumpHelperTest {

    private Application app;
    private LoginActivity host;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        app = RuntimeEnvironment.getApplication();
        host = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    /**
     * Builds the stored profile JSON, with an empty object for each finished section and always a
     * final "option" entry. That final entry also keeps the comma after the last name valid. For
     * example, sections("card_info") gives {"card_info":{},"option":{}}.
     */
    private static String sections(String... done) {
        StringBuilder json = new StringBuilder("{");
        for (String name : done) {
            json.append('"').append(name).append("\":{},");
        }
        return json.append("\"option\":{}}").toString();
    }

    @Test
    public void loggedInRoutesOpenTheirScreens() {
        SpUtil.putValue(app, "mobile", "6281234567890");
        JumpHelper.jumpToTarget(host, "loan");
        // With no stored profile, the loan route opens at position 0.
        assertEquals(0, next().getIntExtra("position", -1));
        SpUtil.putValue(app, "server_user_all_info", sections("card_info", "living_info", "person_info", "contact_info", "bank_info"));
        JumpHelper.jumpToTarget(host, "loan");
        Intent data = next();
        assertEquals(DataManageActivity.class.getName(), data.getComponent().getClassName());
        // Only job_info is missing, and the data screen opens at position 3. That places job_info
        // fourth, after card, living and person.
        assertEquals(3, data.getIntExtra("position", -1));
        SpUtil.putValue(app, "server_user_all_info", sections("card_info", "living_info", "person_info", "job_info", "contact_info", "bank_info"));
        JumpHelper.jumpToTarget(host, "loan");
        // With all six sections done, the loan route skips the data screen and opens
        // SelectQuotaActivity.
        assertEquals(SelectQuotaActivity.class.getName(), next().getComponent().getClassName());
        JumpHelper.jumpToTarget(host, "repay");
        assertEquals(RepayActivity.class.getName(), next().getComponent().getClassName());
        JumpHelper.jumpToTarget(host, "info");
        assertEquals(PersonalApplyLoanActivity.class.getName(), next().getComponent().getClassName());
        JumpHelper.jumpToTarget(host, "other");
        // An unknown target starts no activity.
        assertNull(next());
    }
}
