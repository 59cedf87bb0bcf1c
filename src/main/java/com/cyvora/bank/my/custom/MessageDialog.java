/*
 * A message dialog, 70% of the display wide, showing one string resource. Its cancelable flag
 * controls both setCancelable and whether the back key is swallowed. The public constructor builds
 * a non-cancelable dialog showing the loading string. Outside touches never cancel it.
 */
package com.cyvora.bank.my.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cyvora.bank.my.R;

public class MessageDialog extends Dialog {

    private boolean cancelable;

    private MessageDialog(Context context, boolean cancelable, int messageResId) {
        super(context);

        // This must be assigned before setupWindow, which reads it when calling setCancelable.
        this.cancelable = cancelable;

        setupContent();
        setupWindow();

        TextView textView = findViewById(R.id.message);
        // messageResId is a string resource id; an unknown id makes getString throw.
        String messageText = context.getResources().getString(messageResId);
        // An empty string leaves the text view untouched. Non-empty text is shown and the view is
        // switched to VISIBLE.
        if (!TextUtils.isEmpty(messageText)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(messageText);
        }
    }

    public MessageDialog(@NonNull Context context) {
        this(context, false, R.string.loading);
    }

    private void setupContent() {

        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.componen_msg_dialog);
    }

    private void setupWindow() {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        // Without a window or window manager, sizing and background changes are skipped, but the
        // cancel settings above have already been applied.
        if (window == null) {
            return;
        }

        WindowManager windowManager = window.getWindowManager();
        if (windowManager == null) {
            return;
        }

        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // 70% of the display width, truncated. For example, 1080 becomes 756.
        params.width = (int) (display.getWidth() * 0.7);
        window.setAttributes(params);

        Drawable background = window.getDecorView().getBackground();
        if (background != null) {
            background.setAlpha(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // When the dialog is not cancelable, back is consumed here so the dialog stays open.
            // Other keys, and back on a cancelable dialog, go to the default handling.
            if (!cancelable) {
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
