/*
 * A dialog that supplies its layout and binds its sure view to mTvSure; this class sets no click
 * behaviour on that view.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class PermissDialog extends BaseDialogFragment{

    @BindView(R.id.tv_sure)
    TextView mTvSure;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_permiss;
    }
}
