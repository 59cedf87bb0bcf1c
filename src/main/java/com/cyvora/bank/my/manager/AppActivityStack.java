/*
 * Keeps a static stack of live activities so code outside any activity can find the foreground
 * screen and finish or start screens from it. Activities are pushed on creation and removed when
 * one of the finish methods ends them. The last pushed entry counts as the top, and both start
 * helpers launch from it; when the stack is empty they do nothing. Entries are removed through the
 * iterator so they can be dropped while the stack is being walked.
 */
package com.cyvora.bank.my.manager;

import android.app.Activity;
import android.content.Intent;

import java.util.Iterator;
import java.util.Stack;

public class AppActivityStack {
    private static Stack<Activity> activities = new Stack<>();

    public static void finishAll() {
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            activity.finish();
            iterator.remove();
        }
    }

    public static void push(Activity activity) {
        if (activity == null) {
            return;
        }
        // No duplicate check is made, so pushing the same activity twice stores it twice.
        activities.add(activity);
    }

    public static boolean isActivityOpen(Class targetActivityClass) {
        for (Activity a : activities) {
            // Exact runtime classes are compared, so a subclass of the target does not count as
            // open.
            if (a.getClass() == targetActivityClass) {
                return true;
            }
        }
        return false;
    }

    public static void finishOthers(Class<?> clazz) {

        if (activities != null) {
            Iterator<Activity> iterator = activities.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next();
                // Every instance whose class equals clazz stays on the stack, even if there are
                // several; all other entries are finished and removed.
                if (!activity.getClass().equals(clazz)) {
                    activity.finish();
                    iterator.remove();
                }
            }
        }
    }

    public static Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        return activities.lastElement();
    }

    /**
     * 结束指定的Activity
     */
    public static void finishActivity(Activity pActivity) {
        if (pActivity == null) {
            return;
        }
        Iterator<Activity> iterator = activities.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            // The match is by identity, so only that instance is removed; an activity that was
            // never pushed leaves the stack unchanged.
            if (activity == pActivity) {
                activity.finish();
                iterator.remove();
            }
        }
    }

    public static void startActivityOf(Class<? extends Activity> newActivityClass, boolean finishCurrent) {
        Activity activity = getTopActivity();
        // Returns silently when nothing is tracked or the class is null; with finishCurrent, the
        // top activity finishes only after the new one has been started.
        if (activity == null || newActivityClass == null) {
            return;
        }
        activity.startActivity(new Intent(activity, newActivityClass));

        if (finishCurrent) {
            activity.finish();
        }
    }

    public static void startIntent(Intent intent) {
        startIntentOrFinish(intent, false);
    }

    public static void startIntentOrFinish(Intent intent, boolean finishCurrent) {
        Activity activity = getTopActivity();
        if (activity == null) {
            return;
        }

        activity.startActivity(intent);

        if (finishCurrent) {
            activity.finish();
        }
    }
}
