/*
 * Binds each GoodsBean into a product list row. The row shows a rounded logo loaded through Glide,
 * the name, top amount, longest term, application count, a status icon and colour, and a checkbox.
 * Whether a row can be ticked comes from isCanCheck(). A tap on the row or the checkbox flips the
 * bean's own check flag through toggleCheck and then tells the registered OnCheckListener, so the
 * selection lives in the beans and not in the adapter. The fee link opens FeeDetailActivity with
 * the bean attached.
 */
package com.cyvora.bank.my.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.activity.FeeDetailActivity;
import com.cyvora.bank.my.bean.GoodsBean;
import com.cyvora.bank.my.manager.FieldKeys;
import com.cyvora.bank.my.ui.RoundedCornersTransform;
import com.cyvora.bank.my.util.SpUtil;
import com.cyvora.bank.my.util.TextHelper;

import java.util.List;

public class GoodsAdapter extends BaseQuickAdapter<GoodsBean, BaseViewHolder> {

    /**
     * Optional single receiver of check changes; it stays null until setOnCheckListener is called,
     * and toggleCheck skips the callback while it is null.
     */
    private OnCheckListener checkListener;

    public GoodsAdapter(@Nullable List<GoodsBean> data) {
        // Uses find_item as the row layout, which must contain every view id that convert looks
        // up.
        this(R.layout.find_item,data);
    }

    public GoodsAdapter(int layoutResId, @Nullable List<GoodsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final GoodsBean item) {
        //圆角矩形的图片转换
        RequestOptions roundedCornerOptions = new RequestOptions().centerCrop()
                .priority(Priority.HIGH)
                .transform(new RoundedCornersTransform(mContext, 5));
        Glide.with(mContext)
                .load(item.getLogo())
                .apply(roundedCornerOptions)
                .into((ImageView) helper.getView(R.id.img));

        helper.setText(R.id.loanName, item.getName());
        // The maximum amount is formatted by TextHelper and put into the product_max_amount
        // string; the term and the count get fixed suffixes, so 30 becomes "30 hari".
        helper.setText(R.id.money, mContext.getString(R.string.product_max_amount,TextHelper.formatNumericString(item.getLoan_amount_max())));
        helper.setText(R.id.time, item.getLoan_days_max() + " hari");
        helper.setText(R.id.count_people, item.getPass_num() + " pengajuan");
        ((TextView)helper.getView(R.id.fee_details)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);   //下划线
        ((TextView)helper.getView(R.id.fee_details)).getPaint().setAntiAlias(true);//抗锯齿


        // Status picks the icon and text colour: 0 to 6, 8, 9 and 14 get grey_icon with textColor,
        // 11 gets fill6_12 with color7, and any other value, for example 7 or 12, gets fill9_12
        // with color6.
        if (item.getStatus() ==  0
                || item.getStatus() ==  2 || item.getStatus() == 1
                || item.getStatus() == 3 || item.getStatus() == 4
                || item.getStatus() == 5
                || item.getStatus() == 6 || item.getStatus() == 8
                || item.getStatus() == 9 || item.getStatus() == 14)
        {
            ((ImageView)helper.getView(R.id.status_icon)).setImageResource(R.drawable.grey_icon);
            ((TextView)helper.getView(R.id.status)).setTextColor(mContext.getResources().getColor(R.color.textColor));
        }
        else if(item.getStatus() == 11)
        {
            ((ImageView)helper.getView(R.id.status_icon)).setImageResource(R.drawable.fill6_12);
            ((TextView)helper.getView(R.id.status)).setTextColor(mContext.getResources().getColor(R.color.color7));
        }
        else
        {
            ((ImageView)helper.getView(R.id.status_icon)).setImageResource(R.drawable.fill9_12);
            ((TextView)helper.getView(R.id.status)).setTextColor(mContext.getResources().getColor(R.color.color6));
        }

        // Only 1 makes the row checkable: the mask is hidden then, and shown for any other value.
        if (item.isCanCheck() == 1)
            helper.getView(R.id.maskView).setVisibility(View.INVISIBLE);
        else
            helper.getView(R.id.maskView).setVisibility(View.VISIBLE);

        // Labels come from a list saved under FieldKeys.orderStatus and are read directly at the
        // status number, so the list needs an entry at every status that arrives. With no saved
        // list, the status text is not set here.
        List<String> titles = SpUtil.getList(mContext,FieldKeys.orderStatus);
        if (titles != null)
            helper.setText(R.id.status, titles.get(item.getStatus()));

        // The checkbox icon is set from the bean on every bind, because a recycled row would
        // otherwise keep the previous row's image.
        if (item.isCanCheck() == 1) {
            helper.getView(R.id.iv_check).setEnabled(true);
            if (item.isCheck())
                ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.ic_checkbox_checked);
            else
                ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.ic_checkbox_unchecked);
        }
        else {
            helper.getView(R.id.iv_check).setEnabled(false);
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.ic_checkbox_disabled);
        }

        // Listeners are set again on each bind so they capture this row's item; a row whose
        // isCanCheck() is 0 ignores taps.
        helper.itemView.setOnClickListener(view -> {
            if (item.isCanCheck() == 0)
                return;
            toggleCheck(helper, item);
        });

        helper.getView(R.id.iv_check).setOnClickListener(view -> {
            if (item.isCanCheck() == 0)
                return;
            toggleCheck(helper, item);
        });

        helper.getView(R.id.fee_details).setOnClickListener(view -> {
            Intent intent = new Intent(mContext, FeeDetailActivity.class);
            // The item travels as the "product" extra, so GoodsBean has to be a type an Intent
            // extra can carry.
            intent.putExtra("product",item);
            mContext.startActivity(intent);
        });



    }

    /**
     * Flips the bean's flag and redraws only this row's checkbox icon, without notifying the
     * adapter, then passes the bean with its new state to the listener.
     */
    private void toggleCheck(BaseViewHolder helper, GoodsBean item){
        item.setCheck(!item.isCheck());
        if (item.isCheck())
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.ic_checkbox_checked);
        else
            ((ImageView)helper.getView(R.id.iv_check)).setImageResource(R.drawable.ic_checkbox_unchecked);
        if (checkListener != null)
            checkListener.onCheck(item);
    }

    /**
     * Replaces any earlier listener; passing null turns the callback off.
     */
    public void setOnCheckListener(OnCheckListener checkListener){
        this.checkListener = checkListener;
    }

    /**
     * Called after each toggle with the bean whose flag just changed, so isCheck() gives the new
     * state.
     */
    public interface OnCheckListener{
        void onCheck(GoodsBean item);
    }
}
