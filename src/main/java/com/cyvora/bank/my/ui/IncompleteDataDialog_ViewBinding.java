/*
 * ButterKnife binding that fills IncompleteDataDialog's tvFillIn and mIvClose fields from source.
 * The dialog sets up its own click handling, so this binding only creates and clears the field
 * references.
 */
package com.cyvora.bank.my.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvora.bank.my.R;

public class IncompleteDataDialog_ViewBinding implements Unbinder {
    private IncompleteDataDialog target;

    @UiThread
    public IncompleteDataDialog_ViewBinding(IncompleteDataDialog target, View source) {
        this.target = target;

        target.tvFillIn = Utils.findRequiredViewAsType(source, R.id.tv_fill_in, "field 'tvFillIn'", TextView.class);
        target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies target into a local so this.target can be cleared before the dialog's fields are
        // nulled; calling unbind() again throws.
        IncompleteDataDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvFillIn = null;
        target.mIvClose = null;
    }
}
