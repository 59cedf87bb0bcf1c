/*
 * Reports soft keyboard opening and closing to a callback by checking every global layout of the
 * activity's content view. Each check compares the visible window frame with the root view's
 * height. The only state kept is the last height seen, and the shown code never removes the
 * listener once attached.
 */
package com.cyvora.bank.my.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * Watches the activity's content for the soft keyboard: the keyboard counts as open when it covers
 * more than a quarter of the screen.
 */
public class KeyboardListener {

    public interface KeyboardCallback {
        void onKeyboardOpened(int keyboardHeight);

        void onKeyboardClosed(int previousKeyboardHeight);
    }

    public static void attach(Activity activity, final KeyboardCallback callback) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new android.view.ViewTreeObserver.OnGlobalLayoutListener() {
            // Zero means closed; any other value is the last open height, so repeated layouts
            // while open send only one opened call.
            private int keyboardHeight;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int screenHeight = content.getRootView().getHeight();
                // The screen part below the visible frame: a root of 2000 and a visible bottom of
                // 1200 give 800, which is above 2000/4 = 500, so it counts as open.
                int height = screenHeight - visible.bottom;
                if (height > screenHeight / 4) {
                    if (keyboardHeight == 0) {
                        callback.onKeyboardOpened(height);
                    }
                    // Kept up to date while open, so a keyboard that resizes is still tracked.
                    keyboardHeight = height;
                } else if (keyboardHeight != 0) {
                    // Reports the height last stored, which can differ from the one sent on
                    // opening if the keyboard changed size.
                    callback.onKeyboardClosed(keyboardHeight);
                    keyboardHeight = 0;
                }
            }
        });
    }
}
