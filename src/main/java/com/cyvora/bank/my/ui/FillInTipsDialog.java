/*
 * A dialog with two clickable views: the fill-in view calls the inherited listener's onStop() when
 * a listener is set, and the close view dismisses the dialog.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class FillInTipsDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_fill_in_tips;
    }

    @OnClick({R.id.tv_fill_in, R.id.iv_close})
    public void onClick(View view) {
        // Tapping tv_fill_in leaves the dialog open; only iv_close dismisses it here.
        switch (view.getId()) {
            case R.id.tv_fill_in:
                if (listener != null) {
                    listener.onStop();
                }

                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }

}
