// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: reads the bl_*
// attributes of a view (declared in src/main/res/values/bl_attrs.xml) into its background through
// DrawableCreator, and bl_selected_textColor / bl_unSelected_textColor into a TextView's text
// colours. A view without bl_* attributes keeps its own background.
package com.noober.background;

import android.R.attr;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.noober.background.drawable.DrawableCreator;

public class BackgroundFactory {
    private BackgroundFactory() {}

    public static void setViewBackground(Context context, AttributeSet attrs, View view) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BLBackground);
        try {
            if (view instanceof TextView && (a.hasValue(R.styleable.BLBackground_bl_selected_textColor)
                    || a.hasValue(R.styleable.BLBackground_bl_unSelected_textColor))) {
                int plain = ((TextView) view).getCurrentTextColor();
                ((TextView) view).setTextColor(new ColorStateList(
                        new int[][]{{attr.state_selected}, {}},
                        new int[]{a.getColor(R.styleable.BLBackground_bl_selected_textColor, plain),
                                a.getColor(R.styleable.BLBackground_bl_unSelected_textColor, plain)}));
            }
            boolean any = false;
            for (int i = 0; i < a.getIndexCount(); i++) {
                int index = a.getIndex(i);
                any |= index != R.styleable.BLBackground_bl_selected_textColor && index != R.styleable.BLBackground_bl_unSelected_textColor;
            }
            if (!any) return;
            // A bl_shape of 1 gives an oval, and any other value gives a rectangle; the library
            // also draws line and ring shapes.
            DrawableCreator.Builder b = new DrawableCreator.Builder()
                    .setShape(a.getInt(R.styleable.BLBackground_bl_shape, 0) == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE)
                    .setCornersRadius(a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0))
                    .setStrokeWidth(a.getDimension(R.styleable.BLBackground_bl_stroke_width, 0))
                    .setSelectedSolidColor(color(a, R.styleable.BLBackground_bl_selected_solid_color), color(a, R.styleable.BLBackground_bl_unSelected_solid_color))
                    .setSelectedStrokeColor(color(a, R.styleable.BLBackground_bl_selected_stroke_color), color(a, R.styleable.BLBackground_bl_unSelected_stroke_color))
                    .setEnabledSolidColor(color(a, R.styleable.BLBackground_bl_enabled_solid_color), color(a, R.styleable.BLBackground_bl_unEnabled_solid_color));
            int[] corners = {R.styleable.BLBackground_bl_corners_topLeftRadius, R.styleable.BLBackground_bl_corners_topRightRadius,
                    R.styleable.BLBackground_bl_corners_bottomRightRadius, R.styleable.BLBackground_bl_corners_bottomLeftRadius};
            float all = a.getDimension(R.styleable.BLBackground_bl_corners_radius, 0);
            boolean own = false;
            float[] r = new float[4];
            for (int i = 0; i < 4; i++) {
                own |= a.hasValue(corners[i]);
                r[i] = a.getDimension(corners[i], all);
            }
            if (own) b.setCornersRadius(r[0], r[1], r[2], r[3]);
            if (a.hasValue(R.styleable.BLBackground_bl_solid_color)) b.setSolidColor(a.getColor(R.styleable.BLBackground_bl_solid_color, 0));
            if (a.hasValue(R.styleable.BLBackground_bl_stroke_color)) b.setStrokeColor(a.getColor(R.styleable.BLBackground_bl_stroke_color, 0));
            if (a.hasValue(R.styleable.BLBackground_bl_pressed_solid_color)) b.setPressedSolidColor(a.getColor(R.styleable.BLBackground_bl_pressed_solid_color, 0));
            if (a.hasValue(R.styleable.BLBackground_bl_gradient_startColor) || a.hasValue(R.styleable.BLBackground_bl_gradient_endColor)) {
                b.setGradient(a.getColor(R.styleable.BLBackground_bl_gradient_startColor, 0),
                        a.getColor(R.styleable.BLBackground_bl_gradient_endColor, 0), a.getInt(R.styleable.BLBackground_bl_gradient_angle, 0));
            }
            // Only the attributes read above are applied. The library also reads others, such as
            // bl_ripple_enable and bl_ripple_color, so the builder's ripple is never set from XML
            // here.
            view.setBackground(b.build());
        } finally {
            a.recycle();
        }
    }

    private static Integer color(TypedArray a, int index) {
        return a.hasValue(index) ? a.getColor(index, 0) : null;
    }
}
