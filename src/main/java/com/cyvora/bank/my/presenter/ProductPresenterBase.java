/*
 * Joins BasePresenter with ProductContract and adds no members.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter;

public class ProductPresenterBase extends BasePresenter implements ProductContract {
}
