/*
 * Binds GoodsFragment's refresh layout and RecyclerView from the given root view in the
 * constructor, failing if either is missing or of the wrong type, and clears both fields again in
 * unbind.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class GoodsFragment_ViewBinding implements Unbinder {
  private GoodsFragment target;

  @UiThread
  public GoodsFragment_ViewBinding(GoodsFragment target, View source) {
    this.target = target;

    target.mGoodsRefreshLayout = Utils.findRequiredViewAsType(source, R.id.goods_refresh_layout, "field 'mGoodsRefreshLayout'", SwipeRefreshLayout.class);
    target.mGoodsRecyclerView = Utils.findRequiredViewAsType(source, R.id.goods_recycler_view, "field 'mGoodsRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a later unbind hits the null check and throws;
    // afterwards the fragment holds no view references.
    this.target = null;

    target.mGoodsRefreshLayout = null;
    target.mGoodsRecyclerView = null;
  }
}
