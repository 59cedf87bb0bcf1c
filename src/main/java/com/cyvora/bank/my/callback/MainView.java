package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.bean.MainBean;

/**
 * Inherits showGoods and showApplyResult from GoodsView alongside showMain.
 */
public interface MainView extends GoodsView {
    void showMain(MainBean mainBean);
}
