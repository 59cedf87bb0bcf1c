package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter2;

/**
 * Contract that adds no operations beyond BasePresenter2.
 */
public interface ProductContract extends BasePresenter2 {
}
