/*
 * Shows the six loan-application data sections (ID card, living, personal, job, contact, bank)
 * with a fill count per section and an overall progress bar. It only lets a section's edit page
 * open once every earlier section is saved. Each onResume asks the presenter for all saved info,
 * and showUserDetail stores it, redraws the progress and writes IS_FILL_COMPLETE to preferences.
 * Tapping a section starts DataManageActivity with that section's position 0–5, or shows
 * IncompleteDataDialog, whose stop callback opens the first unsaved section. Submit posts
 * ItemCount(2) on EventBus and closes the screen.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.event.ItemCount;
import com.cyvora.bank.my.presenter.FillInfoPresenter;
import com.cyvora.bank.my.callback.UserInfoView;
import com.cyvora.bank.my.ui.IncompleteDataDialog;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;

import org.greenrobot.eventbus.EventBus;

//申请资料

/**
 * 申请贷款，填写资料
 */

public class PersonalApplyLoanActivity extends BaseActivity<FillInfoPresenter> implements UserInfoView {

    @BindView(R.id.tv_progress_title)
    TextView mTvProgressTitle;
    @BindView(R.id.pb_data)
    ProgressBar mPbData;
    @BindView(R.id.stv_id_card)
    SuperTextView mStvIdCard;
    @BindView(R.id.stv_living)
    SuperTextView mStvLiving;
    @BindView(R.id.stv_personal_info)
    SuperTextView mStvPersonalInfo;
    @BindView(R.id.stv_job_info)
    SuperTextView mStvJobInfo;

    @BindView(R.id.stv_contact_info)
    SuperTextView mStvContactInfo;
    @BindView(R.id.stv_bank_info)
    SuperTextView mStvBankInfo;

    /**
     * Per-section weights that are summed into the overall progress. A saved section gets a fixed
     * value; an unsaved one is read from preferences, except living, which is 0.
     */
    private int idCardCompleteNum;
    private int livingCompleteNum;
    private int personalInfoCompleteNum;
    private int jobInfoCompleteNum;
    private int contactInfoCompleteNum;
    private int bankInfoCompleteNum;
    /**
     * Stays null until the first showUserDetail call, and onClick refuses every tap until then.
     */
    private UserAllInfo userInfo;
    private IncompleteDataDialog incompleteDataDialog;
    /**
     * Read once after binding. It prefixes the per-section count keys in updateCompleteProgress,
     * so partial counts are kept per mobile number.
     */
    private String mobile;

    /**
     * Binds the views, sets the toolbar title and loads the stored mobile number used to build the
     * preference keys.
     */
    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initToolbarWithTitle("Personal Information");

