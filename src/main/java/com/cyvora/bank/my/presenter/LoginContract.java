package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter2;

/**
 * Two-step login: first request a verification code for a mobile number, then log in.
 */
public interface LoginContract extends BasePresenter2 {
    void sendVerifyCode(String mobile);

    void login(String mobile, String code);
}
