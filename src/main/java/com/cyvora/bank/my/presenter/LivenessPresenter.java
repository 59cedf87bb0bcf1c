/*
 * Sends face verification data to the server and hands the liveness result to a LivenessView.
 */
package com.cyvora.bank.my.presenter;

import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.bean.LivenessModel;
import com.cyvora.bank.my.callback.LivenessView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;

import java.util.HashMap;
import java.util.Map;

public class LivenessPresenter extends BasePresenter {


    /**
     * Sends the given face verification JSON under the key "face_data". On success, the result
     * goes to LivenessView.
     */
    public void checkLiveness(String faceVerifyJson) {
        HashMap<String, String> map = new HashMap<>();
        map.put("face_data", faceVerifyJson);
        // Unlike the other presenters here, this builds a parameter map with buildParamMap instead
        // of an encoded body with a random key.
        Map<String, String> param = RequestParams.buildParamMap(map);
        Log.e("data", "活体识别: " + param);
        // The call is not bound to the view's lifecycle; onData checks view for null before
        // casting it.
        model.checkLiveness(param)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<LivenessModel>() {
                    @Override
                    public void onData(LivenessModel livenessModel) {
                        if (view != null) {
                            ((LivenessView) view).showLiveness(livenessModel);
                        }
                    }
                });
    }
}
