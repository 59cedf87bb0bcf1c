/*
 * Fills and clears the single TextView field of MessageCenterAdapter.HeadViewHolder from a source
 * view. The constructor binds the field and unbind releases it. Unbind may run only once per
 * instance.
 */
package com.cyvora.bank.my.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class MessageCenterAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  private MessageCenterAdapter.HeadViewHolder target;

  @UiThread
  public MessageCenterAdapter$HeadViewHolder_ViewBinding(MessageCenterAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    // Throws if the source has no view with this id, or if the view is not a TextView. The quoted
    // field name is used in that error message.
    target.mTvTimeYear = Utils.findRequiredViewAsType(source, R.id.tv_msg_time_year, "field 'mTvTimeYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageCenterAdapter.HeadViewHolder target = this.target;
    // Clearing target first makes a second unbind fail fast instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTimeYear = null;
  }
}
