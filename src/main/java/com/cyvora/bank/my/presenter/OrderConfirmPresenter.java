/*
 * Loads an order's confirmation details and confirms the order, reporting both to a
 * LoanConfirmView. getLoanConfirm fetches the order through model.getOrder with a plain request.
 * confirmOrder sends the order id in a localized request, shows loading, and hands the whole
 * response to the view. Both calls are bound to the view's lifecycle and use a fresh random key
 * each time.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.callback.LoanConfirmView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.LogUtil;

public class OrderConfirmPresenter extends BasePresenter {

    public OrderConfirmPresenter() {
    }

    public void confirmOrder(String order_id) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
        builder.addParam("order_id", order_id);
        String data = builder.build();
        LogUtil.d("getOrderConfirm:iv:   " + iv + "--->data:" + data);
        // Loading is hidden in both onResponseError and onResponseReceived. The view judges
        // success from the response itself, since onData does nothing.
        showLoading();
        model.confirmOrder(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                        super.onResponseError(response);
                        hideLoading();
                    }

                    @Override
                    public void onResponseReceived(NetBaseResponse response) {
                        super.onResponseReceived(response);
                        hideLoading();
                        ((LoanConfirmView) view).showConfirmResponse(response);
                    }

                    @Override
                    public void onData(Object o) {

                    }
                });
    }

    public void getLoanConfirm(String order_id) {
        final String iv = RequestParams.generateRandomKey();
        // Uses buildRequest, while confirmOrder uses buildLocalizedRequest. OrderDetailPresenter
        // has the same getLoanConfirm, but it reports to a PayView.
        RequestBuilder builder = RequestParams.buildRequest(iv);
        builder.addParam("order_id", order_id);
        String data = builder.build();
        LogUtil.d("getOrderConfirm:iv:   " + iv + "--->data:" + data);
        model.getOrder(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<LoanConfirmModel>() {
                    @Override
                    public void onData(LoanConfirmModel loanConfirmModel) {
                        ((LoanConfirmView) view).showLoanConfirm(loanConfirmModel);
                    }
                });
    }
}
