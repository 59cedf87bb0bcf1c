// Stand-in for IndicatorSeekBar 2.x (com.warkiz.widget): a seek bar with ticks and tick texts.
package com.warkiz.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal track from min to max with an optional row of evenly spaced ticks and their texts
 * below it. Dragging moves the thumb and reports onSeeking; on release the thumb snaps to the
 * nearest tick. Progress set from code is not reported.
 */
public class IndicatorSeekBar extends View {

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;
    private int mTickCount;
    private String[] mTickTexts;
    private OnSeekChangeListener mListener;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float tickRadius;
    private final float textGap;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbRadius = dp(8);
        tickRadius = dp(3);
        textGap = dp(6);
        trackPaint.setColor(Color.parseColor("#D7D7D7"));
        trackPaint.setStrokeWidth(dp(2));
        TypedValue accent = new TypedValue();
        boolean found = context.getTheme().resolveAttribute(android.R.attr.colorAccent, accent, true);
        progressPaint.setColor(found && accent.type >= TypedValue.TYPE_FIRST_COLOR_INT
                && accent.type <= TypedValue.TYPE_LAST_COLOR_INT ? accent.data : Color.parseColor("#FF4081"));
        progressPaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setMin(float min) {
        mMin = min;
        mProgress = Math.max(mProgress, mMin);
        invalidate();
    }

    public void setMax(float max) {
        mMax = max;
        mProgress = Math.min(mProgress, mMax);
        invalidate();
    }

    public void setProgress(float progress) {
        mProgress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return Math.round(mProgress);
    }

    public void setTickCount(int tickCount) {
        // No range check here; IndicatorSeekBar throws IllegalArgumentException for a count
        // outside 0 to 50.
        mTickCount = tickCount;
        requestLayout();
        invalidate();
    }

    /**
     * Texts for the ticks, from the first tick to the last.
     */
    public void customTickTexts(String[] tickTexts) {
        mTickTexts = tickTexts;
        requestLayout();
        invalidate();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setAlpha(enabled ? 1f : .5f);
    }

    private float clamp(float progress) {
        return Math.max(mMin, Math.min(mMax, progress));
    }

    private boolean hasTicks() {
        return mTickCount >= 2 && mMax > mMin;
    }

    private int nearestTick() {
        return Math.round((mProgress - mMin) / (mMax - mMin) * (mTickCount - 1));
    }

    private float tickValue(int index) {
        return mMin + (mMax - mMin) * index / (mTickCount - 1);
    }

    private float trackLeft() {
        return getPaddingLeft() + thumbRadius;
    }

    private float trackRight() {
        return getWidth() - getPaddingRight() - thumbRadius;
    }

    private float xOf(float value) {
        float fraction = mMax > mMin ? (value - mMin) / (mMax - mMin) : 0;
        return trackLeft() + (trackRight() - trackLeft()) * fraction;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float height = getPaddingTop() + thumbRadius * 2 + getPaddingBottom();
        if (mTickTexts != null) {
            height += textGap + textPaint.getFontSpacing();
        }
        setMeasuredDimension(resolveSize((int) dp(200), widthMeasureSpec),
                resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cy = getPaddingTop() + thumbRadius;
        float thumbX = xOf(mProgress);
        canvas.drawLine(trackLeft(), cy, trackRight(), cy, trackPaint);
        canvas.drawLine(trackLeft(), cy, thumbX, cy, progressPaint);
        if (hasTicks()) {
            float textY = cy + thumbRadius + textGap - textPaint.ascent();
            for (int i = 0; i < mTickCount; i++) {
                float x = xOf(tickValue(i));
                canvas.drawCircle(x, cy, tickRadius, x <= thumbX ? progressPaint : trackPaint);
                if (mTickTexts != null && i < mTickTexts.length) {
                    canvas.drawText(mTickTexts[i], x, textY, textPaint);
                }
            }
        }
        // No indicator bubble is drawn; IndicatorSeekBar shows one above the thumb while seeking
        // by default.
        canvas.drawCircle(thumbX, cy, thumbRadius, progressPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_MOVE:
                seekTo(event.getX());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                seekTo(event.getX());
                if (hasTicks()) {
                    moveTo(tickValue(nearestTick()));
                }
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    private void seekTo(float x) {
        float width = trackRight() - trackLeft();
        float fraction = width > 0 ? (x - trackLeft()) / width : 0;
        moveTo(mMin + (mMax - mMin) * fraction);
    }

    /**
     * Moves the thumb for the user and reports the change.
     */
    private void moveTo(float progress) {
        progress = clamp(progress);
        if (progress == mProgress) {
            return;
        }
        mProgress = progress;
        invalidate();
        if (mListener == null) {
            return;
        }
        // Only tickText is set here; IndicatorSeekBar's own params also carry progress, fromUser,
        // thumbPosition and the seek bar.
        SeekParams params = new SeekParams();
        if (hasTicks()) {
            int tick = nearestTick();
            params.tickText = mTickTexts != null && tick < mTickTexts.length
                    ? mTickTexts[tick] : String.valueOf(Math.round(tickValue(tick)));
        }
        mListener.onSeeking(params);
    }
}
