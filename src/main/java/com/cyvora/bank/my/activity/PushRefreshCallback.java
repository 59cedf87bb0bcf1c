package com.cyvora.bank.my.activity;

import com.cyvora.bank.my.callback.BaseCallback;

class PushRefreshCallback extends BaseCallback {

    final PushActivity pushActivity;
    PushRefreshCallback(PushActivity pushActivity) {
        this.pushActivity = pushActivity;
    }

    @Override
    public void onStop() {
        pushActivity.presenter.readAllMessages();
    }
}
