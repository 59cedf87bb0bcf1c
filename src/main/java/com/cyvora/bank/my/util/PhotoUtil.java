/*
 * Checks a path with File.exists, which is also true for a directory, and returns the File or
 * null.
 */
package com.cyvora.bank.my.util;

import android.content.Context;

import java.io.File;

public class PhotoUtil {

    /**
     * The photo file at the path, or null when the camera left none there.
     */
    public static File toFile(String path, Context context) {
        File file = new File(path);
        return file.exists() ? file : null;
    }
}
