package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;

/**
 * Results arrive through three separate channels: message text, numeric code, raw response.
 */
public interface ResultView extends BaseView {
    void showMessage(String message);
    void showErrorCode(int code);
    void showResponse(NetBaseResponse response);
}
