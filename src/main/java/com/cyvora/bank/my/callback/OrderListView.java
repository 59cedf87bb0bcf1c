/*
 * View callback that receives an order list model and, separately, a pay model.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.bean.PayModel;

public interface OrderListView extends BaseView {

    void showOrderList(OrderListModel orderListModel);
    void showOrderPay(PayModel payModel);
}
