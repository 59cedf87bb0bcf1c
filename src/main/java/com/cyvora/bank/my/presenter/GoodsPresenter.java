/*
 * Serves a product detail screen: it loads one product, records a visit to it, and submits a loan
 * application. Each request is built from a fresh random key and a parameter string passed
 * together to the model. Load and apply results go to the view cast as GoodsDetailView, and server
 * refusals with a non-empty message are shown as text. The load and apply callbacks check that the
 * view is still attached before touching it; the tracking call ignores both outcomes.
 */
package com.cyvora.bank.my.presenter;

import android.text.TextUtils;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.callback.GoodsDetailView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsPresenter extends BasePresenter implements GoodsContract {

    public GoodsPresenter() {

    }

    /**
     * Shows the indicator once the request is built, then on success passes the GoodsBean to the
     * view; both outcomes clear the indicator before anything else.
     */
    @Override
    public void loadGoods(String id) {

        // A fresh random key per request; the same key is passed alongside the built data to the
        // model.
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        // Type "7" with id and udid is the same field set that trackGoods sends to reportData.
        rb.addParam("type", "7");
        rb.addParam("id", id);
        // The view must already be attached here, since its context supplies the device id.
        rb.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = rb.build();

        showLoading();

        model.getGoodsDetail(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsBean>() {
                    @Override
                    public void onData(GoodsBean data) {
                        hideLoading();
                        if (isViewAttached()) {
                            ((GoodsDetailView) view).showGoodsDetail(data);
                        }
                    }

                    @Override
                    public void onResponseError(NetBaseResponse<GoodsBean> response) {
                        hideLoading();
                        // With no response there is no message to show; the indicator was already
                        // cleared above.
                        if (response == null) {
                            return;
                        }
                        String message = response.getMsg();
                        // TextUtils.isEmpty also covers null, so a refusal without a message only
                        // hides the indicator.
                        if (isViewAttached() && !TextUtils.isEmpty(message)) {
                            ((GoodsDetailView) view).showMessage(message);
                        }
                    }
                });
    }

    /**
     * Sends the same fields as loadGoods but to reportData. It shows no indicator and ignores both
     * outcomes.
     */
    @Override
    public void trackGoods(String productId) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("type", "7");
        rb.addParam("id", productId);
        rb.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = rb.build();

        model.reportData(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {

                    }
                });
    }

    /**
     * Maps term to loan_days and amount to loan_amount, sending the caller's strings without
     * checks.
     */
    @Override
    public void applyLoan(String productId, String amount, String term) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("loan_days", term);
        builder.addParam("loan_amount", amount);
        builder.addParam("id", productId);
        String data = builder.build();

        model.applyProduct(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    // A successful reply is passed to showApplyResult. The view decides what it
                    // means.
                    @Override
                    public void onData(Object object) {
                        hideLoading();
                        if (isViewAttached()) {
                            ((GoodsDetailView) view).showApplyResult(object);
                        }
                    }

                    // Unlike loadGoods, the message goes to the base view's showMessage, so no
                    // cast to GoodsDetailView is needed on failure.
                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                        hideLoading();
                        if (response == null) {
                            return;
                        }
                        String message = response.getMsg();
                        if (isViewAttached() && !TextUtils.isEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });


    }

}
