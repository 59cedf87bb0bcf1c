package com.cyvora.bank.my.base;

import android.content.Context;

public interface BaseView extends LifecycleProvider {

    BaseActivity getBaseActivity();

    Context getContext();

    void showMessage(Object msg);

    /**
     * BaseFragment reads this in onCreate and again in onDestroy.
     */
    boolean useEventBus();
}
