/*
 * View callback that receives a liveness model from its presenter.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;
import com.cyvora.bank.my.bean.LivenessModel;

public interface LivenessView extends BaseView {
    void showLiveness(LivenessModel livenessModel);

}