     mobile =   (String)SpUtil.getValue(context,"mobile","");
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_personal_info;
    }

    @Override
    protected FillInfoPresenter createPresenter() {
        return new FillInfoPresenter();
    }


    /**
     * Each section needs all earlier sections saved before it opens. For example, tapping job info
     * with card and living saved but person info missing shows the dialog instead of opening
     * position 3. The positions match the order used by openFirstIncompleteDataPage.
     */
    @OnClick({R.id.stv_id_card, R.id.stv_living, R.id.stv_personal_info, R.id.stv_job_info,R.id.stv_contact_info,R.id.stv_bank_info,R.id.tv_subimit})
    public void onClick(View view) {

        // Before the first data load, every tap, including submit, only shows a toast.
        if (userInfo == null) {
          ToastHelper.showToast(this, getString(R.string.lots_4604));
            return;
        }

        switch (view.getId()) {
            case R.id.stv_id_card:
                // The ID card is the first section and has no prerequisite.
                startDataManageActivity(0);
                break;
            case R.id.stv_living:
                if (userInfo.getCard_info() == null) {
                    showIncompleteDataDialog();
                } else {
                    startDataManageActivity(1);
                }
                break;
            case R.id.stv_personal_info:
                if (userInfo.getCard_info() == null ||
                        userInfo.getLiving_info() == null) {
                    showIncompleteDataDialog();
                } else {
                    startDataManageActivity(2);
                }
                break;
            case R.id.stv_job_info:
                if (userInfo.getCard_info() == null ||
                        userInfo.getLiving_info() == null ||
                        userInfo.getPerson_info() == null) {
                    showIncompleteDataDialog();
                } else {
                    startDataManageActivity(3);
                }
                break;
            case R.id.stv_contact_info:
                if (userInfo.getCard_info() == null ||
                        userInfo.getLiving_info() == null ||
                        userInfo.getPerson_info() == null ||
                        userInfo.getJob_info() == null) {
                    showIncompleteDataDialog();
                } else {
                    startDataManageActivity(4);
                }
                break;

            case R.id.stv_bank_info:
                if (userInfo.getCard_info() == null ||
                        userInfo.getLiving_info() == null ||
                        userInfo.getPerson_info() == null ||
                        userInfo.getJob_info() == null ||
                        userInfo.getContact_info() == null) {
                    showIncompleteDataDialog();
                } else {
                    startDataManageActivity(5);
                }
                break;

            // Submit does not check completeness. It posts ItemCount(2) on the default EventBus
            // and closes, whatever has been filled.
            case R.id.tv_subimit:
                EventBus.getDefault().post(new ItemCount(2));
                finish();
                break;
        }
    }


    /**
     * Passes the section index as the "position" extra for DataManageActivity.
     */
    private void startDataManageActivity(int position) {
        Intent intent = new Intent(context, DataManageActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }

    /**
     * Reloads on every resume, so returning from a section's edit page refreshes the counts, the
     * gating and the complete flag.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.getAllFillInfo();
    }

    @Override
    public void showUserDetail(UserAllInfo userInfo) {
        // A null result clears userInfo, skips the progress redraw and still stores false. Later
        // taps then show the toast again.
        this.userInfo = userInfo;
        if (this.userInfo != null) {
            updateCompleteProgress();
        }
        // The flag is true only when all six sections are present.
        if (this.userInfo != null && isAllInfoComplete()) {
            SpUtil.putValue(context, "IS_FILL_COMPLETE", true);
        } else {
            SpUtil.putValue(context, "IS_FILL_COMPLETE", false);
        }
    }




    /**
     * Example: card and living saved (8 + 1) with every other stored count 0 gives 9 / 38 * 100 =
     * 23.68, rounded to 24. The title shows "24.0%" because progress is a double. 38 is the sum of
     * the six saved-section weights.
     */
    private void updateCompleteProgress() {
        int completeNum;
        // For each section, a saved value shows a full label with the completed style. Otherwise
        // the stored partial count is shown against the section's field total.
        if (userInfo.getCard_info() != null) {
            // A saved card adds 8 of the 38 total, while its label reads 5/5.
            idCardCompleteNum = 8;
            setItemText(mStvIdCard, "5/5", true);
        } else {
            // The key is the mobile number followed by the section name. A count that was never
            // saved defaults to 0.
            idCardCompleteNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_IDCARD_INFO_NUM", 0);
            setItemText(mStvIdCard, idCardCompleteNum + "/5", false);
        }

        if (userInfo.getLiving_info() != null) {
            livingCompleteNum = 1;
            setItemText(mStvLiving, "1/1", true);
        } else {
            // Living has no partial count: it is either 0 or 1.
            livingCompleteNum = 0;
            setItemText(mStvLiving, livingCompleteNum + "/1", false);
        }

        if (userInfo.getPerson_info() != null) {
            // A saved personal section adds 10 to the total, while its label reads 9/9.
            personalInfoCompleteNum = 10;
            setItemText(mStvPersonalInfo, "9/9", true);
        } else {
            personalInfoCompleteNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_PERSON_INFO_NUM", 0);
            setItemText(mStvPersonalInfo, personalInfoCompleteNum + "/9", false);
        }

        if (userInfo.getJob_info() != null) {
            jobInfoCompleteNum = 7;
            setItemText(mStvJobInfo, "7/7", true);
        } else {
            jobInfoCompleteNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_JOB_INFO_NUM", 0);
            setItemText(mStvJobInfo, jobInfoCompleteNum + "/7", false);
        }

        if (userInfo.getContact_info() != null) {
            contactInfoCompleteNum = 9;
            setItemText(mStvContactInfo, "9/9", true);
        } else {
            contactInfoCompleteNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_CONTACT_INFO_NUM", 0);
            setItemText(mStvContactInfo, contactInfoCompleteNum + "/9", false);
        }

        if (userInfo.getBank_info() != null) {
            bankInfoCompleteNum = 3;
            setItemText(mStvBankInfo, "3/3", true);
        } else {
            bankInfoCompleteNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_BANK_INFO_NUM", 0);
            setItemText(mStvBankInfo, bankInfoCompleteNum + "/3", false);
        }

        completeNum = idCardCompleteNum + livingCompleteNum + personalInfoCompleteNum + jobInfoCompleteNum + contactInfoCompleteNum +bankInfoCompleteNum;

        // When every section is saved, the progress is set straight to 100 without dividing.
        double progress = 100;
        if (!isAllInfoComplete()) {
            progress =  Math.round(  completeNum / 38D * 100);
        }
        // The resource string is formatted with the percent text and rendered as HTML.
        mTvProgressTitle.setText(Html.fromHtml(getString(R.string.lots_5104,  progress + "%")));

        // The cast drops the fraction for the bar, so 24.0 becomes 24.
        mPbData.setProgress((int) progress);
    }

    /**
     * Callers must have a non-null userInfo. Both callers check this first.
     */
    private boolean isAllInfoComplete() {
        return (userInfo.getCard_info() != null && userInfo.getBank_info() != null && userInfo.getContact_info() != null &&
                userInfo.getPerson_info() != null && userInfo.getJob_info() != null && userInfo.getLiving_info() != null);
    }


    /**
     * Walks the sections in gating order and opens the first missing one. It falls through to 5
     * when only bank is missing, and also when all are present.
     */
    private void openFirstIncompleteDataPage() {
        Intent intent = new Intent(context, DataManageActivity.class);
        if (userInfo.getCard_info() == null) {
            intent.putExtra("position", 0);
        } else if (userInfo.getLiving_info() == null) {
            intent.putExtra("position", 1);
        } else if (userInfo.getPerson_info() == null) {
            intent.putExtra("position", 2);
        } else if (userInfo.getJob_info() == null) {
            intent.putExtra("position", 3);
        } else if (userInfo.getContact_info() == null) {
            intent.putExtra("position", 4);
        } else {
            intent.putExtra("position", 5);
        }

        startActivity(intent);
    }


    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * One dialog instance is reused across taps. The listener is set again before each show, and
     * "IncompleteDataDialog" is the fragment tag.
     */
    private void showIncompleteDataDialog() {
        if (incompleteDataDialog == null) {
            incompleteDataDialog = new IncompleteDataDialog();
        }
        incompleteDataDialog.setListener(new BaseCallback() {
            @Override
            public void onStop() {
                openFirstIncompleteDataPage();
            }
        });

        incompleteDataDialog.show(getSupportFragmentManager(), "IncompleteDataDialog");
    }
}
