/*
 * A dialog whose close view only dismisses it; its fill-in view calls the inherited listener's
 * onStop() when a listener is set, then dismisses.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class IncompleteDataDialog extends BaseDialogFragment {
    @BindView(R.id.tv_fill_in)
    TextView tvFillIn;
    @BindView(R.id.iv_close)
    ImageView mIvClose;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_incomplete_data;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // tvFillIn and mIvClose come from IncompleteDataDialog_ViewBinding and must be bound
        // before this runs, or these calls throw NullPointerException.
        mIvClose.setOnClickListener(v -> dismiss());
        tvFillIn.setOnClickListener(v -> {
            if (listener != null){
                listener.onStop();
            }
            dismiss();
        });
    }


}
