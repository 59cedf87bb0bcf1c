package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

/**
 * Contract that adds no operations beyond BaseContract.
 */
public interface ProductContract extends BaseContract {
}
