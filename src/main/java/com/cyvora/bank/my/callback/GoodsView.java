package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.GoodsBean;

/**
 * Implementers receive either a goods result or an untyped apply result.
 */
public interface GoodsView extends BaseView {
    void showGoods(GoodsBean goods);
    void showApplyResult(Object result);
}
