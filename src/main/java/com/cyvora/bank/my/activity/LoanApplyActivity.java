/*
 * Lets the user choose a loan amount and term for one product and shows the expected repayment. It
 * also tracks which of six profile sections are filled before an order can be placed.
 * bindButterKnife reads the product id from the intent, stores it and requests product detail and
 * fill info. showProductDetail builds the seek bar, days spinner and defaults, and
 * showProductUserInfo refreshes the section counters. Section rows open DataManageActivity only
 * when every earlier section is present, and submit calls applyLoan, whose response in
 * showApplyOrder opens LoanConfirmActivity.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.ProductDetailPresenter;
import com.cyvora.bank.my.callback.ProductDetailView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ApplyOrderBean;
import com.cyvora.bank.my.bean.ProductDetailModel;
import com.cyvora.bank.my.bean.UserAllInfo;
import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.ui.FillInTipsDialog;
import com.cyvora.bank.my.ui.IncompleteDataDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:借款申请页面
 */
public class LoanApplyActivity extends BaseActivity<ProductDetailPresenter> implements ProductDetailView {
    //标题
    @BindView(R.id.tv_toolbar_title)
    TextView mTvToolbarTitle;
    @BindView(R.id.isb_progress)
    IndicatorSeekBar mIsbProgress;
    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;
    //货币符号
    @BindView(R.id.tv_symbol)
    TextView mTvSymbol;
    //贷款时间选择器
    @BindView(R.id.spinner_time)
    Spinner mSpinnerTime;
    //利率
    @BindView(R.id.stv_rates)
    SuperTextView mStvRates;
    //预计还款
    @BindView(R.id.stv_repayment)
    SuperTextView mStvRepayment;
    //选择身份证
    @BindView(R.id.stv_idCard)
    SuperTextView mStvIdCard;
    //居住信息
    @BindView(R.id.stv_living)
    SuperTextView mStvLiving;
    //个人信息
    @BindView(R.id.stv_personal_info)
    SuperTextView mStvPersonalInfo;
    //工作信息
    @BindView(R.id.stv_job_info)
    SuperTextView mStvJobInfo;
    //联系人信息
    @BindView(R.id.stv_contact_info)
    SuperTextView mStvContactInfo;
    //银行信息
    @BindView(R.id.stv_bank_info)
    SuperTextView mStvBankInfo;

    /**
     * Detail from the last non-null showProductDetail; its rates feed rate.
     */
    private ProductDetailModel product;
    /**
     * Fill state from the presenter; it is null until the reply arrives, and onClick refuses every
     * action while it is null.
     */
    private UserAllInfo userInfo;
    /**
     * Day counts as strings, in the order the spinner shows them, so a spinner position indexes
     * this list directly.
     */
    private List<String> daysList = new ArrayList<>();
    /**
     * Loan amounts as integer strings, used as seek bar ticks; set only by showProductDetail.
     */
    private List<String> amountRange;
    private int loanDays;
    private int loanAmount;
    /**
     * Shown with a percent sign and passed to calculateRepayment, which divides it by 100 again.
     */
    private float rate;
    private IncompleteDataDialog incompleteDialog;
    private FillInTipsDialog fillInTipsDialog;
    /**
     * True until bindButterKnife first requests fill info; after that, onStart requests it again
     * on every start.
     */
    private boolean firstLoad = true;

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_loan_apply;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initDarkToolbar();

        //获取商品详情
        String productId = getIntent().getStringExtra("product_id");
        String productTitle = getIntent().getStringExtra("product_title");
        // The id is stored in preferences as current_product_id before the detail and tracking
        // requests; a missing product_title leaves the toolbar title empty.
        SpUtil.putValue(context, "current_product_id", productId);
        mTvToolbarTitle.setText(productTitle);


