/*
 * A TextView that always answers true when asked whether it is focused. TextView checks this
 * before running a marquee, so ellipsized scrolling text keeps moving even when another view holds
 * the real focus.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * function: 让跑马灯文字进行滚动
 */
public class AutoDisplayTextView extends TextView {

    public AutoDisplayTextView(Context context) {
        super(context);
    }

    public AutoDisplayTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoDisplayTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
