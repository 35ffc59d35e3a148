// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: a ConstraintLayout
// whose bl_* attributes become its background (see BackgroundFactory); made by layout inflation.
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.noober.background.BackgroundFactory;

public class BLConstraintLayout extends ConstraintLayout {
    /**
     * Only the inflation constructor exists here; the library's view also has the (Context) and
     * (Context, AttributeSet, int) constructors.
     */
    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        BackgroundFactory.setViewBackground(context, attrs, this);
    }
}
