/*
 * Mutable holder for a list of ad beans and two int indexes, filled through setters; ints left
 * unset stay 0 and an unset list stays null.
 */
package com.cyvora.bank.my.event;

import com.cyvora.bank.my.bean.GoodsListBean;

import java.util.List;

public class HomeAdsModel {

    /**
     * The list reference is stored as given, so later changes to that list show through getAds.
     */
    private List<GoodsListBean.AdsBean> ads;
    private int selectedIndex;
    private int position;

    public List<GoodsListBean.AdsBean> getAds() {
        return ads;
    }

    public void setAds(List<GoodsListBean.AdsBean> ads) {
        this.ads = ads;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
