/*
 * Connects a LoanApplyActivity to its inflated layout. The constructor looks up each required view
 * by id and stores it in the activity's fields. Clicks on the six SuperTextView rows and on the
 * submit view all go to the activity's single onClick(View), which tells them apart by id. The
 * seven clickable views are also kept in this object's own fields so unbind() can detach their
 * listeners later. Construction runs on the UI thread and must come before the activity uses its
 * view fields. unbind() reverses it once: it clears the activity fields, removes the listeners and
 * drops every reference.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.warkiz.widget.IndicatorSeekBar;

public class LoanApplyActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind() sets it to null, and that null is how a second unbind() is
   * detected.
   */
  private LoanApplyActivity target;

  /**
   * Clickable views are kept only so unbind() can clear their listeners. The submit view has no
   * activity field, so tvSubmitView is its only reference.
   */
  private View stvIdCardView;

  private View stvLivingView;

  private View stvPersonalInfoView;

  private View stvJobInfoView;

  private View stvContactInfoView;

  private View stvBankInfoView;

  private View tvSubmitView;

  @UiThread
  public LoanApplyActivity_ViewBinding(final LoanApplyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the layout lacks the id or the
    // view has another type. A layout change therefore fails here rather than as a later null.
    target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
    target.mIsbProgress = Utils.findRequiredViewAsType(source, R.id.isb_progress, "field 'mIsbProgress'", IndicatorSeekBar.class);
    target.mSpinnerTime = Utils.findRequiredViewAsType(source, R.id.spinner_time, "field 'mSpinnerTime'", Spinner.class);
    // When a view is both a field and a click target, it is found once, then cast for the field
    // and reused for the listener.
    view = Utils.findRequiredView(source, R.id.stv_idCard, "field 'mStvIdCard' and method 'onClick'");
    target.mStvIdCard = Utils.castView(view, R.id.stv_idCard, "field 'mStvIdCard'", SuperTextView.class);
    stvIdCardView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled this one.
    // Every row forwards the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_living, "field 'mStvLiving' and method 'onClick'");
    target.mStvLiving = Utils.castView(view, R.id.stv_living, "field 'mStvLiving'", SuperTextView.class);
    stvLivingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_personal_info, "field 'mStvPersonalInfo' and method 'onClick'");
    target.mStvPersonalInfo = Utils.castView(view, R.id.stv_personal_info, "field 'mStvPersonalInfo'", SuperTextView.class);
    stvPersonalInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_job_info, "field 'mStvJobInfo' and method 'onClick'");
    target.mStvJobInfo = Utils.castView(view, R.id.stv_job_info, "field 'mStvJobInfo'", SuperTextView.class);
    stvJobInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_contact_info, "field 'mStvContactInfo' and method 'onClick'");
    target.mStvContactInfo = Utils.castView(view, R.id.stv_contact_info, "field 'mStvContactInfo'", SuperTextView.class);
    stvContactInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bank_info, "field 'mStvBankInfo' and method 'onClick'");
    target.mStvBankInfo = Utils.castView(view, R.id.stv_bank_info, "field 'mStvBankInfo'", SuperTextView.class);
    stvBankInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These rows are display-only: they are bound to fields with no listener.
    target.mStvRates = Utils.findRequiredViewAsType(source, R.id.stv_rates, "field 'mStvRates'", SuperTextView.class);
    target.mStvRepayment = Utils.findRequiredViewAsType(source, R.id.stv_repayment, "field 'mStvRepayment'", SuperTextView.class);
    target.mTvSymbol = Utils.findRequiredViewAsType(source, R.id.tv_symbol, "field 'mTvSymbol'", TextView.class);
    target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
    // The submit view is bound only for its click; the activity holds no field for it.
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
    // The target is read into a local and cleared first, so a second call hits the null check and
    // throws "Bindings already cleared."
    LoanApplyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvToolbarTitle = null;
    target.mIsbProgress = null;
    target.mSpinnerTime = null;
    target.mStvIdCard = null;
    target.mStvLiving = null;
    target.mStvPersonalInfo = null;
    target.mStvJobInfo = null;
    target.mStvContactInfo = null;
    target.mStvBankInfo = null;
    target.mStvRates = null;
    target.mStvRepayment = null;
    target.mTvSymbol = null;
    target.mTvLoanAmount = null;

    // Listeners are removed through the stored views, not through the activity fields nulled
    // above. Each reference is then dropped so the binding no longer holds any part of the view
    // tree.
    stvIdCardView.setOnClickListener(null);
    stvIdCardView = null;
    stvLivingView.setOnClickListener(null);
    stvLivingView = null;
    stvPersonalInfoView.setOnClickListener(null);
    stvPersonalInfoView = null;
    stvJobInfoView.setOnClickListener(null);
    stvJobInfoView = null;
    stvContactInfoView.setOnClickListener(null);
    stvContactInfoView = null;
    stvBankInfoView.setOnClickListener(null);
    stvBankInfoView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
