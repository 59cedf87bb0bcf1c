/*
 * Confirmation screen that only sets its toolbar title; the rest of the content is fixed in the
 * layout. It creates no presenter, registers for no events and has no other logic.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.BaseContract;

/**
 * 申请成功: shown after a quota apply; its texts come from the layout.
 */
public class ApplySuccessActivity extends BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_apply_success;
    }

    @Override
    protected BaseContract createPresenter() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initToolbarWithTitle(getString(R.string.text_apply_success_title));
    }
}
