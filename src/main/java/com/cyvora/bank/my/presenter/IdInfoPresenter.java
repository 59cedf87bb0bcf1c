/*
 * Handles the identity step of the profile: uploading an ID image and submitting the ID card
 * details. uploadImage sends one file as multipart form data and gives the returned url to the
 * view. submitIdInfo validates five inputs in a fixed order, reads the mobile number and
 * credential type from preferences, and sends everything through model.updateUserInfo. The
 * credential type comes from the FieldKeys.credentialType preference, which
 * UserInfoPresenter.loadUserInfo writes, so submitIdInfo relies on that value being stored first.
 */
package com.cyvora.bank.my.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BasePresenter;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.net.ApiSubscriber;
import com.cyvora.bank.my.net.RequestBuilder;
import com.cyvora.bank.my.net.RequestParams;
import com.cyvora.bank.my.net.RxSchedulers;
import com.cyvora.bank.my.util.DeviceInfo;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class IdInfoPresenter extends BasePresenter {



    /**
     * The file becomes a form part named "image" carrying the file's own name; this call is not
     * bound to the view's lifecycle, unlike the submit request.
     */
    public void uploadImage(File img){
        RequestBody fileBody =
                RequestBody.create(MediaType.parse("multipart/form-data"), img);
        MultipartBody.Part filePart =
                MultipartBody.Part.createFormData("image", img.getName(), fileBody);
        model.uploadImage(filePart)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {
                        // The payload must be a Map or the cast throws; it is wrapped in a
                        // JSONObject so url can be read, and optString gives an empty string when
                        // the key is missing.
                        JSONObject  jsonObject = new JSONObject((Map)data);
                        String url = jsonObject.optString("url");
                        if( url == null) {
                            url = "";
                        }
                        ((ResultView)view).showUploadedImage(url);
                    }

                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                        // A refused upload shows the server's message; a failed transport has
                        // already shown its own.
                        if (response != null && isViewAttached()) {
                            view.showMessage(response.getMsg());
                        }
                    }
                });
    }

    /**
     * Validation runs in the order image, name, gender, birthday, number, and stops at the first
     * empty value; for every field but the image, the view also gets an error code, 0 to 3 in that
     * same order.
     */
    public void submitIdInfo(int fromType,String idCardImage,String fullName,String gender,
                             String birthday,String credentialNo){
        Context context = MyApp.getAppContext();

        // Read only for the log line below; the image actually sent is the idCardImage argument.
        String uploadedImagePath =(String) SpUtil.getValue(context, "upload_img_path","");
        Log.e("data","applyIdInfo: "+uploadedImagePath);
        if (TextUtils.isEmpty(idCardImage)){
            ToastHelper.showToast(context,context.getString(R.string.not_picture));
            return;
        }
        if (TextUtils.isEmpty(fullName)){
            ((ResultView)view).showErrorCode(0);
            ToastHelper.showToast(context,context.getString(R.string.nis_key_parent_relationship)+" "+context.getString(R.string.key_ChineseName));
            return;
        }
        if (TextUtils.isEmpty(gender)){
            ((ResultView)view).showErrorCode(1);
            ToastHelper.showToast(context,context.getString(R.string.key_choice_relationship)+" "+context.getString(R.string.key_sex));
            return;
        }
        if (TextUtils.isEmpty(birthday)){
            ((ResultView)view).showErrorCode(2);
            ToastHelper.showToast(context,context.getString(R.string.key_choice_relationship)+" "+context.getString(R.string.Key_DateofBirth));
            return;
        }
        if (TextUtils.isEmpty(credentialNo)){
            ((ResultView)view).showErrorCode(3);
            ToastHelper.showToast(context,context.getString(R.string.nis_key_parent_relationship)+" "+context.getString(R.string.id_id));
            return;
        }



        Context appContext = MyApp.appContext;
        // Falls back to the device's unique id when no mobile number is stored.
        String mobile = (String) SpUtil.getValue(appContext,"mobile", DeviceInfo.getUniqueDeviceId(appContext));
        // Only the first parsed key is sent, so the stored value must yield at least one key or
        // get(0) throws.
        List<String> keys = MapUtil.parseKeys((String) SpUtil.getValue(context,FieldKeys.credentialType,""));
        String credentialType = keys.get(0);
        String requestIv = RequestParams.generateRandomKey();
        RequestBuilder rb = RequestParams.buildRequest(requestIv);
        // from_type goes as a string here, while ContactInfoPresenter adds it with addIntParam.
        rb.addParam("from_type",String.valueOf(fromType));
        rb.addParam("step","id-card");
        rb.addParam("credentialType",credentialType);
        rb.addParam("idcard_front",idCardImage);
        rb.addParam("fullName",fullName);
        rb.addParam("gender",gender);
        rb.addParam("apply_mobile",mobile);
        rb.addParam("birthday",birthday);
        rb.addParam("credentialNo",credentialNo);
        String data = rb.build();
        LogUtil.d("applyIdInfo--iv: "+requestIv+"--data:"+data);
        // Shown only after every check passes, so an early return never leaves the indicator up.
        showLoading();
        model.updateUserInfo(requestIv, data)
                .compose(view.bindToLifecycle())
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiSubscriber<Object>() {
                    @Override
                    public void onData(Object data) {
                        hideLoading();
                    }

                    @Override
                    public void onResponseError(NetBaseResponse<Object> response) {
                        hideLoading();
                    }

                    // After the base handling, the indicator is cleared and the full response goes
                    // to the view as a ResultView, as in the contact step.
                    @Override
                    public void onResponseReceived(NetBaseResponse<Object> response) {
                        super.onResponseReceived(response);
                        hideLoading();
                        ((ResultView)view).showResponse(response);
                    }
                });
    }
}
