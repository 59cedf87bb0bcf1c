/*
 * List adapter for MapModel rows. convert shows each row's value and colours it by its selected
 * flag. A click moves the single selection and redraws every row. If a listener was given, the
 * click also hands the choice back and closes the dialog. The selection lives both in the items'
 * flags and in the selected field.
 */
package com.cyvora.bank.my.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.MapModel;
import com.cyvora.bank.my.ui.SelectPersonInfoDialog;

import java.util.List;

/**
 * A single-choice list. Picking a row reports it to the listener and closes the owning dialog.
 */
public class PersonInfoSelectAdapter extends BaseQuickAdapter<MapModel, BaseViewHolder> {
    /**
     * The last clicked item. It stays null until the first click, even when an item arrives
     * already flagged as selected.
     */
    private MapModel selected;

    private SelectPersonInfoDialog.OnRegionSelectedListener listener;
    private SelectPersonInfoDialog dialog;

    /**
     * A click dismisses the dialog whenever a listener is set, so pass a dialog whenever a
     * listener is given.
     */
    public PersonInfoSelectAdapter(int resId, List<MapModel> data, SelectPersonInfoDialog.OnRegionSelectedListener listener,SelectPersonInfoDialog dialog) {
        super(resId, data);
        this.listener = listener;
        this.dialog = dialog;
    }

    public MapModel getSelected() {
        return selected;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final MapModel item) {
        helper.setText(R.id.count, item.getValue());
        // color7 marks the chosen row and color0 the others. Both branches set a colour because
        // rows are recycled and would otherwise keep an old one.
        if (item.isSelected())
            ((TextView)helper.getView(R.id.count)).setTextColor(mContext.getResources().getColor(R.color.color7));
        else
            ((TextView)helper.getView(R.id.count)).setTextColor(mContext.getResources().getColor(R.color.color0));

        // Every flag is cleared before this item is marked, so at most one item is selected. The
        // full refresh then redraws all the colours.
        helper.itemView.setOnClickListener(view -> {
            for (MapModel model : mData) {
                model.setSelected(false);
            }
            selected = item;
            item.setSelected(true);
            notifyDataSetChanged();

            // The dialog is dismissed only when a listener was given. Without one, the choice
            // stays on screen and can be read through getSelected.
            if (listener != null){
                listener.onRegionSelected(selected);
                dialog.dismiss();
            }
        });


    }

}
