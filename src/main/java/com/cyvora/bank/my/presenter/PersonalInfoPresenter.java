/*
 * Checks the personal info form and sends it as the "person-info" step of the user info update,
 * and loads region lists for the address pickers. submitPersonInfo stops at the first empty
 * required field with a toast. Except for purpose, it also reports a RegionListView error index,
 * from 0 for province to 7 for email. A complete form is sent, and any received response goes to
 * showRegionResponse. loadRegions asks getDistricts for the areas under one id at one level and
 * passes the list to showRegionList.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.callback.RegionListView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.ToastHelper;

import java.util.List;

public class PersonalInfoPresenter extends BasePresenter {

    private Context context;

    public PersonalInfoPresenter(Context context) {
        this.context = context;
    }

    /**
     * Fields are checked in form order, and the first empty one stops the call with a toast, so
     * nothing is sent until all of them pass. city, district and gender have no check here.
     */
    public void submitPersonInfo(int fromType,String purpose,String province,String city,String district,String address,String lastEducation,String gender,String maritalStatus,String childrenNumber,String residenceDuration,String familyNameInLaw,String email){
        // Purpose has no error index; only the toast marks it.
        if (TextUtils.isEmpty(purpose)){
            ToastHelper.showToast(context, context.getString(R.string.please_enter) + ' ' + context.getString(R.string.loan_purpose));
            return;
        }

        // The indexes are literals tied to each field, so a new check needs its own number, and
        // the view has to know what that number means.
        if (TextUtils.isEmpty(province)) {
            ((RegionListView) view).showRegionErrorCode(0);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.area));
            return;
        }

        if (TextUtils.isEmpty(address)) {
            ((RegionListView) view).showRegionErrorCode(1);
            ToastHelper.showToast(context, context.getString(R.string.please_enter) + ' ' + context.getString(R.string.detailed_address));
            return;
        }

        if (TextUtils.isEmpty(lastEducation)) {
            ((RegionListView) view).showRegionErrorCode(2);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.education));
            return;
        }

        if (TextUtils.isEmpty(maritalStatus)) {
            ((RegionListView) view).showRegionErrorCode(3);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.marriage));
            return;
        }

        if (TextUtils.isEmpty(childrenNumber)) {
            ((RegionListView) view).showRegionErrorCode(4);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.kids));
            return;
        }

        if (TextUtils.isEmpty(residenceDuration)) {
            ((RegionListView) view).showRegionErrorCode(5);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.residence_duration));
            return;
        }

        if (TextUtils.isEmpty(familyNameInLaw)) {
            ((RegionListView) view).showRegionErrorCode(6);
            ToastHelper.showToast(context, context.getString(R.string.please_select) + ' ' + context.getString(R.string.relatives_name));
            return;
        }
        if (TextUtils.isEmpty(email)) {
            ((RegionListView) view).showRegionErrorCode(7);
            ToastHelper.showToast(context, context.getString(R.string.please_enter) + ' ' + context.getString(R.string.email));
            return;
        }

        // The same freshly drawn key is given to the builder and to updateUserInfo.
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildRequest(requestIv);
        builder.addIntParam("from_type",fromType);
        builder.addParam("step","person-info");
        builder.addParam("purpose",purpose);
        builder.addParam("province",province);
        builder.addParam("city",city);
        builder.addParam("district",district);
        builder.addParam("address",address);
        builder.addParam("lastEducation",lastEducation);
        builder.addParam("gender",gender);
        builder.addParam("maritalStatus",maritalStatus);
        builder.addParam("childrenNumber",childrenNumber);
        builder.addParam("residenceDuration",residenceDuration);
        builder.addParam("familyNameInLaw",familyNameInLaw);
        builder.addParam("email",email);
        String requestBody = builder.build();

        // The view gets every received response whatever its code, and nothing hides a loader
        // here, so telling success from failure is left to showRegionResponse.
        model.updateUserInfo(requestIv, requestBody)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) { }

                    @Override
                    public void onResponseReceived(NetBaseResponse response) {
                        super.onResponseReceived(response);
                        ((RegionListView) view).showRegionResponse(response);
                    }
                });
    }

    /**
     * Uses buildLocalizedRequest rather than buildRequest, and hands the list to showRegionList as
     * received.
     */
    public void loadRegions(String areaId,String level){
        String requestIv = RequestParams.generateRandomKey();

        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("area_id", areaId);
        builder.addParam("level",level);
        String data = builder.build();

        model.getDistricts(requestIv, data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<List<RegionModel>>() {
                    @Override
                    public void onData(List<RegionModel> data) {
                        ((RegionListView) view).showRegionList(data);
                    }

                    // Errors are dropped: the view gets neither a list nor a message, so a picker
                    // waiting on this call stays as it was.
                    @Override
                    public void onResponseError(NetBaseResponse<List<RegionModel>> response) {
                    }

                });
    }
}
