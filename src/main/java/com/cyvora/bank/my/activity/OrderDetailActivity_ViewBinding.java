/*
 * Connects OrderDetailActivity to its layout. It looks up the status icon, each detail row and the
 * pay row by id, assigns them to the activity's fields, and attaches a click listener to the pay
 * row that calls the activity's onClick. The pay row view is also kept in its own field, so unbind
 * can detach that listener after clearing every bound field. unbind may run only once; a second
 * call throws.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.widget.ShapeLinearLayout;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  private OrderDetailActivity target;

  /**
   * Kept apart from the activity's field so the click listener can still be removed in unbind
   * after that field is set to null.
   */
  private View orderApplyView;

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name in its message when the id is missing from the
    // layout or the view has a different type.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
    target.mTvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_apply_time, "field 'mTvApplyTime'", TextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class);
    target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    target.mTvLoanLimit = Utils.findRequiredViewAsType(source, R.id.tv_loan_limit, "field 'mTvLoanLimit'", TextView.class);
    target.mTvLoanBank = Utils.findRequiredViewAsType(source, R.id.tv_loan_bank, "field 'mTvLoanBank'", TextView.class);
    target.mTvCollectionAccount = Utils.findRequiredViewAsType(source, R.id.tv_collection_account, "field 'mTvCollectionAccount'", TextView.class);
    target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
    target.mTvServiceFee = Utils.findRequiredViewAsType(source, R.id.tv_service_fee, "field 'mTvServiceFee'", TextView.class);
    target.mTvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tv_received_amount, "field 'mTvReceivedAmount'", TextView.class);
    target.mTvPaymentDue = Utils.findRequiredViewAsType(source, R.id.tv_payment_due, "field 'mTvPaymentDue'", TextView.class);
    target.mTvRepayTime = Utils.findRequiredViewAsType(source, R.id.tv_repay_time, "field 'mTvRepayTime'", TextView.class);
    target.mTvOverdue = Utils.findRequiredViewAsType(source, R.id.tv_overdue, "field 'mTvOverdue'", TextView.class);
    target.mTvInterestPenalty = Utils.findRequiredViewAsType(source, R.id.tv_interest_penalty, "field 'mTvInterestPenalty'", TextView.class);
    target.mTvPenalty = Utils.findRequiredViewAsType(source, R.id.tv_penalty, "field 'mTvPenalty'", TextView.class);
    target.mTvAmountPaid = Utils.findRequiredViewAsType(source, R.id.tv_amount_paid, "field 'mTvAmountPaid'", TextView.class);
    target.mTvTotalRepay = Utils.findRequiredViewAsType(source, R.id.tv_total_repay, "field 'mTvTotalRepay'", TextView.class);
    target.mTvRejectTime = Utils.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'mTvRejectTime'", TextView.class);
    target.mTvRejectReason = Utils.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'mTvRejectReason'", TextView.class);
    // The pay row is fetched as a plain View first because it is used twice: cast to
    // ShapeLinearLayout for the field, and used as is for the click listener. The description
    // names both uses, so a lookup error points at either one.
    view = Utils.findRequiredView(source, R.id.rrv_order_apply, "field 'mRrvOrderApply' and method 'onClick'");
    target.mRrvOrderApply = Utils.castView(view, R.id.rrv_order_apply, "field 'mRrvOrderApply'", ShapeLinearLayout.class);
    orderApplyView = view;
    // DebouncingOnClickListener lets one click through and ignores further clicks until its posted
    // reset runs on the main thread, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // target is cleared below, so calling unbind twice throws instead of clearing an already
    // unbound activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvApplyTime = null;
    target.mTvPayTime = null;
    target.mTvLoanAmount = null;
    target.mTvLoanLimit = null;
    target.mTvLoanBank = null;
    target.mTvCollectionAccount = null;
    target.mTvInterest = null;
    target.mTvServiceFee = null;
    target.mTvReceivedAmount = null;
    target.mTvPaymentDue = null;
    target.mTvRepayTime = null;
    target.mTvOverdue = null;
    target.mTvInterestPenalty = null;
    target.mTvPenalty = null;
    target.mTvAmountPaid = null;
    target.mTvTotalRepay = null;
    target.mTvRejectTime = null;
    target.mTvRejectReason = null;
    target.mRrvOrderApply = null;

    // Removing the listener drops its reference to the activity, and the view field is then
    // cleared.
    orderApplyView.setOnClickListener(null);
    orderApplyView = null;
  }
}
