/*
 * Declares no methods beyond BaseView, so implementers need only BaseView's.
 */
package com.cyvora.bank.my.callback;

import com.cyvora.bank.my.base.BaseView;

public interface ProductView extends BaseView{
}
