package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

/**
 * Presenter contract that adds a hook to end a loading state.
 */
public interface DeviceReportContract extends BaseContract {
    void dismissLoading();
}
