/*
 * Drives the loan quota screen: it loads the product list, applies for products, submits a single
 * loan application and reports a product event. Each call builds a request around a fresh random
 * key and binds to the view's lifecycle. loadQuota and applyQuota report to a GoodsListResultView.
 * submitLoanApply only hides the loader, and trackGoods reports nothing back.
 */
package com.cyvora.bank.my.presenter;

import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.QuotaBean;
import com.cyvora.bank.my.callback.GoodsListResultView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelectQuotaPresenter extends BasePresenter{

    /**
     * Sends the amount and days for one product id as strings; hideLoading runs both on data and
     * on error, so the loader closes either way.
     */
    public void submitLoanApply(String id, String loanAmount, String loanDays) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("loan_days", loanDays);
        builder.addParam("loan_amount", loanAmount);
        builder.addParam("id", id);
        String data = builder.build();

        model.applyProduct(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {

                    @Override
                    public void onData(Object data) {
                        hideLoading();
                    }

                    @Override
                    public void onResponseError(NetBaseResponse response) {
                        hideLoading();
                    }
                });
    }

    public void trackGoods(String id){
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("type", "7");
        builder.addParam("id",id);
        // Along with the product id, the device id from DeviceInfo is sent, read through the
        // view's context.
        builder.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = builder.build();

        model.reportData(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    // Report failures are ignored.
                    @Override
                    public void onResponseError(NetBaseResponse response) {
                    }
                });

    }

    /**
     * Uses buildRequest rather than the localized builder, like loadQuota; every received response
     * goes to showGoodsResponse whatever its code.
     */
    public void applyQuota(String id){
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildRequest(requestIv);
        builder.addParam("product_ids", id);
        String data = builder.build();

        Log.e("data", "applyQuota");
        model.applyLoan(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    @Override
                    public void onResponseReceived(NetBaseResponse response) {
                        super.onResponseReceived(response);
                        ((GoodsListResultView) view).showGoodsResponse(response);
                    }

                });
    }

    /**
     * Asks for the "p_api" classify group. A null QuotaBean is skipped so the view keeps its list;
     * otherwise its product list goes to showGoodsItems.
     */
    public void loadQuota(){
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildRequest(requestIv);
        builder.addParam("classify", "p_api");
        String data = builder.build();

        model.getQuotaList(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<QuotaBean>() {
                    @Override
                    public void onData(QuotaBean data) {
                        if (data != null) {
                            ((GoodsListResultView) view).showGoodsItems(data.getProduct());
                        }
                    }
                });
    }
}
