/*
 * Loads the user's orders of a given type and the payment info for one order, passing both to an
 * OrderListView. Each call builds a request with a fresh random key and is bound to the view's
 * lifecycle. Only the success case is handled here; errors go to ApiSubscriber's default handling.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.callback.OrderListView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.LogUtil;

public class OrderListPresenter extends BasePresenter {

    public OrderListPresenter() {
    }

    public void getOrderList(String order_type) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        builder.addParam("order_type", order_type);
        // from is fixed to "ub" for every list request.
        builder.addParam("from", "ub");
        String data = builder.build();
        LogUtil.d("getOrderList: iv:" + iv + "data:" + data);
        model.getOrderList(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<OrderListModel>() {
                    @Override
                    public void onData(OrderListModel orderListModel) {
                        ((OrderListView) view).showOrderList(orderListModel);
                    }
                });
    }

    /**
     * Sends the same request as OrderDetailPresenter.getPayInfo, but without logging, and the
     * result goes to showOrderPay.
     */
    public void getPayInfo(String order_id) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        builder.addParam("order_id", order_id);
        String data = builder.build();
        model.repayLoan(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<PayModel>() {
                    @Override
                    public void onData(PayModel payModel) {
                        ((OrderListView) view).showOrderPay(payModel);
                    }
                });
    }

}
