/*
 * When onStop fires, it asks the given PushActivity's presenter to delete every message; that
 * presenter must already exist.
 */
package com.cyvora.bank.my.activity;

import com.cyvora.bank.my.callback.BaseCallback;

class PushClearCallback extends BaseCallback {

    final PushActivity pushActivity;
    PushClearCallback(PushActivity pushActivity) {
        this.pushActivity = pushActivity;
    }

    @Override
    public void onStop() {
        pushActivity.presenter.deleteAllMessages();
    }
}
