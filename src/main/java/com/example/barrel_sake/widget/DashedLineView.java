/*
 * Draws one dashed stroke centred in the view. Its style is read once from XML attributes into the
 * paint, and only the path is recomputed on each draw from the current size.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.example.barrel_sake.R;

/**
 * A dashed line through the middle of the view, horizontal unless dlv_horizontal is false, in
 * dlv_color with dashes dlv_dashWidth long, dlv_dashGap apart and dlv_strokeWidth thick.
 */
public class DashedLineView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final boolean horizontal;

    /**
     * This is the only constructor, so the view can be inflated from XML but not created with a
     * Context alone.
     */
    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The defaults scale with density: 4 dp dashes, 2 dp gaps and a 1 dp stroke.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DashedLineView);
        int color = a.getColor(R.styleable.DashedLineView_dlv_color, 0xFFCCCCCC);
        float dashWidth = a.getDimension(R.styleable.DashedLineView_dlv_dashWidth, 4 * density);
        float dashGap = a.getDimension(R.styleable.DashedLineView_dlv_dashGap, 2 * density);
        float strokeWidth = a.getDimension(R.styleable.DashedLineView_dlv_strokeWidth, density);
        horizontal = a.getBoolean(R.styleable.DashedLineView_dlv_horizontal, true);
        // Recycled once every attribute has been read; the TypedArray can't be used after this.
        a.recycle();
        // STROKE style makes the path draw as a line that the dash effect can break up.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setStrokeWidth(strokeWidth);
        paint.setPathEffect(new DashPathEffect(new float[]{dashWidth, dashGap}, 0));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Reset so that each draw starts a fresh path instead of adding to the previous one.
        path.reset();
        if (horizontal) {
            path.moveTo(0, getHeight() / 2f);
            path.lineTo(getWidth(), getHeight() / 2f);
        } else {
            path.moveTo(getWidth() / 2f, 0);
            path.lineTo(getWidth() / 2f, getHeight());
        }
        canvas.drawPath(path, paint);
    }
}
