/*
 * Nothing initialises the two lists, so each stays null unless it is filled. AdsBean has no
 * fields, so an ad entry carries no data in this class but still counts toward the list size.
 */
package com.cyvora.bank.my.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The product list of one channel together with the home ads.
 */
public class GoodsListBean {
    private List<ProductBean> product;
    private List<AdsBean> ads;

    public List<AdsBean> getAds() {
        return ads;
    }

    public List<ProductBean> getProduct() {
        return product;
    }

    public static class AdsBean implements Serializable {
    }
}
