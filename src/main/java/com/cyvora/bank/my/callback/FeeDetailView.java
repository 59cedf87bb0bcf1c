/*
 * View callback through which a presenter hands over a fee-detail bean.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.FeeDetailBean;

public interface FeeDetailView extends BaseView {
    void showFeeDetail(FeeDetailBean feeBean);
}
