/*
 * Draws order cards in two layouts picked by the item's type. Type 0 is a summary card with
 * amount, period, repayment and loan dates. Type 1 is a loan card with an expandable detail
 * section. For both types, the numeric order status picks a status icon and color, decides whether
 * the refund row shows, and indexes a list of status names read from SpUtil. The expand flag is
 * kept on the item itself, so it survives recycling and rebinding.
 */
package com.cyvora.bank.my.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.OrderListModel;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.util.ImageLoader;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.List;

public class OrderListAdapter extends BaseMultiItemQuickAdapter<OrderListModel.OrderModel, BaseViewHolder> {

    public OrderListAdapter(@Nullable List<OrderListModel.OrderModel> data) {
        super(data);
        // BaseMultiItemQuickAdapter picks the layout from each item's type, so every item must
        // report 0 or 1.
        addItemType(0, R.layout.pinjam_bank_adapter_order_list_item);
        addItemType(1, R.layout.pinjam_bank_adapter_order_list_item_loaning);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, OrderListModel.OrderModel item) {
        // The holder's view type equals the item type that chose its layout, so it tells which
        // layout's views exist below.
        final int type = helper.getItemViewType();
        ImageLoader.loadBlurred(mContext, item.getLogo(), (ImageView) helper.getView(R.id.iv_item_logo));
        helper.setText(R.id.tv_item_name, item.getName());
        // Statuses 0–6, 8, 9 and 14 form one group with one icon and the warning color. Status 11
        // has its own look. Every other value, such as 7, 10, 12 or 13, gets the cross icon in
        // red.
        if (item.getStatus() == 0 || item.getStatus() == 2 || item.getStatus() == 1 || item.getStatus() == 3 || item.getStatus() == 4 || item.getStatus() == 5 || item.getStatus() == 6 || item.getStatus() == 8 || item.getStatus() == 9 || item.getStatus() == 14) {
            ((ImageView) helper.getView(R.id.iv_item_status)).setImageResource(R.drawable.icon_white);
            ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(mContext.getResources().getColor(R.color.waring));
        } else if (item.getStatus() == 11) {
            helper.getView(R.id.ll_refund).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.iv_item_status)).setImageResource(R.drawable.icon_clear);
            ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(mContext.getResources().getColor(R.color.main));
        } else {
            helper.getView(R.id.ll_refund).setVisibility(View.GONE);
            ((ImageView) helper.getView(R.id.iv_item_status)).setImageResource(R.drawable.icon_cross);
            ((TextView) helper.getView(R.id.tv_item_status)).setTextColor(mContext.getResources().getColor(R.color.red));
        }
        // This runs after the status block and so has the final say on the refund row. Only
        // statuses 8, 9 and 10 show it, which means 8 and 9 show it even though they are in the
        // first group.
        if (item.getStatus() == 8 || item.getStatus() == 9 || item.getStatus() == 10) {
            helper.getView(R.id.ll_refund).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.ll_refund).setVisibility(View.GONE);
        }
        // Taps on the refund row reach the adapter's item-child-click listener. The listener is
        // registered even while the row is hidden.
        helper.addOnClickListener(R.id.ll_refund);

        //状态描述
        List<String> statusNames = SpUtil.getList(mContext, FieldKeys.orderStatus);
        // A status is used directly as a list index, so each status value must be below the list
        // size. When no list is stored, the status text keeps whatever it last held.
        if (statusNames != null) {
            helper.setText(R.id.tv_item_status, statusNames.get(item.getStatus()));
        }

        if (type == 0) {
            // For example, an amount formatted by TextHelper and a period of 14 give "Rp" + amount
            // + "/14hari". That text is placed into the payment_amount_and_date string and read as
            // HTML.
            helper.setText(R.id.tv_item_payment_amount, Html.fromHtml(mContext.getString(R.string.payment_amount_and_date, "Rp" + TextHelper.formatInt(item.getAmount()) + "/" + item.getPeriod() + "hari")));
            // An empty or missing repayment time shows "-" instead of a blank value.
            if (TextUtils.isEmpty(item.getRepayment_time())) {
                helper.setText(R.id.tv_item_payment_time, Html.fromHtml(mContext.getString(R.string.payment_time, "-")));
            } else {
                helper.setText(R.id.tv_item_payment_time, Html.fromHtml(mContext.getString(R.string.payment_time, item.getRepayment_time())));
            }
            String date =item.getCreated_at().split(" ")[0] ;
            if (TextUtils.isEmpty(item.getLoan_time())) {
                helper.setText(R.id.tv_item_loan_date, Html.fromHtml(mContext.getString(R.string.loan_date, "-")));
            } else {
                helper.setText(R.id.tv_item_loan_date, Html.fromHtml(mContext.getString(R.string.loan_date, item.getLoan_time())));
            }
        } else if (type == 1) {
            helper.setText(R.id.tv_item_payment_amount, Html.fromHtml(mContext.getString(R.string.heads_order_amount, TextHelper.formatInt(item.getAmount()))));
            if (TextUtils.isEmpty(item.getRepayment_time())) {
                helper.setText(R.id.tv_item_payment_time, Html.fromHtml(mContext.getString(R.string.payment_repayment_time, "-")));
            } else {
                helper.setText(R.id.tv_item_payment_time, Html.fromHtml(mContext.getString(R.string.payment_repayment_time, item.getRepayment_time())));
            }
            //展开栏
            ((ImageView) helper.getView(R.id.iv_item_select)).setImageResource(item.isExpand() ? R.drawable.icon_arrow_up : R.drawable.icon_arrow_d);
            helper.getView(R.id.ll_loaning_hint).setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
            // The toggle changes the flag on the item and updates the views in place, without
            // notifying the adapter. Later binds read the same flag.
            helper.getView(R.id.ll_item_loaning).setOnClickListener(v -> {
                item.setExpand(!item.isExpand());
                if (item.isExpand()) {
                    ((ImageView) helper.getView(R.id.iv_item_select)).setImageResource(R.drawable.icon_arrow_up);
                    helper.getView(R.id.ll_loaning_hint).setVisibility(View.VISIBLE);
                } else {
                    ((ImageView) helper.getView(R.id.iv_item_select)).setImageResource(R.drawable.icon_arrow_d);
                    helper.getView(R.id.ll_loaning_hint).setVisibility(View.GONE);
                }
            });
            helper.setText(R.id.tv_item_loaned_amount, Html.fromHtml(mContext.getString(R.string.loaned_amount, TextHelper.formatInt(item.getAmount()))));
            helper.setText(R.id.tv_item_loaned_pay_time, Html.fromHtml(mContext.getString(R.string.loaned_pay_time, item.getPeriod() + "hari")));
            helper.setText(R.id.tv_item_loaned_date, Html.fromHtml(mContext.getString(R.string.heads_loaned_date, item.getDay_due() + "hari")));
            helper.setText(R.id.tv_item_yq_amount, Html.fromHtml(mContext.getString(R.string.loaned_order_yq_amounts, TextHelper.formatInt(item.getOverude_fee()))));
            // The remaining amount goes through formatNumericString instead of formatInt, which
            // fits the other numeric format of that field.
            helper.setText(R.id.tv_item_refund_amount, Html.fromHtml(mContext.getString(R.string.payment_amount, TextHelper.formatNumericString(item.getAmount_remaining()))));
        }
    }
}
