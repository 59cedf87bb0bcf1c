/*
 * Robolectric tests of the message list as it opens from a push: paging, month headers, unread
 * marks, the msg_count preference, mark-all-read, delete-all, opening a product message and where
 * back leads. Messages are seeded on StandInServer for the mobile stored in setUp, and the screen
 * loads them in pages of ten, newest first. The helpers lay the list out at a fixed size so that
 * rows exist to read and click. pull drives the refresh layout and polls until it settles with the
 * expected row count.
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
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.SpUtil;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushActivityTest {

    private static final String MOBILE = "81234567890";
    private StandInServer server;
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        server = AppRun.server();
        SpUtil.putValue(app, "mobile", MOBILE);
    }

    /** Opened from a push, as the host starts it; waits for the first page. */
    private PushActivity open(int expected) {
        // is_from_push is set as a notification tap would set it.
        Intent intent = new Intent(app, PushActivity.class).putExtra("is_from_push", true);
        PushActivity push = Robolectric.buildActivity(PushActivity.class, intent).setup().get();
        // When no rows are expected there is nothing to count, so the empty-state view is awaited
        // instead.
        AppRun.waitUntil(() -> expected > 0 ? count(push) == expected : visible(push.getWindow().getDecorView(), R.id.ll_state_message));
        return push;
    }

    private static int count(PushActivity push) {
        return ((RecyclerView) push.findViewById(R.id.rv_message)).getAdapter().getItemCount();
    }

    private static View row(PushActivity push, int i) {
        RecyclerView list = push.findViewById(R.id.rv_message);
        // Exact specs of 1000 by 20000 pixels leave room for every row, so index 10 and beyond
        // exist as children after layout.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 20000);
        return list.getChildAt(i);
    }

    private static boolean visible(View row, int id) {
        return row.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Four messages in one month, then eight a month later; the newest come first. */
    private void messages() {
        for (int i = 1; i <= 12; i++) {
            if (i == 5) {
                // A 35-day jump, longer than any month, puts messages 1–4 and 5–12 in different
                // months.
                server.advanceDays(35);
            }
            server.addMessage(MOBILE, 0, "Info " + i, "Isi " + i, "0");
        }
    }

    /** Pulls the list down (refresh) or up (load more) and waits until the answer is shown. */
    private static void pull(PushActivity push, boolean more, int expected) {
        SmartRefreshLayout refresh = push.findViewById(R.id.srl_refresh);
        // Fails at once if the layout refuses to start the refresh or load more.
        assertTrue(more ? refresh.autoLoadMore() : refresh.autoRefresh());
        AppRun.waitUntil(() -> {
            // Each poll lets 500 ms pass so the layout's animation can finish and its state can
            // return to None.
            AppRun.pass(Duration.ofMillis(500));
            // Waiting on both the state and the count means the answer has been applied, not just
            // the request sent.
            return refresh.getState() == RefreshState.None && count(push) == expected;
        });
    }

    private static void tap(PushActivity push, int row) {
        row(push, row).performClick();
        // The zero pass runs what the click posted.
        AppRun.pass(Duration.ZERO);
    }

    private static boolean unread(PushActivity push, int row) {
        return visible(row(push, row), R.id.iv_msg_item_tag);
    }

    private int msgCount() {
        // -1 marks a count the screen never wrote.
        return (int) SpUtil.getValue(app, "msg_count", -1);
    }

    @Test
    public void messagesShowByPageWithMonthHeadersAndUnreadMarks() {
        messages();
        // The first page holds the ten newest messages, Info 12 down to Info 3.
        PushActivity push = open(10);
        assertEquals("Info 12", ((TextView) row(push, 0).findViewById(R.id.tv_msg_title)).getText().toString());
        assertEquals("Isi 12", ((TextView) row(push, 0).findViewById(R.id.tv_msg_content)).getText().toString());
        // Row 0 opens the newer month, so it carries a header; row 1 is in the same month and does
        // not.
        assertTrue(visible(row(push, 0), R.id.tv_time_title));
        assertFalse(visible(row(push, 1), R.id.tv_time_title));
        // Row 8 is Info 4, the newest of the older month, so a header shows again.
        assertTrue(visible(row(push, 8), R.id.tv_time_title));
        assertTrue(unread(push, 0) && unread(push, 9));
        // The stored count is 10, the unread rows on the page, not the 12 on the server.
        assertEquals(10, msgCount());
        assertTrue(visible(push.getWindow().getDecorView(), R.id.iv_all_read));
    }

    @Test
    public void loadMoreAppendsTheNextPageAndRefreshStartsAgain() {
        messages();
        PushActivity push = open(10);
        // The second page appends Info 2 and Info 1.
        pull(push, true, 12);
        assertEquals("Info 2", ((TextView) row(push, 10).findViewById(R.id.tv_msg_title)).getText().toString());
        // Info 2 shares a month with Info 3 above it, so it has no header.
        assertFalse(visible(row(push, 10), R.id.tv_time_title));
        // A further load finds nothing more, and the list stays at 12.
        pull(push, true, 12);
        // Refresh replaces the list with the first page again, and the next load more fetches page
        // two once more.
        pull(push, false, 10);
        assertEquals("Info 12", ((TextView) row(push, 0).findViewById(R.id.tv_msg_title)).getText().toString());
        pull(push, true, 12);
    }

    @Test
    public void noMessagesShowTheEmptyState() {
        PushActivity push = open(0);
        assertFalse(visible(push.getWindow().getDecorView(), R.id.iv_all_read));
        assertFalse(visible(push.getWindow().getDecorView(), R.id.iv_right));
    }

    @Test
    public void openingAProductMessageReadsItAndAppliesForTheProduct() {
        GoodsActivityTest.openMarket();
        server.addMessage(MOBILE, 0, "Selamat datang", "Akun Anda sudah aktif.", "0");
        // Newest first, so this product message is row 0 and the welcome message is row 1.
        server.addMessage(MOBILE, 1, "Rekomendasi", "Coba Pinjam Kilat hari ini.", "21");
        // Drops the intents from setup so the next one read is the one the message opened.
        shadowOf(app).clearNextStartedActivities();
        PushActivity push = open(2);
        tap(push, 1);
        assertFalse(unread(push, 1));
        tap(push, 0);
        assertFalse(unread(push, 0));
        assertEquals(1, msgCount());

        AppRun.waitUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent browser = shadowOf(app).getNextStartedActivity();
        // The product message opens the product page outside the app and posts an apply for
        // product 21 with amount 300000 and 7 days.
        assertEquals(server.url("/page/product/21"), browser.getDataString());
        JsonObject apply = server.productApplies().get(0);
        assertEquals("21", apply.get("id").getAsString());
        assertEquals("300000", apply.get("loan_amount").getAsString());
        assertEquals("7", apply.get("loan_days").getAsString());
        // A report of type 4 carries the product id and the position under the key postion.
        JsonObject position = server.reports().stream().filter(r -> "4".equals(r.get("type").getAsString())).findFirst().get();
        assertEquals("21", position.get("id").getAsString());
        assertEquals("2", position.get("postion").getAsString());
        // The same click is also logged through LogUtil as an af_position track with the id and
        // the position.
        assertTrue(ShadowLog.getLogsForTag("LogUtil").stream().anyMatch(log ->
                log.msg.startsWith("track af_position") && log.msg.contains("id=21") && log.msg.contains("position=2")));

        // The read state reaches the server asynchronously, so it is awaited.
        AppRun.waitUntil(() -> server.unread(MOBILE) == 0);
    }

    @Test
    public void unreadCountFollowsTheListAndOpenedProductMessages() {
        server.addMessage(MOBILE, 0, "Info", "Isi", "0");
        server.addMessage(MOBILE, 1, "Rekomendasi", "Coba Pinjam Kilat.", "21");
        server.addMessage(MOBILE, 1, "Rekomendasi lagi", "Coba Pinjam Kilat.", "21");
        PushActivity push = open(3);
        assertEquals(3, msgCount());
        // Opening the newest message, a product message, lowers the count to 2; opening it again
        // changes nothing.
        tap(push, 0);
        assertEquals(2, msgCount());
        tap(push, 0);
        assertEquals(2, msgCount());
        // the list counted again: one read, three unread
        server.addMessage(MOBILE, 0, "Info baru", "Isi", "0");
        // The new message is awaited on the server so the refresh sees three unread.
        AppRun.waitUntil(() -> server.unread(MOBILE) == 3);
        // After refresh the count is worked out again from the list: four rows with one read gives
        // 3.
        pull(push, false, 4);
        assertEquals(3, msgCount());
    }

    @Test
    public void markAllReadAndDeleteAllChangeTheListAndTheServer() {
        messages();
        PushActivity push = open(10);
        // Mark-all-read clears the stored count and every row's unread mark at once, and the
        // server catches up asynchronously.
        push.findViewById(R.id.iv_all_read).performClick();
        AppRun.pass(Duration.ZERO);
        assertEquals(0, msgCount());
        assertFalse(unread(push, 0) || unread(push, 9));
        AppRun.waitUntil(() -> server.unread(MOBILE) == 0);

        push.findViewById(R.id.iv_right).performClick();
        AppRun.pass(Duration.ZERO);
        // The delete icon opens a confirmation dialog tagged delete, and m_tv_sure confirms it.
        DialogFragment dialog = (DialogFragment) push.getSupportFragmentManager().findFragmentByTag("delete");
        dialog.getDialog().findViewById(R.id.m_tv_sure).performClick();
        AppRun.waitUntil(() -> count(push) == 0);
        View screen = push.getWindow().getDecorView();
        assertTrue(visible(screen, R.id.ll_state_message));
        // With no messages, both toolbar actions are hidden and the empty state shows.
        assertFalse(visible(screen, R.id.iv_right) || visible(screen, R.id.iv_all_read));
        // A refresh still returns nothing, so the delete reached the server.
        pull(push, false, 0);
    }

    @Test
    public void backFromAPushStartsTheAppWhenTheMainScreenIsNotOpen() {
        // Clears the activity stack so the main screen is not open.
        AppActivityStack.finishAll();
        PushActivity push = open(0);
        push.findViewById(R.id.toolbar_left).performClick();
        assertTrue(push.isFinishing());
        // Both the toolbar back and the system back start StartActivity when no main screen
        // exists.
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        PushActivity again = open(0);
        again.onBackPressed();
        assertEquals(StartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // With the main screen open again, back from a push only closes the screen and starts
        // nothing.
        AppRun.launchMain();
        // Clears the start that launchMain recorded so it is not mistaken for one made by back.
        shadowOf(app).clearNextStartedActivities();
        open(0).onBackPressed();
        assertEquals(null, shadowOf(app).getNextStartedActivity());
    }
}
