/*
 * Declares the product list screen's actions: loading a list, loading and applying for a product,
 * and reporting views and clicked positions.
 */
package com.cyvora.bank.my.presenter;

import com.cyvora.bank.my.base.BaseContract;

public interface ProductListContract extends BaseContract {

    void loadProductList(String classify,boolean showProgress);

    void trackPosition(String cId, String id, int cPosition, int position);

    void loadGoods(String id);

    void trackGoods(String productId);

    void applyLoan(String productId, String amount, String term);
}
