/*
 * View callback that receives a loan confirmation model and a pay model through separate methods.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.LoanConfirmModel;
import com.cyvora.bank.my.bean.PayModel;

public interface PayView extends BaseView {
    void showPayConfirm(LoanConfirmModel confirmModel);
    void showPay(PayModel payModel);
}
