/*
 * ButterKnife binding for FillInTipsDialog. The constructor finds both clickable views in source
 * and routes their clicks to target.onClick(View). unbind() detaches those listeners and drops
 * every reference it holds, and may be called only once.
 */
package com.cyvora.bank.my.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class FillInTipsDialog_ViewBinding implements Unbinder {
    private FillInTipsDialog target;

    private View viewFillIn;
    private View viewClose;

    @UiThread
    public FillInTipsDialog_ViewBinding(final FillInTipsDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException if the layout lacks the id; the quoted
        // text names the bound method in that message.
        view = Utils.findRequiredView(source, R.id.tv_fill_in, "method 'onClick'");
        viewFillIn = view;
        // DebouncingOnClickListener ignores a click that arrives before the main thread has run
        // the re-enable step posted by the previous click.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind() fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        viewFillIn.setOnClickListener(null);
        viewFillIn = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
