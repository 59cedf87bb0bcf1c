/*
 * Looks up the seven views of a MessageCenterAdapter.ItemViewHolder by id in the item's root view
 * and assigns them to the holder's fields. unbind later sets each field back to null. Every lookup
 * is required: a missing id or a wrong view type stops the binding with an exception. Unbind is
 * allowed once, and a second call throws.
 */
package com.cyvora.bank.my.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class MessageCenterAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.ItemViewHolder target;

  @UiThread
  public MessageCenterAdapter$ItemViewHolder_ViewBinding(MessageCenterAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // The order of lookups has no effect on the result. Each field is found independently under
    // the same source view.
    target.mTvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_time_title, "field 'mTvTimeTitle'", TextView.class);
    target.mCardItem = Utils.findRequiredViewAsType(source, R.id.card_item, "field 'mCardItem'", CardView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_msg_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'mTvContent'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_msg_time, "field 'mTvTime'", TextView.class);
    target.mIvTag = Utils.findRequiredViewAsType(source, R.id.iv_msg_item_tag, "field 'mIvTag'", ImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_item_logo, "field 'mIvLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.ItemViewHolder target = this.target;
    // target doubles as the "still bound" flag. A null value means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the holder drop its references to the row's views after unbinding.
    target.mTvTimeTitle = null;
    target.mCardItem = null;
    target.mTvTitle = null;
    target.mTvContent = null;
    target.mTvTime = null;
    target.mIvTag = null;
    target.mIvLogo = null;
  }
}
