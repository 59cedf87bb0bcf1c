/*
 * Binds an OrderProcessFragment to its layout by storing the list, filter text, toolbar and banner
 * text on the fragment. It sends debounced clicks from the filter text to filter() and from the
 * get-loan button to the no-argument onClick(). Both clickable views are kept so unbind() can
 * remove their listeners. unbind() can run only once after the constructor and throws on a repeat.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class OrderProcessFragment_ViewBinding implements Unbinder {
    private OrderProcessFragment target;

    private View filterView;
    private View getLoanView;

    @UiThread
    public OrderProcessFragment_ViewBinding(final OrderProcessFragment target, View source) {
        this.target = target;

        View view;
        target.mRvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'mRvOrder'", RecyclerView.class);
        // The filter text is both a fragment field and a click target, so one lookup feeds the
        // cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_filter, "field 'mTvFilter' and method 'filter'");
        target.mTvFilter = Utils.castView(view, R.id.tv_filter, "field 'mTvFilter'", TextView.class);
        filterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.filter();
            }
        });
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'mToolbar'", Toolbar.class);
        target.mTvBannerTip = Utils.findRequiredViewAsType(source, R.id.tv_borrowed_amount, "field 'mTvBannerTip'", TextView.class);
        // The button has no fragment field; it is kept only in getLoanView for unbind().
        view = Utils.findRequiredView(source, R.id.btn_get_loan, "method 'onClick'");
        getLoanView = view;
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
        OrderProcessFragment target = this.target;
        // A null target means unbind() already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvOrder = null;
        target.mTvFilter = null;
        target.mToolbar = null;
        target.mTvBannerTip = null;

        filterView.setOnClickListener(null);
        filterView = null;
        getLoanView.setOnClickListener(null);
        getLoanView = null;
    }
}
