/*
 * Loads one level of regions for a SelectRegionDialog. The area id and level go into a localized
 * request with a fresh key, and getDistricts runs on the io scheduler. The list comes back on the
 * main thread and goes straight to dialog.showRegions.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;

import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.custom.SelectRegionDialog;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class RegionPresenter extends BasePresenter {

    public RegionPresenter(Context context) {

    }

    /**
     * The dialog is passed on each call instead of being held, so each result goes to the dialog
     * that asked for it.
     */
    public void loadRegions(String areaId, String level, SelectRegionDialog dialog) {
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder builder = RequestParams.buildLocalizedRequest(requestIv);
        builder.addParam("area_id", areaId);
        builder.addParam("level", level);
        String data = builder.build();
        model.getDistricts(requestIv, data)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<List<RegionModel>>() {
                    @Override
                    public void onData(List<RegionModel> data) {
                        dialog.showRegions(data);
                    }

                    // On error the dialog gets nothing and keeps its current list.
                    @Override
                    public void onResponseError(NetBaseResponse<List<RegionModel>> response) {
                    }

                });


    }
}
