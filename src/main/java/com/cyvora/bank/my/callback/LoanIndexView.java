/*
 * View callback that receives a loan index bean and the user's full information through separate
 * methods.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.LoanIndexBean;
import com.cyvora.bank.my.bean.UserAllInfo;

public interface LoanIndexView extends BaseView {
    void showLoanIndex(LoanIndexBean indexBean);
    void showUserInfo(UserAllInfo userInfo);

}
