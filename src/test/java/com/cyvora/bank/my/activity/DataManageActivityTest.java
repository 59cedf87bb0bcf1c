/*
 * Tests the screen that pages through application steps: opening at a given page, moving when a
 * PositionHolder event arrives, and saving the shown step's draft on leaving. The static helpers
 * are shared with other tests and keep the single built host in a static field. openStep or start
 * must run before recreateHost, and closeHost, run after every test here, must also follow any use
 * from elsewhere.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.AppRun;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.IdCardInfo;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.fragment.IdCardFragment;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DataManageActivityTest {

    /**
     * The phone number the app uses as a prefix for draft keys; setUp stores it under mobile.
     */
    public static final String MOBILE = "81234567890";
    /**
     * Static, so hosts built by other test classes through openStep are also closed by closeHost.
     */
    private static ActivityController<DataManageActivity> host;

    @Before
    public void setUp() throws Exception {
        AppRun.server();
        SpUtil.putValue(RuntimeEnvironment.getApplication(), "mobile", MOBILE);
    }

    /**
     * Opens a step as the user does: the progress screen, once it has loaded, then the step's
     * row. The host is destroyed by closeHost, so its pages leave the event bus.
     */
    public static DataManageActivity openStep(int row) {
        PersonalApplyLoanActivity screen = Robolectric.buildActivity(PersonalApplyLoanActivity.class).setup().get();
        // Waits for both the bank row's text and the stored bank code, so the progress screen's
        // answers have arrived before a row is tapped.
        AppRun.waitUntil(() -> !((SuperTextView) screen.findViewById(R.id.stv_bank_info)).getRightString().isEmpty()
                && SpUtil.getValue(screen, FieldKeys.bankCode, null) != null);
        screen.findViewById(row).performClick();
        // The row's click queues an intent on the progress screen's shadow, and start builds the
        // host from it.
        return start(shadowOf(screen).getNextStartedActivity());
    }

    private static DataManageActivity start(Intent intent) {
        host = Robolectric.buildActivity(DataManageActivity.class, intent).setup();
        // Runs work the host posted while starting, so the pager and title are settled before the
        // host is returned.
        AppRun.pass(Duration.ZERO);
        return host.get();
    }

    @After
    public void tearDown() {
        closeHost();
    }

    public static void closeHost() {
        if (host != null) {
            host.pause().stop().destroy();
            // Cleared so a second call, such as the next tearDown, does nothing.
            host = null;
        }
    }

    /** The host made again from its saved state, as after the app's process was restored. */
    public static DataManageActivity recreateHost() {
        // recreate saves state, destroys the activity and builds a new one in the controller; the
        // earlier reference is stale, so use the returned one.
        host.recreate();
        return host.get();
    }

    public static <T extends Fragment> T page(DataManageActivity host, Class<T> type) {
        // Returns the first attached fragment of that class; if none is attached yet, it throws
        // AssertionError.
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public static int shownPage(DataManageActivity host) {
        return ((ViewPager) host.findViewById(R.id.view_pager)).getCurrentItem();
    }

    private static String title(DataManageActivity host) {
        return ((TextView) host.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void opensAtPositionAndMovesToThePageAStepNames() {
        DataManageActivity screen = start(new Intent(RuntimeEnvironment.getApplication(), DataManageActivity.class)
                .putExtra("position", 2));
        assertEquals(2, shownPage(screen));
        assertEquals(screen.getString(R.string.title_personal_info), title(screen));

        // The event goes through the default bus, and passing zero time runs the page change it
        // causes.
        EventBus.getDefault().post(new PositionHolder(3));
        AppRun.pass(Duration.ZERO);
        assertEquals(3, shownPage(screen));
        assertEquals(screen.getString(R.string.title_job_info), title(screen));
    }

    @Test
    public void leavingLetsTheShownStepSaveItsDraft() {
        DataManageActivity screen = openStep(R.id.stv_id_card);
        // The ID card row opens page 0.
        assertEquals(0, shownPage(screen));
        IdCardFragment card = page(screen, IdCardFragment.class);
        ((EditLayout) card.getView().findViewById(R.id.el_full_name)).getEditText().setText("Budi Santoso");
        ((EditLayout) card.getView().findViewById(R.id.el_credential_No)).getEditText().setText("3171234567890001");

        // The left toolbar button finishes the host, and saving completes afterwards, so the test
        // waits for the completion count under the mobile-prefixed key to reach 2, matching the
        // two fields filled above.
        screen.findViewById(R.id.toolbar_left).performClick();
        assertTrue(screen.isFinishing());
        AppRun.waitUntil(() -> (int) SpUtil.getValue(screen, MOBILE + "COMPLETE_IDCARD_INFO_NUM", 0) == 2);
        IdCardInfo draft = SpUtil.getObject(MOBILE + "local_id_card_info", IdCardInfo.class);
        assertEquals("Budi Santoso", draft.getFullName());
        assertEquals("3171234567890001", draft.getCredentialNo());
    }
}
