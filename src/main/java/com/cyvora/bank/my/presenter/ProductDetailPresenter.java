/*
 * Serves a product detail screen: it reports a product view, loads the product's detail, loads the
 * user's full info, and applies for a loan. Each call builds a request from a fresh random key.
 * Tracking and product detail use localized requests, while user info and the loan application use
 * plain ones. Product detail goes to the view first. Its order status and option lists are then
 * written to preferences on a background thread, under the same FieldKeys keys FillInfoPresenter
 * writes. The view must be a ProductDetailView.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ApplyOrderBean;
import com.cyvora.bank.my.bean.ProductDetailModel;
import com.cyvora.bank.my.bean.ProductDetailOption;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.callback.ProductDetailView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.SpUtil;

public class ProductDetailPresenter extends BasePresenter {
    /**
     * Set once by the constructor and used for the preference writes in getProductDetail.
     */
    private Context context;

    public ProductDetailPresenter(Context context) {
        this.context = context;
    }

    /**
     * Tracks a product using type "7", and the result is ignored. A view must be
     * attached because the device id is read through view.getContext().
     */
    public void trackGoods(String productId) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
        builder.addParam("type", "7");
        builder.addParam("id", productId);
        builder.addParam("udid", DeviceInfo.getUniqueDeviceId(view.getContext()));
        String data = builder.build();
        // Unlike the other calls in this class, this one is not bound to the view's lifecycle.
        model.reportData(iv, data).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object o) {
                    }
                });
    }

    public void getProductDetail(String productId) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
        builder.addParam("product_id", productId);
        String data = builder.build();
        Log.e("data", "getProductDetailApply:iv: " + iv + "-->data:" + data);
        model.getProductDetail(iv, data).compose(view.bindToLifecycle()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<ProductDetailModel>() {

                    @Override
                    public void onData(ProductDetailModel productDetailModel) {
                        // The view is updated before the writes start, so it does not wait for
                        // them.
                        final ProductDetailOption option = productDetailModel.getOption();
                        ((ProductDetailView) view).showProductDetail(productDetailModel);
                        new Thread(() -> {
                            // The product's own order_status is stored here as a single value. The
                            // option's order_status list is stored last under
                            // FieldKeys.orderStatus; the two come from different objects.
                            SpUtil.putValue(context, "product_order_status", productDetailModel.getOrder_status());
                            // These ten writes use the same keys and values as FillInfoPresenter,
                            // so whichever response arrives last decides the stored options.
                            SpUtil.putValue(context, FieldKeys.credentialType, option.getCredentialType().toString());
                            SpUtil.putValue(context, FieldKeys.lastEducation, option.getLastEducation().toString());
                            SpUtil.putValue(context, FieldKeys.gender, option.getGender().toString());
                            SpUtil.putValue(context, FieldKeys.maritalStatus, option.getMaritalStatus().toString());
                            SpUtil.putValue(context, FieldKeys.childrenNumber, option.getChildrenNumber().toString());
                            SpUtil.putValue(context, FieldKeys.residenceDuration, option.getResidenceDuration().toString());
                            SpUtil.putValue(context, FieldKeys.profession, option.getProfession().toString());
                            SpUtil.putValue(context, FieldKeys.salary, option.getSalary().toString());
                            SpUtil.putValue(context, FieldKeys.relation, option.getRelation().toString());
                            SpUtil.putValue(context, FieldKeys.bankCode, option.getBank_code().toString());
                            SpUtil.putList(context, FieldKeys.orderStatus, option.getOrder_status());
                        }).start();

                    }
                });
    }


    /**
     * Like FillInfoPresenter.getAllFillInfo, but with no loading and no per-field writes: only the
     * whole object is stored, then it is passed to showProductUserInfo.
     */
    public void getAllFillInfo() {
        String iv = RequestParams.generateRandomKey();
        RequestBuilder requestBuilder = RequestParams.buildRequest(iv);
        String body = requestBuilder.build();
        Log.e("data", "getAllFillInfo:iv: " + iv + "-->data:" + body);
        model.getUserInfo(iv, body)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<UserAllInfo>() {

                    @Override
                    public void onData(UserAllInfo allInfo) {
                        SpUtil.putObject("server_user_all_info", allInfo);
                        ((ProductDetailView) view).showProductUserInfo(allInfo);
                    }
                });
    }

    public void applyLoan(final int amount, final int period) {
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        // amount and period are sent as decimal strings, so 5000 and 14 become "5000" and "14"; no
        // product id is added to this request.
        builder.addParam("amount", String.valueOf(amount));
        builder.addParam("period", String.valueOf(period));
        String data = builder.build();
        Log.e("data", "applyLoanProductDetail: iv:" + iv + "--->data:" + data);

        model.applyOrder(iv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<ApplyOrderBean>() {

                    // The view gets the whole response and judges it; onData does nothing.
                    @Override
                    public void onResponseReceived(NetBaseResponse<ApplyOrderBean> response) {
                        super.onResponseReceived(response);
                        ((ProductDetailView) view).showApplyOrder(response);
                    }

                    @Override
                    public void onData(ApplyOrderBean applyOrderBean) {

                    }
                });
    }
}
