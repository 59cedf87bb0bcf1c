/*
 * Shows a personal-information form, restores it from saved data and passes the entered values to
 * PersonalInfoPresenter for submission. loadData reads the option lists and the last known person
 * info from SpUtil, and showPersonInfo then fills the widgets and the selection fields. onClick
 * opens the region and option dialogs, whose callbacks write the chosen keys back into those same
 * fields. Submitting hands the fields to the presenter, and the RegionListView callbacks bring
 * back the region list, a field index to mark as an error, or the response. onBackEvent stores the
 * current form as a draft for each mobile number, together with a count of filled fields.
 */
package com.cyvora.bank.my.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.bean.PersonInfo;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.custom.SelectRegionDialog;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.presenter.PersonalInfoPresenter;
import com.cyvora.bank.my.callback.RegionListView;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;
import com.cyvora.bank.my.util.EditTextUtils;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Purpose: 个人信息页面
 */

public class PersonalInfoFragment extends BaseFragment<PersonalInfoPresenter> implements RegionListView {

    @BindView(R.id.ll_region) LinearLayout mLlRegion;
    @BindView(R.id.tv_region) TextView mTvRegion;
    @BindView(R.id.el_address) EditLayout mElAddress;
    @BindView(R.id.et_purpose) EditText mEtPurpose;
    @BindView(R.id.el_family_name) EditLayout mElFamilyName;
    @BindView(R.id.el_email) EditLayout mElEmail;
    @BindView(R.id.stv_last_eduction) SuperTextView mStvLastEduction;
    @BindView(R.id.stv_gender) SuperTextView mStvGender;
    @BindView(R.id.stv_marital) SuperTextView mStvMarital;
    @BindView(R.id.stv_residence_duration) SuperTextView mStvResidenceDuration;
    @BindView(R.id.stv_children_num) SuperTextView mStvChildrenNum;
    @BindView(R.id.tv_submit) TextView mTvSubmit;
    @BindView(R.id.ll_fill) LinearLayout mLlFill;
    /**
     * Arrow beside the region row. It switches to the error drawable when index 0 is reported, and
     * back to the normal arrow when the region row is tapped.
     */
    @BindView(R.id.iv_region_next) ImageView mIvRegionNext;
  
    /**
     * Built anew on every region tap, so the listener always refers to the dialog shown last.
     */
    private SelectRegionDialog regionDialog;
    /**
     * Region list from the presenter. It stays null until showRegionList runs, and until then the
     * region dialog is created with null.
     */
    private List<RegionModel> regionList;

    /**
     * Phone number read from SpUtil. It prefixes the keys of the local draft and of the
     * filled-field count, so each number keeps its own draft.
     */
    private String mobile;
    /**
     * Read in onAttach and passed unchanged as the first argument of submitPersonInfo.
     */
    private int fromType;

    //选择项对应的id
    private String provinceId, cityId, districtId;
    /**
     * These hold option keys, not the labels shown. A dialog callback stores model.getKey() here
     * and shows model.getValue(), and showPersonInfo maps a key back to its label through the
     * matching options list.
     */
    private String gender, maritalStatus, lastEducation, childrenNumber, residenceDuration;

    //地省市区
    private RegionModel province = new RegionModel();
    /**
     * They start as empty models so onBackEvent can read and store them before any region is
     * chosen. showPersonInfo copies values into these objects, while the region dialog replaces
     * them with its own.
     */
    private RegionModel city = new RegionModel();
    private RegionModel district = new RegionModel();

    /**
     * Key-to-label lists parsed in loadData from strings stored under the FieldKeys names. Each
     * one backs one option dialog and the label lookup in showPersonInfo.
     */
    private List<MapModel> educationOptions;
    private List<MapModel> genderOptions;
    private List<MapModel> maritalOptions;
    private List<MapModel> childrenNumOptions;
    private List<MapModel> residenceDurationOptions;

    /**
     * Each is created on the first tap and reused afterwards, so it keeps the options list and
     * callback it was built with.
     */
    private SelectPersonInfoDialog educationDialog, genderDialog, maritalDialog, childrenNumDialog, residenceDurationDialog;

