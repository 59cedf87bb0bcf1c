/*
 * A dialog whose order view calls the inherited listener's onStop() and whose close view calls
 * onStart(); neither path dismisses the dialog itself.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class LoanApplySuccessDialog extends BaseDialogFragment {

    @BindView(R.id.tv_order1)
    TextView mTvOrder;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_loan_apply_success;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // The click handler for mTvOrder is set here, while iv_close is handled through the
        // @OnClick binding; both do nothing when no listener is set.
        mTvOrder.setOnClickListener(v -> {
            if (listener != null) {
                listener.onStop();
            }
        });
    }

    @OnClick(R.id.iv_close)
    public void onClick() {
        if (listener != null) {
            listener.onStart();
        }
    }
}
