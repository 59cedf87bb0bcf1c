package com.cyvora.bank.my.ui;

import android.widget.TextView;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

/**
 * Only binds tv_sure; this class attaches no click handler.
 */
public class PermissDialog extends BaseDialogFragment{

    @BindView(R.id.tv_sure)
    TextView mTvSure;

}
