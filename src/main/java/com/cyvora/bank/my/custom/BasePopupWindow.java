/*
 * A full-width popup window, two-thirds of the screen tall, that inflates the condition-apply
 * layout and closes from its close icon. The constructor must run initWindow before initView, so
 * window settings exist before content is attached. On dismissal the listener restores the host
 * activity window to full opacity. The context must be an Activity, because setBackgroundAlpha
 * casts it.
 */
package com.cyvora.bank.my.custom;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.util.ScreenUtil;

public class BasePopupWindow extends PopupWindow {
    private Context context;
    private Button applyButton;

    public BasePopupWindow(Context context) {
        this.context = context;
        initWindow();
        initView();
    }

    private void initWindow() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is screen height divided by 1.5 and then truncated by the int cast. For
        // example, 1920 gives 1280.0, which nextUp nudges just above 1280, and the cast brings it
        // back to 1280. With 1000, the result is 666.67, which becomes 666.
        setHeight((int) Math.nextUp(ScreenUtil.getScreenHeight(context)/1.5));
        // A background drawable is set so that outside touches can dismiss the popup. It is
        // transparent so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setAnimationStyle(R.style.MyPopupWindow_anim_style);
        setClippingEnabled(false);
        setOutsideTouchable(true);
        // Runs on every dismissal, however it happens, and puts the activity window alpha back to
        // 1.
        setOnDismissListener(() -> setBackgroundAlpha(1f));
    }

    private void initView() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_condition_apply, null, false);
        setContentView(contentView);
        TextView conditionText = contentView.findViewById(R.id.m_tv_condition);
        applyButton = contentView.findViewById(R.id.m_btn_apply);
        ImageView closeButton = contentView.findViewById(R.id.m_iv_close);
        closeButton.setOnClickListener(v -> BasePopupWindow.this.close());
        applyButton.setOnClickListener(v -> {
        });
    }

    public void close() {
        dismiss();
    }

    private void setBackgroundAlpha(float alpha) {
        // If the context is not an Activity, this cast throws when the popup is dismissed.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }
}
