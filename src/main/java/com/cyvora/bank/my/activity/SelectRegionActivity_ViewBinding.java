/*
 * Binds SelectRegionActivity's list view by ID, throwing if it is missing or not a RecyclerView,
 * and unbind clears it again. There is no click binding, so the binder keeps no view of its own.
 */
package com.cyvora.bank.my.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class SelectRegionActivity_ViewBinding implements Unbinder {
  private SelectRegionActivity target;

  @UiThread
  public SelectRegionActivity_ViewBinding(SelectRegionActivity target, View source) {
    this.target = target;

    target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvRegion = null;
  }
}
