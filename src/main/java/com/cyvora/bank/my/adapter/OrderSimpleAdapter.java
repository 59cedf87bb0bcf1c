/*
 * Draws a compact order row: a blurred logo, the name, "amount | days", the creation time and a
 * colored status label. The status uses the same three groups as the full order list, and here it
 * also sets the label's background color. Status names are set from outside with setStatusNames
 * and indexed by the numeric status.
 */
package com.cyvora.bank.my.adapter;

import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.util.ImageLoader;
import com.cyvora.bank.my.util.TextHelper;

import java.util.List;

public class OrderSimpleAdapter extends BaseQuickAdapter<OrderListModel.OrderModel, BaseViewHolder> {


    public OrderSimpleAdapter(@Nullable List<OrderListModel.OrderModel> data) {
        // Uses the simple order layout by default. The two-argument constructor allows another
        // layout with the same view ids.
        this(R.layout.pinjam_bank_adapter_order_list_simple, data);
    }

    public OrderSimpleAdapter(int layoutResId, @Nullable List<OrderListModel.OrderModel> data) {
        super(layoutResId, data);
    }

    /**
     * Stays null until setStatusNames is called. While it is null, convert leaves the status text
     * as it is.
     */
    private List<String> statusNames;

    public void setStatusNames(List<String> statusNames) {
        this.statusNames = statusNames;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListModel.OrderModel item) {
        ImageLoader.loadBlurred(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_logo));
        helper.setText(R.id.tv_item_name, item.getName());
        // The groups match OrderListAdapter: statuses 0–6, 8, 9 and 14, then status 11, then all
        // others. Each group sets an icon, a text color and a background, so a recycled row loses
        // the old look.
        if (item.getStatus() == 0 || item.getStatus() == 2 || item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5 || item.getStatus() == 6 || item.getStatus() == 8 || item.getStatus() == 9 || item.getStatus() == 14) {
            ((ImageView) helper.getView(R.id.iv_simple_status)).setImageResource(R.drawable.icon_white);
            ((TextView) helper.getView(R.id.tv_simple_status)).setTextColor(mContext.getResources().getColor(R.color.waring));
            helper.getView(R.id.tv_simple_status).setBackgroundColor(Color.parseColor("#fff8e6"));
        } else if (item.getStatus() == 11) {
            ((ImageView) helper.getView(R.id.iv_simple_status)).setImageResource(R.drawable.icon_clear);
            ((TextView) helper.getView(R.id.tv_simple_status)).setTextColor(mContext.getResources().getColor(R.color.main));
            helper.getView(R.id.tv_simple_status).setBackgroundColor(Color.parseColor("#e6faf0"));
        } else {
            ((ImageView) helper.getView(R.id.iv_simple_status)).setImageResource(R.drawable.icon_cross);
            ((TextView) helper.getView(R.id.tv_simple_status)).setTextColor(mContext.getResources().getColor(R.color.red));
            helper.getView(R.id.tv_simple_status).setBackgroundColor(Color.parseColor("#fee6e6"));
        }
        // For a period of 30 the row reads the formatted price string + " | 30Hari".
        String price= mContext.getString(R.string.main_home_item_price,TextHelper.formatInt(item.getAmount()));
        String days=item.getPeriod()+"Hari";
        helper.setText(R.id.tv_amount_and_day, price + " | " + days);//金额和期限
        helper.setText(R.id.tv_msg_time, item.getCreated_at());
        //状态描述
        if (statusNames != null) {
            // The status is a direct index, so it must be below statusNames.size().
            helper.setText(R.id.tv_simple_status, statusNames.get(item.getStatus()));
        }
        // Taps on the row root reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.rl_simple_root);
    }

}
