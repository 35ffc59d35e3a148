/*
 * Draws its text with both fill and a thin stroke, which thickens glyphs past regular weight. The
 * two constructors that take attributes also apply background attributes through
 * BackgroundFactory.
 */
package com.example.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;

public class MediumBoldTextView extends AppCompatTextView {
    /**
     * Calls no init, so no background attributes are applied.
     */
    public MediumBoldTextView(Context context) {
        super(context);
    }


    private void init(Context context, AttributeSet attrs) {
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
    @Override
    public void onDraw(Canvas canvas) {
        // getPaint() returns the view's own paint, so these settings are reapplied before every
        // draw.
        Paint paint = getPaint();
        paint.setStrokeWidth(0.88f);  // 设置字体宽度
        paint.setStyle(Paint.Style.FILL_AND_STROKE);

        super.onDraw(canvas);
    }


    public MediumBoldTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public MediumBoldTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs);

    }

}
