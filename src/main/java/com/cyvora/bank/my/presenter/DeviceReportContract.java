package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

/**
 * Presenter contract that adds the device report.
 */
public interface DeviceReportContract extends BaseContract {
    void reportDevice();
}
