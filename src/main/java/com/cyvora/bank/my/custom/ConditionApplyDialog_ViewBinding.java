/*
 * Binds and unbinds the three views of ConditionApplyDialog. The constructor looks up each id in
 * the source view and assigns it to the dialog's field; a missing id or a view of the wrong type
 * makes the lookup throw. unbind nulls those fields so the dialog stops holding the views.
 */
package com.cyvora.bank.my.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class ConditionApplyDialog_ViewBinding implements Unbinder {
  private ConditionApplyDialog target;

  @UiThread
  public ConditionApplyDialog_ViewBinding(ConditionApplyDialog target, View source) {
    this.target = target;

    target.mTvCondition = Utils.findRequiredViewAsType(source, R.id.m_tv_condition, "field 'mTvCondition'", TextView.class);
    target.mBtnApply = Utils.findRequiredViewAsType(source, R.id.m_btn_apply, "field 'mBtnApply'", Button.class);
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.m_iv_close, "field 'mIvClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConditionApplyDialog target = this.target;
    // A second unbind finds target already null and fails, which keeps the release to one time
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the dialog before clearing its fields, so the binding keeps no
    // reference afterwards.
    this.target = null;

    target.mTvCondition = null;
    target.mBtnApply = null;
    target.mIvClose = null;
  }
}
