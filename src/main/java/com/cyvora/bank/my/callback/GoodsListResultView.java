/*
 * View callback that receives either a parsed goods list or the whole network response, through
 * separate methods.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.GoodsBean;

import java.util.List;

public interface GoodsListResultView extends BaseView {

    void showGoodsItems(List<GoodsBean> goodsBeanList);
    void showGoodsResponse(NetBaseResponse response);
}
