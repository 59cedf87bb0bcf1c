/*
 * Renders a list of MapModel options as rows with a text and a check icon, and colors the selected
 * row. Row clicks are not handled here. They reach the caller through BaseQuickAdapter's
 * child-click listener.
 */
package com.cyvora.bank.my.adapter;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.MapModel;

import java.util.List;

public class MapSelectAdapter extends BaseQuickAdapter<MapModel, BaseViewHolder > {


    /**
     * The EditText argument is ignored. This overload only forwards the layout and data to the
     * two-argument constructor.
     */
    public MapSelectAdapter(int layoutResId, EditText editText, List<MapModel> data) {
        this(layoutResId, data);
    }

    public MapSelectAdapter(int layoutResId, @Nullable List<MapModel> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MapModel item) {
        helper.setText(R.id.tv_item_select_ps, item.getValue());
        // Both branches set the text color and the icon. A recycled holder may still show the
        // other state, so leaving either untouched would keep a stale look.
        if (item.isSelected()) {
            ((TextView) helper.getView(R.id.tv_item_select_ps)).setTextColor(mContext.getResources().getColor(R.color.main));
            ((ImageView) helper.getView(R.id.iv_item_select_logo)).setImageResource(R.drawable.icon_selected);
        } else {
            ((TextView) helper.getView(R.id.tv_item_select_ps)).setTextColor(mContext.getResources().getColor(R.color.black));
            ((ImageView) helper.getView(R.id.iv_item_select_logo)).setImageResource(R.drawable.icon_select);
        }
        // Taps on the row root and on the icon both go to the adapter's item-child-click listener.
        // The caller tells them apart by view id.
        helper.addOnClickListener(R.id.rl_item_root, R.id.iv_item_select_logo);
    }
}
