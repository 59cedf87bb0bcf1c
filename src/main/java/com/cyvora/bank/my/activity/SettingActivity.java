/*
 * Settings screen that shows the app version, a dot when a higher version code is stored, and a
 * logout row for logged-in users only. bindButterKnife sets all three once. Later, onClick reads
 * the dot's visibility to decide whether the update row opens the store listing or only shows a
 * toast. Back closes the screen, and logout opens the confirm dialog.
 */
package com.cyvora.bank.my.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.base.BaseContract;
import com.cyvora.bank.my.custom.LogoutConfirmDialog;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.manager.LoginManager;
import com.cyvora.bank.my.util.AppUtils;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.ToastHelper;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.tv_version)
    TextView mTvVersion;
    @BindView(R.id.iv_point)
    ImageView mIvPoint;
    @BindView(R.id.iv_back)
    ImageView mIvBack;
    @BindView(R.id.ll_logout)
    LinearLayout mLlLogout;

    @Override
    public void initStatusBar() {
        // Dark status bar icons over the line color; fitsSystemWindows keeps the content below the
        // status bar.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.line)
                .init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initLightToolbar();
        setToolbarTitle("Pengaturan");
        int versionCode = AppUtils.getVersionCode(this);
        // The label shows the version name, while the dot compares version codes.
        mTvVersion.setText("v" + AppUtils.getVersionName(this));
        // The stored value is compared as an integer version code, not a version name. For
        // example, a stored "12" against installed code 11 shows the dot. A non-numeric value
        // throws, is caught, and hides the dot. When storedVersionCode is not higher, the dot
        // keeps its layout visibility.
        String storedVersion = (String) SpUtil.getValue(this, FieldKeys.appVersion, "");

        if (!TextUtils.isEmpty(storedVersion)) {
            try {
                Integer storedVersionCode = Integer.valueOf(storedVersion);
                if (storedVersionCode > versionCode) {
                    mIvPoint.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                mIvPoint.setVisibility(View.GONE);
            }
        } else {
            mIvPoint.setVisibility(View.GONE);
        }

        // Login state is checked only here, so the logout row does not change while this screen
        // stays open.
        if (LoginManager.getInstance().isLoggedIn()) {
            mLlLogout.setVisibility(View.VISIBLE);
        } else {
            mLlLogout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }

    @Override
    protected BaseContract createPresenter() {
        return null;
    }

    @OnClick({R.id.iv_back, R.id.ll_logout, R.id.ll_update})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_logout:
                // showOnce is given this activity for both of its arguments.
                LogoutConfirmDialog.showOnce(this, this);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_update:
                // The dot doubles as the update flag, so a dot left visible by the layout also
                // opens the store.
                if (mIvPoint.getVisibility() == View.VISIBLE) {
                    // Opens a market URI for this app's package name, which an installed app store
                    // handles.
                    AppUtils.openUri(this, Uri.parse("market://details?id=" + getPackageName()));
                } else {
                    ToastHelper.showToast(this, "Versi terbaru saat ini");
                }
                break;
        }
    }
}
