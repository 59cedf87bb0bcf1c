/*
 * Shows the details of one loan order. bindButterKnife reads the order (for the toolbar title) and
 * the order id from the intent, then asks the presenter for the loan data. showPayConfirm passes
 * the result to showOrderDetail, which picks the status icon, color and name and fills the
 * label-and-value rows through setInfoText. The pay row, shown for statuses 8 and 10, requests pay
 * info for the same id, and showPay opens the pay URL in WebPagerActivity and closes this screen.
 */
package com.cyvora.bank.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.OrderDetailPresenter;
import com.cyvora.bank.my.callback.PayView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.widget.ShapeLinearLayout;

import java.util.List;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity<OrderDetailPresenter> implements PayView {

    @BindView(R.id.iv_status)
    ImageView mIvStatus;

    @BindView(R.id.tv_status)
    TextView mTvStatus;

    @BindView(R.id.tv_apply_time)
    TextView mTvApplyTime;

    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;

    @BindView(R.id.tv_loan_amount)
    TextView mTvLoanAmount;

    @BindView(R.id.tv_loan_limit)
    TextView mTvLoanLimit;

    @BindView(R.id.tv_loan_bank)
    TextView mTvLoanBank;

    @BindView(R.id.tv_collection_account)
    TextView mTvCollectionAccount;

    @BindView(R.id.tv_interest)
    TextView mTvInterest;

    @BindView(R.id.tv_service_fee)
    TextView mTvServiceFee;

    @BindView(R.id.tv_received_amount)
    TextView mTvReceivedAmount;

    @BindView(R.id.tv_payment_due)
    TextView mTvPaymentDue;

    @BindView(R.id.tv_repay_time)
    TextView mTvRepayTime;

    @BindView(R.id.tv_overdue)
    TextView mTvOverdue;

    @BindView(R.id.tv_interest_penalty)
    TextView mTvInterestPenalty;

    @BindView(R.id.tv_penalty)
    TextView mTvPenalty;

    @BindView(R.id.tv_amount_paid)
    TextView mTvAmountPaid;

    @BindView(R.id.tv_total_repay)
    TextView mTvTotalRepay;

    @BindView(R.id.tv_reject_time)
    TextView mTvRejectTime;

    @BindView(R.id.tv_reject_reason)
    TextView mTvRejectReason;

    @BindView(R.id.rrv_order_apply)
    ShapeLinearLayout mRrvOrderApply;
    /**
     * Set from the intent in bindButterKnife and used both to load the details and for the pay
     * request.
     */
    private String orderId;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_order_detail;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    private void showOrderDetail(LoanConfirmModel result) {

        // These are the status names MyOrderActivity stores under the same key when the order list
        // loads.
        List<String> statusNames = SpUtil.getList(context, FieldKeys.orderStatus);

        // Statuses 0 to 6, 8, 9 and 14 count as in progress (blue) and 11 as finished (green);
        // every other value, such as 7, 10, 12 or 13, takes the overdue icon.
        if (result.getStatus() == 0 || result.getStatus() == 2 || result.getStatus() == 1 || result.getStatus() == 3
                || result.getStatus() == 4 || result.getStatus() == 5 || result.getStatus() == 6 || result.getStatus() == 8 || result.getStatus() == 9 || result.getStatus() == 14) {
            mIvStatus.setImageResource(R.mipmap.icon_order_process);
            mTvStatus.setTextColor(context.getResources().getColor(R.color.blue));
        } else if (result.getStatus() == 11) {
            mIvStatus.setImageResource(R.mipmap.icon_order_fin);
            mTvStatus.setTextColor(context.getResources().getColor(R.color.green_status));
        } else {
            mIvStatus.setImageResource(R.mipmap.icon_order_overdue);
            mTvStatus.setTextColor(context.getResources().getColor(R.color.credit_limit));
        }

        // The status number is used directly as an index: status 3 shows the fourth stored name,
        // so the list must hold more entries than the highest status received.
        mTvStatus.setText(statusNames.get(result.getStatus()));

        // Status 12 fills only apply time, update time (in the reject-time row), amount, period
        // and reject reason; every other status fills the loan rows below instead.
        if (result.getStatus() == 12) {
            setInfoText(R.string.money_info_apply_time, result.getCreated_at(), mTvApplyTime);
            setInfoText(R.string.money_info_pay_time, result.getUpdate_at(), mTvRejectTime);
            setInfoText(R.string.total_amount, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getAmount())), mTvLoanAmount);
            // The period is shown with "Hari" appended, e.g. 14 becomes "14Hari".
            setInfoText(R.string.money_info_period, result.getPeriod() + "Hari", mTvLoanLimit);
            setInfoText(R.string.reject_reason, result.getReject_reason(), mTvRejectReason);

        } else {
            setInfoText(R.string.money_info_apply_time, result.getCreated_at(), mTvApplyTime);
            setInfoText(R.string.money_info_pay_time, result.getLoan_time(), mTvPayTime);
            setInfoText(R.string.total_amount, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getAmount())), mTvLoanAmount);
            setInfoText(R.string.money_info_period, result.getPeriod() + "Hari", mTvLoanLimit);
            setInfoText(R.string.money_info_bank, result.getBankCode(), mTvLoanBank);
            setInfoText(R.string.money_info_collection_bank, result.getBankAccount(), mTvCollectionAccount);
            // The stored rate is divided by 100, so a rate of 150 is shown as 1.5%.
            setInfoText(R.string.money_info_interest, Double.valueOf(result.getRate_interest()) / 100.0 + "%", mTvInterest);
            setInfoText(R.string.service_fee, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getService_money())), mTvServiceFee);
            setInfoText(R.string.actual_arrival_amount, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getArrival_money())), mTvReceivedAmount);
            setInfoText(R.string.money_info_due, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getAmount())), mTvPaymentDue);
            setInfoText(R.string.money_info_repay_time, result.getRepayment_time(), mTvRepayTime);
            // Overdue days, overdue interest and penalty are filled only for status 10; the
            // overdue interest is shown as received, without the division used for the normal
            // rate.
            if (result.getStatus() == 10) {
                setInfoText(R.string.money_info_overdue, result.getDue_day() + "Hari", mTvOverdue);
                setInfoText(R.string.money_info_interest_overdue, result.getDue_rate_interest() + "%", mTvInterestPenalty);
                setInfoText(R.string.penalty_amount, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getDue_money())), mTvPenalty);
            }
            setInfoText(R.string.amount_paid, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getAmount_paid())), mTvAmountPaid);
            // The total repayable value is drawn in #F60808 instead of the usual #333333.
            setInfoTextWithColor(R.string.total_amount_repayable, getString(R.string.amount_rp, TextHelper.formatNumericString(result.getReimbursementAmount())), mTvTotalRepay, "#F60808");
        }

        // The pay row is shown only for statuses 8 and 10.
        if (result.getStatus() == 8 || result.getStatus() == 10) {
            mRrvOrderApply.setVisibility(View.VISIBLE);
        } else {
            mRrvOrderApply.setVisibility(View.GONE);
        }

    }


    @Override
    public void showPayConfirm(LoanConfirmModel model) {
        showOrderDetail(model);
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        // The intent must carry a serializable "order" for the title and an "order_id" string for
        // the request.
        OrderListModel.OrderModel order = (OrderListModel.OrderModel) getIntent().getSerializableExtra("order");
        initToolbarWithTitle(order.getName());
        orderId = getIntent().getStringExtra("order_id");
        // Requests the loan data for this order id as soon as the views are bound.
        presenter.getLoanConfirm(orderId);

    }

    @OnClick(R.id.rrv_order_apply)
    public void onClick() {
        Log.e("data", "onClick: " + orderId);
        presenter.getPayInfo(orderId);
    }

    @Override
    public void showPay(PayModel data) {
        Intent intent = new Intent(this, WebPagerActivity.class);
        intent.putExtra("loadUrl", data.getPay_url());
        startActivity(intent);
        // Finishing here means that leaving the pay page does not come back to this detail screen.
        finish();
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Builds one row as label plus value. An empty or null value hides the row; otherwise the
     * label is grey and the value is 1.2 times larger in #333333. For a 6-character label and the
     * value "7Hari", the spans cover 0 to 6 and 6 to 11.
     */
    private void setInfoText(int resId, String value, TextView textView) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        String key = getString(resId);
        SpannableString info = new SpannableString(key + value);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new RelativeSizeSpan(1.2f), key.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), key.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(info);
    }

    /**
     * Works like setInfoText, except the value takes the first given color; a null color array
     * keeps #333333.
     */
    private void setInfoTextWithColor(int resId, String value, TextView textView, String... color) {
        if (TextUtils.isEmpty(value)) {
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setVisibility(View.VISIBLE);
        String key = getString(resId);
        SpannableString info = new SpannableString(key + value);
        info.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        info.setSpan(new RelativeSizeSpan(1.2f), key.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (color != null) {
            Log.e("data", "setOrderStatusInfo: " + color.length);
            info.setSpan(new ForegroundColorSpan(Color.parseColor(color[0])), key.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            info.setSpan(new ForegroundColorSpan(Color.parseColor("#333333")), key.length(), info.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(info);
    }
}
