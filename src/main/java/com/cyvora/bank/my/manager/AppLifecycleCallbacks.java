/*
 * Hooks every activity's lifecycle to keep the activity stack in step and to report how long the
 * main screen was used. Creating an activity pushes it and, for the main screen, records a start
 * time in seconds. Destroying the main screen adds its elapsed seconds to a running total and
 * sends that total, with the device id, as a usage report. Every destroyed activity is then
 * removed from the stack. Resuming any screen except the start screen locks it to portrait.
 */
package com.cyvora.bank.my.manager;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ActivityInfo;
import android.os.Bundle;

import com.cyvora.bank.my.activity.MainActivity;
import com.cyvora.bank.my.activity.StartActivity;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.AppApi;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RetrofitClient;
import com.cyvora.bank.my.util.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AppLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Both values are whole seconds; startTime is overwritten each time the main screen is
     * created, while effectiveTime keeps adding up for as long as this callback object lives.
     */
    private long startTime = 0;
    private long effectiveTime = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        AppActivityStack.push(activity);
        if (activity instanceof MainActivity) {
            startTime = System.currentTimeMillis() / 1000L;
        }
    }

    private void reportUsage(String requestIv, String data) {
        // The report runs on an io thread, and both the error and the data results are ignored, so
        // a failed report is dropped with no retry.
        RetrofitClient.createService(AppApi.class).reportData(requestIv, data)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onResponseError(NetBaseResponse response) {

                    }

                    @Override
                    public void onData(Object result) {

                    }
                });
    }


    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (!(activity instanceof StartActivity)) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }


    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {

		if (activity instanceof MainActivity){
			// Example: a session created at 1000 s and destroyed at 1090 s gives 90; a later
			// session from 2000 s to 2030 s gives 120, because the total is never reset.
			effectiveTime = (effectiveTime + (System.currentTimeMillis() / 1000L) - startTime);
			// The same key requestIv builds the request and is sent alongside it.
			String requestIv = RequestParams.generateRandomKey();
			RequestBuilder requestBuilder = RequestParams.buildLocalizedRequest(requestIv);
			requestBuilder.addParam("udid", DeviceInfo.getUniqueDeviceId(activity));
			requestBuilder.addParam("type", "2");
			requestBuilder.addParam("app_eff_time", String.valueOf(effectiveTime));
			reportUsage(requestIv, requestBuilder.build());
		}
        // This runs for every activity, not only the main screen, so no destroyed entry stays on
        // the stack.
        AppActivityStack.finishActivity(activity);

    }

}
