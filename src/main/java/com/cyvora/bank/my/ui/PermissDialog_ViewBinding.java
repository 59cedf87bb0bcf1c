/*
 * ButterKnife binding that assigns PermissDialog.mTvSure from source and nulls it on unbind(),
 * which may run only once. The assignment throws IllegalStateException if tv_sure is missing or is
 * not a TextView.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class PermissDialog_ViewBinding implements Unbinder {
    private PermissDialog target;

    @UiThread
    public PermissDialog_ViewBinding(PermissDialog target, View source) {
        this.target = target;

        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PermissDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // No listeners were attached, so only the field needs clearing.
        target.mTvSure = null;
    }
}
