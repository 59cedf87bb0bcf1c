/*
 * Adds nothing to BaseContract; DefaultPresenter implements it.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

public interface PresenterContract extends BaseContract {
}
