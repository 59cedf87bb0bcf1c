/*
 * Connects PersonalApplyLoanActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields and routes clicks on the six section rows and the submit
 * view to the activity's onClick. unbind reverses this once, clearing the fields and detaching
 * every listener.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;

public class PersonalApplyLoanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. Its null state is how a second unbind is
   * detected.
   */
  private PersonalApplyLoanActivity target;

  /**
   * Each clickable view is also kept here so unbind can remove its listener after the activity's
   * fields are cleared.
   */
  private View viewStvIdCard;

  private View viewStvLiving;

  private View viewStvPersonalInfo;

  private View viewStvJobInfo;

  private View viewStvContactInfo;

  private View viewStvBankInfo;

  private View viewSubmit;

  @UiThread
  public PersonalApplyLoanActivity_ViewBinding(final PersonalApplyLoanActivity target, View source) {
    this.target = target;

    View view;
    // Throws when the id is missing from the layout or has a different type. The quoted text names
    // the field in that error.
    target.mTvProgressTitle = Utils.findRequiredViewAsType(source, R.id.tv_progress_title, "field 'mTvProgressTitle'", TextView.class);
    target.mPbData = Utils.findRequiredViewAsType(source, R.id.pb_data, "field 'mPbData'", ProgressBar.class);
    // Looks the view up once, then casts it for the field and gives it the click listener, so the
    // field and the listener share the same view.
    view = Utils.findRequiredView(source, R.id.stv_id_card, "field 'mStvIdCard' and method 'onClick'");
    target.mStvIdCard = Utils.castView(view, R.id.stv_id_card, "field 'mStvIdCard'", SuperTextView.class);
    viewStvIdCard = view;
    // The debouncing listener ignores a second click until the first has been handled, so a double
    // tap starts one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_living, "field 'mStvLiving' and method 'onClick'");
    target.mStvLiving = Utils.castView(view, R.id.stv_living, "field 'mStvLiving'", SuperTextView.class);
    viewStvLiving = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_personal_info, "field 'mStvPersonalInfo' and method 'onClick'");
    target.mStvPersonalInfo = Utils.castView(view, R.id.stv_personal_info, "field 'mStvPersonalInfo'", SuperTextView.class);
    viewStvPersonalInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_job_info, "field 'mStvJobInfo' and method 'onClick'");
    target.mStvJobInfo = Utils.castView(view, R.id.stv_job_info, "field 'mStvJobInfo'", SuperTextView.class);
    viewStvJobInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_contact_info, "field 'mStvContactInfo' and method 'onClick'");
    target.mStvContactInfo = Utils.castView(view, R.id.stv_contact_info, "field 'mStvContactInfo'", SuperTextView.class);
    viewStvContactInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.stv_bank_info, "field 'mStvBankInfo' and method 'onClick'");
    target.mStvBankInfo = Utils.castView(view, R.id.stv_bank_info, "field 'mStvBankInfo'", SuperTextView.class);
    viewStvBankInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Submit has no field in the activity. It is found only to attach the listener, so viewSubmit
    // is its only reference.
    view = Utils.findRequiredView(source, R.id.tv_subimit, "method 'onClick'");
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Only one call is allowed; calling again throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonalApplyLoanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    target.mTvProgressTitle = null;
    target.mPbData = null;
    target.mStvIdCard = null;
    target.mStvLiving = null;
    target.mStvPersonalInfo = null;
    target.mStvJobInfo = null;
    target.mStvContactInfo = null;
    target.mStvBankInfo = null;

    // Removing the listeners stops the views from holding the activity through their click
    // callbacks.
    viewStvIdCard.setOnClickListener(null);
    viewStvIdCard = null;
    viewStvLiving.setOnClickListener(null);
    viewStvLiving = null;
    viewStvPersonalInfo.setOnClickListener(null);
    viewStvPersonalInfo = null;
    viewStvJobInfo.setOnClickListener(null);
    viewStvJobInfo = null;
    viewStvContactInfo.setOnClickListener(null);
    viewStvContactInfo = null;
    viewStvBankInfo.setOnClickListener(null);
    viewStvBankInfo = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
