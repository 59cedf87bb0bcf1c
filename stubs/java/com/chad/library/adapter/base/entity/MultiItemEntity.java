// Stand-in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library): the multi-type row contract.
package com.chad.library.adapter.base.entity;

/**
 * A row that tells BaseMultiItemQuickAdapter which of its layouts to use.
 */
public interface MultiItemEntity {
    int getItemType();
}
