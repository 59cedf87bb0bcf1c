/*
 * Fetches an order's details and its payment info for a PayView. Both methods build a request with
 * the order id and a fresh random key, bind the call to the view's lifecycle, and pass the parsed
 * result on success. No error handler is overridden, so ApiSubscriber's default handling applies.
 */
package com.cyvora.bank.my.presenter;

import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.callback.PayView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.LogUtil;

public class OrderDetailPresenter extends BasePresenter {

    public OrderDetailPresenter() {
    }

    /**
     * Sends the same request as OrderConfirmPresenter.getLoanConfirm, but the result goes to
     * showPayConfirm.
     */
    public void getLoanConfirm(String order_id) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        builder.addParam("order_id", order_id);
        String data = builder.build();
        LogUtil.d("getOrderConfirm:iv:   " + iv + "--->data:" + data);
        model.getOrder(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<LoanConfirmModel>() {
                    @Override
                    public void onData(LoanConfirmModel loanConfirmModel) {
                        ((PayView) view).showPayConfirm(loanConfirmModel);
                    }
                });
    }

    /**
     * Payment info comes from model.repayLoan; OrderListPresenter.getPayInfo sends the same
     * request but reports to an OrderListView.
     */
    public void getPayInfo(String order_id) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        builder.addParam("order_id", order_id);
        String data = builder.build();
        Log.e("data", "iv: " + iv + "--->data:" + data);
        model.repayLoan(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<PayModel>() {
                    @Override
                    public void onData(PayModel payModel) {
                        ((PayView) view).showPay(payModel);
                    }
                });
    }
}
