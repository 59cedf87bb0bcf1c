/*
 * Connects a GoodsDetailActivity to its layout. The constructor finds each required view under the
 * source view and stores it in the activity's field. It also routes clicks on the download, back
 * and more-info views to onViewClicked. Those three views are kept here so that unbind can remove
 * their listeners after clearing the activity's fields, and unbind works only once.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class GoodsDetailActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind relies on the null to refuse a second call.
     */
    private GoodsDetailActivity target;

    /**
     * These three references exist only so that unbind can detach the click listeners.
     */
    private View downloadView;
    private View backView;
    private View moreInfoView;

    @UiThread
    public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
        this.target = target;

        View view;
        target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
        target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'mToolbarTitle'", TextView.class);
        // The download view is both a field and a click target. It is therefore found untyped
        // first, kept for its listener, and then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_goods_download, "field 'mTvGoodsDownload' and method 'onViewClicked'");
        target.mTvGoodsDownload = Utils.castView(view, R.id.tv_goods_download, "field 'mTvGoodsDownload'", TextView.class);
        downloadView = view;
        // The debouncing listener filters rapid repeated taps. It passes the tapped view on, so
        // the activity can switch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mGoodsScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView_goods, "field 'mGoodsScrollView'", ScrollView.class);
        target.mTvGoodsLogo = Utils.findRequiredViewAsType(source, R.id.tv_goods_logo, "field 'mTvGoodsLogo'", ImageView.class);
        target.mTvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'mTvGoodsName'", TextView.class);
        target.mTvGoodsScore = Utils.findRequiredViewAsType(source, R.id.tv_goods_score, "field 'mTvGoodsScore'", TextView.class);
        target.mGoodsSpinnerAmount = Utils.findRequiredViewAsType(source, R.id.spinner_goods_amount, "field 'mGoodsSpinnerAmount'", AppCompatSpinner.class);
        target.mGoodsSpinnerDays = Utils.findRequiredViewAsType(source, R.id.spinner_goods_days, "field 'mGoodsSpinnerDays'", AppCompatSpinner.class);
        target.mTvGoodsRange = Utils.findRequiredViewAsType(source, R.id.tv_goods_range, "field 'mTvGoodsRange'", TextView.class);
        target.mTvGoodsOptionDays = Utils.findRequiredViewAsType(source, R.id.tv_goods_option_days, "field 'mTvGoodsOptionDays'", TextView.class);
        target.mTvGoodsPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_amount, "field 'mTvGoodsPayAmount'", TextView.class);
        target.mTvGoodsLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_loan_amount, "field 'mTvGoodsLoanAmount'", TextView.class);
        target.mTvGoodsRate = Utils.findRequiredViewAsType(source, R.id.tv_goods_rate, "field 'mTvGoodsRate'", TextView.class);
        target.mTvGoodsCondition = Utils.findRequiredViewAsType(source, R.id.tv_goods_condition, "field 'mTvGoodsCondition'", TextView.class);
        target.mTvGoodsMaterial = Utils.findRequiredViewAsType(source, R.id.tv_goods_material, "field 'mTvGoodsMaterial'", TextView.class);
        target.mTvGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'mTvGoodsDescribe'", TextView.class);
        // The back button has no field on the activity; only its listener and this reference tie
        // it to the binding.
        view = Utils.findRequiredView(source, R.id.header_bar_back_btn, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_goods_more_info, "method 'onViewClicked'");
        moreInfoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailActivity target = this.target;
        // Clearing target before anything else makes any later unbind fail at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvToolbarLeft = null;
        target.mToolbarTitle = null;
        target.mTvGoodsDownload = null;
        target.mGoodsScrollView = null;
        target.mTvGoodsLogo = null;
        target.mTvGoodsName = null;
        target.mTvGoodsScore = null;
        target.mGoodsSpinnerAmount = null;
        target.mGoodsSpinnerDays = null;
        target.mTvGoodsRange = null;
        target.mTvGoodsOptionDays = null;
        target.mTvGoodsPayAmount = null;
        target.mTvGoodsLoanAmount = null;
        target.mTvGoodsRate = null;
        target.mTvGoodsCondition = null;
        target.mTvGoodsMaterial = null;
        target.mTvGoodsDescribe = null;

        // Each anonymous listener captured the final target, so removing them drops the views'
        // references back to the activity.
        downloadView.setOnClickListener(null);
        downloadView = null;
        backView.setOnClickListener(null);
        backView = null;
        moreInfoView.setOnClickListener(null);
        moreInfoView = null;
    }
}
