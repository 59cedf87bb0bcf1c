/*
 * Decodes the whole file into memory at full size and writes it back as a JPEG in the cache
 * folder, named compressed_ plus the source name.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * Re-encodes the image as a JPEG of quality 80 in the cache folder and returns that file; the
     * original comes back when it cannot be read.
     */
    public static File compress(Context context, File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        if (bitmap == null) {
            return file;
        }
        File out = new File(context.getCacheDir(), "compressed_" + file.getName());
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // Quality 80 applies whatever the source format was, so a PNG comes back as JPEG data
            // under its original .png name.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (IOException e) {
            return file;
        }
        return out;
    }
}
