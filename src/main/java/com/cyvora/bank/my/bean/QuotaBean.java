/*
 * Wraps one list of GoodsBean entries, product, which stays null unless it is filled.
 */
package com.cyvora.bank.my.bean;

import java.util.List;

/**
 * The products offered on the quota screen.
 */
public class QuotaBean {
    private List<GoodsBean> product;

    public List<GoodsBean> getProduct() {
        return product;
    }
}
