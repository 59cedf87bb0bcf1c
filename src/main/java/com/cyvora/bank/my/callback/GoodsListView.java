package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.bean.GoodsListBean;

/**
 * Extends GoodsView, so implementers must also handle showGoods and showApplyResult.
 */
public interface GoodsListView extends GoodsView{

    void showGoodsList(GoodsListBean goodsListBean);
}
