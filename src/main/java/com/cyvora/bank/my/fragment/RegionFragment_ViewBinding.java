/*
 * Binds RegionFragment's RecyclerView from its layout and clears it again. The lookup throws if
 * rv_region is missing, and a second unbind throws IllegalStateException.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class RegionFragment_ViewBinding implements Unbinder {
    private RegionFragment target;

    @UiThread
    public RegionFragment_ViewBinding(RegionFragment target, View source) {
        this.target = target;
        target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RegionFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRegion = null;
    }
}
