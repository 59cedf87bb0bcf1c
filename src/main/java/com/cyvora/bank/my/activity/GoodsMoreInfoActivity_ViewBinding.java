/*
 * Wires a GoodsMoreInfoActivity to its layout. Five text views go into the activity's fields, and
 * clicks on the back button reach onViewClicked through a debouncing listener. unbind clears the
 * fields, detaches that listener, and can run only once.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class GoodsMoreInfoActivity_ViewBinding implements Unbinder {
    private GoodsMoreInfoActivity target;

    private View backView;

    @UiThread
    public GoodsMoreInfoActivity_ViewBinding(final GoodsMoreInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mTvToolbarTitle'", TextView.class);
        target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        target.mTvMoreInfoCon = Utils.findRequiredViewAsType(source, R.id.tv_more_info_con, "field 'mTvMoreInfoCon'", TextView.class);
        target.mTvMoreInfoMat = Utils.findRequiredViewAsType(source, R.id.tv_more_info_mat, "field 'mTvMoreInfoMat'", TextView.class);
        target.mTvMoreInfoDes = Utils.findRequiredViewAsType(source, R.id.tv_more_info_des, "field 'mTvMoreInfoDes'", TextView.class);
        // The back button has no field on the activity, so this class keeps the only reference to
        // it. The clicked view is not passed on, because onViewClicked takes no arguments.
        view = Utils.findRequiredView(source, R.id.header_bar_back_btn, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsMoreInfoActivity target = this.target;
        // target is set to null first, so a repeated unbind fails here instead of touching the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarTitle = null;
        target.mTvToolbarLeft = null;
        target.mTvMoreInfoCon = null;
        target.mTvMoreInfoMat = null;
        target.mTvMoreInfoDes = null;

        // Detaching the listener drops the anonymous class's captured reference to the activity.
        backView.setOnClickListener(null);
        backView = null;
    }
}
