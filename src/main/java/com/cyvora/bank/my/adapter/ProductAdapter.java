/*
 * Renders loan product cards with name, terms, interest rate, score, a pass-rate bar and a logo.
 * The cards at layout positions 0, 1 and 2 get a rank badge. The first position also gets a
 * divider and, unless showHeaderTip is set, a header tip. Each card has a "more" area that toggles
 * a hint section through an expand flag stored on the item. Row taps go out through the card root
 * as a child click.
 */
package com.cyvora.bank.my.adapter;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.ProductBean;
import com.cyvora.bank.my.util.TextHelper;

import java.util.List;

public class ProductAdapter extends BaseQuickAdapter<ProductBean, BaseViewHolder> {

    /**
     * Set only by the two-argument constructor. When true, convert never touches the header view,
     * so it keeps its layout default.
     */
    private boolean showHeaderTip;

    public ProductAdapter(@Nullable List<ProductBean> data) {
        this(R.layout.pinjam_bank_item_bg, data);
    }


    public ProductAdapter(int layoutResId, @Nullable List<ProductBean> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // Counts data rows plus header rows only.
        return mData.size() + getHeaderLayoutCount();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ProductBean item) {
        // Layout position includes any header rows, so "first" means the first row in the
        // RecyclerView, not the first product.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.line_3).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.line_3).setVisibility(View.GONE);
        }
        // When the flag is false, each bind sets the header's visibility: shown at position 0 and
        // hidden elsewhere, so recycled rows stay correct.
        if (!showHeaderTip) {
            if (helper.getLayoutPosition() == 0) {
                helper.getView(R.id.header).setVisibility(View.VISIBLE);
                ((TextView) helper.getView(R.id.tv_header_tip)).setText(Html.fromHtml(mContext.getString(R.string.home_header_tip)));
            } else {
                helper.getView(R.id.header).setVisibility(View.GONE);
            }
        }
        helper.setText(R.id.tv_item_name, item.getName());
        helper.setText(R.id.tv_item_ps, item.getDeclare());
        helper.setText(R.id.tv_item_loan_time, Html.fromHtml(mContext.getString(R.string.home_loan_time, item.getLoan_days_min(), item.getLoan_days_max())));
        helper.setText(R.id.tv_item_date, Html.fromHtml(mContext.getString(R.string.home_item_date, TextHelper.formatNumericString(item.getLoan_amount_max()))));
        helper.setText(R.id.tv_rate_interest, Html.fromHtml(mContext.getString(R.string.home_rate_interest, item.getRate_interest() + "%")));
        helper.setText(R.id.tv_item_score, item.getScore());
        helper.setText(R.id.tv_item_aoolay,item.getConditions_apply());
        // pass_num comes as a string and must parse as a number, or parseDouble throws
        // NumberFormatException.
        double pass_num = Double.parseDouble(item.getPass_num());
        double person_num = item.getPerson_num();
        helper.setText(R.id.tv_item_anniu, "Lulus " + item.getPass_num());
        ((ProgressBar) helper.getView(R.id.pb_item)).setProgress((int) (pass_num / person_num * 100));
        Glide.with(mContext).load(item.getLogo()).into((ImageView) helper.getView(R.id.iv_item_logo));
        // Positions 0, 1 and 2 get badges 1, 2 and 3. Every other position hides the badge view.
        if (helper.getLayoutPosition() == 0) {
            helper.getView(R.id.iv_smashie).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_smashie1).into((ImageView) helper.getView(R.id.iv_smashie));
        } else if (helper.getLayoutPosition() == 1) {
            helper.getView(R.id.iv_smashie).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_smashie2).into((ImageView) helper.getView(R.id.iv_smashie));
        } else if (helper.getLayoutPosition() == 2) {
            helper.getView(R.id.iv_smashie).setVisibility(View.VISIBLE);
            Glide.with(mContext).load(R.drawable.icon_smashie3).into((ImageView) helper.getView(R.id.iv_smashie));
        } else {
            // recycled holders may still carry a rank badge
            helper.getView(R.id.iv_smashie).setVisibility(View.GONE);
        }
        // The arrow and the hint follow the item's expand flag on every bind.
        ImageView iv = helper.getView(R.id.iv_item_select);
        iv.setBackgroundResource(item.isExpand() ? R.drawable.icon_arrow_u : R.drawable.icon_arrow_d);
        LinearLayout ll = helper.getView(R.id.ll_item_hint);
        ll.setVisibility(item.isExpand() ? View.VISIBLE : View.GONE);
        // The click flips the item's flag and updates the captured views at once. Because the
        // state lives on the item, the next bind redraws it the same way.
        helper.getView(R.id.ll_more).setOnClickListener(v -> {
            item.setExpand(!item.isExpand());
            if (item.isExpand()) {
                iv.setBackgroundResource(R.drawable.icon_arrow_u);
                ll.setVisibility(View.VISIBLE);
            } else {
                iv.setBackgroundResource(R.drawable.icon_arrow_d);
                ll.setVisibility(View.GONE);
            }
        });
        // Taps on the card root reach the adapter's item-child-click listener.
        helper.addOnClickListener(R.id.cv_root);
    }

    /**
     * Same as the one-list constructor, but also stores the header-tip flag that convert reads on
     * each bind.
     */
    public ProductAdapter(List<ProductBean> productBeans, boolean showHeaderTip) {
        this(productBeans);
        this.showHeaderTip = showHeaderTip;
    }
}
