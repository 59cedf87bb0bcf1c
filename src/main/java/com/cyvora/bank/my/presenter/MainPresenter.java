/*
 * Loads the home screen data for a search term and reports a type "6" record for an item. It also
 * keeps the list, detail, apply and tracking requests it inherits from ProductListPresenter. Home
 * data goes to the view cast as MainView.
 */
package com.cyvora.bank.my.presenter;

import android.util.Log;

import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.MainBean;
import com.cyvora.bank.my.callback.MainView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainPresenter extends ProductListPresenter {

    /**
     * The one term fills both product_name and company_name.
     */
    public void loadMainData(String term) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("product_name", term);
        rb.addParam("company_name", term);
        String data = rb.build();
        // Shown before the call; both outcomes hide it, but only success updates the screen.
        showLoading();
        Log.e("data", "getMainData:iv--> " + requestIv + "data: " + data);

        model.getAppIndex(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<MainBean>() {

                    @Override
                    public void onData(MainBean data) {
                        hideLoading();
                        // The result is dropped if the view has detached in the meantime.
                        if (isViewAttached()) {
                            ((MainView) view).showMain(data);
                        }

                    }

                    // Failures are only logged and clear the indicator; no message reaches the
                    // user.
                    @Override
                    public void onResponseError(NetBaseResponse<MainBean> response) {
                        Log.e("data", "onError: " + response);
                        hideLoading();
                    }
                });
    }


    /**
     * Reports type "6" with just the id, unlike the type "7" and "4" reports, which also carry the
     * device id; both outcomes are ignored.
     */
    public void recordType6(String id) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("type", "6");
        rb.addParam("id", id);
        String data = rb.build();

        model.reportData(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {

                    }

                    @Override
                    public void onData(Object data) {

                    }
                });
    }
}
