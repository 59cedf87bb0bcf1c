/*
 * ButterKnife binding for LivingFailedDialog. The sure and close views are each found once, cast
 * into the dialog's tvSure and ivClose fields, and given a debounced click listener that calls
 * onViewClicked(View); mTvContent is bound as a plain field. unbind() clears the fields and both
 * listeners, and throws if called a second time.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class LivingFailedDialog_ViewBinding implements Unbinder {
    private LivingFailedDialog target;

    private View viewSure;
    private View viewClose;

    @UiThread
    public LivingFailedDialog_ViewBinding(final LivingFailedDialog target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; the description names both uses,
        // so the error message for a missing id reports each.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onViewClicked'");
        // castView throws IllegalStateException if tv_sure is not a TextView.
        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);
        viewSure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LivingFailedDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSure = null;
        target.ivClose = null;
        target.mTvContent = null;

        // Listeners are removed through the views kept in this binding, since the dialog's fields
        // are already null at this point.
        viewSure.setOnClickListener(null);
        viewSure = null;
        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
