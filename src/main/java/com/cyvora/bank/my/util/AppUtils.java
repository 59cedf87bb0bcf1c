/*
 * Wraps PackageManager lookups of the app's own version and the launching of ACTION_VIEW intents.
 * Every launch goes through start, which calls startActivity on the given context directly.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

public class AppUtils {

    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The checked exception is rethrown as IllegalStateException, so callers of the two
            // getters need no try block.
            throw new IllegalStateException(e);
        }
    }

    public static int getVersionCode(Context context) {
        return packageInfo(context).versionCode;
    }

    public static String getVersionName(Context context) {
        return packageInfo(context).versionName;
    }

    /**
     * Hands the uri to whichever app views it (browser, store, dialer).
     */
    public static void openUri(Context context, Uri uri) {
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    private static void start(Context context, Intent intent) {
        // When no app handles the intent, ActivityNotFoundException reaches the caller.
        context.startActivity(intent);
    }

    public static void openUrl(Context context, String url) {
        // Uri.parse does not validate, so a malformed url fails only when startActivity looks for
        // a handler.
        openUri(context, Uri.parse(url));
    }

    /**
     * Opens a market:// url, in the given store app when marketPackage is not empty. from tells
     * where the call comes from and is only logged.
     */
    public static void openMarket(Context context, String url, String marketPackage, int from) {
        LogUtil.d("openMarket " + url + " from " + from);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (!TextUtils.isEmpty(marketPackage)) {
            // setPackage limits the intent to that app; if that app is missing, startActivity
            // throws instead of falling back to another one.
            intent.setPackage(marketPackage);
        }
        start(context, intent);
    }
}
