/*
 * View callback for three results: user information, a product detail model, and an apply-order
 * response typed with ApplyOrderBean rather than a raw NetBaseResponse.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.ApplyOrderBean;
import com.cyvora.bank.my.bean.ProductDetailModel;
import com.cyvora.bank.my.bean.UserAllInfo;

public interface ProductDetailView extends BaseView {
    void showProductUserInfo(UserAllInfo userInfo);
    void showProductDetail(ProductDetailModel productDetail);
    void showApplyOrder(NetBaseResponse<ApplyOrderBean> response);

}
