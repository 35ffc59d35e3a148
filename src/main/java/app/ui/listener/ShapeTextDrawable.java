/*
 * MaterialShapeDrawable that draws a text label centred in a shape whose bottom edge carries a
 * marker. When the label would cross the window's visible frame, draw shifts it sideways, and with
 * autoAdjust on the marker is offset the opposite way so it stays at its original spot. The frame
 * and the host view's screen x come from layoutListener. Size follows the text, padding and the
 * minimum width and height.
 */
package app.ui.listener;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.internal.TextDrawableHelper;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeTextDrawable extends MaterialShapeDrawable implements TextDrawableHelper.TextDrawableDelegate {
    public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
    /**
     * Fraction of the height used as the vertical scale pivot; 0.5 scales around the centre.
     */
    public float pivotY = 0.5F;
    public float alpha = 1.0F;
    public int radius;
    public int horizontalPadding;
    public boolean autoAdjust;
    public CharSequence text;
    public int minWidth;
    public int minHeight;
    public final TextDrawableHelper textPaintHelper = new TextDrawableHelper(this);
    public final Context context;
    /**
     * margin is the host view's screen x set by layoutListener; offset is subtracted in the
     * right-edge test and added in the left one.
     */
    public int offset;
    public int margin;
    public final ViewLayoutChangeListener layoutListener = new ViewLayoutChangeListener(this, 0);
    public final Rect windowVisibleFrame = new Rect();
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;

    public ShapeTextDrawable(Context context, int styleResId) {
        super(context, null, 0, styleResId);
        this.context = context;
        TextPaint textPaint = this.textPaintHelper.getTextPaint();
        textPaint.density = context.getResources().getDisplayMetrics().density;
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.save();
        float horizontalOffset = this.calculateHorizontalOffset();
        // Lifts the shape by √2·r − r, e.g. radius 10 gives about −4.14 px.
        float verticalOffset = (float) -(Math.sqrt(2.0) * this.radius - this.radius);
        float pivotXPos = this.getBounds().width() * 0.5F + this.getBounds().left;
        float pivotYPos = this.getBounds().height() * this.pivotY + this.getBounds().top;
        canvas.scale(this.scaleX, this.scaleY, pivotXPos, pivotYPos);
        canvas.translate(horizontalOffset, verticalOffset);
        super.draw(canvas);
        if (this.text != null) {
            Rect bounds = this.getBounds();
            float centerY = bounds.centerY();
            TextDrawableHelper helper = this.textPaintHelper;
            Paint.FontMetrics metrics = this.fontMetrics;
            helper.getTextPaint().getFontMetrics(metrics);
            // Baseline that centres the glyphs vertically: with centerY 50, ascent −20 and descent
            // 5 it is 50 − (−15)/2 = 57.5, truncated to 57.
            int y = (int) (centerY - (metrics.descent + metrics.ascent) / 2.0F);
            TextPaint textPaint = helper.getTextPaint();
            // Drawable state and alpha are applied only when a text appearance is set; alpha 0.5
            // becomes paint alpha 127.
            if (helper.getTextAppearance() != null) {
                textPaint.drawableState = this.getState();
                helper.updateTextPaintDrawState(this.context);
                textPaint.setAlpha((int) (this.alpha * 255.0F));
            }

            CharSequence charSequence = this.text;
            canvas.drawText(charSequence, 0, charSequence.length(), bounds.centerX(), y, textPaint);
        }

        canvas.restore();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) Math.max(this.textPaintHelper.getTextPaint().getTextSize(), this.minHeight);
    }

    @Override
    public final int getIntrinsicWidth() {
        // E.g. padding 8 and text width 30 give 46, which wins over a minWidth of 40; null text
        // counts as width 0.
        float padding = this.horizontalPadding * 2;
        CharSequence charSequence = this.text;
        float textWidth = charSequence == null ? 0.0F : this.textPaintHelper.getTextWidth(charSequence.toString());
        return (int) Math.max(padding + textWidth, this.minWidth);
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        if (this.autoAdjust) {
            ShapeAppearanceModel.Builder builder = this.getShapeAppearanceModel().toBuilder();
            // Rebuilt on every bounds change so the marker offset follows the new width and
            // position.
            builder.setBottomEdge(this.createShapeModel());
            this.setShapeAppearanceModel(builder.build());
        }

    }

    public final float calculateHorizontalOffset() {
        Rect frame = this.windowVisibleFrame;
        int shift;
        // A negative result moves the drawable left when its right edge passes the frame, e.g.
        // frame.right 1080, bounds.right 100, margin 1000, offset 0 gives −20; a positive left gap
        // moves it right; otherwise the shift is 0.
        if (frame.right - this.getBounds().right - this.margin - this.offset < 0) {
            shift = frame.right - this.getBounds().right - this.margin - this.offset;
        } else {
            if (frame.left - this.getBounds().left - this.margin + this.offset <= 0) {
                return 0.0F;
            }
            shift = frame.left - this.getBounds().left - this.margin + this.offset;
        }

        return shift;
    }

    public final OffsetEdgeTreatment createShapeModel() {
        float shift = -this.calculateHorizontalOffset();
        double width = this.getBounds().width();
        // The marker may move at most half of width minus √2·r, e.g. width 100 and radius 10 allow
        // about ±42.9.
        float maxShift = (float) (width - Math.sqrt(2.0) * this.radius) / 2.0F;
        float clamped = Math.min(Math.max(shift, -maxShift), maxShift);
        return new OffsetEdgeTreatment(new MarkerEdgeTreatment(this.radius), clamped);
    }
}
