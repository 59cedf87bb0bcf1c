package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.GoodsBean;

/**
 * Delivers either a detail result or an apply result typed only as Object.
 */
public interface GoodsDetailView extends BaseView {

    void showGoodsDetail(GoodsBean goodsBean);
    void showApplyResult(Object result);
}
