// Stand-in for the face SDK's ID-card captor (com.cytalin.face.idcardcaptorsdk): the capture itself.
package com.cytalin.face.idcardcaptorsdk;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;

/**
 * Captures an ID card. A device SDK drives the camera; this stand-in has none, so there is nothing
 * for the card type, capture mode and time limit to steer: on the next turn of the main loop it
 * hands back a placeholder frame it draws (a plain card), as JPEG.
 */
public class IdcardCaptor {

    /**
     * The frame could not be encoded.
     */
    public static final int ERROR_CAPTURE_FAILED = -1;

    public interface Callback {
        void onIdcardCaptured(CloudImage image);

        void onCaptureError(int errorType);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable pending;

    public void start(int cardType, int captureMode, int durationSeconds, final Callback callback) {
        stop();
        pending = () -> {
            pending = null;
            byte[] jpeg = drawCard();
            if (jpeg != null) {
                callback.onIdcardCaptured(new CloudImage(jpeg));
            } else {
                callback.onCaptureError(ERROR_CAPTURE_FAILED);
            }
        };
        handler.post(pending);
    }

    /**
     * Cancels a capture that has not been delivered yet.
     */
    public void stop() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
    }

    /**
     * An ID-1 sized card (85.6 x 54 mm at 10 px/mm): photo box on the left, text lines beside it.
     */
    private static byte[] drawCard() {
        Bitmap bitmap = Bitmap.createBitmap(856, 540, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        canvas.drawColor(Color.DKGRAY);
        paint.setColor(Color.rgb(214, 232, 245));
        canvas.drawRoundRect(new RectF(8, 8, 848, 532), 30, 30, paint);
        paint.setColor(Color.rgb(170, 180, 190));
        canvas.drawRect(50, 120, 270, 400, paint);
        for (int i = 0; i < 6; i++) {
            canvas.drawRect(310, 130 + i * 48, 310 + (i % 2 == 0 ? 480 : 360), 150 + i * 48, paint);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        boolean encoded = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        bitmap.recycle();
        return encoded ? out.toByteArray() : null;
    }
}
