// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: builds a
// GradientDrawable from the shape, corners, solid or gradient colour and stroke; a StateListDrawable
// when state colours (pressed, selected / unselected, enabled / not enabled) are set; wrapped in a
// RippleDrawable when a ripple is set.
package com.noober.background.drawable;

import android.R.attr;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;

public class DrawableCreator {
    private DrawableCreator() {}

    public static class Builder {
        private int shape = GradientDrawable.RECTANGLE;
        private float radius;
        private float[] radii;
        private Integer solid, stroke, startColor, endColor, pressed, selected, unSelected,
                selectedStroke, unSelectedStroke, enabled, unEnabled, ripple;
        private float strokeWidth;
        private int angle;

        public Builder setShape(int shape) { this.shape = shape; return this; }
        public Builder setCornersRadius(float radius) { this.radius = radius; return this; }
        /** Corner radii from the top left clockwise. */
        public Builder setCornersRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
            radii = new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
            return this;
        }
        public Builder setSolidColor(int color) { solid = color; return this; }
        public Builder setStrokeColor(int color) { stroke = color; return this; }
        public Builder setStrokeWidth(float width) { strokeWidth = width; return this; }
        /** A gradient from start to end colour; angle 0 is left to right, 90 bottom to top. */
        public Builder setGradient(int start, int end, int angle) { startColor = start; endColor = end; this.angle = angle; return this; }
        public Builder setPressedSolidColor(int color) { pressed = color; return this; }
        // In the state setters below, null leaves that state to the plain solid colour or stroke.
        public Builder setSelectedSolidColor(Integer selected, Integer unSelected) { this.selected = selected; this.unSelected = unSelected; return this; }
        public Builder setSelectedStrokeColor(Integer selected, Integer unSelected) { selectedStroke = selected; unSelectedStroke = unSelected; return this; }
        public Builder setEnabledSolidColor(Integer enabled, Integer unEnabled) { this.enabled = enabled; this.unEnabled = unEnabled; return this; }
        public Builder setRipple(boolean on, int color) { ripple = on ? color : null; return this; }

        /** One shape; a null fill takes the gradient or solid colour, a null line the stroke colour. */
        private GradientDrawable shape(Integer fill, Integer line) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(shape);
            if (radii != null) d.setCornerRadii(radii); else d.setCornerRadius(radius);
            if (line == null) line = stroke;
            if (fill == null && startColor != null) {
                GradientDrawable.Orientation[] o = GradientDrawable.Orientation.values();
                // values() runs clockwise from TOP_BOTTOM; angle 0 (LEFT_RIGHT) is index 6
                d.setOrientation(o[(6 - Math.floorMod(angle / 45, 8) + 8) % 8]);
                d.setColors(new int[]{startColor, endColor});
            } else if (fill != null || solid != null) {
                d.setColor(fill != null ? fill : solid);
            }
            if (line != null && strokeWidth > 0) d.setStroke(Math.round(strokeWidth), line);
            return d;
        }

        public Drawable build() {
            Drawable result = shape(null, null);
            boolean select = selected != null || unSelected != null || selectedStroke != null || unSelectedStroke != null;
            if (pressed != null || select || enabled != null || unEnabled != null) {
                StateListDrawable states = new StateListDrawable();
                if (pressed != null) states.addState(new int[]{attr.state_pressed}, shape(pressed, null));
                if (unEnabled != null) states.addState(new int[]{-attr.state_enabled}, shape(unEnabled, null));
                if (select) {
                    states.addState(new int[]{attr.state_selected}, shape(selected, selectedStroke));
                    states.addState(new int[]{-attr.state_selected}, shape(unSelected, unSelectedStroke));
                }
                if (enabled != null) states.addState(new int[]{attr.state_enabled}, shape(enabled, null));
                states.addState(new int[0], result);
                result = states;
            }
            return ripple == null ? result : new RippleDrawable(ColorStateList.valueOf(ripple), result, null);
        }
    }
}
