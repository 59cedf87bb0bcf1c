/*
 * Asks the server for the cost breakdown of one product and hands the parsed FeeDetailBean to the
 * view, which must implement FeeDetailView.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.bean.FeeDetailBean;
import com.cyvora.bank.my.callback.FeeDetailView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;

public class FeeDetailPresenter extends BasePresenter {

    public void loadFeeDetail(String productId){
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("product_id",productId);
        String data = rb.build();
        // No indicator is shown, and only onData is overridden, so failures are left to
        // ApiSubscriber's default handling.
        model.getCostDetail(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<FeeDetailBean>() {
                    // Called with the decoded bean; the view is cast to FeeDetailView.
                    @Override
                    public void onData(FeeDetailBean data) {

                        ((FeeDetailView)view).showFeeDetail(data);
                    }
                });
    }
}
