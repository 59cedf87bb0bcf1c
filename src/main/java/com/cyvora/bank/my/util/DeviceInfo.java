/*
 * A single lookup of the ANDROID_ID secure setting through the context's content resolver; nothing
 * is cached, so each call queries again.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo {

    /**
     * The device's ANDROID_ID, stable for this app on this device.
     */
    public static String getUniqueDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
