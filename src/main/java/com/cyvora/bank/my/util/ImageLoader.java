/*
 * Loads a URL into an ImageView through Glide, either as it is or through a custom bitmap
 * transformation that Glide runs on the decoded image before it is shown.
 */
package com.cyvora.bank.my.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.RequestOptions;

import java.security.MessageDigest;

public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * Loads the image blurred: it is scaled down to an eighth and back up with filtering.
     */
    public static void loadBlurred(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.bitmapTransform(new BitmapTransformation() {
            @Override
            protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
                // Integer division reaches zero for targets under 8 pixels, so Math.max keeps each
                // side at least 1; for example, a 5x20 target is first scaled to 1x2.
                Bitmap small = Bitmap.createScaledBitmap(toTransform, Math.max(1, outWidth / 8), Math.max(1, outHeight / 8), true);
                // Scaling the tiny bitmap back to full size with filtering smears its few pixels
                // across the area, which produces the blur.
                return Bitmap.createScaledBitmap(small, outWidth, outHeight, true);
            }

            @Override
            public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
                // This fixed string enters Glide's cache key, so blurred results for a URL are
                // cached apart from the plain ones.
                messageDigest.update("blurred".getBytes());
            }
        })).into(imageView);
    }
}
