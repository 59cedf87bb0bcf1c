/*
 * Wires RepayActivity's views from its inflated layout. The constructor looks up the order list
 * and banner text by ID and routes clicks on the action button to onClick, and unbind undoes all
 * of it. Each lookup throws if its view is missing or has the wrong type.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class RepayActivity_ViewBinding implements Unbinder {
  private RepayActivity target;

  private View actionGoView;

  @UiThread
  public RepayActivity_ViewBinding(final RepayActivity target, View source) {
    this.target = target;

    View view;
    target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
    target.mTvBannerTip = Utils.findRequiredViewAsType(source, R.id.tv_banner_tip, "field 'mTvBannerTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_action_go, "method 'onClick'");
    actionGoView = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap does
    // not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RepayActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRvOrder = null;
    target.mTvBannerTip = null;

    // Removing the listener lets the button drop the listener that holds the activity.
    actionGoView.setOnClickListener(null);
    actionGoView = null;
  }
}
