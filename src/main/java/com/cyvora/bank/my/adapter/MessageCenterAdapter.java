/*
 * Shows push messages in a RecyclerView as cards grouped under month headings, with an unread
 * marker and an optional product logo. The adapter keeps the list it is given and changes it in
 * place, through appendMessages to add a page of messages and setMessages to replace them all.
 * Each change redraws the whole list. getItemViewType always returns 1, so every row is an
 * ItemViewHolder filled in onBindViewHolder. Row taps are passed on as positions to the listener
 * set with setOnItemClickListener.
 */
package com.cyvora.bank.my.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.cyvora.bank.my.R;
import com.cyvora.bank.my.bean.PushMessageModel;

import java.util.ArrayList;
import java.util.List;

public class MessageCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    /**
     * This is the caller's own list, not a copy. appendMessages and setMessages change it
     * directly, so the caller sees the same contents.
     */
    private List<PushMessageModel> messages;



    public MessageCenterAdapter(Context context, List<PushMessageModel> messages) {
        this.context = context;
        this.messages = messages;
    }

    public void appendMessages(List<PushMessageModel> newMessages) {
        // A null page counts as empty. The list stays the same, but the view is still told to
        // refresh.
        if (newMessages == null) {
            newMessages = new ArrayList<>();
        }
        messages.addAll(newMessages);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single constant type means onCreateViewHolder always inflates the message_item layout.
        // The sub_item branch is never taken.
        return 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int pos) {
        if (holder instanceof ItemViewHolder) {//数据项holder
            // Captured at bind time. The click listener reports this value, which stays right
            // because every data change calls notifyDataSetChanged and forces a rebind.
            final int position = pos;
            PushMessageModel message = messages.get(pos);
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            itemHolder.mTvTitle.setText(message.getContent().getTitle());
            itemHolder.mTvContent.setText(message.getContent().getBody());
            itemHolder.mTvTime.setText(message.getTime());
            itemHolder.mTvTimeTitle.setText(message.getMonth());
            // The month heading shows only on the first row and where the month changes. Months
            // "05", "05", "06" give visible, gone, visible.
            if (pos > 0) {//判断日期
                if (messages.get(pos).getMonth().equals(messages.get(pos - 1).getMonth())) {
                    itemHolder.mTvTimeTitle.setVisibility(View.GONE);
                } else {
                    itemHolder.mTvTimeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                itemHolder.mTvTimeTitle.setVisibility(View.VISIBLE);
            }
            // A logo is loaded only when a URL is present and the product id is not the string
            // "0". Otherwise the view is hidden, so a recycled row does not keep an old image.
            if (!TextUtils.isEmpty(message.getP_logo()) && !message.getContent().getProduct_id().equals("0")) {
                Glide.with(context).load(message.getP_logo()).into(itemHolder.mIvLogo);
                itemHolder.mIvLogo.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mIvLogo.setVisibility(View.GONE);
            }
            //通过接口回调实现监听
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
            // Status 0 is treated as unread: white card and a visible dot. Any other status gets
            // the background color and no dot.
            if (message.getStatus() == 0) {
                itemHolder.mCardItem.setCardBackgroundColor(context.getResources().getColor(R.color.white));
                itemHolder.mIvTag.setBackgroundResource(R.drawable.icon_dot);
                itemHolder.mIvTag.setVisibility(View.VISIBLE);
            } else {
                itemHolder.mCardItem.setCardBackgroundColor(context.getResources().getColor(R.color.backgroud));
                itemHolder.mIvTag.setVisibility(View.GONE);
            }

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is always 1 here, because of getItemViewType.
        if (viewType == 1) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.pinjam_bank_adapter_message_item, parent, false));
        } else {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.pinjam_bank_adapter_message_sub_item, parent, false));
        }
    }

    /**
     * Clears and refills the same list object, so the caller's reference stays valid and shows the
     * new contents.
     */
    public void setMessages(List<PushMessageModel> newMessages) {
        if (newMessages == null) {
            newMessages = new ArrayList<>();
        }
        messages.clear();
        messages.addAll(newMessages);
        notifyDataSetChanged();
    }

    /**
     * Its seven fields are set by ButterKnife.bind in the constructor. Before binding they are
     * null.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {//数据项ViewHolder
        @BindView(R.id.tv_time_title)
        TextView mTvTimeTitle;
        @BindView(R.id.card_item)
        CardView mCardItem;
        @BindView(R.id.tv_msg_title)
        TextView mTvTitle;
        @BindView(R.id.tv_msg_content)
        TextView mTvContent;
        @BindView(R.id.tv_msg_time)
        TextView mTvTime;
        @BindView(R.id.iv_msg_item_tag)
        ImageView mIvTag;
        @BindView(R.id.iv_item_logo)
        ImageView mIvLogo;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 头部ViewHolder
     */
    class HeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_msg_time_year)
        TextView mTvTimeYear;

        protected HeadViewHolder() {
            super(null);
        }
    }

    /**
     * Pass null to stop reporting taps. The click lambda checks for null before each call.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
