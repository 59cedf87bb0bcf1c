/*
 * Binds the tab layout and the view pager of SelectRegionDialog to its fields, failing fast if
 * either id is missing or has the wrong type. unbind nulls both fields and drops the target, and
 * it refuses to run a second time.
 */
package com.cyvora.bank.my.custom;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvora.bank.my.R;

public class SelectRegionDialog_ViewBinding implements Unbinder {
  private SelectRegionDialog target;

  @UiThread
  public SelectRegionDialog_ViewBinding(SelectRegionDialog target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mVpRegion = Utils.findRequiredViewAsType(source, R.id.m_vp_region, "field 'mVpRegion'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectRegionDialog target = this.target;
    // Once the target has been cleared, any later unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mVpRegion = null;
  }
}
