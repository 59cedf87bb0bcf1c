/*
 * ButterKnife binding for SelectDateDialog. It assigns mTvDialogTitle and attaches debounced
 * listeners to the cancel and complete views, both calling onClick(View). It keeps those two views
 * so that unbind() can detach them; unbind() clears everything and throws on a second call.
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

public class SelectDateDialog_ViewBinding implements Unbinder {
    private SelectDateDialog target;

    private View viewCancel;
    private View viewComplete;

    @UiThread
    public SelectDateDialog_ViewBinding(final SelectDateDialog target, View source) {
        this.target = target;

        View view;
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
        // The dialog has no fields for the cancel and complete views, so they are found with
        // findRequiredView and held only here.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
        // The debounced listener passes the clicked view through, although
        // SelectDateDialog.onClick treats both views alike.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onClick'");
        viewComplete = view;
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
        SelectDateDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDialogTitle = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
