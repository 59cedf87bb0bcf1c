/*
 * Checks three sets of contact inputs, then sends them as the contact-info step of the user's
 * profile through model.updateUserInfo. Checking stops at the first empty name, then phone, then
 * relation, with a toast built from two string resources. Only when all pass does the loading
 * indicator appear. The server reply is handed whole to the view as a ResultView.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.widget.EditLayout;

import java.util.List;

public class ContactInfoPresenter extends BasePresenter {

    /**
     * Used only to read strings and show toasts during validation.
     */
    private Context context;

    public ContactInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Each list must hold at least three entries, since indexes 0 to 2 are read; every entry is
     * checked, but only the first three are sent.
     */
    public void submitContactInfo(int fromType,List<EditLayout> contactNames,List<EditLayout> contactPhones,List<String> relations){
        for (EditLayout layout:contactNames){
            if (TextUtils.isEmpty(layout.getRightText())){
                ToastHelper.showToast(context,context.getString(R.string.nis_key_parent_relationship)+" "+ context.getString(R.string.contact_name));
                return;
            }
        }
        for (EditLayout layout:contactPhones){
            if (TextUtils.isEmpty(layout.getRightText())){
                ToastHelper.showToast(context,context.getString(R.string.nis_key_parent_relationship)+" "+ context.getString(R.string.contact_phone));
                return;
            }
        }
        for (String relation: relations){
            if (TextUtils.isEmpty(relation)){
                ToastHelper.showToast(context,context.getString(R.string.key_choice_relationship)+" "+ context.getString(R.string.key_relationship));
                return;
            }
        }


        // Shown only after every check passes, so an early return never leaves the indicator on
        // screen.
        showLoading();

        // The same random key goes to buildRequest and to updateUserInfo. Both calls must get this
        // one value.
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildRequest(requestIv);
        rb.addParam("step","contact-info");
        // from_type goes as an int parameter here, while IdInfoPresenter sends the same key as a
        // string.
        rb.addIntParam("from_type",fromType);
        rb.addParam("contact_one_name",contactNames.get(0).getRightText());
        rb.addParam("contact_two_name",contactNames.get(1).getRightText());
        rb.addParam("contact_three_name",contactNames.get(2).getRightText());
        rb.addParam("contact_one_phone",contactPhones.get(0).getRightText());
        rb.addParam("contact_two_phone",contactPhones.get(1).getRightText());
        rb.addParam("contact_three_phone",contactPhones.get(2).getRightText());
        rb.addParam("contact_one_relation",relations.get(0));
        rb.addParam("contact_two_relation",relations.get(1));
        rb.addParam("contact_three_relation",relations.get(2));
        String data = rb.build();
        LogUtil.d("contactinfo:iv"+requestIv+"data:-->"+data);
        model.updateUserInfo(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    // Does nothing; the view is told only through showResponse in
                    // onResponseReceived.
                    @Override
                    public void onData(Object data) {
                    }

                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                        hideLoading();
                    }

                    // Runs the base handling first, then clears the indicator and passes the whole
                    // response, not just its data, to the view cast as ResultView; the view must
                    // implement ResultView or the cast throws.
                    @Override
                    public void onResponseReceived(NetBaseResponse<Object> response) {
                        super.onResponseReceived(response);
                        hideLoading();

                        ((ResultView)view).showResponse(response);
                    }
                });
    }
}
