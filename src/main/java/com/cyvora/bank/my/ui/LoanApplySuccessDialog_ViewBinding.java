/*
 * ButterKnife binding for LoanApplySuccessDialog. It assigns mTvOrder as a field, and gives the
 * close view, held only in viewClose, a debounced listener that calls the no-argument onClick().
 * unbind() nulls both and removes that listener; a second call throws.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class LoanApplySuccessDialog_ViewBinding implements Unbinder {
    private LoanApplySuccessDialog target;

    private View viewClose;

    @UiThread
    public LoanApplySuccessDialog_ViewBinding(final LoanApplySuccessDialog target, View source) {
        this.target = target;

        View view;
        target.mTvOrder = Utils.findRequiredViewAsType(source, R.id.tv_order1, "field 'mTvOrder'", TextView.class);
        // The dialog has no field for iv_close, so this binding keeps the view itself in order to
        // detach its listener later.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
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
        LoanApplySuccessDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvOrder = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
