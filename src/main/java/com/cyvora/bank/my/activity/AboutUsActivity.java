/*
 * Static info screen. It sets the toolbar title and builds one version line from the installed
 * package. It has no presenter and does not listen to the event bus.
 */
package com.cyvora.bank.my.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.BaseContract;
import com.cyvora.bank.my.util.AppUtils;

/**
 * 关于我们: the about text from the layout and the installed version name.
 */
public class AboutUsActivity extends BaseActivity {

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_about_us;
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
        initToolbarWithTitle(getString(R.string.about));
        TextView mTvVersion = findViewById(R.id.tv_version);
        // The version text, a space and "v" come before the package's version name, so a name of
        // 1.0.3 ends the line as "v1.0.3".
        mTvVersion.setText(getString(R.string.version) + " v" + AppUtils.getVersionName(this));
    }
}
