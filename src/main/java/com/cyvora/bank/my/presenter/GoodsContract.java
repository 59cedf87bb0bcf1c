/*
 * Declares loading a product, reporting a view of it, and applying for a loan on it.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

public interface GoodsContract extends BaseContract {

    void loadGoods(String id);

    void trackGoods(String productId);

    void applyLoan(String productId, String amount, String term);
}
