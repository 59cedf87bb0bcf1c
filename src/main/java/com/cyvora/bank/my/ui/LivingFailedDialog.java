/*
 * An error-message dialog. The text stored in the fragment arguments under "message" is read back
 * and shown in initView. The sure view calls the inherited listener's onStop() before closing, and
 * the close view just closes.
 */
package com.cyvora.bank.my.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.base.BaseDialogFragment;

public class LivingFailedDialog extends BaseDialogFragment {

    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String message;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    /**
     * Used when the system re-creates the dialog; the message comes back with the arguments.
     */
    public LivingFailedDialog() {
    }

    /**
     * The message is kept in the arguments and shown in initView.
     */
    public LivingFailedDialog(String message) {
        Bundle arguments = new Bundle();
        arguments.putString("message", message);
        setArguments(arguments);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.dialog_living_failed;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Needs arguments to be set, as the one-argument constructor does; with none,
        // getArguments() is null and this throws. A null message shows as empty text.
        message = getArguments().getString("message");
        mTvContent.setText(message);
    }

    @OnClick({R.id.tv_sure, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                if (listener != null) {
                    listener.onStop();

                }
                // Notifies before dismissing; the close view dismisses without notifying.
                dismiss();
                break;
            case R.id.iv_close:
                dismiss();
                break;
        }
    }
}
