// Stand-in for the face SDK's liveness detection (com.cytalin.face.livenessdetectionviewsdk).
package com.cytalin.face.livenessdetectionviewsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;

/**
 * Checks that a live face is in front of the camera and hands back its best frame, to be compared
 * with the ID-card image on the server. A device SDK drives the camera; this stand-in has none: on
 * the next turn of the main loop it hands back a placeholder frame it draws (a plain face), as
 * JPEG. The check fails when there is no ID-card image to compare with or the frame cannot be
 * encoded.
 */
public class LivenessDetector {

    public interface Callback {
        void onLivenessSuccess(byte[] bestFrame, long useTimeMillis);

        void onLivenessFailed(long useTimeMillis);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void start(final byte[] idcardImage, final Callback callback) {
        stop();
        final long startTime = SystemClock.elapsedRealtime();
        pending = () -> {
            pending = null;
            byte[] frame = idcardImage != null && idcardImage.length > 0 ? drawFace() : null;
            long useTime = SystemClock.elapsedRealtime() - startTime;
            if (frame != null) {
                callback.onLivenessSuccess(frame, useTime);
            } else {
                callback.onLivenessFailed(useTime);
            }
        };
        handler.post(pending);
    }

    /**
     * Cancels a check that has not been delivered yet.
     */
    public void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    private static byte[] drawFace() {
        Bitmap bitmap = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.LTGRAY);
        paint.setColor(Color.rgb(236, 200, 170));
        canvas.drawOval(new RectF(120, 140, 360, 460), paint);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(195, 270, 16, paint);
        canvas.drawCircle(285, 270, 16, paint);
        canvas.drawRect(200, 370, 280, 382, paint);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean encoded = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return encoded ? out.toByteArray() : null;
    }
}
