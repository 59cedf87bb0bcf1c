/*
 * Inherits all of ProductListPresenter's requests and adds nothing.
 */
package com.cyvora.bank.my.presenter;

public class ListPresenter extends ProductListPresenter {

}
