/*
 * A dialog fragment that shows the same condition-apply layout BasePopupWindow uses. Its three
 * view fields are filled and cleared by ConditionApplyDialog_ViewBinding. It sets no click
 * handlers of its own.
 */
package com.cyvora.bank.my.custom;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class ConditionApplyDialog extends BaseDialogFragment{
    @BindView(R.id.m_tv_condition)
    TextView mTvCondition;
    @BindView(R.id.m_btn_apply)
    Button mBtnApply;
    @BindView(R.id.m_iv_close)
    ImageView mIvClose;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_condition_apply;
    }
}
