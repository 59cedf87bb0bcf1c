/*
 * Declares the two login steps: sending a verify code, then logging in with it.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

public interface LoginContract extends BaseContract {
    void sendVerifyCode(String mobile);

    void login(String mobile, String code);
}
