/*
 * A TextView for scrolling marquee text. It claims to be focused at all times and passes only
 * focus gains on to TextView, so the marquee keeps running.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

/**
 * function: 让跑马灯文字进行滚动
 */
public class HorizontalTextView extends TextView {

    public HorizontalTextView(Context context) {
        super(context);
    }
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        if(focused){
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
        }
    }
    public HorizontalTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HorizontalTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
