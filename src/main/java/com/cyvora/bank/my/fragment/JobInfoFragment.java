/*
 * Shows and edits a job-information form: company name, phone and address fields, a three-level
 * region picker, profession and salary pickers, and a work photo. loadData reads cached option
 * lists and login values from SpUtil, asks the presenter for the region list, and fills the form
 * from the server copy of the user's info or, failing that, from a locally saved draft. Clicks
 * open picker dialogs, start the camera flow or submit, and the presenter answers through
 * showRegions, showUploadedImage, showResponse and showErrorCode. The chosen keys, region ids and
 * image path are fields shared by the pickers, the submit call and the draft writer onBackEvent.
 */
package com.cyvora.bank.my.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;


import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseFragment;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.JobInfo;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.custom.SelectRegionDialog;
import com.cyvora.bank.my.event.EmptyModel;
import com.cyvora.bank.my.event.PositionHolder;
import com.cyvora.bank.my.liveness.idcard_captor.SampleIdcardCaptorActivity;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.presenter.JobInfoPresenter;
import com.cyvora.bank.my.callback.RegionView;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;
import com.cyvora.bank.my.util.FileUtil;
import com.cyvora.bank.my.util.ImageLoader;
import com.cyvora.bank.my.util.LogUtil;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.widget.EditLayout;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JobInfoFragment extends BaseFragment<JobInfoPresenter> implements RegionView {

    @BindView(R.id.stv_profession)
    SuperTextView mStvProfession;
    @BindView(R.id.stv_salary)
    SuperTextView mStvSalary;
    @BindView(R.id.el_company_name)
    EditLayout mElCompanyName;
    @BindView(R.id.el_company_phone)
    EditLayout mElCompanyPhone;
    @BindView(R.id.el_address)
    EditLayout mElCompanyAddress;
    @BindView(R.id.tv_region)
    TextView mTvRegion;
    @BindView(R.id.iv_job)
    ImageView mIvJob;
    @BindView(R.id.iv_camera)
    ImageView mIvCamera;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;
    @BindView(R.id.flowLayout)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.ll_parent)
    LinearLayout mLlParent;
    @BindView(R.id.iv_region_next)
    ImageView mIvRegionNext;

    /**
     * Option keys, not display text, of the chosen profession and salary; they are sent on submit
     * and saved into the draft.
     */
    private String professionKey;
    private String salaryKey;

    /**
     * Both picker dialogs are created on the first click and reused, so each keeps the option list
     * it was built with.
     */
    private SelectPersonInfoDialog salaryDialog;
    private SelectPersonInfoDialog professionDialog;
    private SelectRegionDialog regionDialog;

    /**
     * These start as empty models so that showJobInfo and onBackEvent can set or read them before
     * any region is picked; a completed region choice replaces them with the dialog's own objects.
     */
    private RegionModel province = new RegionModel();//工作省份
    private RegionModel city = new RegionModel();//工作城市
    private RegionModel district = new RegionModel();//工作区县


    private List<MapModel> professionList;
    private List<MapModel> salaryList;
    private List<RegionModel> regionList;

    /**
     * Region ids passed to submitJobInfo; they stay null until a region is picked or restored from
     * saved info.
     */
    private String provinceId;
    private String cityId;
    private String districtId;


    private RxPermissions permissions;

    /**
     * Image path from the upload callback or from saved info; it is sent on submit and saved into
     * the draft.
     */
    private String workImage;
    /**
     * Read from SpUtil in onAttach and passed unchanged to submitJobInfo.
     */
    private int fromType;

    private JobInfo jobInfo;

    private String mobile;

    private TagAdapter<String> tagAdapter;

    /**
     * Request code 400 is what onActivityResult matches to pick up the captured image bytes.
     */
    private void startIdcardCaptor() {
        Intent intent = new Intent(context, SampleIdcardCaptorActivity.class);
        intent.putExtra("card_type", 272);
        intent.putExtra("capture_mode", 1);
        intent.putExtra("duration_time", 10);
        startActivityForResult(intent, 400);
    }

    /**
     * Index order matters, because showErrorCode uses the presenter's error code as a position in
     * this list: 0 is company name, 1 region, 2 address, 3 phone, 4 profession and 5 salary.
     */
    private List<View> formViews = new ArrayList<>();

    /**
     * 收集表单视图，方便统一管理
     */
    private void collectFormViews() {
        // Needs the views already bound; loadData calls this once, and each call appends all six
        // views again.
        formViews.add(mElCompanyName);
        formViews.add(mTvRegion);
        formViews.add(mElCompanyAddress);
        formViews.add(mElCompanyPhone);
        formViews.add(mStvProfession);
        formViews.add(mStvSalary);
    }


    /**
     * Arguments are an empty bundle; the fragment reads its state from SpUtil instead.
     */
    public static JobInfoFragment newInstance() {
        JobInfoFragment fragment = new JobInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Tag selection only changes the text color here; neither submit nor the draft reads which
     * tags are selected.
     */
    private void setupTagAdapter() {
        List<String> tagList = new ArrayList<>();
        tagList.add("Slip gaji");
        tagList.add("Slip gaji");
        tagList.add("Bukti kerja");
        tagList.add("Nomor perusahaan");
        tagList.add("sertifikat pekerjaan");
        tagAdapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Inflated with attachToRoot false because the flow layout adds the returned view
                // itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag_layout, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }

            @Override
            public void onSelected(int position, View view) {
                super.onSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(context.getResources().getColor(R.color.color8F8CAD));
            }

            @Override
            public void unSelected(int position, View view) {
                super.unSelected(position, view);
                TextView tv = (TextView) view;
                tv.setTextColor(context.getResources().getColor(R.color.white));
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
    }

    @Override
    public JobInfoPresenter createPresenter() {
        return new JobInfoPresenter();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.fragment_job_info;
    }

    @Override
    public void loadData() {
        // Form views and the permission helper are set up before any click can arrive, and both
        // option lists are parsed before showJobInfo maps saved keys to display text.
        collectFormViews();
        permissions = new RxPermissions(this);
        setHintStyle(mLlParent);//去除错误提示颜色
        mobile = (String) SpUtil.getValue(context, "mobile", "");
        int productOrderStatus = (int) SpUtil.getValue(context, "product_order_status", 0);
        String fromKey = (String) SpUtil.getValue(context, "from_key", "");

        // Only in the product flow is the button toggled: order status 1 hides it and any other
        // status shows it, otherwise it keeps its layout visibility.
        if (FieldKeys.fromProduct.equals(fromKey)) {
            if (productOrderStatus == 1) {
                mTvSubmit.setVisibility(View.GONE);
            } else {
                mTvSubmit.setVisibility(View.VISIBLE);
            }
        }
        //职业选项
        String professionStr = (String) SpUtil.getValue(context, FieldKeys.profession, "");
        professionList = MapUtil.parseModels(professionStr);

        //工资选项
        String salaryStr = (String) SpUtil.getValue(context, FieldKeys.salary, "");
        salaryList = MapUtil.parseModels(salaryStr);

        //获取省市区的列表
        presenter.getRegionList("0", "1");

        mElCompanyPhone.setInputType(InputType.TYPE_CLASS_NUMBER);//设置公司电话输入框为数字键盘

        // Server info wins; the draft stored under the mobile number plus local_job_info is used
        // only when the server copy has no job info, and nothing is filled when there is no server
        // object at all.
        UserAllInfo allInfo = SpUtil.getObject("server_user_all_info", UserAllInfo.class);
        if (allInfo != null) {
            jobInfo = allInfo.getJob_info();
            if (jobInfo == null) {
                jobInfo = SpUtil.getObject(mobile + "local_job_info", JobInfo.class);
            }
            showJobInfo(jobInfo);
        }
        setupTagAdapter();
    }

    @OnClick({R.id.stv_profession, R.id.stv_salary, R.id.tv_submit, R.id.rl_camera, R.id.ll_region})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_region://选择“任职城市”
                // Clears any error color that showErrorCode left on the region row, and resets its
                // arrow icon.
                setHintStyle(mTvRegion);
                mIvRegionNext.setImageResource(R.drawable.icon_item_next);
                //初始化地区选择
                if (regionList != null) {
                    // The same list object is reused by every dialog, so the selected flags from
                    // an earlier pick are cleared first.
                    for (RegionModel regionModel : regionList) {
                        regionModel.setSelected(false);
                    }
                }
                regionDialog = new SelectRegionDialog(regionList);
                regionDialog.show(getChildFragmentManager(), "region");
                //地区选择的监听
                regionDialog.setListener((p, c, d) -> {
                    // A partial choice is ignored, so the previous region text, ids and models
                    // stay as they were.
                    if (regionDialog.isSelectionComplete()) {//选择地区完整性的检查
                        mTvRegion.setTextColor(context.getResources().getColor(R.color.color171C61));
                        // Each level goes on its own line, for example "P\nC\nD\n" for province P,
                        // city C and district D.
                        mTvRegion.setText(p.getName() + "\n" + c.getName() + "\n" + d.getName() + "\n");
                        provinceId = p.getId();
                        cityId = c.getId();
                        districtId = d.getId();
                        province = p;
                        city = c;
                        district = d;
                    }
                });


                break;
            case R.id.stv_profession://选择与“职务”
                if (professionDialog == null) {
                    // The callback captures the clicked view; because the dialog is reused, later
                    // picks keep writing to that same view.
                    professionDialog = new SelectPersonInfoDialog(professionList, ((SuperTextView) view).getLeftString(), item -> {
                        // The key is kept for submit, and the view shows the option's value.
                        professionKey = item.getKey();
                        setTextOrPlaceholder((SuperTextView) view, item.getValue());
                    });
                }
                professionDialog.show(getChildFragmentManager(), ((SuperTextView) view).getLeftString());
                setHintStyle(mStvProfession);
                break;
            case R.id.stv_salary://选择“薪资”
                if (salaryDialog == null) {
                    salaryDialog = new SelectPersonInfoDialog(salaryList, ((SuperTextView) view).getLeftString(), item -> {
                        salaryKey = item.getKey();
                        setTextOrPlaceholder((SuperTextView) view, item.getValue());
                    });
                }
                salaryDialog.show(getChildFragmentManager(), ((SuperTextView) view).getLeftString());
                setHintStyle(mStvSalary);
                break;
            case R.id.rl_camera:
                requestCameraPermission();
                break;
            case R.id.tv_submit:
                // Keys and ids that were never picked or restored are passed as null.
                presenter.submitJobInfo(fromType, mElCompanyName.getRightText(), provinceId, cityId, districtId, mElCompanyAddress.getRightText(), mElCompanyPhone.getRightText(), professionKey, salaryKey, workImage);
                break;
            default:
                break;
        }
    }

    /**
     * 检查相机权限
     */
    private void requestCameraPermission() {
        // Camera and storage are requested together; RxPermissions' request emits true only when
        // every permission is granted, and otherwise the settings dialog is shown.
        permissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(granted -> {
            if (granted) {
                startIdcardCaptor();
            } else {
                showAppSettingsDialog();
            }

        });
    }

    /**
     * 显示本地存储的工作信息
     */
    private void showJobInfo(JobInfo jobInfo) {
        // A null draft leaves the form as it is.
        if (jobInfo != null) {
            mElCompanyName.setRightText(jobInfo.getCompanyName());//公司名称
            mElCompanyPhone.setRightText(jobInfo.getCompanyPhone());//公司电话
            mElCompanyAddress.setRightText(jobInfo.getCompanyAddress());//公司地址

            salaryKey = jobInfo.getSalary();
            // The saved key is looked up in the option list parsed in loadData to get the text
            // shown in the view.
            String salaryValue = selectValueByKey(salaryList, salaryKey);
            setTextOrPlaceholder(mStvSalary, salaryValue);//月收入

            professionKey = jobInfo.getProfession();
            String professionValue = selectValueByKey(professionList, professionKey);
            setTextOrPlaceholder(mStvProfession, professionValue);//职位

            workImage = jobInfo.getWork_image();
            // The camera icon is hidden only when there is an image to show.
            if (!TextUtils.isEmpty(workImage)) {
                ImageLoader.load(context, workImage, mIvJob);
                mIvCamera.setVisibility(View.GONE);
            }

            // The region is restored only when all three levels are present, and their values are
            // copied into the existing models rather than replacing them.
            if (jobInfo.getCompanyProvince() != null && jobInfo.getCompanyCity() != null && jobInfo.getCompanyDistrict() != null) {
                //地区联动显示
                province.setId(jobInfo.getCompanyProvince().getId());
                province.setName(jobInfo.getCompanyProvince().getName());

                city.setId(jobInfo.getCompanyCity().getId());
                city.setName(jobInfo.getCompanyCity().getName());

                district.setId(jobInfo.getCompanyDistrict().getId());
                district.setName(jobInfo.getCompanyDistrict().getName());

                provinceId = jobInfo.getCompanyProvince().getId();
                cityId = jobInfo.getCompanyCity().getId();
                districtId = jobInfo.getCompanyDistrict().getId();
                // An empty province name brings back the placeholder text and color, while the ids
                // set above are still kept.
                if (TextUtils.isEmpty(jobInfo.getCompanyProvince().getName())) {
                    mTvRegion.setTextColor(context.getResources().getColor(R.color.colorA2A0BE));//选择地区
                    mTvRegion.setText(getString(R.string.select_region));//选择地区
                } else {
                    mTvRegion.setTextColor(context.getResources().getColor(R.color.color171C61));
                    mTvRegion.setText(jobInfo.getCompanyProvince().getName() + "\n" + jobInfo.getCompanyCity().getName() + "\n" + jobInfo.getCompanyDistrict().getName() + "\n");
                }

            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled capture keeps the current image.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 400:
                    // The bytes are saved to a file and uploaded; the resulting path comes back
                    // later through showUploadedImage.
                    byte[] imageBytes = data.getByteArrayExtra("image");
                    String imagePath = FileUtil.saveImage(context, imageBytes, "image_best");
                    File imageFile = FileUtil.toFile(imagePath);
                    LogUtil.d("idCardFile-->" + imageFile);
                    presenter.uploadImage(imageFile);
                    break;
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        fromType = (int) SpUtil.getValue(this.context, "from_type", 0);
    }

    /**
     * MAIN delivery runs this on the main thread, while the views are still bound. The isVisible
     * check means only the page currently shown writes its draft.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackEvent(EmptyModel event) {
        if (isVisible()) {
            // A snapshot of the current inputs, which includes the region models even if no region
            // was chosen.
            JobInfo jobInfo = new JobInfo();
            jobInfo.setCompanyName(mElCompanyName.getRightText());
            jobInfo.setCompanyAddress(mElCompanyAddress.getRightText());
            jobInfo.setCompanyPhone(mElCompanyPhone.getRightText());
            jobInfo.setProfession(professionKey);
            jobInfo.setSalary(salaryKey);

            jobInfo.setCompanyProvince(province);
            jobInfo.setCompanyCity(city);
            jobInfo.setCompanyDistrict(district);
            jobInfo.setWork_image(workImage);
            //将输入储存在本地
            SpUtil.putObject(mobile + "local_job_info", jobInfo);

            // Counts the non-empty fields in the draft's JSON and subtracts 2 when the province
            // has both a name and an id, otherwise 3; for example, 9 non-empty fields with a full
            // province stores 7.
            int completeNum = BaseFragment.countNonEmptyFields(new com.google.gson.JsonParser().parse(new Gson().toJson(jobInfo)).getAsJsonObject());
            if (!TextUtils.isEmpty(province.getName()) && !TextUtils.isEmpty(province.getId())) {
                SpUtil.putValue(context, mobile + "COMPLETE_JOB_INFO_NUM", completeNum - 2);
            } else {
                SpUtil.putValue(context, mobile + "COMPLETE_JOB_INFO_NUM", completeNum - 3);
            }
        } else {
            LogUtil.d("PersonInfoFragment is invisible");
        }

    }

    @Override
    public void showUploadedImage(String filePath) {
        // The path is stored even when empty, but the image and icon change only for a non-empty
        // path.
        workImage = filePath;
        if (!TextUtils.isEmpty(workImage)) {
            ImageLoader.load(context, workImage, mIvJob);
            mIvCamera.setVisibility(View.GONE);
        }
    }

    @Override
    public void showResponse(NetBaseResponse response) {
        // Only code 0 posts PositionHolder(4); any other code does nothing here.
        if (response.getCode() == 0) {
            EventBus.getDefault().post(new PositionHolder(4));
        }
    }

    @Override
    public void showErrorCode(int errorCode) {
        // errorCode is a position in formViews, laid out in collectFormViews.
        View view = formViews.get(errorCode);
        if (view == null) return;
        // The checks run in order, so any view that is a TextView takes this branch, which also
        // switches the region arrow to its error icon.
        if (view instanceof TextView) {
            setErrorStyle(((TextView) view));
            mIvRegionNext.setImageResource(R.drawable.icon_item_next_error);
        } else if (view instanceof SuperTextView) {
            setErrorStyle(((SuperTextView) view));
        } else if (view instanceof EditLayout) {
            ((EditLayout) view).setError();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void showRegions(List<RegionModel> regionList) {
        // Kept by reference and shared with every new region dialog.
        this.regionList = regionList;
    }

}
