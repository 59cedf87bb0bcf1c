/*
 * ButterKnife binding for SelectPersonInfoDialog. It assigns mRvRegion and mTvDialogTitle, and
 * gives the cancel and complete views debounced listeners that call onClick(View), which tells the
 * two apart by id. unbind() nulls the fields, detaches both listeners and throws on a second call.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class SelectPersonInfoDialog_ViewBinding implements Unbinder {
    private SelectPersonInfoDialog target;

    private View viewCancel;
    private View viewComplete;

    @UiThread
    public SelectPersonInfoDialog_ViewBinding(final SelectPersonInfoDialog target, View source) {
        this.target = target;

        View view;
        // initView dereferences both fields, so they must be bound first; a missing id or a wrong
        // view type throws IllegalStateException here.
        target.mRvRegion = Utils.findRequiredViewAsType(source, R.id.rv_region, "field 'mRvRegion'", RecyclerView.class);
        target.mTvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'mTvDialogTitle'", TextView.class);
        // The dialog has no fields for these two views; the binding keeps them so that unbind()
        // can remove their listeners.
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
        viewCancel = view;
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
        SelectPersonInfoDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvRegion = null;
        target.mTvDialogTitle = null;

        viewCancel.setOnClickListener(null);
        viewCancel = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
