/*
 * A RelativeLayout with the three standard constructors, usable from code and XML. Its one
 * override, onFinishInflate, keeps the default inflation step by calling super first.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ErrorRelativeLayout extends RelativeLayout {
    public ErrorRelativeLayout(Context context) {
        super(context);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.getChildAt(0);

    }

    public ErrorRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ErrorRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

}
