package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter2;

/**
 * Presenter contract that adds a hook to end a loading state.
 */
public interface DeviceReportContract extends BasePresenter2 {
    void dismissLoading();
}
