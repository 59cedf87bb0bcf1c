/*
 * Drives phone login: it checks the number, sends a verification code, logs in, and then caches
 * the user's full info. sendVerifyCode and login both add the prefix "62" to the number and build
 * a localized request. On a login response with code 0, the number is stored and loadUserInfo
 * fetches and caches the info before re-enabling the view's action. login shows loading, and
 * either login's error path or loadUserInfo hides it, so the two calls form one chain. The view
 * must be a ToggleView.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.callback.ToggleView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenter extends BasePresenter implements LoginContract {

    /**
     * Set once by the constructor and used for toasts, string resources and preference writes.
     */
    private Context context;

    public LoginPresenter(Context context) {
        this.context = context;
    }

    /**
     * Runs only after a successful login. It caches all user info, hides the loading that login
     * showed, and re-enables the action; a refused answer only hides the loading.
     */
    private void loadUserInfo() {
        String iv = RequestParams.generateRandomKey();
        RequestBuilder requestBuilder = RequestParams.buildRequest(iv);
        model.getUserInfo(iv, requestBuilder.build())//获取全部信息
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<UserAllInfo>() {
                    @Override
                    public void onResponseError(NetBaseResponse<UserAllInfo> response) {
                        super.onResponseError(response);
                        // The loading that login showed ends here too, so the user can try again.
                        hideLoading();
                    }

                    @Override
                    public void onData(UserAllInfo allInfo) {
                        // The info is stored before hideLoading and enableAction run, under the
                        // same key that FillInfoPresenter and ProductDetailPresenter use.
                        SpUtil.putObject("server_user_all_info", allInfo);
                        hideLoading();
                        if (view != null) {
                            ((ToggleView) view).enableAction();
                        }
                    }
                });
    }

    @Override
    public void sendVerifyCode(String phone) {
        // An empty number gives a toast at the bottom. A number outside 10 to 15 characters gets
        // the format-error toast instead.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(context, context.getString(R.string.please_input_mobile), ToastHelper.ToastPosition.BOTTOM_SHORT);
        } else {
            // Length is checked before the number is changed. "0812345678" (10 chars) passes,
            // loses its leading 0 and becomes "62812345678"; only one leading 0 is dropped.
            if (phone.length() >= 10 && phone.length() <= 15) {
                String mobile = "62" + (phone.startsWith("0") ? phone.substring(1) : phone);
                String iv = RequestParams.generateRandomKey();
                RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
                builder.addParam("mobile", mobile);
                String data = builder.build();
                // Schedulers are set inline instead of through RxSchedulers.applySchedulers(): the
                // work runs on io and the callbacks on the main thread.
                model.sendCode(iv, data).compose(view.bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<Object>() {
                            // Overridden without calling super, so the base error handling is
                            // skipped for this call.
                            @Override
                            public void onResponseError(NetBaseResponse<Object> response) {
                            }

                            // A successful send disables the view's action; loadUserInfo is where
                            // enableAction is called again.
                            @Override
                            public void onData(Object o) {
                                ((ToggleView) view).disableAction();
                            }
                        });
            } else {
                ToastHelper.showToast(context, context.getString(R.string.mobile_format_error));
            }
        }
    }

    @Override
    public void login(String phone, String code) {
        // These are the same checks as in sendVerifyCode, but the empty-number toast here uses the
        // default position.
        if (TextUtils.isEmpty(phone)) {
            ToastHelper.showToast(context, context.getString(R.string.please_input_mobile));
        } else {
            if (phone.length() >= 10 && phone.length() <= 15) {

                // final because the response callback saves this normalized number.
                final String mobile = "62" + (phone.startsWith("0") ? phone.substring(1) : phone);
                String iv = RequestParams.generateRandomKey();
                RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
                builder.addParam("mobile", mobile);
                // The verify code is sent under the key loan_amount.
                builder.addParam("loan_amount", code);
                String data = builder.build();
                Log.e("data", "login: " + iv + "-->data:" + data);
                // On success, loading stays up until loadUserInfo gets its answer. The error path
                // hides it here.
                showLoading();
                model.login(iv, data).compose(view.bindToLifecycle())
                        .subscribeOn(Schedulers.io())
                        .unsubscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ApiSubscriber<Object>() {
                            @Override
                            public void onResponseError(NetBaseResponse<Object> response) {
                                super.onResponseError(response);
                                hideLoading();
                            }

                            // Success is decided here by response code 0, not in onData, which is
                            // empty. On any other code only the verify-code error toast is shown.
                            @Override
                            public void onResponseReceived(NetBaseResponse<Object> response) {
                                super.onResponseReceived(response);
                                if (response.getCode() == 0) {
                                    // Saved before loadUserInfo starts, so the number is stored
                                    // even if that fetch fails.
                                    SpUtil.putValue(context, "mobile", mobile);
                                    loadUserInfo();
                                } else {
                                    ToastHelper.showToast(context, context.getString(R.string.verify_code_error));
                                }
                            }

                            @Override
                            public void onData(Object o) {
                            }
                        });
            } else {
                ToastHelper.showToast(context, context.getString(R.string.mobile_format_error));
            }
        }
    }
}
