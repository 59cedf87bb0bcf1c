/*
 * View callback that receives region results in three forms: the whole response, the parsed region
 * list, or an integer code.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.base.NetBaseResponse;
import com.cyvora.bank.my.bean.RegionModel;

import java.util.List;

public interface RegionListView extends BaseView{
    void showRegionResponse(NetBaseResponse response);
    void showRegionList(List<RegionModel> list);
    void showRegionErrorCode(int code);
}
