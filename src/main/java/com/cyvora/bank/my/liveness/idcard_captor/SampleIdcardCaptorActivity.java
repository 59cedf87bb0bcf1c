package com.cyvora.bank.my.liveness.idcard_captor;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cyvora.bank.my.liveness.idcard_captor.view_controller.SampleIdcardCaptorMainActivity;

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
     * The base handler runs first. Then field a goes back under "image" with RESULT_OK, and
     * finish() hands it to the caller.
     */
    @Override
    public void onIdcardCaptured(com.cytalin.face.idcardcaptorsdk.a.a_2 cloudImage) {
        super.onIdcardCaptured(cloudImage);

        Intent data = new Intent();
        data.putExtra("image", cloudImage.a);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
