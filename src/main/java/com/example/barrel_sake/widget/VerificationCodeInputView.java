/*
 * Builds a single numeric EditText in the constructor from the vciv_* attributes and adds it as
 * the only child, at the full width of the layout. A TextWatcher on that field reports each change
 * to the listener: onComplete when the length equals number, onInput otherwise. getCode reads the
 * same field at any time. The listener can be set after construction, because the watcher reads
 * the field on every change.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.example.barrel_sake.R;

/**
 * A code field of vciv_et_number digits (6 unless set): one EditText filling the layout. The
 * listener hears onInput while the code is incomplete and onComplete with the code once every
 * digit is in.
 */
public class VerificationCodeInputView extends LinearLayout {

    public interface OnInputListener {
        void onComplete(String code);

        void onInput();
    }

    private final EditText editText;
    /**
     * Digit count; it also caps the field through the LengthFilter, so the text never grows past
     * it.
     */
    private final int number;
    private OnInputListener listener;

    public VerificationCodeInputView(Context context) {
        this(context, null);
    }

    public VerificationCodeInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeInputView);
        number = a.getInt(R.styleable.VerificationCodeInputView_vciv_et_number, 6);
        int textColor = a.getColor(R.styleable.VerificationCodeInputView_vciv_et_text_color, Color.BLACK);
        // Text size in pixels; the default is 18sp converted with the display metrics, e.g. 36 px
        // at a scale of 2.
        float textSize = a.getDimension(R.styleable.VerificationCodeInputView_vciv_et_text_size,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        Drawable background = a.getDrawable(R.styleable.VerificationCodeInputView_vciv_et_background);
        // WRAP_CONTENT when vciv_et_height is unset, so the field takes its natural height.
        int height = a.getDimensionPixelSize(R.styleable.VerificationCodeInputView_vciv_et_height, LayoutParams.WRAP_CONTENT);
        a.recycle();

        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // With the length capped at number, the watcher never sees more than number characters, so
        // an equal length is the only complete case.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(number)});
        editText.setGravity(Gravity.CENTER);
        editText.setTextColor(textColor);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // Letter spacing is in ems, so half a character width separates the digits.
        editText.setLetterSpacing(0.5f);
        // Without vciv_et_background the EditText keeps its theme's default background.
        if (background != null) editText.setBackground(background);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made while no listener is set are not replayed once one is set.
                if (listener == null) return;
                // E.g. with number 6, typing the sixth digit calls onComplete("123456"), and
                // deleting one digit then calls onInput.
                if (s.length() == number) {
                    listener.onComplete(s.toString());
                } else {
                    listener.onInput();
                }
            }
        });
        // MATCH_PARENT width fills the layout; the height comes from vciv_et_height.
        addView(editText, new LayoutParams(LayoutParams.MATCH_PARENT, height));
    }

    public void setOnInputListener(OnInputListener listener) {
        this.listener = listener;
    }

    /**
     * May be shorter than number; callers needing a full code should check its length or wait for
     * onComplete.
     */
    public String getCode() {
        return editText.getText().toString();
    }
}
