/*
 * Splash screen that needs READ_PHONE_STATE before moving on. With the permission in hand,
 * bindButterKnife reports the device through DeviceReportPresenter unless the ISFIRSTDEVICE flag
 * is true, then starts a two-second timer that opens MainActivity. Without it, the permission is
 * requested: a grant follows the same path, a plain refusal finishes all activities, and a refusal
 * with never-ask-again sets permissionDenied and shows a dialog leading to the app's settings.
 * onResume checks permissionDenied when the user comes back and continues once the permission is
 * granted. onDestroy cancels the timer and the pending request.
 */
package com.cyvora.bank.my.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AlertDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.callback.SimpleView;
import com.cyvora.bank.my.manager.AppActivityStack;
import com.cyvora.bank.my.presenter.DeviceReportContract;
import com.cyvora.bank.my.presenter.DeviceReportPresenter;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.StatusBarUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class StartActivity extends BaseActivity<DeviceReportContract> implements SimpleView {

    private CountDownTimer timer;
    private RxPermissions rxPermissions;
    private Disposable permissionDisposable;
    /**
     * Set only after a permanent refusal and cleared in onResume once the permission is present;
     * while it is false, onResume does nothing extra.
     */
    private boolean permissionDenied;

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true)
                .navigationBarEnable(true).init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        StatusBarUtil.setStatusBarDarkMode(this, true);
        rxPermissions = new RxPermissions(this);
        if (!rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
            // requestEach emits one Permission result for each name requested, here just one.
            permissionDisposable = rxPermissions.requestEach(Manifest.permission.READ_PHONE_STATE).subscribe(new Consumer<Permission>() {
                @Override
                public void accept(Permission permission) {
                    if (permission.granted) {
                        // 用户已经同意该权限
                        Boolean isFirstDevice = (Boolean) SpUtil.getValue(StartActivity.this, "ISFIRSTDEVICE", false);
                        if (!isFirstDevice) {
                            presenter.reportDevice();
                        }
                        startSplashTimer();
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                        AppActivityStack.finishAll();
                    } else {
                        permissionDenied = true;
                        // 用户拒绝了该权限，并且选中『不再询问』
                        showPermissionDeniedDialog();
                    }
                }
            });

        } else {
            // ISFIRSTDEVICE defaults to false when it was never stored, so reportDevice runs in
            // that case.
            Boolean isFirstDevice = (Boolean) SpUtil.getValue(StartActivity.this, "ISFIRSTDEVICE", false);
            if (!isFirstDevice) {
                presenter.reportDevice();
            }
            startSplashTimer();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening MainActivity after this screen is gone.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (permissionDisposable != null) {
            if (!permissionDisposable.isDisposed()) {
                permissionDisposable.dispose();
                permissionDisposable = null;
            }
        }
    }

    private void startSplashTimer() {
        // Runs for two seconds with one-second ticks; onTick does nothing, so only onFinish
        // matters.
        timer = new CountDownTimer(2000L, 1000L) {

            @Override
            public void onTick(long millisUntilFinished) {
            }

            @Override
            public void onFinish() {
                AppActivityStack.startActivityOf(MainActivity.class, true);
            }
        }.start();
    }

    private void showPermissionDeniedDialog() {
        // The dialog cannot be cancelled, so its only way out is the settings button.
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.basic_function_use_2))
                .setMessage(R.string.refuse_device_report_required_permission)
                .setPositiveButton(getString(R.string.go_to_set_up), (dialog, which) -> {
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Opens this app's details page in the system settings, where the user can
                    // grant the permission by hand.
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                })
                .setCancelable(false)
                .show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only acts after a permanent refusal; once the permission has been granted it reports the
        // device and starts the splash timer.
        if (permissionDenied) {
            if (rxPermissions.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                permissionDenied = false;
                presenter.reportDevice();
                startSplashTimer();
            }
        }
    }

    @Override
    protected DeviceReportContract createPresenter() {
        // The presenter is built with this activity.
        return new DeviceReportPresenter(this);
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_start;
    }
}
