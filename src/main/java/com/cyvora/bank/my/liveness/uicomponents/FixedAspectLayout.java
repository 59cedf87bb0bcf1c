/*
 * Sizes this frame layout so its sides keep a fixed proportion: one measured side is kept and the
 * other is derived from it. The ratio comes from the screen when the layout is built, and the mode
 * comes from the layout's styled attributes.
 */
package com.cyvora.bank.my.liveness.uicomponents;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.cyvora.bank.my.common.screen.DisplayUtils;

public class FixedAspectLayout extends FrameLayout {
    //在该layout里的子元素，高度是宽度乘以ratio。
    private float ratio = 1;

    /**
     * 宽度为固定值，高度为宽度乘以ratio。
     */
    public static final int WIDTH_FIXED = 2;

    /**
     * 高度为固定值，宽度为高度除以ratio。
     */
    public static final int HEIGHT_FIXED = 1;

    private int mode = HEIGHT_FIXED;

    public FixedAspectLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{2130969324, 2130969328});
        // ratio 取自屏幕，不读取布局属性
        ratio = DisplayUtils.getScreenRatio(context);
        // The mode is read from index 1 of the requested attribute array and defaults to
        // HEIGHT_FIXED; any other value reaches the default branch of onMeasure and acts like
        // HEIGHT_FIXED.
        mode = a.getInt(1, HEIGHT_FIXED);

        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // A zero width forces zero height in every mode. Otherwise, with ratio 1.5, WIDTH_FIXED
        // turns width 540 into height 810, and HEIGHT_FIXED turns height 900 into width 600; the
        // int cast drops any fraction.
        if (width == 0) {
            height = 0;
        } else {
            switch (mode) {
                case HEIGHT_FIXED:
                    width = (int) (height / ratio);
                    break;
                case WIDTH_FIXED:
                    height = (int) (width * ratio);
                    break;
                default:
                    width = (int) (height / ratio);
            }
        }
        // Only the sizes change; each spec keeps the mode the parent passed in, so EXACTLY stays
        // EXACTLY and AT_MOST stays AT_MOST.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.getMode(heightMeasureSpec)));
    }
}
