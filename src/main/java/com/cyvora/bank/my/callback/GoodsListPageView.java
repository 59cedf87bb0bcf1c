/*
 * Adds nothing to GoodsListView; implementers take on exactly its callbacks.
 */
package com.cyvora.bank.my.callback;

public interface GoodsListPageView extends GoodsListView {
}
