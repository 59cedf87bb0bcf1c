/*
 * Binds a LoanFragment to its layout by filling the repay-count and loan-amount text fields. It
 * sends debounced clicks from the loan row and the repay row to the fragment's shared
 * onClick(View), which tells them apart by view id. The two rows carry only listeners and are kept
 * in fields so unbind() can detach them. unbind() clears everything and throws if called twice.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class LoanFragment_ViewBinding implements Unbinder {
    private LoanFragment target;

    private View loanView;
    private View repayItemView;

    @UiThread
    public LoanFragment_ViewBinding(final LoanFragment target, View source) {
        this.target = target;

        View view;
        target.mTvRepayItem = Utils.findRequiredViewAsType(source, R.id.tv_repay_item_count, "field 'mTvRepayItem'", TextView.class);
        target.mTvLoanAmount = Utils.findRequiredViewAsType(source, R.id.tv_loan_amount, "field 'mTvLoanAmount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_loan, "method 'onClick'");
        loanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view itself, so onClick can switch on its id; the repay row
                // below does the same.
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_repay_item, "method 'onClick'");
        repayItemView = view;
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
        LoanFragment target = this.target;
        // A null target shows the bindings were cleared already.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvRepayItem = null;
        target.mTvLoanAmount = null;

        loanView.setOnClickListener(null);
        loanView = null;
        repayItemView.setOnClickListener(null);
        repayItemView = null;
    }
}
