/*
 * Fetches the user's order list, full profile and loan index, and caches values that later screens
 * read from preferences. loadUserInfo stores the whole profile, shows it in the view, then writes
 * each option list to its FieldKeys entry on a background thread; IdInfoPresenter later reads the
 * credential type from there. loadOrders and loadUserInfo both write FieldKeys.orderStatus, so
 * whichever reply is stored last decides the value.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.ProductDetailOption;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.callback.LoanIndexView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.SpUtil;

public class UserInfoPresenter extends BasePresenter {


    /**
     * Used for every preference write; the view is used only for display.
     */
    private Context context;

    public UserInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Sends order_type with the fixed from value "ub" and stores only the reply's status options;
     * the view is not told.
     */
    public void loadOrders(String type) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildRequest(requestIv);
        rb.addParam("order_type", type);
        rb.addParam("from", "ub");
        String data = rb.build();
        model.getOrderList(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<OrderListModel>() {
                    @Override
                    public void onData(OrderListModel data) {
                        SpUtil.putList(context, FieldKeys.orderStatus, data.getStatus_option());
                    }
                });
    }

    /**
     * Sends no parameters beyond what buildRequest adds. On success the view is updated first and
     * the option lists are saved afterwards, so a screen reading them right after showUserInfo may
     * still see old values.
     */
    public void loadUserInfo() {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildRequest(requestIv);
        String data = rb.build();
        Log.e("data", "getAllFillInfo:iv: " + requestIv + "-->data:" + data);
        model.getUserInfo(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<UserAllInfo>() {
                    @Override
                    public void onData(UserAllInfo data) {
                        SpUtil.putObject("server_user_all_info", data);
                        ((LoanIndexView) view).showUserInfo(data);
                        // option and every list it returns must be non-null, or toString throws
                        // inside the background thread rather than here.
                        final ProductDetailOption option = data.getOption();
                        // Moves eleven preference writes off the main thread; ten lists are stored
                        // as their toString text, and the order status list is stored through
                        // putList.
                        new Thread(() -> {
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
                        }
                        ).start();
                    }

                    // Only delegates to the base handler, so behaviour matches not overriding it.
                    @Override
                    public void onResponseError(NetBaseResponse<UserAllInfo> response) {
                        super.onResponseError(response);
                    }
                });
    }


    /**
     * Asks for the loan index with classify fixed to "p_api" and passes the result to the view as
     * LoanIndexView, with no indicator and no attachment check.
     */
    public void loadLoanIndex() {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildRequest(requestIv);
        rb.addParam("classify", "p_api");
        String data = rb.build();
        model.getLoanIndex(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<LoanIndexBean>() {
                    @Override
                    public void onData(LoanIndexBean data) {

                        ((LoanIndexView) view).showLoanIndex(data);

                    }


                });
    }
}
