/*
 * Gives the absolute path of the primary shared external storage directory.
 */
package com.cyvora.bank.my.util;

import android.os.Environment;

public class StorageUtil {

    public static String getStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
