/*
 * Supplies only its layout to BaseDialogFragment. The content text and confirm button are bound by
 * ButterKnife and have package access, and nothing in this class sets their text or handles their
 * clicks.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;
import com.cyvora.bank.my.widget.ShapeLinearLayout;

public class FillTipDialog extends BaseDialogFragment {

    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.rrv_confirm)
    ShapeLinearLayout mRrvConfirm;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_fill_tip;
    }
}
