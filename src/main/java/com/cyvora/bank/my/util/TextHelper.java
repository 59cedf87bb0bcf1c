/*
 * Static text helpers: grouped number formatting with the "#,###" pattern, null-or-empty to
 * empty-string conversion, random alphanumeric strings and color lookup from resources.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.Random;

public class TextHelper {
    public static String formatInt(int value) {
        return new DecimalFormat("#,###").format(value);
    }

    public static String emptyIfNull(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static String randomString(int length) {
        Random random = new Random();
        StringBuilder sb = new StringBuilder();
        String alphabet = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890";
        for (int index = 0; index < length; index++) {
            // The bound 62 equals the alphabet's length, so every letter and digit can be picked;
            // a length of zero or less skips the loop and returns an empty string.
            sb.append(alphabet.charAt(random.nextInt(62)));
        }
        return sb.toString();
    }

    public static String formatLong(long value) {
        return new DecimalFormat("#,###").format(value);
    }

    public static String formatNumericString(String str) {
        int intValue = 0;
        // Null, non-digit text or a value outside the int range makes Integer.valueOf throw, which
        // is rethrown as IllegalStateException; otherwise "1234567" becomes "1,234,567" in a
        // locale that groups with commas.
        try {
            intValue = Integer.valueOf(str);
        } catch (Exception unused) {
            throw new IllegalStateException("String Params must be number type");
        }
        return new DecimalFormat("#,###").format(intValue);
    }

    public static int getColor(Context context, int colorResId) {
        return context.getResources().getColor(colorResId);
    }
}
