/*
 * Switches only the light-status-bar flag on the window's decor view, reading the current flags
 * first so every other system UI flag is kept.
 */
package com.cyvora.bank.my.util;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {

    /**
     * dark true gives dark status bar icons on a light background.
     */
    public static void setStatusBarDarkMode(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        if (dark) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            flags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }
}
