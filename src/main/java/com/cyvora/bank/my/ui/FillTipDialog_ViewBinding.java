/*
 * ButterKnife binding that assigns FillTipDialog's mTvContent and mRrvConfirm from the inflated
 * view tree and nulls them on unbind(); it attaches no click handlers.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.widget.ShapeLinearLayout;

public class FillTipDialog_ViewBinding implements Unbinder {
    private FillTipDialog target;

    @UiThread
    public FillTipDialog_ViewBinding(FillTipDialog target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException when the id is missing or the view
        // is not of the given class, so a layout change surfaces at bind time.
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
        target.mRrvConfirm = Utils.findRequiredViewAsType(source, R.id.rrv_confirm, "field 'mRrvConfirm'", ShapeLinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FillTipDialog target = this.target;
        // Throws on a second call, because the first one has already cleared this.target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvContent = null;
        target.mRrvConfirm = null;
    }
}
