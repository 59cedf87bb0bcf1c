/*
 * An image view that paints a filled shape over the bottom of its picture. The shape is a
 * quadratic curve from the left edge at seven eighths of the height, dipping below the bottom edge
 * to the right edge, then closed beneath the view. It reads its sizes from onSizeChanged, where
 * the path and paint are also created.
 */
package com.cyvora.bank.my.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.appcompat.widget.AppCompatImageView;

public class BannerImage extends AppCompatImageView {

    private float viewWidth = 0f;
    private float viewHeight = 0f;
    private float waveHeight = 50f;
    private Path path;
    private Paint paint;

    public BannerImage(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // For a 400px-tall view this is 350, so the curve starts and ends 50px above the bottom.
        float curveStartY = viewHeight / 8 * 7;
        path.moveTo(0, curveStartY);
        // The control point sits 50px left of centre and waveHeight below the bottom edge.
        path.quadTo(viewWidth / 2 - 50, viewHeight + waveHeight, viewWidth, curveStartY);
        path.lineTo(viewWidth, viewHeight + waveHeight);
        path.lineTo(0, viewHeight + waveHeight);
        canvas.drawPath(path, paint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = w;
        viewHeight = h;
        path = new Path();
        paint = new Paint();    //可以新建一个方法，设置Paint的属性
        paint.setAlpha(1);
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#f5f5f5"));
        paint.setStyle(Paint.Style.FILL);
    }
}
