/*
 * Shows one level of region choices as a single-select list. A tap clears the selected flag on
 * every model in the adapter's data and marks the tapped one. It then redraws the list and posts a
 * RegionSelection on the default EventBus that carries the next step and the chosen model.
 */
package com.cyvora.bank.my.adapter;

import android.util.Log;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.RegionModel;
import com.cyvora.bank.my.event.RegionSelection;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class RegionAdapter extends BaseQuickAdapter<RegionModel, BaseViewHolder> {

    /**
     * Level of this list; it is 0 when the two-argument constructor is used, and the posted event
     * carries step + 1.
     */
    private int step;
    public RegionAdapter(int layoutResId, @Nullable List<RegionModel> data) {
        super(layoutResId, data);
    }

    public RegionAdapter(int layoutResId, List<RegionModel> data,int step) {
        this(layoutResId,data);
        this.step = step;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final RegionModel item) {
        helper.setText(R.id.tvc,item.getName());

        // A selected name turns color7 and the others color0. The checkbox takes the same flag
        // with its listener detached first, so setChecked cannot fire a listener left from an
        // earlier row.
        if (item.isSelected())
            ((TextView)helper.getView(R.id.tvc)).setTextColor(mContext.getResources().getColor(R.color.color7));
        else
            ((TextView)helper.getView(R.id.tvc)).setTextColor(mContext.getResources().getColor(R.color.color0));

        ((AppCompatCheckBox)helper.getView(R.id.checkbox)).setOnCheckedChangeListener(null);
        ((AppCompatCheckBox) helper.getView(R.id.checkbox)).setChecked(item.isSelected());

        helper.itemView.setOnClickListener(view -> {
            for (RegionModel model : mData) 
                model.setSelected(false);
            
            item.setSelected(true);
            notifyDataSetChanged();
            Log.e("data", "convert: " + step);
            // For example, a tap in a list built with step 1 posts step 2 together with the tapped
            // model.
            EventBus.getDefault().post(new RegionSelection(step + 1, item));
        });


    }
}
