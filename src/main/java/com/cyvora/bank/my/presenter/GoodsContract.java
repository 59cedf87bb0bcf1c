package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BasePresenter2;

/**
 * Operations a goods detail presenter offers: load, track, and apply for a loan.
 */
public interface GoodsContract extends BasePresenter2 {

    void loadGoods(String id);

    void trackGoods(String productId);

    void applyLoan(String productId, String amount, String term);
}
