/*
 * Checks the bank form and sends it as the "bank-info" step of a user info update. The checks run
 * in form order: account name, bank code, then account number. The first empty field reports index
 * 0, 1 or 2 to the ResultView, shows a toast and stops, so no request goes out. A passing form is
 * sent through model.updateUserInfo, bound to the view's lifecycle, and only a response with code
 * 0 reaches showResponse.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.widget.EditLayout;

public class BankInfoPresenter extends BasePresenter {
    /**
     * Used for strings and toasts, and held for the presenter's lifetime.
     */
    private Context context;

    public BankInfoPresenter(Context context) {
        this.context = context;
    }

    public void submitBankInfo(int fromType, EditLayout inputUserName, String bankCode, EditLayout inputBankAccount){
        if (TextUtils.isEmpty(inputUserName.getRightText())){
            ((ResultView) view).showErrorCode(0);
            ToastHelper.showToast(context, context.getString(R.string.please_enter) + ' ' + context.getString(R.string.name));
            return;
        }

        if (TextUtils.isEmpty(bankCode)) {
            ((ResultView) view).showErrorCode(1);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.bank_name));
            return;
        }

        if (TextUtils.isEmpty(inputBankAccount.getRightText())) {
            ((ResultView) view).showErrorCode(2);
            ToastHelper.showToast(context, context.getString(R.string.please_enter) + ' ' + context.getString(R.string.bank_account));
            return;
        }

        // The same freshly drawn key goes to buildRequest and to updateUserInfo.
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildRequest(requestIv);
        builder.addIntParam("from_type",fromType);
        builder.addParam("step","bank-info");
        builder.addParam("account_name", inputUserName.getRightText());
        // The selected bank code is sent under the key bankCode.
        builder.addParam("bankCode", bankCode);
        builder.addParam("bankAccount", inputBankAccount.getRightText());
        String data = builder.build();

        Log.e("data", "applyBankCode");
        model.updateUserInfo(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {

                    }

                    @Override
                    public void onResponseReceived(NetBaseResponse response) {
                        super.onResponseReceived(response);
                        // The loader is hidden for every received response whatever its code; a
                        // non-zero code is not shown to the view here.
                        hideLoading();
                        if (response.getCode() == 0) {
                            ((ResultView) view).showResponse(response);
                        }
                    }

                    @Override
                    public void onResponseError(NetBaseResponse response) {
                        // On error the loader is hidden and the response is logged; the view gets
                        // no callback.
                        hideLoading();
                        Log.e("data", "onfailed: " + response);
                    }
                });
    }

}
