/*
 * A LinearLayout that builds its own background from XML attributes: a fill colour, a corner
 * radius, and a corner type that rounds all corners, only the top two, or only the bottom two. The
 * attributes are read once at construction and turned into a GradientDrawable, which is set as the
 * background.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.cyvora.bank.my.R;
import com.cyvora.bank.my.util.DensityUtil;

public class ShapeLinearLayout extends LinearLayout {

    /**
     * Fill colour used when shapeColor is absent.
     */
    private int backgroundColor = Color.parseColor("#ffffff");

    /**
     * createBackground reads cornerRadius and cornerType from these fields. applyAttributes sets
     * them before it builds the background, with a 10dp radius as the default.
     */
    private float cornerRadius = 10;
    private int cornerType = 0;

    public ShapeLinearLayout(Context context) {
        this(context, null);
    }

    public ShapeLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShapeLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(context, attrs);
    }

    private void applyAttributes(Context context, AttributeSet attrs) {
        // When created without attributes, the view keeps its existing background and no shape is
        // built.
        if (attrs == null) return;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ShapeLinearLayout);
        int color = ta.getColor(R.styleable.ShapeLinearLayout_shapeColor, backgroundColor);
        cornerRadius = ta.getDimension(R.styleable.ShapeLinearLayout_shapeCornerRadius, DensityUtil.dpToPx(10f));
        // 0 rounds all four corners, 1 the top two and 2 the bottom two. Any other value leaves
        // the corners square.
        cornerType = ta.getInt(R.styleable.ShapeLinearLayout_shapeCornerType, 0);
        setBackground(createBackground(context, color));
        ta.recycle();
    }
    /**
     * The radius and corner type come from the fields, not from parameters, so a direct call uses
     * the values set at construction.
     */
    public Drawable createBackground(Context context, int backgroundColor) {

        GradientDrawable drawableNormal = new GradientDrawable();
        drawableNormal.setShape(GradientDrawable.RECTANGLE);

        drawableNormal.setColor(backgroundColor);

        if (cornerType == 0) {
            drawableNormal.setCornerRadius(cornerRadius);
        } else if (cornerType == 1){ //顶部两个圆角
            // Radii come as an x and y pair per corner, clockwise from top-left, eight floats in
            // all. For example, a radius of 30 gives {30,30,30,30,0,0,0,0}.
            drawableNormal.setCornerRadii(
                    new float[] {
                            cornerRadius, cornerRadius,  // 设置左上角圆角半径
                            cornerRadius, cornerRadius,  // 设置右上角圆角半径
                            0, 0,      // 设置右下角圆角半径
                            0, 0       // 设置左下角圆角半径
                    }
            );
        } else if (cornerType == 2) {
            drawableNormal.setCornerRadii(
                    new float[] {
                            0, 0,         // 设置左上角圆角半径
                            0, 0,         // 设置右上角圆角半径
                            cornerRadius, cornerRadius,  // 设置右下角圆角半径
                            cornerRadius, cornerRadius   // 设置左下角圆角半径
                    }
            );
        }
        return drawableNormal;
    }
}
