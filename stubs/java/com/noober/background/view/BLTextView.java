// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: an AppCompatTextView
// whose bl_* attributes become its background (see BackgroundFactory); made by layout inflation.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.noober.background.BackgroundFactory;

public class BLTextView extends AppCompatTextView {
    /**
     * Only the inflation constructor exists here; the library's view also has the (Context) and
     * (Context, AttributeSet, int) constructors.
     */
    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
