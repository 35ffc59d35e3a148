/*
 * Keeps the mall page's search box, filter icon, divider, tab strip and pager as final fields set
 * once by the constructor, with getRoot returning the outer LinearLayout. Any pairing of tabLayout
 * with viewPager happens outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.noober.background.view.BLTextView;

/**
 * View binding of fragment_mall. The root comes first, then the kept views in id order.
 */
public final class CriteriaBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomViewPager viewPager;
    public final ImageView ivFilter;
    public final SlidingTabLayout tabLayout;
    public final BLTextView tvSearch;
    public final View viewLine;

    /**
     * viewLine is a plain View, so any view type is accepted there.
     */
    public CriteriaBinding(LinearLayout root, CustomViewPager viewPager, ImageView ivFilter, SlidingTabLayout tabLayout, BLTextView tvSearch, View viewLine) {
        this.root = root;
        this.viewPager = viewPager;
        this.ivFilter = ivFilter;
        this.tabLayout = tabLayout;
        this.tvSearch = tvSearch;
        this.viewLine = viewLine;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
