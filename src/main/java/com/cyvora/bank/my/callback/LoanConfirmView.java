/*
 * View callback with two inputs: a loan confirmation model, and a raw network response passed
 * through showConfirmResponse.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.LoanConfirmModel;

public interface LoanConfirmView extends BaseView {
    void showLoanConfirm(LoanConfirmModel loanConfirmModel);
    void showConfirmResponse(NetBaseResponse netBaseResponse);

}
