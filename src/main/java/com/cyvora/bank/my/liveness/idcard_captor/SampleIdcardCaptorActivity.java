package com.cyvora.bank.my.liveness.idcard_captor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvora.bank.my.liveness.idcard_captor.view_controller.SampleIdcardCaptorMainActivity;
import com.cytalin.face.idcardcaptorsdk.CloudImage;

public class SampleIdcardCaptorActivity extends SampleIdcardCaptorMainActivity {

    @Override
    public void onCaptureError(int errorType) {
        super.onCaptureError(errorType);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The base handler runs first. Then the image bytes go back under "image" with RESULT_OK, and
     * finish() hands it to the caller.
     */
    @Override
    public void onIdcardCaptured(CloudImage cloudImage) {
        super.onIdcardCaptured(cloudImage);

        Intent data = new Intent();
        data.putExtra("image", cloudImage.image);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
