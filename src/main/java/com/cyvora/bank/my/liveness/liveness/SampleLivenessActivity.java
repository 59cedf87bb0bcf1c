/*
 * Uses a black ImageView as its layout, keeps the ID-card bytes from the intent, and runs the
 * detector only while in front: it starts in onResume and stops in onPause. Either callback
 * finishes with RESULT_OK, so the caller must read "state" rather than the result code to tell
 * success from failure.
 */
package com.cyvora.bank.my.liveness.liveness;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import com.cytalin.face.livenessdetectionviewsdk.LivenessDetector;

/**
 * Liveness screen. Runs the SDK's liveness check against the ID-card image in the
 * "idcard_fonnt_content" extra and returns RESULT_OK with "state" ("success" or "failed"), the
 * best face frame as "result" (on success) and the check's duration in ms as "use_time".
 */
public class SampleLivenessActivity extends Activity {

    private final LivenessDetector detector = new LivenessDetector();
    private ImageView preview;
    private byte[] idcardImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; it is passed to the detector unchanged.
        idcardImage = getIntent().getByteArrayExtra("idcard_fonnt_content");

        preview = new ImageView(this);
        preview.setBackgroundColor(Color.BLACK);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        setContentView(preview);
    }

    @Override
    protected void onResume() {
        super.onResume();
        detector.start(idcardImage, new LivenessDetector.Callback() {
            @Override
            public void onLivenessSuccess(byte[] bestFrame, long useTimeMillis) {
                // The frame is shown just before finish, so it is seen at most briefly.
                preview.setImageBitmap(BitmapFactory.decodeByteArray(bestFrame, 0, bestFrame.length));
                Intent data = new Intent();
                data.putExtra("state", "success");
                data.putExtra("result", bestFrame);
                data.putExtra("use_time", useTimeMillis);
                setResult(RESULT_OK, data);
                finish();
            }

            @Override
            public void onLivenessFailed(long useTimeMillis) {
                // The failed result has no "result" extra, so reading it as a byte array gives
                // null.
                Intent data = new Intent();
                data.putExtra("state", "failed");
                data.putExtra("use_time", useTimeMillis);
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    protected void onPause() {
        // A detection still running when the screen leaves the front is dropped; start is called
        // again with the same image on return.
        detector.stop();
        super.onPause();
    }
}
