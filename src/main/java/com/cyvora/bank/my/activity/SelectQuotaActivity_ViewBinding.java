/*
 * Wires SelectQuotaActivity's views from its layout and routes clicks on the apply button to
 * apply; unbind clears the fields and the listener again. Each lookup throws when its view is
 * missing or has the wrong type.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class SelectQuotaActivity_ViewBinding implements Unbinder {
  private SelectQuotaActivity target;

  private View applyView;

  @UiThread
  public SelectQuotaActivity_ViewBinding(final SelectQuotaActivity target, View source) {
    this.target = target;

    View view;
    target.mIvCheckAmount = Utils.findRequiredViewAsType(source, R.id.iv_check_amount, "field 'mIvCheckAmount'", ImageView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRvList'", RecyclerView.class);
    target.mTvAllAmount = Utils.findRequiredViewAsType(source, R.id.tv_all_amount, "field 'mTvAllAmount'", TextView.class);
    // One lookup serves both the mTvApply field and the click binding, and castView checks that
    // the same view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'mTvApply' and method 'apply'");
    target.mTvApply = Utils.castView(view, R.id.tv_apply, "field 'mTvApply'", TextView.class);
    applyView = view;
    // Debounced, so rapid repeat taps do not call apply twice and send the quota request again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.apply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectQuotaActivity target = this.target;
    // Bindings can be cleared once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvCheckAmount = null;
    target.mRvList = null;
    target.mTvAllAmount = null;
    target.mTvApply = null;

    // Removing the listener lets the button drop its reference to the activity captured by the
    // anonymous listener.
    applyView.setOnClickListener(null);
    applyView = null;
  }
}
