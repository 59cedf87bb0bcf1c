/*
 * Hex conversion in both directions, saving image bytes to internal storage, and wrapping a path
 * in a File.
 */
package com.cyvora.bank.my.util;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    public static byte[] hexToBytes(String hex) {
        // An odd-length string loses its last character: "abc" gives one byte, 0xab.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            // A pair that is not hex throws NumberFormatException.
            bytes[i] = (byte) Integer.parseInt(hex.substring(i * 2, i * 2 + 2), 16);
        }
        return bytes;
    }

    public static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // b & 0xff turns the byte into 0 to 255, so -1 prints as "ff", always two digits.
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    /**
     * Writes the bytes as name.jpg in the app's files folder and returns the file's path, or null
     * when writing fails.
     */
    public static String saveImage(Context context, byte[] bytes, String name) {
        // An existing file with the same name is overwritten.
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        } catch (IOException e) {
            LogUtil.d("saveImage failed " + e);
            return null;
        }
        return file.getAbsolutePath();
    }

    public static File toFile(String path) {
        return new File(path);
    }
}
