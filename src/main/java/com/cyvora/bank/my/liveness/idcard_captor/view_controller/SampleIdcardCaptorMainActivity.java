/*
 * Uses a black, full-screen ImageView as its whole layout and reads the three capture settings
 * once in onCreate. The SDK captor is tied to the foreground: it starts in every onResume and
 * stops in every onPause. The captor's callbacks are forwarded to the two public methods, which
 * either display the image or show a toast and close.
 */
package com.cyvora.bank.my.liveness.idcard_captor.view_controller;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import com.cyvora.bank.my.liveness.idcard_captor.IdcardErrorMessages;
import com.cytalin.face.idcardcaptorsdk.CloudImage;
import com.cytalin.face.idcardcaptorsdk.IdcardCaptor;

/**
 * ID-card capture screen. The extras card_type, capture_mode and duration_time set up the SDK's
 * captor, which runs while the screen is in front and reports to onIdcardCaptured or
 * onCaptureError.
 */
public class SampleIdcardCaptorMainActivity extends Activity {

    /**
     * One captor for each screen instance, started and stopped again across every resume and
     * pause.
     */
    private final IdcardCaptor captor = new IdcardCaptor();
    private ImageView preview;
    private int cardType;
    private int captureMode;
    private int durationTime;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Intent intent = getIntent();
        // Each setting defaults to 0 when its extra is absent.
        cardType = intent.getIntExtra("card_type", 0);
        captureMode = intent.getIntExtra("capture_mode", 0);
        durationTime = intent.getIntExtra("duration_time", 0);

        preview = new ImageView(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(preview);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starting here rather than in onCreate restarts capture whenever the screen returns to
        // the front, with a new callback each time.
        captor.start(cardType, captureMode, durationTime, new IdcardCaptor.Callback() {
            @Override
            public void onIdcardCaptured(CloudImage image) {
                SampleIdcardCaptorMainActivity.this.onIdcardCaptured(image);
            }

            @Override
            public void onCaptureError(int errorType) {
                SampleIdcardCaptorMainActivity.this.onCaptureError(errorType);
            }
        });
    }

    @Override
    protected void onPause() {
        // The captor stops before the base pause, pairing every start with a stop.
        captor.stop();
        super.onPause();
    }

    /**
     * Shows the error's message and closes the screen without a result.
     */
    public void onCaptureError(int errorType) {
        Toast.makeText(this, IdcardErrorMessages.getErrorMessage(errorType), Toast.LENGTH_SHORT).show();
        // finish sets no result, so the caller sees RESULT_CANCELED.
        finish();
    }

    /**
     * Shows the captured card.
     */
    public void onIdcardCaptured(CloudImage cloudImage) {
        // The screen stays open after a capture. decodeByteArray returns null for bytes it cannot
        // decode, and that clears the view.
        preview.setImageBitmap(BitmapFactory.decodeByteArray(cloudImage.image, 0, cloudImage.image.length));
    }
}
