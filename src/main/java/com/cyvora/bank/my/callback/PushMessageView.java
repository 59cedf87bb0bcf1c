package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.bean.PushMessageModel;

import java.util.ArrayList;

/**
 * Also inherits showGoods and showApplyResult from GoodsView, next to the message callbacks.
 */
public interface PushMessageView extends GoodsView{

    void showPushMessages(ArrayList<PushMessageModel> messageList);
    void clearPushMessages();
}
