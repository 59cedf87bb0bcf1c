/*
 * Looks up the six required views of PushActivity by id and assigns them to its fields. Any
 * missing or wrongly typed view throws. No click listeners are set here; PushActivity wires them
 * itself after binding. unbind clears every field once, and a second call throws
 * IllegalStateException because the target is already null.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PushActivity_ViewBinding implements Unbinder {
  private PushActivity target;

  @UiThread
  public PushActivity_ViewBinding(PushActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown when the view is missing.
    target.mRvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'mRvMessage'", RecyclerView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'mToolBar'", Toolbar.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'mSrlRefresh'", SmartRefreshLayout.class);
    target.mIvAllRead = Utils.findRequiredViewAsType(source, R.id.iv_all_read, "field 'mIvAllRead'", ImageView.class);
    target.mIvRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'mIvRight'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvMessage = null;
    target.mIvBack = null;
    target.mToolBar = null;
    target.mSrlRefresh = null;
    target.mIvAllRead = null;
    target.mIvRight = null;
  }
}