    /**
     * Filled in loadData in a fixed order, and showRegionErrorCode uses that order as the index: 0
     * region, 1 address, 2 education, 3 marital status, 4 children, 5 residence duration, 6 family
     * name, 7 email. Gender has no index.
     */
    private List<View> errorViews = new ArrayList<>();

    @Override public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_personal_info;
    }

    @Override public void loadData() {

        errorViews.add(mTvRegion);
        errorViews.add(mElAddress);
        errorViews.add(mStvLastEduction);
        errorViews.add(mStvMarital);
        errorViews.add(mStvChildrenNum);
        errorViews.add(mStvResidenceDuration);
        errorViews.add(mElFamilyName);
        errorViews.add(mElEmail);

        // The submit button's visibility changes only when the entrance key equals
        // FieldKeys.fromProduct. For any other entrance it keeps the layout's own visibility.
        mobile = (String) SpUtil.getValue(context, "mobile", "");
        int orderStatus = (int) SpUtil.getValue(context, "product_order_status", 0);
        String entrance = (String) SpUtil.getValue(context, "from_key", "");
        if (FieldKeys.fromProduct.equals(entrance)) {
            // Status 1 hides submit, and any other status, including the default 0, shows it.
            if (orderStatus == 1) {
                //提交状态不显示提交按钮
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }
        // The region list requested here is stored by showRegionList and later handed to the
        // region dialog.
        presenter.loadRegions("0", "1");
        TabLayout tabLayout = new TabLayout(context);
        tabLayout.addTab(tabLayout.newTab());
        //文本值与键名的本地映射map集合
        educationOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.lastEducation, ""));
        genderOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.gender, ""));
        maritalOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.maritalStatus, ""));
        childrenNumOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.childrenNumber, ""));
        residenceDurationOptions = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.residenceDuration, ""));

        // Server data takes precedence. The local draft saved by onBackEvent is used only when the
        // server user info exists but has no person info, and with no server user info at all
        // nothing is restored.
        UserAllInfo userInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (userInfo != null) {
            PersonInfo personInfo = userInfo.getPerson_info();
            if (personInfo == null) {
                personInfo = SpUtil.getObject(mobile + "local_person_info", PersonInfo.class);
            }
            showPersonInfo(personInfo);
        }
        disableChildrenWhileKeyboard(mLlFill);
    }

    /**
     * Runs on the main thread, and only while this fragment is visible. It saves the current
     * form as the local draft that loadData can restore.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EmptyModel e) {
        if (isVisible()) {
            PersonInfo info = new PersonInfo();
            info.setPurpose(mEtPurpose.getText().toString().trim());
            info.setAddress(mElAddress.getRightText());
            info.setEmail(mElEmail.getRightText());
            info.setFamilyNameInLaw(mElFamilyName.getRightText());
            info.setGender(gender);
            info.setLastEducation(lastEducation);
            info.setMaritalStatus(maritalStatus);
            info.setResidenceDuration(residenceDuration);
            info.setChildrenNumber(childrenNumber);
            info.setProvince(province);
            info.setCity(city);
            info.setDistrict(district);
            SpUtil.putObject(mobile + "local_person_info", info);
            // The draft is turned into a Gson JsonObject so the base class can count its non-empty
            // fields.
            int count = BaseFragment.countNonEmptyFields(new com.google.gson.JsonParser().parse(new Gson().toJson(info)).getAsJsonObject());
            // The stored count is that number less 3 when the province lacks an id or a name, and
            // less 2 otherwise. For example, a count of 10 stores 7 before a province is chosen
            // and 8 after.
            if (TextUtils.isEmpty(province.getId()) || TextUtils.isEmpty(province.getName())) {
                SpUtil.putValue(context, mobile + "COMPLETE_PERSON_INFO_NUM", count - 3);
            } else {
                SpUtil.putValue(context, mobile + "COMPLETE_PERSON_INFO_NUM", count - 2);
            }
        } else {
            LogUtil.d("PersonInfoFragment is invisible");
        }
    }

    /**
     * Copies a saved PersonInfo into the widgets and the selection fields, and a null info changes
     * nothing. Each option field gets the saved key, and its label comes from the matching options
     * list through selectValueByKey.
     */
    @SuppressLint("SetTextI18n")
    private void showPersonInfo(PersonInfo info) {
        if (info != null) {
            mEtPurpose.setText(info.getPurpose());
            mElAddress.setRightText(info.getAddress());
            mElEmail.setRightText(info.getEmail());
            mElFamilyName.setRightText(info.getFamilyNameInLaw());
            lastEducation = info.getLastEducation();
            setTextOrPlaceholder(mStvLastEduction, selectValueByKey(educationOptions, lastEducation));
            gender = info.getGender();
            setTextOrPlaceholder(mStvGender, selectValueByKey(genderOptions, gender));
            maritalStatus = info.getMaritalStatus();
            setTextOrPlaceholder(mStvMarital, selectValueByKey(maritalOptions, maritalStatus));
            residenceDuration = info.getResidenceDuration();
            setTextOrPlaceholder(mStvResidenceDuration, selectValueByKey(residenceDurationOptions, residenceDuration));
            childrenNumber = info.getChildrenNumber();
            setTextOrPlaceholder(mStvChildrenNum, selectValueByKey(childrenNumOptions, childrenNumber));
            //地省市区一块出现或消失
            if (info.getProvince() != null && info.getCity() != null && info.getDistrict() != null) {
                // The values are copied into the existing province, city and district objects
                // rather than replacing them. If any of the three is null, the region row and the
                // ids keep their previous state.
                province.setId(info.getProvince().getId());
                province.setName(info.getProvince().getName());
                city.setId(info.getCity().getId());
                city.setName(info.getCity().getName());
                district.setId(info.getDistrict().getId());
                district.setName(info.getDistrict().getName());
                provinceId = info.getProvince().getId();
                cityId = info.getCity().getId();
                districtId = info.getDistrict().getId();
                // An empty province name shows the grey placeholder even though the ids were still
                // copied. Otherwise the three names are shown one per line.
                if (TextUtils.isEmpty(info.getProvince().getName())) {
                    mTvRegion.setTextColor(context.getResources().getColor(R.color.color_C6C6C6));
                    mTvRegion.setText(getString(R.string.please_select));
                } else {
                    mTvRegion.setTextColor(context.getResources().getColor(R.color.black));
                    mTvRegion.setText(info.getProvince().getName() + "\n" + info.getCity().getName() + "\n" + info.getDistrict().getName() + "\n");
                }
            }
        }
    }

    /**
     * Reads the entry type used on submit. this.context is the base class field, not the
     * parameter.
     */
    @Override public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    /**
     * Creates the fragment with an empty argument bundle, and nothing in this class reads
     * arguments back.
     */
    public static PersonalInfoFragment newInstance() {
        PersonalInfoFragment fragment = new PersonalInfoFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Family name and email are bound here but have no case below, so tapping them does nothing in
     * this method.
     */
    @OnClick({
        R.id.ll_region, R.id.stv_last_eduction, R.id.stv_gender, R.id.stv_marital,
        R.id.stv_children_num, R.id.stv_residence_duration, R.id.el_family_name, R.id.el_email, R.id.tv_submit,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_region:
                // The selection flags on the cached list are cleared first so the new dialog opens
                // with nothing marked. With a null list this step is skipped.
                if (regionList != null) {
                    for (RegionModel regionModel : regionList) {
                        regionModel.setSelected(false);
                    }
                }
                // Resets the region row and its arrow from any error look before the dialog opens.
                setHintStyle(mTvRegion);
                mIvRegionNext.setImageResource(R.mipmap.icon_root_next);
                regionDialog = new SelectRegionDialog(regionList);
                regionDialog.show(getChildFragmentManager(), "region");
                regionDialog.setListener((province, city, district) -> {
                    // Partial picks are ignored, and only a complete province, city and district
                    // update the row. The lambda parameters hide the fields, hence this.province
                    // and so on, and the fields are replaced by the dialog's own objects.
                    if (regionDialog.isSelectionComplete()) {
                        mTvRegion.setTextColor(context.getResources().getColor(R.color.black));
                        mTvRegion.setText(province.getName() + "\n" + city.getName() + "\n" + district.getName() + "\n");
                        provinceId = province.getId();
                        cityId = city.getId();
                        districtId = district.getId();
                        this.province = province;
                        this.city = city;
                        this.district = district;
                    }

                });
                break;
            case R.id.stv_last_eduction:
                setHintStyle(mStvLastEduction);
                if (educationDialog == null) {
                    // The callback captures the tapped view. Since the dialog is built once, the
                    // callback keeps using that first view.
                    educationDialog = new SelectPersonInfoDialog(educationOptions, ((SuperTextView) view).getLeftString(), model -> {
                        lastEducation = model.getKey();
                        setTextOrPlaceholder((SuperTextView) view, model.getValue());
                    });
                }
                educationDialog.show(getChildFragmentManager(), "education");
                break;
            case R.id.stv_gender:
                if (genderDialog == null) {
                    genderDialog = new SelectPersonInfoDialog(genderOptions, ((SuperTextView) view).getLeftString(), model -> {
                        gender = model.getKey();
                        setTextOrPlaceholder((SuperTextView) view, model.getValue());
                    });
                }
                genderDialog.show(getChildFragmentManager(), "gender");
                break;
            case R.id.stv_marital:
                if (maritalDialog == null) {
                    maritalDialog = new SelectPersonInfoDialog(maritalOptions, ((SuperTextView) view).getLeftString(), model -> {
                        maritalStatus = model.getKey();
                        setTextOrPlaceholder((SuperTextView) view, model.getValue());
                    });
                }
                maritalDialog.show(getChildFragmentManager(), "marital");
                setHintStyle(mStvMarital);
                break;
            case R.id.stv_children_num:
                if (childrenNumDialog == null) {
                    childrenNumDialog = new SelectPersonInfoDialog(childrenNumOptions, ((SuperTextView) view).getLeftString(), model -> {
                        childrenNumber = model.getKey();
                        setTextOrPlaceholder((SuperTextView) view, model.getValue());
                    });
                }
                childrenNumDialog.show(getChildFragmentManager(), "childrenNum");
                setHintStyle(mStvChildrenNum);
                break;
            case R.id.stv_residence_duration:
                if (residenceDurationDialog == null) {
                    residenceDurationDialog = new SelectPersonInfoDialog(residenceDurationOptions, ((SuperTextView) view).getLeftString(), model -> {
                        residenceDuration = model.getKey();
                        setTextOrPlaceholder((SuperTextView) view, model.getValue());
                    });
                }
                residenceDurationDialog.show(getChildFragmentManager(), "childrenNum");
                setHintStyle(mStvResidenceDuration);
                break;
            // Sends the ids and option keys as they stand, including nulls for anything never
            // chosen. Marking fields as errors is left to showRegionErrorCode.
            case R.id.tv_submit:
                String purpose = EditTextUtils.getText(mEtPurpose);
                String address = mElAddress.getRightText();
                String familyNameInLaw = mElFamilyName.getRightText();
                String email = mElEmail.getRightText();
                presenter.submitPersonInfo(fromType, purpose, provinceId, cityId, districtId, address,
                    lastEducation, gender, maritalStatus, childrenNumber, residenceDuration, familyNameInLaw, email
                );
                break;
        }
    }

    /**
     * Returns true, since onBackEvent is an EventBus subscriber.
     */
    @Override public boolean useEventBus() {
        return true;
    }

    @Override public PersonalInfoPresenter createPresenter() {
        return new PersonalInfoPresenter(context);
    }

    /**
     * Only stores the list, which is read on the next region tap.
     */
    @Override public void showRegionList(List<RegionModel> regionList) {
        this.regionList = regionList;
    }

    /**
     * Treats code as an index into errorViews, so it must lie between 0 and 7, and any other value
     * throws from List.get. The TextView branch is tried first, and it also turns the region arrow
     * into the error icon.
     */
    @Override public void showRegionErrorCode(int code) {
        View view = errorViews.get(code);
        if (view == null) {
            return;
        }
        if (view instanceof TextView) {
            setErrorStyle((TextView) view);
            mIvRegionNext.setImageResource(R.drawable.iv_error);
        } else if (view instanceof SuperTextView) {
            setErrorStyle((SuperTextView) view);
        } else if (view instanceof EditLayout) {
            ((EditLayout) view).setError();
        }
    }

    /**
     * Only a response code of 0 posts a PositionHolder carrying 3 on the default EventBus, and
     * other codes do nothing here.
     */
    @Override public void showRegionResponse(NetBaseResponse response) {
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new PositionHolder(3));
        }
    }
}
