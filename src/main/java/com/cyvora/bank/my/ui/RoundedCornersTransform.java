/*
 * A Glide bitmap transformation that draws the source bitmap through a shader onto a same-size
 * ARGB_8888 bitmap, inside a rectangle with rounded corners. The radius is fixed in pixels at
 * construction and feeds equals, hashCode and the disk cache key, so Glide keeps separate results
 * for different radii.
 */
package com.cyvora.bank.my.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornersTransform extends BitmapTransformation {
    private static final String ID = "com.cyvora.bank.my.ui.RoundedCornersTransform";
    private float radius;

    public RoundedCornersTransform(Context context, int dpRadius) {
        // Converts dp to pixels with the system display density, e.g. 8 dp at density 2.75 gives
        // 22.0 px.
        this.radius = dpRadius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // outWidth and outHeight are not used; the result keeps the source bitmap's dimensions.
        return toRoundedBitmap(pool, toTransform);
    }

    /**
     * 圆角处理
     *
     * @param bitmap 源资源
     * @return result
     */
    private Bitmap toRoundedBitmap(BitmapPool pool, Bitmap bitmap) {
        if (null == bitmap) {
            return null;
        }
        // Reuses a pooled bitmap of the source's size when one is available, and creates a new one
        // only if the pool returns null.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);

        Paint mPaint = new Paint();
        // The shader paints each source pixel at the same coordinates, so drawing the rounded
        // rectangle copies the image inside the rounded shape.
        mPaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        mPaint.setAntiAlias(true);

        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The class and the radius make the cache key, so other radii get their own bitmaps.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Compares only the radius, which matches hashCode and the cache key built from the same
        // value.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // E.g. a 22.0 px radius hashes the ID string with "22.0" appended.
        return (ID + radius).hashCode();
    }


}
