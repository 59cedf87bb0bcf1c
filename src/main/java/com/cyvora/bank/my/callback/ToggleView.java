/*
 * View callback with paired calls to disable an action and enable it again.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;

public interface ToggleView extends BaseView {
    void disableAction();
    void enableAction();
}
