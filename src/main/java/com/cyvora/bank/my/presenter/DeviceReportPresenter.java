/*
 * Sends a device report holding the device's unique id. When the server answers with data, it sets
 * the ISFIRSTDEVICE preference to true.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceReportPresenter extends BasePresenter implements DeviceReportContract{
    /**
     * Used for the preference write; the device id is read through the view's context instead.
     */
    private Context context;

    public DeviceReportPresenter(Context context) {
        this.context = context;
    }

    /**
     * Builds and sends the device report (type "1"). It shows no indicator.
     */
    @Override
    public void reportDevice() {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("type","1");
        rb.addParam("udid",DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = rb.build();
        // Work runs on the io scheduler and results arrive on the main thread, tied to the view's
        // lifecycle.
        model.reportData(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {
                        // Only a non-null payload marks the report as done in preferences; a null
                        // one leaves the flag unchanged.
                        if (data!=null){
                            Log.e("data","上报设备");
                            SpUtil.putValue(context,"ISFIRSTDEVICE",true);
                        }
                    }

                    // Errors are ignored and the flag stays as it was.
                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                    }
                });
    }
}
