// Stand-in for FlowLayout (com.zhy.view.flowlayout): the adapter that makes TagFlowLayout's tags.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.List;

public abstract class TagAdapter<T> {

    private final List<T> mTagDatas;

    /**
     * Lacks the library's array constructor, setSelectedList and notifyDataChanged; list changes
     * show only after setAdapter again.
     */
    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public int getCount() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /**
     * Called when a tap selects the tag; view is the one getView returned.
     */
    public void onSelected(int position, View view) {
    }

    /**
     * Called when a tap clears the tag's selection.
     */
    public void unSelected(int position, View view) {
    }
}
