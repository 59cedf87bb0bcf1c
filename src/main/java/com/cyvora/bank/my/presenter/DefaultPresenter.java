/*
 * Adds no behavior to BasePresenter and only ties it to PresenterContract.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter;

public class DefaultPresenter extends BasePresenter implements PresenterContract{

    public DefaultPresenter() {

    }
}
