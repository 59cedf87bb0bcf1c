package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;

/**
 * Results arrive through three separate channels: uploaded image URL, numeric code, raw response.
 */
public interface ResultView extends BaseView {
    void showUploadedImage(String url);
    void showErrorCode(int code);
    void showResponse(NetBaseResponse response);
}
