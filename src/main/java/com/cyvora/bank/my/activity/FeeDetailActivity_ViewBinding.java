/*
 * Copies nine TextViews from a FeeDetailActivity's layout into that activity's fields, and clears
 * them again later. The constructor looks up each view by its id under the given source view and
 * casts it to TextView. unbind reverses this and works only once.
 */
package com.cyvora.bank.my.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class FeeDetailActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value here is what marks the bindings as cleared.
     */
    private FeeDetailActivity target;

    @UiThread
    public FeeDetailActivity_ViewBinding(FeeDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, when the id is absent or the view is not a
        // TextView, so the layout must contain all nine ids.
        target.mTvLoanNum = Utils.findRequiredViewAsType(source, R.id.tv_loan_num, "field 'mTvLoanNum'", TextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        target.mTvLimit = Utils.findRequiredViewAsType(source, R.id.tv_limit, "field 'mTvLimit'", TextView.class);
        target.mTvInterest = Utils.findRequiredViewAsType(source, R.id.tv_interest, "field 'mTvInterest'", TextView.class);
        target.mTvAccountManage = Utils.findRequiredViewAsType(source, R.id.tv_account_manage, "field 'mTvAccountManage'", TextView.class);
        target.mTvFastReviewFee = Utils.findRequiredViewAsType(source, R.id.tv_fast_review_fee, "field 'mTvFastReviewFee'", TextView.class);
        target.mTvReceivedAmount = Utils.findRequiredViewAsType(source, R.id.tv_received_amount, "field 'mTvReceivedAmount'", TextView.class);
        target.mTvLateFee = Utils.findRequiredViewAsType(source, R.id.tv_late_fee, "field 'mTvLateFee'", TextView.class);
        target.mTvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'mTvProductName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeeDetailActivity target = this.target;
        // A second call finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLoanNum = null;
        target.mTvAmount = null;
        target.mTvLimit = null;
        target.mTvInterest = null;
        target.mTvAccountManage = null;
        target.mTvFastReviewFee = null;
        target.mTvReceivedAmount = null;
        target.mTvLateFee = null;
        target.mTvProductName = null;
    }
}
