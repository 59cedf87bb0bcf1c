/*
 * Connects BankInfoFragment's fields to views found by id in the given root. It throws an
 * exception naming the field when a required view is absent or of the wrong type. The submit
 * button and the bank code row each get a debounced click listener that passes the clicked view to
 * the fragment's onClick, which switches on its id. unbind reverses all of this. It nulls every
 * bound field, detaches both listeners and clears the target, so a second call throws.
 */
package com.cyvora.bank.my.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.widget.EditLayout;

public class BankInfoFragment_ViewBinding implements Unbinder {
    private BankInfoFragment target;

    /**
     * Both clickable views are kept so unbind can remove their listeners.
     */
    private View view2131297068;
    private View view2131296878;

    @UiThread
    public BankInfoFragment_ViewBinding(final BankInfoFragment target, View source) {
        this.target = target;

        View view;
        target.mEtAccountNum = Utils.findRequiredViewAsType(source, R.id.et_account_num, "field 'mEtAccountNum'", EditText.class);
        target.mRvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'mRvBankCard'", RecyclerView.class);
        // One lookup serves both the field and the click; castView only checks the type of the
        // view already found.
        view = Utils.findRequiredView(source, R.id.tv_submit, "field 'mTvSubmit' and method 'onClick'");
        target.mTvSubmit = Utils.castView(view, R.id.tv_submit, "field 'mTvSubmit'", TextView.class);
        view2131297068 = view;
        // The debounced listener ignores a rapid second click, so a double tap on submit does not
        // call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBankName = Utils.findRequiredViewAsType(source, R.id.et_bank_name, "field 'mEtBankName'", EditLayout.class);
        // The bank code row is bound the same way and goes to the same onClick, which tells the
        // two apart by view id.
        view = Utils.findRequiredView(source, R.id.stv_bank_code, "field 'mStvBankCode' and method 'onClick'");
        target.mStvBankCode = Utils.castView(view, R.id.stv_bank_code, "field 'mStvBankCode'", SuperTextView.class);
        view2131296878 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEtBankAccount = Utils.findRequiredViewAsType(source, R.id.et_bank_account, "field 'mEtBankAccount'", EditLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankInfoFragment target = this.target;
        // A target already cleared means unbind ran before, and that is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtAccountNum = null;
        target.mRvBankCard = null;
        target.mTvSubmit = null;
        target.mEtBankName = null;
        target.mStvBankCode = null;
        target.mEtBankAccount = null;

        view2131297068.setOnClickListener(null);
        view2131297068 = null;
        view2131296878.setOnClickListener(null);
        view2131296878 = null;
    }
}
