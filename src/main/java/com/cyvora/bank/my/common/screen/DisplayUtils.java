/*
 * A single helper that reads the display metrics of the given context's resources.
 */
package com.cyvora.bank.my.common.screen;

import android.content.Context;
import android.util.DisplayMetrics;

public class DisplayUtils {

    /**
     * Screen height divided by width, e.g. 2340 / 1080 gives about 2.17.
     */
    public static float getScreenRatio(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The float cast avoids integer division, which would turn 2340 / 1080 into 2.
        return (float) dm.heightPixels / dm.widthPixels;
    }
}
