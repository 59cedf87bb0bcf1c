/*
 * Binds the cancel, sure and content text views of DeleteDialog to its fields, failing if any id
 * is missing or has the wrong type. unbind clears those fields and the stored target; a second
 * call throws instead of clearing twice.
 */
package com.cyvora.bank.my.custom;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class DeleteDialog_ViewBinding implements Unbinder {
  private DeleteDialog target;

  @UiThread
  public DeleteDialog_ViewBinding(DeleteDialog target, View source) {
    this.target = target;

    target.mTvCancle = Utils.findRequiredViewAsType(source, R.id.m_tv_cancle, "field 'mTvCancle'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.m_tv_sure, "field 'mTvSure'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.m_tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteDialog target = this.target;
    // This guard means unbind is valid only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancle = null;
    target.mTvSure = null;
    target.mTvContent = null;
  }
}