        presenter.getProductDetail(productId);
        presenter.trackGoods(productId);
        if (firstLoad) {
            presenter.getAllFillInfo();
            firstLoad = false;
        }
    }

    /**
     * Needs product, amountRange and daysList from showProductDetail. The starting amount is the
     * first range entry, or the second when the first is 0, so 0, 500000, 1000000 starts at
     * 500000; the term starts at the first day count. Rates of 5 give rate 0.05, shown as 0.05%.
     */
    private void initLoanDefaults() {
        rate = product.getRates() / 100f;
        mStvRates.setRightString(rate + "%");
        if (Integer.valueOf(amountRange.get(0)) == 0) {
            loanAmount = Integer.valueOf(amountRange.get(1));
        } else {
            loanAmount = Integer.valueOf(amountRange.get(0));
        }
        mTvSymbol.setText("Rp");
        mTvLoanAmount.setText(TextHelper.formatInt(loanAmount));
        loanDays = Integer.valueOf(daysList.get(0));
        updateRepayment();
    }

    private void setupSeekBar() {
        // A single amount leaves the bar disabled and pinned at that amount with minimum 0. Two or
        // more amounts become one tick each, labelled with the amount text, so 500000 and 1000000
        // give two ticks.
        if (amountRange.size() <= 1) {
            mIsbProgress.setEnabled(false);
            mIsbProgress.setMin(0);
            mIsbProgress.setMax(Float.parseFloat(amountRange.get(0)));
            mIsbProgress.setProgress(Float.parseFloat(amountRange.get(0)));
        } else {
            String[] tickTexts = new String[amountRange.size()];
            amountRange.toArray(tickTexts);
            mIsbProgress.customTickTexts(tickTexts);
            mIsbProgress.setTickCount(tickTexts.length);
            mIsbProgress.setOnSeekChangeListener(new OnSeekChangeListener() {
                @Override
                public void onSeeking(SeekParams seekParams) {
                    // Dragging parses the tick label back into loanAmount and recomputes the
                    // repayment, so labels must be plain integer strings.
                    mTvLoanAmount.setText(TextHelper.formatNumericString(seekParams.tickText));
                    loanAmount = Integer.valueOf(seekParams.tickText);
                    updateRepayment();
                }

                @Override
                public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

                }
            });
        }

    }

    private void setupDaysSpinner() {
        List<String> spItemList = new ArrayList<>();
        // Each label adds the unit Hari to a day count and keeps the order of daysList, so a
        // selected position maps straight back to it.
        for (String day : daysList) {
            spItemList.add(day + " Hari");
        }
        ArrayAdapter<String> spItemAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spItemList);
        spItemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerTime.setAdapter(spItemAdapter);
        mSpinnerTime.setPrompt(spItemList.get(0));
        mSpinnerTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Selecting a term keeps the prompt in step with the choice and recomputes the
                // repayment for that day count.
                mSpinnerTime.setPrompt(spItemList.get(position));
                loanDays = Integer.valueOf(daysList.get(position));
                updateRepayment();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requires a non-null userInfo. A present section shows its full count and is flagged
     * complete. A missing one shows the partial count saved in preferences under the stored mobile
     * number plus a section key, defaulting to 0, such as 3/9 for personal info. The living
     * section has no saved count and shows 0/1 when missing.
     */
    private void refreshInfoStatus() {
        String mobile = (String) SpUtil.getValue(context, "mobile", "");
        if (userInfo.getCard_info() != null) {
            setItemText(mStvIdCard, "5/5", true);
        } else {
            int completeNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_IDCARD_INFO_NUM", 0);
            setItemText(mStvIdCard, completeNum + "/5", false);
        }
        //居住信息
        if (userInfo.getLiving_info() != null) {
            setItemText(mStvLiving, "1/1", true);
        } else {
            setItemText(mStvLiving, "0/1", false);
        }

        //个人信息
        if (userInfo.getPerson_info() != null) {
            setItemText(mStvPersonalInfo, "9/9", true);
        } else {
            int completeNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_PERSON_INFO_NUM", 0);
            setItemText(mStvPersonalInfo, completeNum + "/9", false);
        }

        //工作信息
        if (userInfo.getJob_info() != null) {
            setItemText(mStvJobInfo, "7/7", true);
        } else {
            int completeNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_JOB_INFO_NUM", 0);
            setItemText(mStvJobInfo, completeNum + "/7", false);
        }

        //联系人信息
        if (userInfo.getContact_info() != null) {
            setItemText(mStvContactInfo, "9/9", true);
        } else {
            int completeNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_CONTACT_INFO_NUM", 0);
            setItemText(mStvContactInfo, completeNum + "/9", false);
        }

        //银行信息
        if (userInfo.getBank_info() != null) {
            setItemText(mStvBankInfo, "3/3", true);
        } else {
            int completeNum = (int) SpUtil.getValue(context, mobile + "COMPLETE_BANK_INFO_NUM", 0);
            setItemText(mStvBankInfo, completeNum + "/3", false);
        }
    }

    /**
     * True only when all six sections are present.
     */
    private boolean isInfoComplete() {
        return !(userInfo.getCard_info() == null || userInfo.getBank_info() == null
                || userInfo.getContact_info() == null || userInfo.getPerson_info() == null
                || userInfo.getJob_info() == null || userInfo.getLiving_info() == null);
    }

    /**
     * Opens DataManageActivity at the first missing section in the order card 0, living 1,
     * personal 2, job 3, contact 4. When only bank info is missing, or nothing is, it opens at 5.
     */
    private void gotoDataManage() {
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

    /**
     * Computes the repayment from the current amount, days and rate, and shows it as HTML through
     * the expected_returns template.
     */
    private void updateRepayment() {
        int repayment = calculateRepayment(loanAmount, loanDays, rate);
        mStvRepayment.setRightString(Html.fromHtml(getString(R.string.expected_returns, TextHelper.formatInt(repayment))));
    }

    private void showIncompleteDialog() {
        // One dialog instance is reused and its listener is set again on each show; confirming
        // opens the first missing section and then dismisses the dialog.
        if (incompleteDialog == null) {
            incompleteDialog = new IncompleteDataDialog();
        }
        incompleteDialog.setListener(new BaseCallback() {
            @Override
            public void onStop() {
                gotoDataManage();
                incompleteDialog.dismiss();
            }
        });
        incompleteDialog.show(getSupportFragmentManager(), "IncompleteDataDialog");
    }

    @OnClick({R.id.stv_idCard, R.id.stv_living, R.id.stv_personal_info,
            R.id.stv_job_info, R.id.stv_contact_info, R.id.stv_bank_info, R.id.tv_submit})
    public void onClick(View view) {
        // Without fill info, every row and submit only show a system error toast.
        if (userInfo == null) {
            ToastHelper.showToast(this, getString(R.string.system_error));
            return;
        }
        // A section row opens only when all sections before it, in the order card, living,
        // personal, job, contact, bank, are present; otherwise the incomplete-data dialog appears.
        // The id card row always opens.
        switch (view.getId()) {
            case R.id.stv_idCard:
                openDataManageAt(0);
                break;
            case R.id.stv_living:
                if (userInfo.getCard_info() == null) {
                    showIncompleteDialog();
                    return;
                }
                openDataManageAt(1);
                break;
            case R.id.stv_personal_info:
                if (userInfo.getCard_info() == null || userInfo.getLiving_info() == null) {
                    showIncompleteDialog();
                    return;
                }
                openDataManageAt(2);
                break;
            case R.id.stv_job_info:
                if (userInfo.getCard_info() == null || userInfo.getLiving_info() == null
                        || userInfo.getPerson_info() == null) {
                    showIncompleteDialog();
                    return;
                }
                openDataManageAt(3);
                break;
            case R.id.stv_contact_info:
                if (userInfo.getCard_info() == null || userInfo.getLiving_info() == null
                        || userInfo.getPerson_info() == null || userInfo.getJob_info() == null) {
                    showIncompleteDialog();
                    return;
                }
                openDataManageAt(4);
                break;
            case R.id.stv_bank_info:
                if (userInfo.getCard_info() == null || userInfo.getLiving_info() == null
                        || userInfo.getPerson_info() == null || userInfo.getJob_info() == null
                        || userInfo.getContact_info() == null) {
                    showIncompleteDialog();
                    return;
                }
                openDataManageAt(5);
                break;
            case R.id.tv_submit:
                // Submitting with every section present sends the chosen amount and days.
                // Otherwise the reused fill-in tips dialog leads to the first missing section.
                if (isInfoComplete()) {
                    presenter.applyLoan(loanAmount, loanDays);
                } else {
                    if (fillInTipsDialog == null) {
                        fillInTipsDialog = new FillInTipsDialog();
                    }
                    fillInTipsDialog.setListener(new BaseCallback() {
                        @Override
                        public void onStop() {
                            gotoDataManage();
                            fillInTipsDialog.dismiss();
                        }
                    });
                    fillInTipsDialog.show(getSupportFragmentManager(), "fillintips");
                }
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // After the first request has been made, each start asks for fill info again, so the
        // counters pick up changes made in DataManageActivity.
        if (!firstLoad) {
            presenter.getAllFillInfo();
        }
    }

    @Override
    protected ProductDetailPresenter createPresenter() {
        return new ProductDetailPresenter(this);
    }

    @Override
    public void showProductDetail(ProductDetailModel model) {
        // A null detail leaves the screen unchanged. The seek bar and spinner are built before the
        // defaults, and initLoanDefaults reads the lists just assigned.
        if (model == null) {
            return;
        }
        product = model;
        daysList = model.getDays();
        amountRange = model.getLoan_amount_range();
        setupSeekBar();
        setupDaysSpinner();
        initLoanDefaults();
    }

    @Override
    public void showApplyOrder(NetBaseResponse<ApplyOrderBean> response) {
        // Code 0 with a non-empty order id opens LoanConfirmActivity, and code 0 with an empty id
        // does nothing. The code -200100 gets its own message, and any other code shows a system
        // error.
        if (response.getCode() == 0) {
            ApplyOrderBean applyOrderBean = response.getData();
            if (!TextUtils.isEmpty(applyOrderBean.getOrder_id())) {
                Intent intent = new Intent(this, LoanConfirmActivity.class);
                intent.putExtra("order_id", applyOrderBean.getOrder_id());
                startActivity(intent);
            }
        } else if (response.getCode() == -200100) {
            ToastHelper.showToast(context, getString(R.string.order_after_download));
        } else {
            ToastHelper.showToast(context, getString(R.string.system_error));
        }
    }

    @Override
    public void showProductUserInfo(UserAllInfo data) {
        // Null data leaves the counters as they were but still stores IS_FILL_COMPLETE as false;
        // otherwise the flag follows isInfoComplete.
        userInfo = data;
        if (userInfo != null) {
            refreshInfoStatus();
        }
        if (userInfo != null && isInfoComplete()) {
            SpUtil.putValue(context, "IS_FILL_COMPLETE", true);
        } else {
            SpUtil.putValue(context, "IS_FILL_COMPLETE", false);
        }
    }

    private void openDataManageAt(int position) {
        Intent intent = new Intent(context, DataManageActivity.class);
        intent.putExtra("position", position);
        startActivity(intent);
    }


    /**
     * Simple interest: the amount plus amount times days times dayRate over 100, truncated toward
     * zero. For 1000000 over 10 days at 0.05 this is 1000000 + 1000000 times 10 times 0.0005 =
     * 1005000.
     */
    private int calculateRepayment(int loanAmount, int loanDays, float dayRate) {
        return (int) (loanAmount + loanAmount * loanDays * (dayRate / 100));
    }
}
