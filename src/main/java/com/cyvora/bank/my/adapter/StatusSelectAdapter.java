/*
 * Shows status options as tappable labels. Each label's background and text color follow the
 * item's selected flag. Taps are passed to the caller as child clicks on the label, and the caller
 * is left to change the selection and refresh.
 */
package com.cyvora.bank.my.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.StatusSelect;

import java.util.List;

public class StatusSelectAdapter extends BaseQuickAdapter<StatusSelect, BaseViewHolder> {


    public StatusSelectAdapter(@Nullable List<StatusSelect> data) {
        this(R.layout.pinjam_bank_adapter_status, data);
    }

    public StatusSelectAdapter(int layoutResId, @Nullable List<StatusSelect> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, StatusSelect item) {
        helper.setText(R.id.tv_status_item, item.getName());
        // The label itself is the click target, so the adapter's item-child-click listener gets
        // its id.
        helper.addOnClickListener(R.id.tv_status_item);
        // Background and text color are both set on every bind, so recycled labels never keep
        // another item's selected look.
        helper.getView(R.id.tv_status_item).setBackgroundResource(item.isSelected() ? R.drawable.bg_status_selected : R.drawable.bg_status_normal);
        ((TextView) helper.getView(R.id.tv_status_item)).setTextColor(item.isSelected() ? mContext.getResources().getColor(R.color.text_status_selected) : mContext.getResources().getColor(R.color.backgroud_1));
    }
}
