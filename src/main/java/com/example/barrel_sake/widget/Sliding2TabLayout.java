/*
 * Extends SlidingTabLayout so the selected tab's title can use its own pixel size. The constructor
 * reads tl_textSelectSize once. Every path that changes the selection calls the superclass first
 * and then updateTextSizes, which resizes every title from whatever title views and current tab
 * the superclass has left. Those paths are attaching a ViewPager, setting the current tab and a
 * page being selected.
 */
package com.example.barrel_sake.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.example.barrel_sake.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * A SlidingTabLayout whose selected title is drawn at tl_textSelectSize (when set) and the others
 * at the normal tl_textsize.
 */
public class Sliding2TabLayout extends SlidingTabLayout {
    /**
     * Pixel size from getDimension; it is 0 when the attribute is absent, and 0 turns the resizing
     * off.
     */
    private final float textSelectSize;

    public Sliding2TabLayout(Context context) {
        this(context, null);
    }

    public Sliding2TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Sliding2TabLayout);
        textSelectSize = a.getDimension(R.styleable.Sliding2TabLayout_tl_textSelectSize, 0);
        a.recycle();
    }

    @Override
    public void setViewPager(ViewPager viewPager) {
        super.setViewPager(viewPager);
        // Runs after the superclass, so the titles for the newly attached pager get resized
        // against its current tab.
        updateTextSizes(getCurrentTab());
    }

    @Override
    public void setCurrentTab(int currentTab) {
        super.setCurrentTab(currentTab);
        updateTextSizes(currentTab);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        updateTextSizes(position);
    }

    private void updateTextSizes(int selected) {
        // Without a positive select size every title keeps the size the superclass gave it.
        if (textSelectSize <= 0) return;
        for (int i = 0; i < getTabCount(); i++) {
            TextView title = getTitleView(i);
            // Tabs without a title view are skipped.
            if (title != null) {
                // Both sizes are already pixels, hence COMPLEX_UNIT_PX; e.g. with tab 1 of 3
                // selected, tab 1 gets textSelectSize and tabs 0 and 2 get getTextsize().
                title.setTextSize(TypedValue.COMPLEX_UNIT_PX, i == selected ? textSelectSize : getTextsize());
            }
        }
    }
}
