/*
 * Validates and submits the job-info step of the user's profile, and loads region lists for the
 * address pickers. submitJobInfo checks required fields in a fixed order. It stops at the first
 * empty one, giving the ResultView an error code and showing a toast, and otherwise sends the
 * fields and passes the server response to the view. getRegionList fetches the regions for an area
 * and level and hands them to the RegionView.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.callback.RegionView;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.ToastHelper;

import java.util.List;

public class JobInfoPresenter extends IdInfoPresenter {

    /**
     * Error codes 0 to 5 map to company name, province, address, phone, profession and salary, in
     * that order. companyCity and companyDistrict are not checked and may be sent empty. Example:
     * company "X" with an empty province gives code 1 and the province toast, and no request is
     * sent.
     */
    public void submitJobInfo(final int fromType, final String company, final String companyProvince, final String companyCity,
                              final String companyDistrict, final String companyAddress, final String companyPhone,
                              final String profession, final String salary, final String work_image) {

        final Context context = MyApp.getAppContext();
        if (TextUtils.isEmpty(company)) {
            ((ResultView) view).showErrorCode(0);
            ToastHelper.showToast(context, context.getString(R.string.other_info) + " " + context.getString(R.string.company_name));
            return;
        }
        if (TextUtils.isEmpty(companyProvince)) {
            ((ResultView) view).showErrorCode(1);
            ToastHelper.showToast(context, context.getString(R.string.company_info) + " " + context.getString(R.string.province));
            return;
        }
        if (TextUtils.isEmpty(companyAddress)) {
            ((ResultView) view).showErrorCode(2);
            ToastHelper.showToast(context, context.getString(R.string.other_info) + " " + context.getString(R.string.company_address));
            return;
        }
        if (TextUtils.isEmpty(companyPhone)) {
            ((ResultView) view).showErrorCode(3);
            ToastHelper.showToast(context, context.getString(R.string.other_info) + " " + context.getString(R.string.company_phone));
            return;
        }

        if (TextUtils.isEmpty(profession)) {
            ((ResultView) view).showErrorCode(4);
            ToastHelper.showToast(context, context.getString(R.string.company_info) + " " + context.getString(R.string.profession));
            return;
        }
        if (TextUtils.isEmpty(salary)) {
            ((ResultView) view).showErrorCode(5);
            ToastHelper.showToast(context, context.getString(R.string.company_info) + " " + context.getString(R.string.salary));
            return;
        }


        // Unlike the checks above, an empty work_image only shows a toast, so the view gets no
        // error code for it.
        if (TextUtils.isEmpty(work_image)) {
            ToastHelper.showToast(context, context.getString(R.string.other_info) + " " + context.getString(R.string.work_image));
            return;
        }

        // A fresh random key is made per call. It is used to build the request and is also passed
        // with the data to updateUserInfo.
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildRequest(iv);
        // from_type goes in as an int param; every other field is added as a string.
        builder.addIntParam("from_type", fromType);
        // step is fixed to "job-info" for every call of this method.
        builder.addParam("step", "job-info");
        builder.addParam("companyName", company);
        builder.addParam("companyProvince", companyProvince);
        builder.addParam("companyCity", companyCity);
        builder.addParam("companyDistrict", companyDistrict);
        builder.addParam("companyAddress", companyAddress);
        builder.addParam("companyPhone", companyPhone);
        builder.addParam("profession", profession);
        builder.addParam("salary", salary);
        builder.addParam("work_image", work_image);
        String data = builder.build();
        LogUtil.d("jobinfo->iv:" + iv + "--->data:" + data);
        // Bound to the view's lifecycle. The view judges the result from the whole response it
        // gets in onResponseReceived, and onData does nothing.
        model.updateUserInfo(iv, data).compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onResponseReceived(NetBaseResponse response) {
                        super.onResponseReceived(response);
                        ((ResultView) view).showResponse(response);
                    }

                    @Override
                    public void onData(Object o) {
                    }
                });

    }

    /**
     * 获取省市区
     */
    public void getRegionList(String area_id, String level) {
        // Uses buildLocalizedRequest rather than buildRequest, and state is always "1". Unlike
        // submitJobInfo, this call is not bound to the view's lifecycle.
        final String iv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(iv);
        builder.addParam("area_id", area_id);
        builder.addParam("level", level);
        builder.addParam("state", "1");
        String data = builder.build();
        model.getDistricts(iv, data)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<List<RegionModel>>() {
                    @Override
                    public void onData(List<RegionModel> regions) {
                        ((RegionView) view).showRegions(regions);
                    }

                    // Overridden without calling super, so the base error handling is skipped and
                    // the view gets regions only on success.
                    @Override
                    public void onResponseError(NetBaseResponse<List<RegionModel>> response) {
                    }
                });
    }

}
