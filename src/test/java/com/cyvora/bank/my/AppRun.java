/*
 * Test helpers that drive a Robolectric run of the app: stepping the main looper, answering
 * permission prompts, taking started activities from the shadow application's queue, and resetting
 * the test server for each test. A typical test calls server() in setup, builds an activity,
 * answers its prompts and lets time pass, then uses startNext or waitUntil to reach the next
 * screen. Every helper works through the main looper's shadow, so they are called from the test
 * thread.
 */
package com.cyvora.bank.my;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import org.robolectric.RuntimeEnvironment;

import com.cyvora.bank.my.activity.MainActivity;
import com.cyvora.bank.my.server.StandInServer;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the Android host and the user do in a run: answer permission prompts, let time pass,
 * start the activity an intent names, and wait for the stand-in server's answers to arrive.
 */
public class AppRun {

    /** Runs the main looper until the condition holds (answers arrive on the io threads). */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives the condition 15 seconds of real time; each round runs all due main-looper tasks,
        // checks, then sleeps 20 ms so background threads can post their answers.
        long end = System.currentTimeMillis() + 15000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        } while (System.currentTimeMillis() < end);
        throw new AssertionError("timed out");
    }

    /** Lets the given time pass on the main looper, e.g. a splash timer. */
    public static void pass(Duration duration) {
        // idleFor moves the looper's clock forward and runs tasks that come due, so Duration.ZERO
        // runs only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    /** Answers the activity's last permission prompt as the user would. */
    public static void answerPermission(Activity activity, boolean grant, boolean neverAskAgain) {
        // If the activity never asked for a permission, request is null and the loop below throws
        // NullPointerException.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        Application app = RuntimeEnvironment.getApplication();
        Intent prompt = shadowOf(app).peekNextStartedActivity();
        // Removes the permission dialog's intent only when it is at the head of the queue, so a
        // later startNext sees the app's own next activity.
        if (prompt != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(prompt.getAction())) {
            shadowOf(app).getNextStartedActivity();
        }
        int[] results = new int[request.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String permission = request.requestedPermissions[i];
            if (grant) {
                shadowOf(app).grantPermissions(permission);
            }
            // The rationale flag is true only for a plain denial, so the app can tell it apart
            // from a denial with never-ask-again.
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, !grant && !neverAskAgain);
            results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
        }
        // Delivers the answer as the framework would, then runs whatever the activity posted in
        // response.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts, as the host does, the next activity the app asked for, and returns it. */
    public static <T extends Activity> T startNext(Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Consumes one intent; an empty queue or an intent for a different class fails the test.
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        // setup takes the new activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static final String PHONE_STATE = Manifest.permission.READ_PHONE_STATE;

    /** The stand-in server, fresh for a test, and this device's id as the app sends it. */
    public static StandInServer server() throws java.io.IOException {
        StandInServer server = StandInServer.shared();
        server.reset();
        // A fixed ANDROID_ID makes the device id the app sends identical in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // ButterKnife's click debounce re-enables taps on the next main-looper turn; a test that
        // ended right after a tap leaves it off, as the host drops the looper's queue between tests.
        try {
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            // The field is static, hence the null target.
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return server;
    }

    /**
     * Reads the id through the app's own DeviceInfo so assertions match what requests carry.
     */
    public static String deviceId() {
        return DeviceInfo.getUniqueDeviceId(RuntimeEnvironment.getApplication());
    }

    /** Launches the main screen as the splash does, with the permission already granted. */
    public static MainActivity launchMain() {
        // Granting beforehand lets the main screen skip its prompt; the wait ends once a protocol
        // value has been stored.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> SpUtil.getValue(main, "protocol", null) != null);
        return main;
    }

    /**
     * Runs, as the host does, the screen the caller started for a result (a camera screen), and
     * hands its result back to the caller.
     */
    public static void runForResult(Activity caller, Class<? extends Activity> type) {
        // Takes the caller's pending request for a result; no request, or one for a different
        // class, fails the test.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        if (started == null || !started.intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + (started == null ? null : started.intent));
        }
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, started.intent).setup();
        // Runs what the screen posted while starting, so its result is set before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen.get()).getResultCode(), shadowOf(screen.get()).getResultIntent());
        // Takes the screen through the rest of its lifecycle once its result has been delivered.
        screen.pause().stop().destroy();
    }
}
