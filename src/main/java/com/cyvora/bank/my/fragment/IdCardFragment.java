/*
 * Shows and edits the user's ID card details (name, gender, birthday, credential number, front
 * image) and hands them to IdInfoPresenter. loadData takes the record from SpUtil, preferring the
 * server copy's card info and falling back to a per-mobile draft that onBackEvent writes, and
 * fillIdCardInfo puts it on screen. A capture runs from the camera permission request through the
 * captor activity and onActivityResult to presenter.uploadImage, and showUploadedImage keeps the
 * returned path for submit. The presenter answers through showResponse, which on code 0 saves the
 * image bytes and posts PositionHolder(1), and through showErrorCode, which marks one field by
 * index.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import io.reactivex.disposables.Disposable;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.IdInfoPresenter;
import com.cyvora.bank.my.callback.ResultView;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.bean.IdCardInfo;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.util.ImageCompressor;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.PhotoUtil;
import com.cyvora.bank.my.util.StorageUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.FileUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.cyvora.bank.my.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.MyApp;
import com.cyvora.bank.my.ui.RoundedCornersTransform;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;
import com.cyvora.bank.my.widget.EditLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

public class IdCardFragment extends BaseFragment<IdInfoPresenter> implements ResultView {


    @BindView(R.id.el_full_name)
    EditLayout mElFullName;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.stv_birthday)
    SuperTextView mStvBirthday;
    @BindView(R.id.el_credential_No)
    EditLayout mElCredentialNo;
    @BindView(R.id.iv_idCard)
    ImageView mIvIdCard;
    @BindView(R.id.stv_gender)
    SuperTextView mStvGender;
    @BindView(R.id.tvSubmit)
    TextView mTvSubmit;


    /**
     * Year, month (1 to 12) and day that the birthday picker opens at; they start as 1990, 1, 1
     * and are replaced only when fillIdCardInfo finds a birthday with three dash-separated parts.
     */
    private int birthYear = 1990;
    private int birthMonth = 1;
    private int birthDay = 1;
    private String mobile;
    private IdCardInfo idCardInfo;
    /**
     * Key/value pairs parsed from the stored gender setting; they fill the gender dialog and turn
     * a stored gender key into its display text.
     */
    private List<MapModel> genderOptions;
    private SelectPersonInfoDialog genderDialog;
    /**
     * Holds the gender key, not its display text; this is what onBackEvent saves and submit sends.
     */
    private String gender;
    /**
     * Birthday as year-month-day text such as 1985-07-20, set from the loaded record or from the
     * picker.
     */
    private String birthday;
    private int fromType;
    /**
     * Raw bytes of the captured card image; restored from the hex string under image_64 and
     * written back there only after a successful submit.
     */
    private byte[] idCardImageBytes;
    private File idCardFile;
    /**
     * Image location sent on submit: the loaded record's idcard_front, or the path from the latest
     * upload.
     */
    private String idCardImagePath;

    /**
     * Views in the order loadData adds them (0 name, 1 gender, 2 birthday, 3 credential number);
     * showErrorCode indexes this list with the presenter's code.
     */
    private List<View> fieldViews = new ArrayList<>();

    /**
     * The arguments bundle stays empty; everything the fragment needs is read from SpUtil in
     * onAttach and loadData.
     */
    public static IdCardFragment newInstance() {
        IdCardFragment fragment = new IdCardFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_id_card;
    }

    @Override
    public void loadData() {
        fieldViews.add(mElFullName);
        fieldViews.add(mStvGender);
        fieldViews.add(mStvBirthday);
        fieldViews.add(mElCredentialNo);

        // The RxPermissions instance is created here, so requestCameraPermission depends on
        // loadData having run first.
        permissions = new RxPermissions(activity);
        mobile = (String) SpUtil.getValue(context, "mobile", "");
        int productOrderStatus = (int) SpUtil.getValue(context, "product_order_status", 0);
        String fromKey = (String) SpUtil.getValue(context, "from_key", "");
        // Submit visibility only changes when the user came from a product: order status 1 hides
        // it and any other status shows it, while other origins keep the layout's default.
        if (FieldKeys.fromProduct.equals(fromKey)) {
            if (productOrderStatus == 1) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }
        String credentialType = (String) SpUtil.getValue(context, FieldKeys.credentialType, "");
        MapUtil.parseValues(credentialType);

        String gender = (String) SpUtil.getValue(context, FieldKeys.gender, "");
        genderOptions = MapUtil.parseModels(gender);

        mElCredentialNo.setInputType(InputType.TYPE_CLASS_NUMBER);

        // A server copy with no card info falls back to the local draft saved under mobile +
        // local_id_card_info; with no server copy at all idCardInfo stays null and fillIdCardInfo
        // leaves the form empty.
        UserAllInfo serverUserAllInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (null != serverUserAllInfo) {
            idCardInfo = serverUserAllInfo.getCard_info();
            if (null == idCardInfo) {
                idCardInfo = SpUtil.getObject(mobile + "local_id_card_info", IdCardInfo.class);
            }
        }
        fillIdCardInfo(idCardInfo);
        //image
        String imageHex = (String) SpUtil.getValue(context, "image_64", "");
        // image_64 holds the bytes as hex, so they are converted back before reuse; an empty value
        // leaves idCardImageBytes null and showResponse then saves nothing.
        if (!TextUtils.isEmpty(imageHex)) {
            idCardImageBytes = FileUtil.hexToBytes(imageHex);
            Base64.encodeToString(idCardImageBytes, Base64.NO_WRAP);
        }
    }


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // fromType is read once on attach and only passed on to submitIdInfo.
        fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    private void fillIdCardInfo(IdCardInfo idCardInfo) {
        if (idCardInfo != null) {
            mElFullName.setRightText(idCardInfo.getFullName());
            // The raw key is kept for saving and submitting, while the option list turns it into
            // the text shown.
            gender = idCardInfo.getGender();
            setTextOrPlaceholder(mStvGender, selectValueByKey(genderOptions, idCardInfo.getGender()));
            mElCredentialNo.setRightText(idCardInfo.getCredentialNo());
            birthday = idCardInfo.getBirthday();

            // Example: 1985-07-20 splits into three parts and gives picker values 1985, 7, 20; an
            // empty value or one like 1985/07/20 resets the picker to 1990, 1, 1.
            if (TextUtils.isEmpty(birthday) || birthday.split("-").length != 3) {
                birthYear = 1990;
                birthMonth = 1;
                birthDay = 1;
            } else {
                birthYear = Integer.parseInt(birthday.split("-")[0]);
                birthMonth = Integer.parseInt(birthday.split("-")[1]);
                birthDay = Integer.parseInt(birthday.split("-")[2]);
            }
            setTextOrPlaceholder(mStvBirthday, idCardInfo.getBirthday());
            String credentialType = (String) SpUtil.getValue(context, FieldKeys.credentialType, "");
            List<String> credentialTypeKeys = MapUtil.parseKeys(credentialType);
            String idCardInfoCredentialType = idCardInfo.getCredentialType();

            int credentialTypeIndex = 0;
            // Stops at the first key equal to the record's credential type; with no match the
            // index ends at the list size.
            while ((credentialTypeIndex) < credentialTypeKeys.size()) {
                String key = credentialTypeKeys.get(credentialTypeIndex);
                if (key.equals(idCardInfoCredentialType)) {
                    break;
                }
                credentialTypeIndex++;
            }


            // A stored front image becomes the submit path and replaces the camera placeholder, so
            // a returning user need not capture the card again.
            if (!TextUtils.isEmpty(idCardInfo.getIdcard_front())) {
                idCardImagePath = idCardInfo.getIdcard_front();
                Glide.with(context)
                        .load(idCardInfo.getIdcard_front())
                        .into(mIvIdCard);
                mIvCamera.setVisibility(View.GONE);
            }
        }


    }

    /**
     * Runs on the main thread and saves a draft only while this fragment is visible. The draft
     * holds name, gender, birthday and number, but not the image path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EmptyModel model) {
        if (isVisible()) {
            IdCardInfo info = new IdCardInfo();
            info.setFullName(mElFullName.getRightText());
            info.setGender(gender);
            info.setBirthday(birthday);
            info.setCredentialNo(mElCredentialNo.getRightText());
            SpUtil.putObject(mobile + "local_id_card_info", info);
            // Gson leaves null fields out of the JSON, so unset values such as a missing gender
            // are absent when countNonEmptyFields runs; the count is stored per mobile next to the
            // draft.
            int completeNum = BaseFragment.countNonEmptyFields(new com.google.gson.JsonParser()
                    .parse(new Gson().toJson(info))
                    .getAsJsonObject());
            SpUtil.putValue(context, mobile + "COMPLETE_IDCARD_INFO_NUM", completeNum);
        } else {
            LogUtil.d("idCardFragment is invisible");
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored; request code 200 handles a camera photo written
        // to image.jpg in the storage path, and 300 the captor result from openIdCardCaptor.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                File file = new File(StorageUtil.getStoragePath(), "image.jpg");
                // A missing or empty file has length 0, so nothing is converted or compressed.
                if (file.length() > 0) {
                    File photoFile = PhotoUtil.toFile(file.getAbsolutePath(), context);
                    ImageCompressor.compress(context, photoFile);
                }
            } else if (requestCode == 300) {
                // The captor returns the image as a byte array under image; it is saved to a file
                // named image_best and that file goes to the presenter for upload.
                idCardImageBytes = data.getByteArrayExtra("image");
                Base64.encodeToString(idCardImageBytes, Base64.NO_WRAP);
                String imagePath = FileUtil.saveImage(context, idCardImageBytes, "image_best");
                idCardFile = FileUtil.toFile(imagePath);
                LogUtil.d("idCardFile-->" + idCardFile);
                presenter.uploadImage(idCardFile);
            }
        }
    }

    private Disposable permissionRequest;
    private RxPermissions permissions;

    private void requestCameraPermission() {

        // request emits true only when every listed permission is granted, so one denial leads to
        // the settings dialog instead of the captor; the Disposable is kept so onDestroyView can
        // cancel a pending request.
        permissionRequest = permissions.request(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        openIdCardCaptor();
                    } else {
                        showAppSettingsDialog();
                    }
                });
    }

    private void openIdCardCaptor() {
        // The extras configure the captor activity, and request code 300 routes its result to the
        // matching branch of onActivityResult.
        Intent intent = new Intent(context, SampleIdcardCaptorActivity.class);
        intent.putExtra("card_type", 0x110);
        intent.putExtra("capture_mode", 0x0010);
        intent.putExtra("duration_time", 10);
        startActivityForResult(intent, 300);
    }

    @OnClick({R.id.rl_id_card, R.id.stv_gender, R.id.stv_birthday, R.id.tvSubmit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_id_card:
                requestCameraPermission();
                break;
            case R.id.stv_gender:
                // The dialog is built once with the row's label and then reused; its callback
                // stores the chosen key in gender and writes the value onto the clicked view,
                // which is mStvGender.
                if (null == genderDialog) {
                    genderDialog = new SelectPersonInfoDialog(genderOptions, ((SuperTextView) view).getLeftString(),
                            model -> {
                                gender = model.getKey();
                                setTextOrPlaceholder((SuperTextView) view, model.getValue());
                            });
                }
                genderDialog.show(getChildFragmentManager(), "gender");
                setHintStyle(mStvGender);
                break;
            case R.id.stv_birthday:
                // The picker opens at birthYear, birthMonth and birthDay; the callback zero-pads
                // month and day, so 2001, 3, 5 becomes 2001-03-05, which is shown in black and
                // kept for the draft and submit.
                showBirthdayPicker(context, birthYear, birthMonth, birthDay, new BaseCallback() {
                    @Override
                    public void onProgress(int year, int month, int day) {
                        String monthStr = String.valueOf(month);
                        String dayStr = String.valueOf(day);
                        if (month < 10) monthStr = "0" + month;
                        if (day < 10) dayStr = "0" + day;
                        birthday = year + "-" + monthStr + "-" + dayStr;
                        mStvBirthday.setRightString(birthday);
                        mStvBirthday.setRightTextColor(TextHelper.getColor(context, R.color.black));
                    }
                });
                setHintStyle(mStvBirthday);

                break;
            case R.id.tvSubmit:
                // The image path is the stored front image or the last uploaded one, and gender is
                // the key rather than display text.
                presenter.submitIdInfo(fromType, idCardImagePath, mElFullName.getRightText(),
                        gender, birthday, mElCredentialNo.getRightText());
                break;
        }
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancelling a pending permission request keeps the grant callback from opening the captor
        // after the view is gone.
        if (null != permissionRequest && !permissionRequest.isDisposed()) {
            permissionRequest.dispose();
            permissionRequest = null;
        }
    }

    @Override
    public IdInfoPresenter createPresenter() {
        return new IdInfoPresenter();
    }

    public static void showBirthdayPicker(Context context, int year, int month, int day, BaseCallback baseCallback) {
        // The selectable range runs from the first day of 1930 up to the current moment, so future
        // dates cannot be picked.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //setRange
        startDate.set(1930, 0, 1);
        //setTimeDate
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months start at 0, so month 7 from the caller is set as 6.
        selectedDate.set(year, month - 1, day);
        com.bigkoo.pickerview.builder.TimePickerBuilder timeDate = new com.bigkoo.pickerview.builder.TimePickerBuilder(context, (date, v) -> {
            if (baseCallback != null) {
                // java.util.Date counts years from 1900 and months from 0, so a pick of the fifth
                // of March 2001 arrives as 101 and 2 and is passed on as 2001, 3, 5.
                baseCallback.onProgress(date.getYear() + 1900, date.getMonth() + 1, date.getDate());
            }
        });
        timeDate.setRangDate(startDate, endDate);
        timeDate.setDate(selectedDate);
        // Only the year, month and day columns are shown; hour, minute and second are hidden.
        timeDate.setType(new boolean[]{true, true, true, false, false, false});
        timeDate.setLabel("", "", "", "", "", "");
        timeDate.setSubmitText(context.getString(R.string.submit));
        timeDate.setCancelText(context.getString(R.string.cancel));
        timeDate.setSubmitColor(TextHelper.getColor(context, R.color.default_bt));
        timeDate.setCancelColor(TextHelper.getColor(context, R.color.default_bt));
        timeDate.isDialog(false);
        timeDate.build().show();
    }

    @Override
    public void showUploadedImage(String imagePath) {
        // The path is also kept in app-wide preferences under upload_img_path, then becomes the
        // submit path and is shown center-cropped with rounded corners.
        SpUtil.putValue(MyApp.getAppContext(), "upload_img_path", imagePath);
        idCardImagePath = imagePath;
        Glide.with(context)
                .load(imagePath)
                .transform(new CenterCrop(), new RoundedCornersTransform(context, 6))
                .into(mIvIdCard);
        mIvCamera.setVisibility(View.GONE);
    }

    @Override
    public void showResponse(NetBaseResponse response) {
        LogUtil.d("code:" + response.getCode() + "-->msg:" + response.getMsg());
        // Only code 0 counts as success: the hex copy of the image bytes is saved for next time
        // and PositionHolder(1) is posted to EventBus; other codes are only logged.
        if (response.getCode() == 0) {
            if (null != idCardImageBytes) {
                SpUtil.putValue(context, "image_64", FileUtil.bytesToHex(idCardImageBytes));
            }
            EventBus.getDefault().post(new PositionHolder(1));
        }
    }

    @Override
    public void showErrorCode(int code) {
        // The code is used as an index into fieldViews, so 2 marks the birthday row; the type
        // checks run in order and the first match picks the error style.
        View view = fieldViews.get(code);
        if (null == view) return;
        if (view instanceof TextView) {
            setErrorStyle((TextView) view);
        } else if (view instanceof SuperTextView) {
            setErrorStyle((SuperTextView) view);
        } else if (view instanceof EditLayout) {
            ((EditLayout) view).setError();
        }
    }
}
