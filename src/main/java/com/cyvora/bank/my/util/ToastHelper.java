/*
 * Shows a Toast for a message given as a String, another CharSequence or an Integer string
 * resource id. Both overloads resolve the message the same way and return without showing anything
 * when it ends up empty, which also covers null and any other type such as Long. The
 * three-argument form picks duration and gravity from ToastPosition, and the two-argument form
 * behaves like BOTTOM_SHORT.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastHelper {

    public enum ToastPosition {
        BOTTOM_SHORT, CENTER_SHORT, TOP_SHORT, BOTTOM_LONG, CENTER_LONG, TOP_LONG
    }

    public static void showToast(Context context, Object obj, ToastPosition toastPosition) {
        String str = "";
        // String is checked before CharSequence to skip a needless toString; an Integer is treated
        // as a resource id, so getString throws Resources.NotFoundException when no such string
        // exists.
        if (obj instanceof String) {
            str = (String) obj;
        } else if (obj instanceof CharSequence) {
            str = obj.toString();
        } else if (obj instanceof Integer) {
            str = context.getString(((Integer) obj).intValue());
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast toast;
        // A null toastPosition makes this switch throw NullPointerException; every enum constant
        // has its own case, and the default branch repeats BOTTOM_SHORT.
        switch (toastPosition) {
            case BOTTOM_SHORT:
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                // Every position uses the same y offset, the screen height from ScreenUtil
                // multiplied by 2 and then divided by 10 in integer math, so a height of 1920
                // gives 384 and 1925 gives 385.
                toast.setGravity(Gravity.BOTTOM, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            case CENTER_SHORT:
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            case TOP_SHORT:
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.TOP, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            case BOTTOM_LONG:
                toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.BOTTOM, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            case CENTER_LONG:
                toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.CENTER, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            case TOP_LONG:
                toast = Toast.makeText(context, str, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
            default:
                toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.BOTTOM, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
                break;
        }
        toast.show();
    }

    public static void showToast(Context context, Object obj) {
        String str = "";
        if (obj instanceof String) {
            str = (String) obj;
        } else if (obj instanceof CharSequence) {
            str = obj.toString();
        } else if (obj instanceof Integer) {
            str = context.getString(((Integer) obj).intValue());
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM, 0, (ScreenUtil.getScreenHeight(context) * 2) / 10);
        toast.show();
    }
}
