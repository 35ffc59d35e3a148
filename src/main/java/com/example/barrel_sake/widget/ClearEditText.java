/*
 * Keeps the end compound drawable in step with focus and text. updateClearIcon shows or removes
 * the stored icon on every text or focus change, and the touch handler treats a release over that
 * slot as a clear. The icon is captured once in the constructor, so a drawableEnd set later in
 * code is replaced at the next update.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

/**
 * An EditText with a clear icon at its end (its drawableEnd, else the platform's clear icon),
 * shown while it has focus and text; a tap on the icon empties the field.
 */
public class ClearEditText extends AppCompatEditText {
    private Drawable clearIcon;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 2 of the relative drawables is the end slot, which the XML drawableEnd fills.
        Drawable icon = getCompoundDrawablesRelative()[2];
        if (icon == null) {
            icon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_close_clear_cancel);
        }
        // Bounds are set by hand because setCompoundDrawablesRelative, unlike the
        // WithIntrinsicBounds variant, uses the drawable's existing bounds.
        icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());
        clearIcon = icon;
        updateClearIcon();
    }

    private void updateClearIcon() {
        boolean visible = hasFocus() && getText() != null && getText().length() > 0;
        Drawable[] drawables = getCompoundDrawablesRelative();
        // The start, top and bottom drawables are passed back unchanged.
        setCompoundDrawablesRelative(drawables[0], drawables[1], visible ? clearIcon : null, drawables[3]);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The superclass constructor can report text changes before clearIcon is assigned, hence
        // the null check.
        if (clearIcon != null) updateClearIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (clearIcon != null) updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean rtl = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        float x = event.getX();
        // The hit area is the end padding strip without the outer padding. Width 400, paddingEnd
        // 16 and a total end padding of 72 accept x from 328 to 384; in RTL the strip is on the
        // left.
        boolean onIcon = rtl ? x >= getPaddingEnd() && x <= getTotalPaddingEnd()
                : x >= getWidth() - getTotalPaddingEnd() && x <= getWidth() - getPaddingEnd();
        if (getCompoundDrawablesRelative()[2] != null && event.getAction() == MotionEvent.ACTION_UP
                && onIcon) {
            // Clearing the text fires onTextChanged, which hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
