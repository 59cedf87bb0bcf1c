/*
 * Base RxJava subscriber for calls that return a NetBaseResponse. onNext passes a success payload
 * to onData and sends any other code to onResponseError. onError reduces the throwable to its root
 * cause, picks a message by connectivity and shows it as a toast. Subclasses must implement onData
 * and may override the two response hooks, which do nothing by default. onResponseReceived runs
 * first for every non-null response, and the error path calls onResponseError with null, so
 * overrides must accept a null argument.
 */
package com.cyvora.bank.my.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.ToastHelper;

import rx.Subscriber;

import retrofit2.adapter.rxjava.HttpException;

public abstract class ApiSubscriber<T> extends Subscriber<NetBaseResponse<T>> {

    public abstract void onData(T data);

    public void onResponseError(NetBaseResponse<T> response) {}
    public void onResponseReceived(NetBaseResponse<T> response) {}

    /**
     * Shared tail of onError: prints the trace and shows the message, then calls
     * onResponseError(null) because no server response exists on this path.
     */
    private void handleError(ApiException apiException) {

        apiException.printStackTrace();
        ToastHelper.showToast(MyApp.appContext,
                apiException.getErrorMessage(),
                ToastHelper.ToastPosition.BOTTOM_SHORT);
        onResponseError(null);
    }

    @Override
    public void onCompleted() {
        LogUtil.d("onCompleted...");
    }

    @Override
    public void onError(Throwable e) {
        LogUtil.d("onError..." + e);

        // For a chain A caused by B caused by C, e ends as C, so the checks below see the
        // innermost throwable.
        while (e.getCause() != null) {
            e = e.getCause();//获取最终的错误
        }

        ApiException apiException;
        // 0 means neither Wi-Fi nor mobile is connected; then the network message is used whatever
        // the cause, and the method returns before the other branches.
        if(getNetworkType(MyApp.appContext) == 0){
            apiException = new ApiException(e, 4102);
            apiException.setErrorMessage(MyApp.appContext.getString(R.string.network_error));
            handleError(apiException);
            return;
        }

        if (e instanceof HttpException) {     //HTTP错误
            apiException = new ApiException(e, 4096);
            apiException.setErrorMessage(MyApp.appContext.getString(R.string.internal_error));
        } else {
            apiException = new ApiException(e, 4096);
            apiException.setErrorMessage(MyApp.appContext.getString(R.string.internal_error));
        }
        handleError(apiException);
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.d("onStart...");
    }

    @Override
    public void onNext(NetBaseResponse<T> response) {
        // A null response calls no hook at all; GsonResponseConverter produces null for an empty
        // or unparseable body.
        if (response != null) {
            int errorCode = response.getCode();
            onResponseReceived(response);
            if (errorCode == 0) {//服务器处理数据成功
                onData(response.getData());
            } else {
                onResponseError(response);
            }
        }
    }


    /**
     * Returns 1 when Wi-Fi is connected, 2 when only mobile data is, and 0 otherwise, including
     * when the connectivity service is unavailable; Wi-Fi is checked first, so both connected
     * gives 1.
     */
    private static int getNetworkType(Context context) {
        ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if(mConnectivityManager != null) {
            NetworkInfo mWiFiNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (mWiFiNetworkInfo != null) {
                if (mWiFiNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return 1;
                }
            }
            NetworkInfo mMobileNetworkInfo = mConnectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if (mMobileNetworkInfo != null) {
                if (mMobileNetworkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return 2;
                }
            }
        }
        return 0;
    }
}
