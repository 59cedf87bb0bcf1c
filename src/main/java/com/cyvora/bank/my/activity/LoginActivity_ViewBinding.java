/*
 * Connects a LoginActivity to its layout by finding eight required views by id and storing them in
 * the activity's fields. Unlike the loan bindings, it attaches no listeners; the activity sets
 * them itself in bindButterKnife.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.cyvora.bank.my.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the quoted field.
    target.mEtLoanNum = Utils.findRequiredViewAsType(source, R.id.et_loan_num, "field 'mEtLoanNum'", TextInputEditText.class);
    target.mEtMobilePhone = Utils.findRequiredViewAsType(source, R.id.et_mobile_phone, "field 'mEtMobilePhone'", TextInputEditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", TextInputEditText.class);
    target.mBtnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'mBtnLogin'", TextView.class);
    target.mTvSmsCode = Utils.findRequiredViewAsType(source, R.id.tv_sms_code, "field 'mTvSmsCode'", TextView.class);
    target.mTvPolicy2 = Utils.findRequiredViewAsType(source, R.id.tv_policy2, "field 'mTvPolicy2'", TextView.class);
    target.mTvLoginPolicy = Utils.findRequiredViewAsType(source, R.id.tv_login_policy, "field 'mTvLoginPolicy'", LinearLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes a second unbind() throw. Only the eight fields need clearing
    // because no listeners were attached here.
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtLoanNum = null;
    target.mEtMobilePhone = null;
    target.mEtCode = null;
    target.mBtnLogin = null;
    target.mTvSmsCode = null;
    target.mTvPolicy2 = null;
    target.mTvLoginPolicy = null;
    target.toolbar = null;
  }
}
