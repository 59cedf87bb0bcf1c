/*
 * Backs product list screens: it loads a list by category, loads one product's detail, submits a
 * loan application, and sends two kinds of tracking report. Each request is built from a fresh
 * random key and a parameter string passed together to the model. List results go to the view as
 * GoodsListView, and detail and apply results as GoodsView, each after an attachment check; server
 * refusals with a non-empty message go to the base showMessage. MainPresenter and ListPresenter
 * extend this class, so changes here reach their screens too.
 */
package com.cyvora.bank.my.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.bean.GoodsListBean;
import com.cyvora.bank.my.callback.GoodsListView;
import com.cyvora.bank.my.callback.GoodsView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.DeviceInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取产品列表
 */

public class ProductListPresenter extends BasePresenter implements ProductListContract {

    /**
     * showProgress controls both showing the indicator and hiding it in each callback, so a silent
     * refresh never touches it.
     */
    @Override
    public void loadProductList(String classify,boolean showProgress) {

        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        // classify is the only parameter and is sent unchanged.
        rb.addParam("classify", classify);
        String data = rb.build();
        if (showProgress) {
            showLoading();
        }
        Log.e("data", "产品列表" + "iv: " + requestIv + "-->data:" + data);

        model.getGoodsList(requestIv, data)
                .compose(view.bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    public void onData(GoodsListBean bean) {
                       // Hidden only when this call showed it, so a silent load cannot hide an
                       // indicator that another request put up.
                       if (showProgress) {
                           hideLoading();
                       }
                       if (isViewAttached()){
                           ((GoodsListView) view).showGoodsList(bean);
                       }

                    }

                    @Override
                    public void onResponseError(NetBaseResponse<GoodsListBean> response) {

                        if (showProgress) {
                            hideLoading();
                        }
                        // A null response carries no message; the indicator has already been
                        // handled above.
                        if (response == null) {
                            return;
                        }
                        String message = response.getMsg();
                        // TextUtils.isEmpty covers null too, so only a real message is shown.
                        if (isViewAttached() && !TextUtils.isEmpty(message)) {
                            view.showMessage(message);
                        }
                    }
                });
    }


    /**
     * Same type "7" request as GoodsPresenter.loadGoods, but success goes to the view cast as
     * GoodsView instead of GoodsDetailView.
     */
    @Override
    public void loadGoods(String id) {

        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("type", "7");
        rb.addParam("id", id);
        // The view must be attached here, since its context supplies the device id.
        rb.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = rb.build();

        // Always shown, unlike in the list load; each callback hides it before touching the view.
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
                       if (isViewAttached()){
                           ((GoodsView)view).showGoods(data);
                       }

                    }

                    @Override
                    public void onResponseError(NetBaseResponse<GoodsBean> response) {
                        // Cleared before the null check, so the indicator is removed even when
                        // there is no response.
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


    /**
     * Success casts the view to GoodsView; an error message goes to the view's showMessage.
     */
    @Override
    public void applyLoan(String productId, String amount, String term) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("loan_days", term);
        builder.addParam("loan_amount", amount);
        builder.addParam("id", productId);
        // term maps to loan_days and amount to loan_amount; none of the three values is checked
        // before sending.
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
                       if (isViewAttached()){
                           ((GoodsView)view).showApplyResult(data);
                       }

                    }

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

    /**
     * Only onData is overridden, and it is empty, so errors fall to ApiSubscriber's default; this
     * call is not tied to the view's lifecycle, though the view's context is read for the device
     * id.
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
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }
                });
    }

    /**
     * Reports a click at a position inside a category as type "4", with both positions turned into
     * decimal strings; for example, cPosition 2 and position 5 become "2" and "5".
     */
    @Override
    public void trackPosition(String cId, String id, int cPosition, int position) {

        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildLocalizedRequest(requestIv);
        rb.addParam("type", "4");
        rb.addParam("cId", cId);
        rb.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        rb.addParam("cPosition", "" + cPosition);
        rb.addParam("id", id);
        rb.addParam("postion", "" + position);
        String data = rb.build();
        // Not bound to the view's lifecycle, and both outcomes are ignored.
        model.reportData(requestIv, data)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {

                    }
                });
    }
}
