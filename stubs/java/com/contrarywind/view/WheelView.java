// Stand-in for Android-PickerView's wheel (com.contrarywind.view.WheelView), which no registry
// serves: a View that draws its adapter's items around the current one (centre item in the centre
// colour between two divider lines, a label after it) and moves them when dragged; on release it
// settles on the nearest item and tells the listener e. The members e (the item-selected listener),
// g (label beside the centre item only) and f(action) (settle and report) carry the names the app's
// message handler uses. No fling.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    public OnItemSelectedListener e;
    public boolean g = true;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private WheelAdapter<?> adapter;
    private int current, visible = 7;
    private int colorOut = 0xFFA8A8A8, colorCenter = 0xFF2A2A2A, dividerColor = 0xFFD5D5D5;
    private boolean cyclic, alphaGradient, fillDivider;
    private String label = "";
    private float lineSpacing = 1.6f, offset, lastY;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        this.adapter = adapter;
        setCurrentItem(current);
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        current = Math.max(0, Math.min(item, getItemsCount() - 1));
        offset = 0;
        invalidate();
    }

    public void setCyclic(boolean cyclic) { this.cyclic = cyclic; invalidate(); }
    public void setLabel(String label) { this.label = label == null ? "" : label; invalidate(); }
    /**
     * The size is read as sp and taken without a check. The library's WheelView instead scales it
     * by display density (as dp) and ignores sizes that are not above 0.
     */
    public void setTextSize(float sp) { paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getResources().getDisplayMetrics())); requestLayout(); }
    public void setTextColorOut(int color) { colorOut = color; invalidate(); }
    public void setTextColorCenter(int color) { colorCenter = color; invalidate(); }
    public void setDividerColor(int color) { dividerColor = color; invalidate(); }
    public void setFillDivider(boolean fill) { fillDivider = fill; invalidate(); }
    public void setAlphaGradient(boolean on) { alphaGradient = on; invalidate(); }
    /**
     * The multiplier is used as given. The library's WheelView ignores 0 and keeps the multiplier
     * between 1 and 4.
     */
    public void setLineSpacingMultiplier(float multiplier) { lineSpacing = multiplier; requestLayout(); }
    /**
     * The count is used as given. The library's WheelView rounds an even count up to odd and adds
     * two more rows.
     */
    public void setItemsVisibleCount(int count) { visible = count; requestLayout(); }

    private float itemHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    /** Settles on the nearest item and reports it to e; action is not used. */
    public void f(int action) {
        offset = 0;
        invalidate();
        if (e != null) e.onItemSelected(current);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec),
                resolveSize((int) (itemHeight() * visible), heightSpec));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int count = getItemsCount();
        if (count == 0) return false;
        float h = itemHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                while (Math.abs(offset) > h / 2) {
                    int step = offset > 0 ? -1 : 1;
                    if (!cyclic && (current + step < 0 || current + step >= count)) {
                        offset = 0;
                        break;
                    }
                    current = Math.floorMod(current + step, count);
                    offset += step * h;
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                f(0);
                return true;
        }
        return false;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        float h = itemHeight(), cy = getHeight() / 2f;
        int half = visible / 2;
        for (int i = -half - 1; i <= half + 1 && count > 0; i++) {
            int index = current + i;
            if (cyclic) index = Math.floorMod(index, count);
            else if (index < 0 || index >= count) continue;
            float y = cy + i * h + offset;
            boolean centre = Math.abs(y - cy) < h / 2;
            paint.setColor(centre ? colorCenter : colorOut);
            if (alphaGradient) paint.setAlpha((int) (255 * Math.max(0f, 1 - Math.abs(y - cy) / (h * (half + 1)))));
            String text = adapter.getItem(index) + (centre || !g ? label : "");
            canvas.drawText(text, getWidth() / 2f, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
        paint.setColor(dividerColor);
        float x0 = fillDivider ? 0 : getWidth() / 6f;
        canvas.drawLine(x0, cy - h / 2, getWidth() - x0, cy - h / 2, paint);
        canvas.drawLine(x0, cy + h / 2, getWidth() - x0, cy + h / 2, paint);
    }
}
