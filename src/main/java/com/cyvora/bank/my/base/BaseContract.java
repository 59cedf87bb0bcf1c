/*
 * Presenter lifecycle contract: attachView hands a presenter its view, and destroy ends its use.
 */
package com.cyvora.bank.my.base;

/**
 * BaseFragment calls attachView right after createPresenter, and destroy when its view is
 * destroyed.
 */
public interface BaseContract {
    void destroy();

    void attachView(BaseView view);
}
