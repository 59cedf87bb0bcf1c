// Stand-in for SuperTextView (com.allen.library): a row with a left label, a right value and a right icon.
package com.allen.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyvora.bank.my.R;

/**
 * Left text at the start, right icon at the end and right text just before it, all centred
 * vertically. XML attributes: sLeftTextString, sRightTextString, sLeftTextColor, sRightTextColor,
 * sRightIconRes, sDividerLineType.
 */
public class SuperTextView extends RelativeLayout {

    public static final int NONE = 0;
    public static final int TOP = 1;
    public static final int BOTTOM = 2;
    public static final int BOTH = 3;

    private final TextView leftTextView;
    private final TextView rightTextView;
    private final ImageView rightIconView;
    private final Paint dividerPaint = new Paint();
    private int dividerLineType;

    public SuperTextView(Context context) {
        this(context, null);
    }

    public SuperTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SuperTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int gap = dp(5);

        leftTextView = new TextView(context);
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        leftParams.addRule(ALIGN_PARENT_START);
        leftParams.addRule(CENTER_VERTICAL);
        addView(leftTextView, leftParams);

        rightIconView = new ImageView(context);
        rightIconView.setId(View.generateViewId());
        rightIconView.setVisibility(GONE);
        LayoutParams iconParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        iconParams.addRule(ALIGN_PARENT_END);
        iconParams.addRule(CENTER_VERTICAL);
        iconParams.setMarginStart(gap);
        addView(rightIconView, iconParams);

        rightTextView = new TextView(context);
        rightTextView.setCompoundDrawablePadding(gap);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightParams.addRule(START_OF, rightIconView.getId());
        rightParams.addRule(CENTER_VERTICAL);
        rightParams.alignWithParent = true;
        rightParams.setMarginStart(gap);
        addView(rightTextView, rightParams);

        dividerPaint.setColor(Color.parseColor("#E7E7E7"));
        dividerPaint.setStrokeWidth(Math.max(1, dp(0.5f)));

        // Only six attributes are read here. The library's SuperTextView also has centre text and
        // a left icon with their own attributes, which this class does not handle.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SuperTextView);
        leftTextView.setText(a.getString(R.styleable.SuperTextView_sLeftTextString));
        rightTextView.setText(a.getString(R.styleable.SuperTextView_sRightTextString));
        if (a.hasValue(R.styleable.SuperTextView_sLeftTextColor)) {
            leftTextView.setTextColor(a.getColor(R.styleable.SuperTextView_sLeftTextColor, 0));
        }
        if (a.hasValue(R.styleable.SuperTextView_sRightTextColor)) {
            rightTextView.setTextColor(a.getColor(R.styleable.SuperTextView_sRightTextColor, 0));
        }
        setRightIcon(a.getResourceId(R.styleable.SuperTextView_sRightIconRes, 0));
        dividerLineType = a.getInt(R.styleable.SuperTextView_sDividerLineType, NONE);
        a.recycle();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public String getLeftString() {
        return leftTextView.getText().toString();
    }

    public String getRightString() {
        return rightTextView.getText().toString();
    }

    public SuperTextView setRightString(CharSequence text) {
        rightTextView.setText(text);
        return this;
    }

    public SuperTextView setRightTextColor(int color) {
        rightTextView.setTextColor(color);
        return this;
    }

    /**
     * Shows the drawable at the start of the right text; null removes it.
     */
    public SuperTextView setRightTvDrawableLeft(Drawable drawable) {
        rightTextView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        return this;
    }

    /**
     * Shows the icon at the end of the row; 0 hides it.
     */
    public SuperTextView setRightIcon(int resId) {
        rightIconView.setImageResource(resId);
        rightIconView.setVisibility(resId == 0 ? GONE : VISIBLE);
        return this;
    }

    /**
     * NONE, TOP, BOTTOM or BOTH: where a divider line is drawn across the row.
     */
    public SuperTextView setDividerLineType(int type) {
        dividerLineType = type;
        invalidate();
        return this;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float half = dividerPaint.getStrokeWidth() / 2;
        if (dividerLineType == TOP || dividerLineType == BOTH) {
            canvas.drawLine(0, half, getWidth(), half, dividerPaint);
        }
        if (dividerLineType == BOTTOM || dividerLineType == BOTH) {
            canvas.drawLine(0, getHeight() - half, getWidth(), getHeight() - half, dividerPaint);
        }
    }
}
