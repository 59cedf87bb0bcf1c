/*
 * Runs the face liveness step: it checks camera and storage permissions, starts the liveness
 * capture with the stored ID-card image, and sends the captured face and the card image, both in
 * Base64, to the presenter as a JSON comparison request. On load it shows any saved face image,
 * taken from the server copy of the user's info or from the local draft, and shows or hides the
 * start button based on the product order status. A passed result shows the face blurred and posts
 * PositionHolder(2). A failure opens a dialog whose onStop callback restarts the capture with the
 * same bytes. imageBytes and base64Image, set in startLiveness, are shared by that retry and by
 * the request built in onActivityResult.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;


import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.ApiFaceVerify;
import com.cyvora.bank.my.bean.LivenessModel;
import com.cyvora.bank.my.bean.LivingInfo;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.liveness.liveness.SampleLivenessActivity;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.presenter.LivenessPresenter;
import com.cyvora.bank.my.callback.LivenessView;
import com.cyvora.bank.my.ui.LivingFailedDialog;
import com.cyvora.bank.my.util.FileUtil;
import com.cyvora.bank.my.util.ImageLoader;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.greenrobot.eventbus.EventBus;

public class LivingRecognitionFragment extends BaseFragment<LivenessPresenter> implements LivenessView {
    @BindView(R.id.tv_submit)
    LinearLayout mTvSubmit;
    @BindView(R.id.iv_living_img)
    ImageView mIvLivingImg;

    /**
     * Base64 of the ID-card image with no line breaks, used as the database image in the
     * comparison request.
     */
    private String base64Image;
    private RxPermissions permissions;

    private String mobile;

    /**
     * Raw ID-card image; it stays null until startLiveness decodes it, and while it is null no
     * capture starts.
     */
    private byte[] imageBytes;

    private void startLiveness() {
        // Read on each start: the pager creates this page before the id-card step stores the image.
        String imageHex = (String) SpUtil.getValue(context, "image_64", "");//获取身份证图片解码
        // An empty stored value leaves the fields unchanged, so bytes decoded by an earlier start
        // are still used.
        if (!TextUtils.isEmpty(imageHex)) {
            imageBytes = FileUtil.hexToBytes(imageHex);
            base64Image = Base64.encodeToString(imageBytes, Base64.NO_WRAP);//身份证图片的base64字符串
        }
        // Without an image the user only gets a hint toast.
        if (imageBytes == null) {
            ToastHelper.showToast(context, R.string.life_recognition_hint);
            return;
        }
        Intent intent = new Intent(context, SampleLivenessActivity.class);
        intent.putExtra("idcard_fonnt_content", imageBytes);
        // Request code 301 is what onActivityResult matches.
        startActivityForResult(intent, 301);
    }

    public static LivingRecognitionFragment newInstance() {
        LivingRecognitionFragment fragment = new LivingRecognitionFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public LivenessPresenter createPresenter() {
        return new LivenessPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_living_recognition;
    }

    @Override
    public void loadData() {
        permissions = new RxPermissions(this);
        mobile = (String) SpUtil.getValue(context, "mobile", "");
        int productOrderStatus = (int) SpUtil.getValue(context, "product_order_status", 0);
        String fromKey = (String) SpUtil.getValue(context, "from_key", "");

        // The button is toggled only in the product flow: order status 1 hides it and any other
        // status shows it.
        if (FieldKeys.fromProduct.equals(fromKey)) {
            if (productOrderStatus == 1) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }

        // Server info wins, and the local draft stored under the mobile number is used only when
        // the server copy has no living info.
        UserAllInfo allInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (allInfo != null) {
            LivingInfo livingInfo = allInfo.getLiving_info();
            if (livingInfo == null) {
                livingInfo = SpUtil.getObject(mobile + "local_living_info", LivingInfo.class);
            }
            showLivingImage(livingInfo);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no data intent is ignored before any extras are read.
        if (data == null) return;
        if (requestCode == 301) {
            String state = data.getStringExtra("state");
            // Only the "success" and "failed" states are handled, and any other state does
            // nothing.
            if (state.equals("success")) {
                byte[] imageBytesBest = data.getByteArrayExtra("result");
                data.getLongExtra("use_time", 0);

                ApiFaceVerify faceVerify = new ApiFaceVerify();
                // The live face bytes become the query image and the ID-card image the database
                // image, both in Base64 without line wraps.
                faceVerify.setQuery_image_package(Base64.encodeToString(imageBytesBest, Base64.NO_WRAP));//活体人脸的base64字符串
                faceVerify.setDatabase_image_content(base64Image);//身份证图片的base64字符串
                faceVerify.setDatabase_image_type(1);
                faceVerify.setTrue_negative_rate("99.9");//设定拒真率。
                faceVerify.setQuery_image_package_return_image_list(true);//是否回传图库搜索结果中头像的base64
                faceVerify.setQuery_image_package_check_same_person(true);//是否检查为同一人
                faceVerify.setAuto_rotate_for_database(true);//是否自动旋转图库中头像。

                // Gson builds the JSON keys from ApiFaceVerify's field names.
                String json = new Gson().toJson(faceVerify);
                presenter.checkLiveness(json);
            } else if (state.equals("failed")) {
                showFailedDialog(getString(R.string.liveness_failed_1));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        int fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    @OnClick(R.id.tv_submit)
    public void recognition() {
        // The boolean is true only when both permissions are granted, and otherwise the settings
        // dialog is shown.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                startLiveness();
            } else {
                showAppSettingsDialog();
            }
        });
    }

    /**
     * 显示本地储存的活体信息
     */
    private void showLivingImage(LivingInfo livingInfo) {
        if (livingInfo != null) {
            // The URL is loaded as it is, and a null info object leaves the view unchanged.
            String faceUrl = livingInfo.getFace_url();
            ImageLoader.load(context, faceUrl, mIvLivingImg);
        }
    }

    /**
     * 显示提示Dialog
     */
    private void showFailedDialog(String hint) {
        LivingFailedDialog dialog = new LivingFailedDialog(hint);
        // The retry reuses imageBytes from the last startLiveness and does not read storage again.
        dialog.setListener(new BaseCallback() {
            @Override
            public void onStop() {
                super.onStop();
                Intent intent = new Intent(context, SampleLivenessActivity.class);
                intent.putExtra("idcard_fonnt_content", imageBytes);
                startActivityForResult(intent, 301);
            }
        });
        dialog.show(getChildFragmentManager(), "LivingFailedDialog");
    }

    @Override
    public void showLiveness(LivenessModel livenessModel) {
        // Only passed equal to 1 counts as success, and any other value shows the second failure
        // message.
        if (livenessModel.getPassed() == 1) {
            ImageLoader.loadBlurred(context, livenessModel.getFace_url(), mIvLivingImg);
            EventBus.getDefault().post(new PositionHolder(2));
        } else {
            showFailedDialog(getString(R.string.liveness_failed_2));
        }
    }
}
