/*
 * Fetches the user's complete info from the server and passes it to both a local cache and the
 * view. getAllFillInfo builds a body from a fresh random key with no extra params, shows loading,
 * and calls model.getUserInfo bound to the view's lifecycle. On success it stores the whole object
 * and each option list under FieldKeys keys on a background thread. It then hands the info to the
 * view, which must be a UserInfoView.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.util.Log;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ProductDetailOption;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.callback.UserInfoView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.SpUtil;

public class FillInfoPresenter extends BasePresenter {

    public FillInfoPresenter() {

    }

    public void getAllFillInfo() {
        String iv = RequestParams.generateRandomKey();
        RequestBuilder requestBuilder = RequestParams.buildRequest(iv);
        String body = requestBuilder.build();
        Log.e("data", "getAllFillInfo:iv: " + iv + "-->data:" + body);
        // Loading is hidden on both the error path and the data path, so a failed request does not
        // leave it showing.
        showLoading();
        model.getUserInfo(iv, body)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<UserAllInfo>() {
                    @Override
                    public void onResponseError(NetBaseResponse<UserAllInfo> response) {
                        // super runs the base error handling first, then loading is hidden.
                        super.onResponseError(response);
                        hideLoading();
                    }

                    @Override
                    public void onData(UserAllInfo allInfo) {
                        hideLoading();
                        // option is read here, before the thread starts, and the lambda captures
                        // it together with allInfo.
                        final ProductDetailOption option = allInfo.getOption();
                        // The writes run on a separate thread, so showUserDetail below does not
                        // wait for them, and code reading these keys right after may not see the
                        // new values yet.
                        new Thread(() -> {
                            Context context = MyApp.getAppContext();
                            // The same "server_user_all_info" key is written by LoginPresenter and
                            // ProductDetailPresenter, so the last response to arrive decides what
                            // is stored.
                            SpUtil.putObject("server_user_all_info", allInfo);
                            // Each option field is stored as its toString under the matching
                            // FieldKeys key; ProductDetailPresenter writes the same ten keys.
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

                        }).start();
                        ((UserInfoView) view).showUserDetail(allInfo);

                    }
                });
    }

}
