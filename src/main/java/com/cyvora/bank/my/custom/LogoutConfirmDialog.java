/*
 * A logout confirmation dialog, 90% of the display wide, that can be cancelled by back or an
 * outside touch. Callers go through showOnce, which keeps at most one instance in a static field
 * and does nothing for a finishing activity. Confirming logs out, posts a FlagModel(false) event,
 * dismisses, and finishes the given activity.
 */
package com.cyvora.bank.my.custom;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.event.FlagModel;
import com.cyvora.bank.my.manager.LoginManager;

import org.greenrobot.eventbus.EventBus;

public class LogoutConfirmDialog extends Dialog {

    private LogoutConfirmDialog(Context context, AppCompatActivity activity) {
        super(context);

        // The theme is applied to the dialog's context before the layout is inflated, so the
        // inflated views pick it up.
        getContext().setTheme(android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth);
        setContentView(R.layout.dialog_confirm_layout);

        TextView cancelButton = findViewById(R.id.m_tv_cancle);
        TextView confirmButton = findViewById(R.id.m_tv_sure);
        cancelButton.setOnClickListener(v -> LogoutConfirmDialog.this.dismiss());

        confirmButton.setOnClickListener(v -> {
            // The order matters: logout happens first, then subscribers are told, and only then
            // does the activity close.
            LoginManager.getInstance().logout();
            EventBus.getDefault().post(new FlagModel(false));
            dismiss();
            activity.finish();
        });

        setupWindow();
    }

    private void setupWindow() {
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // 90% of the display width, truncated. For example, 1080 becomes 972.
        params.width = (int) (display.getWidth() * 0.9);

        Window window = getWindow();
        window.setAttributes(params);

        window.getDecorView().getBackground().setAlpha(0);
    }

    private static LogoutConfirmDialog instance;

    /**
     * Showing the dialog from a finishing activity would fail, so that case is dropped silently.
     */
    public static void showOnce(Context context, AppCompatActivity activity) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // While a dialog is already on screen, no second one is created. The existing one is shown
        // again instead.
        if (instance != null && instance.isShowing()) {
            instance.show();
            return;
        }
        instance = new LogoutConfirmDialog(context, activity);
        // Let go of the dialog, and with it the activity, once it closes.
        instance.setOnDismissListener(dialog -> instance = null);
        // The static field is set before show, so a call made while this dialog is visible reuses
        // it.
        instance.show();
    }
}
