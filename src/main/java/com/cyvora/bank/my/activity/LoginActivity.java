/*
 * Login screen that signs a user in with a phone number and an SMS code. Taps are wired in
 * bindButterKnife: the code button and the login button pass the trimmed inputs to the presenter,
 * the policy row opens the protocol URL in WebPagerActivity, and the toolbar arrow closes the
 * page. The presenter calls back through ToggleView. disableAction starts a 60-second countdown on
 * the code button. enableAction posts FlagModel(true) on EventBus, follows any pending jump
 * through JumpHelper and closes the page.
 */
package com.cyvora.bank.my.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.google.android.material.textfield.TextInputEditText;
import com.gyf.immersionbar.ImmersionBar;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.presenter.LoginContract;
import com.cyvora.bank.my.presenter.LoginPresenter;
import com.cyvora.bank.my.callback.ToggleView;
import com.cyvora.bank.my.base.BaseActivity;
import com.cyvora.bank.my.event.FlagModel;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.manager.JumpHelper;

import org.greenrobot.eventbus.EventBus;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity<LoginContract> implements ToggleView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_loan_num)
    TextInputEditText mEtLoanNum;
    @BindView(R.id.et_mobile_phone)
    TextInputEditText mEtMobilePhone;
    @BindView(R.id.et_code)
    TextInputEditText mEtCode;
    @BindView(R.id.btn_login)
    TextView mBtnLogin;
    @BindView(R.id.tv_sms_code)
    TextView mTvSmsCode;
    @BindView(R.id.tv_policy2)
    TextView mTvPolicy2;
    @BindView(R.id.tv_login_policy)
    LinearLayout mTvLoginPolicy;


    @Override
    protected int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initStatusBar() {
        ImmersionBar.with(this)
                .transparentStatusBar() //透明状态栏，不写默认透明色
                .keyboardEnable(true)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .init();
    }

    @Override
    public void bindButterKnife() {
        super.bindButterKnife();
        initLightToolbar();
        setToolbarTitle("Login");
        mTvPolicy2.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        mTvPolicy2.getPaint().setAntiAlias(true);//抗锯齿

        // 打开登录协议页面
        mTvLoginPolicy.setOnClickListener(v -> {
            // The protocol URL is read at tap time from SpUtil key "protocol", defaulting to "".
            String protocolUrl = (String) SpUtil.getValue(this, "protocol", "");
            Intent intent = new Intent(context, WebPagerActivity.class);
            intent.putExtra("loadUrl", protocolUrl);
            startActivity(intent);
        });

        toolbar.setNavigationOnClickListener(v -> finish());

        mTvSmsCode.setOnClickListener(v -> {
            // The phone number is trimmed and passed on unchecked. The presenter decides what to
            // do with an empty value.
            String phone = mEtMobilePhone.getText().toString().trim();
            presenter.sendVerifyCode(phone);
        });

        mBtnLogin.setOnClickListener(v -> {
            String phone = mEtMobilePhone.getText().toString().trim();
            String code = mEtCode.getText().toString().trim();
            // Both inputs are read fresh on each tap, so edits made after a code was sent are
            // used.
            presenter.login(phone, code);
        });
    }

    /**
     * Counts down 60 s in 1 s ticks. It is created with the activity but only runs once
     * disableAction starts it.
     */
    CountDownTimer smsCountDown = new CountDownTimer(60000, 1000) {
        @Override
        @SuppressLint("SetTextI18n")
        public void onTick(long millisUntilFinished) {
            // Integer division shows whole seconds: 45500 ms left gives "45s".
            mTvSmsCode.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // At the end the label returns to the send text and the button becomes clickable
            // again, allowing another request.
            mTvSmsCode.setText(getString(R.string.send_verify_code));
            mTvSmsCode.setClickable(true);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the onFinish reset from touching the label after the
        // page is gone.
        smsCountDown.cancel();
        smsCountDown = null;
    }

    @Override
    public void disableAction() {
        // The countdown starts only when disableAction is called, not when the code button is tapped.
        // The button stays unclickable until the countdown ends.
        mTvSmsCode.setClickable(false);
        smsCountDown.start();
    }

    @Override
    protected LoginContract createPresenter() {
        return new LoginPresenter(this);
    }


    @Override
    public void enableAction() {
        // 更新页面
        EventBus.getDefault().post(new FlagModel(true));
        // 处理用户的跳转请求
        JumpHelper.handleJumpTarget(this);
        // finish() comes after the jump request, so any target page is started from this one
        // before it closes.
        finish();
    }

    @Override
    public boolean useEventBus() {
        return false;
    }
}
