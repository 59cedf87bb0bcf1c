/*
 * Connects a LoanConfirmActivity to its layout. The constructor finds each required view by id and
 * assigns it to the activity field named in the quoted text. Clicks on the policy text and the
 * submit view go to the activity's onClick(View). unbind() runs once, clearing those fields and
 * the two listeners.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;

public class LoanConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind(), so a second unbind() throws.
   */
  private LoanConfirmActivity target;

  /**
   * Kept so unbind() can remove the listeners. tvSubmitView is the only reference to the submit
   * view, which has no activity field.
   */
  private View tvPolicyView;

  private View tvSubmitView;

  @UiThread
  public LoanConfirmActivity_ViewBinding(final LoanConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.mStvApplyTime = Utils.findRequiredViewAsType(source, R.id.stv_apply_time, "field 'mStvApplyTime'", SuperTextView.class);
    target.mStvRate = Utils.findRequiredViewAsType(source, R.id.stv_rate, "field 'mStvRate'", SuperTextView.class);
    target.mStvPeriod = Utils.findRequiredViewAsType(source, R.id.stv_period, "field 'mStvPeriod'", SuperTextView.class);
    target.mStvInteres = Utils.findRequiredViewAsType(source, R.id.stv_interes, "field 'mStvInteres'", SuperTextView.class);
    target.mStvServiceFee = Utils.findRequiredViewAsType(source, R.id.stv_service_fee, "field 'mStvServiceFee'", SuperTextView.class);
    target.mStvRepayMoney = Utils.findRequiredViewAsType(source, R.id.stv_repay_money, "field 'mStvRepayMoney'", SuperTextView.class);
    target.mStvArrivalMoney = Utils.findRequiredViewAsType(source, R.id.stv_arrival_money, "field 'mStvArrivalMoney'", SuperTextView.class);
    target.mStvBankCode = Utils.findRequiredViewAsType(source, R.id.stv_bank_code, "field 'mStvBankCode'", SuperTextView.class);
    target.mStvBankAccount = Utils.findRequiredViewAsType(source, R.id.stv_bank_account, "field 'mStvBankAccount'", SuperTextView.class);
    // The policy text is both a field and a click target, so it is looked up once and reused for
    // the cast and the listener. A missing id or wrong type throws with the field named.
    view = Utils.findRequiredView(source, R.id.tv_policy, "field 'mTvPolicy' and method 'onClick'");
    target.mTvPolicy = Utils.castView(view, R.id.tv_policy, "field 'mTvPolicy'", TextView.class);
    tvPolicyView = view;
    // Debounced: further clicks are ignored until the main thread has handled this one, so two
    // taps in quick succession produce one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCbCheck = Utils.findRequiredViewAsType(source, R.id.cb_check, "field 'mCbCheck'", CheckBox.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoanConfirmActivity target = this.target;
    // The target is cleared before the fields, so a repeat call stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStvApplyTime = null;
    target.mStvRate = null;
    target.mStvPeriod = null;
    target.mStvInteres = null;
    target.mStvServiceFee = null;
    target.mStvRepayMoney = null;
    target.mStvArrivalMoney = null;
    target.mStvBankCode = null;
    target.mStvBankAccount = null;
    target.mTvPolicy = null;
    target.mCbCheck = null;
    target.mTvAmount = null;

    // Listeners are removed through the stored views. After this the binding holds no views.
    tvPolicyView.setOnClickListener(null);
    tvPolicyView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
