/*
 * Shows the fee breakdown of one loan order and lets the user confirm it. On binding it reads the
 * order id from the launching intent and asks the presenter for the details. The presenter answers
 * through showLoanConfirm, which fills the rows and keeps the model for the agreement link.
 * Submitting requires the agreement checkbox, which starts ticked, and sends the same order id to
 * presenter.confirmOrder. The reply arrives in showConfirmResponse, which either opens a success
 * dialog or shows a toast.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.OrderConfirmPresenter;
import com.cyvora.bank.my.callback.LoanConfirmView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.callback.BaseCallback;
import com.cyvora.bank.my.util.MapUtil;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.cyvora.bank.my.util.ToastHelper;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.ui.LoanApplySuccessDialog;

import java.util.List;

/**
 * 贷款详情
 */
public class LoanConfirmActivity extends BaseActivity<OrderConfirmPresenter> implements LoanConfirmView {
    @BindView(R.id.stv_apply_time)
    SuperTextView mStvApplyTime;
    @BindView(R.id.stv_rate)
    SuperTextView mStvRate;
    @BindView(R.id.stv_period)
    SuperTextView mStvPeriod;
    @BindView(R.id.stv_interes)
    SuperTextView mStvInteres;
    @BindView(R.id.stv_service_fee)
    SuperTextView mStvServiceFee;
    @BindView(R.id.stv_repay_money)
    SuperTextView mStvRepayMoney;
    @BindView(R.id.stv_arrival_money)
    SuperTextView mStvArrivalMoney;
    @BindView(R.id.stv_bank_code)
    SuperTextView mStvBankCode;
    @BindView(R.id.stv_bank_account)
    SuperTextView mStvBankAccount;
    @BindView(R.id.tv_policy)
    TextView mTvPolicy;
    @BindView(R.id.cb_check)
    CheckBox mCbCheck;
    @BindView(R.id.tv_amount)
    TextView mTvAmount;

    /**
     * Null until showLoanConfirm receives a non-null model. The agreement link checks it before
     * use.
     */
    private LoanConfirmModel confirmModel;
    /**
     * Taken from the intent extra "order_id" and used for both the detail request and the
     * confirmation.
     */
    private String orderId;
    private List<MapModel> bankList;


    @OnClick({R.id.tv_policy, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_policy: // 借款协议
                // The agreement page URL comes from the loaded details, so a tap before they
                // arrive only shows a toast.
                if (confirmModel == null) {
                    ToastHelper.showToast(context, getString(R.string.loan_tip));
                    return;
                }
                Intent intent = new Intent(context, WebPagerActivity.class);
                intent.putExtra("loadUrl", confirmModel.getLoan_html());
                startActivity(intent);

                break;
            case R.id.tv_submit:
                // 如果没同意协议，不能提交
                if (!mCbCheck.isChecked()) {
                    ToastHelper.showToast(context, getString(R.string.tip_no_check));
                    return;
                }
                // 确认该订单
                presenter.confirmOrder(orderId);
                break;
        }
    }


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_loan_confirm;
    }


    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initDarkToolbar();
        setToolbarTitle("Rincian biaya");

        mTvPolicy.setText(Html.fromHtml(getString(R.string.loan_agreement2)));

        // The order id is read before the request because the request uses it. A missing extra
        // leaves it null, and that null is passed on.
        orderId = getIntent().getStringExtra("order_id");
        presenter.getLoanConfirm(orderId);

        // The agreement checkbox starts ticked, so submit works unless the user unticks it.
        mCbCheck.setChecked(true);
    }


    /**
     * 显示借款详情
     */
    @Override
    public void showLoanConfirm(LoanConfirmModel confirmModel) {
        // A null model is ignored and leaves any earlier model and rows as they were.
        if (confirmModel == null) {
            return;
        }
        this.confirmModel = confirmModel;

        // 借款详情
        // 申请时间、借款利率、分期、借款手续费、利息、到账金额、本息总计
        mStvApplyTime.setRightString(confirmModel.getCreated_at());
        // The stored rate is divided by 100 before display: "1500" gives 15.0 and shows as
        // "15.0%". A non-numeric string makes parseFloat throw.
        float rate = Float.parseFloat(confirmModel.getRate_interest()) / 100;
        mStvRate.setRightString(rate + "%");
        mStvPeriod.setRightString(confirmModel.getPeriod() + "hair");
        // Each money row passes its digits through TextHelper.formatNumericString, fills the
        // format_rp2 resource with them, and renders the result as HTML.
        mStvArrivalMoney.setRightString(Html.fromHtml(getString(R.string.format_rp2,
                TextHelper.formatNumericString(confirmModel.getArrival_money()))));
        mStvServiceFee.setRightString(Html.fromHtml(getString(R.string.format_rp2,
                TextHelper.formatNumericString(confirmModel.getService_money()))));
        mStvInteres.setRightString(Html.fromHtml(getString(R.string.format_rp2,
                TextHelper.formatNumericString(confirmModel.getInterest_money()))));

        // The repay amount appears twice: bare in the headline text and formatted in its row.
        mTvAmount.setText(TextHelper.formatNumericString(confirmModel.getRepay_money()));
        mStvRepayMoney.setRightString(Html.fromHtml(getString(R.string.format_rp2,
                TextHelper.formatNumericString(confirmModel.getRepay_money()))));

        // 银行卡信息
        bankList = MapUtil.parseModels((String) SpUtil.getValue(context, FieldKeys.bankCode, ""));
        mStvBankCode.setRightString(findValueByKey(bankList, confirmModel.getBankCode()));
        // Without an account number the account row is hidden. The bank-code row gets no divider
        // here and a bottom divider in the other branch.
        if (TextUtils.isEmpty(confirmModel.getBankAccount())) {
            mStvBankAccount.setVisibility(View.GONE);
            mStvBankCode.setDividerLineType(SuperTextView.NONE);
        } else {
            mStvBankAccount.setVisibility(View.VISIBLE);
            mStvBankCode.setDividerLineType(SuperTextView.BOTTOM);
            mStvBankAccount.setRightString(confirmModel.getBankAccount());
        }
    }

    /**
     * 确认借款订单
     */
    @Override
    public void showConfirmResponse(NetBaseResponse response) {
        // Only response code 0 counts as success. Any other code shows a toast and leaves the page
        // open.
        if (response.getCode() == 0) {
            LoanApplySuccessDialog dialog = new LoanApplySuccessDialog();
            // Both dialog callbacks dismiss the dialog and close this page. onStop also opens the
            // order list before closing.
            dialog.setListener(new BaseCallback() {
                @Override
                public void onStart() {
                    // 关闭当前页面
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onStop() {
                    // 跳转到订单列表
                    dialog.dismiss();
                    startActivity(new Intent(context, MyOrderActivity.class));
                    finish();
                }
            });
            dialog.show(getSupportFragmentManager(), "LoanApplySuccessDialog");
        } else {
            ToastHelper.showToast(this, getString(R.string.loan_tip));
        }
    }

    /**
     * 查找选中的值
     */
    protected String findValueByKey(List<MapModel> list, String selectedKey) {
        String result = "";
        for (MapModel mapModel : list) {
            if (mapModel.getKey().equals(selectedKey)) {
                result = mapModel.getValue();
                mapModel.setSelected(true);
                break;
            }
        }
        return result;
    }


    @Override
    protected OrderConfirmPresenter createPresenter() {
        return new OrderConfirmPresenter();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

}
