/*
 * View callback that receives the user's full information from its presenter.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.UserAllInfo;

public interface UserInfoView extends BaseView {

    void showUserDetail(UserAllInfo userInfo);
}
