package com.cyvora.bank.my.base;

public interface BaseView extends LifecycleProvider {

    BaseActivity getBaseActivity();

    void showMessage(Object msg);

    /**
     * BaseFragment reads this in onCreate and again in onDestroyView.
     */
    boolean useEventBus();
}
