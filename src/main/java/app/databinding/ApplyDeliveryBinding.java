/*
 * Holds the views of the delivery application screen: the back icon, the tab strip and the pager
 * it sits over. Everything is set once, and getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.Sliding2TabLayout;

/**
 * activity_apply_delivery: the delivery and pick-up tabs over their pager.
 */
public final class ApplyDeliveryBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A CustomViewPager that holds the tab pages.
     */
    public final CustomViewPager pager;
    public final ImageView backIcon;
    /**
     * A Sliding2TabLayout widget for the delivery and pick-up tabs.
     */
    public final Sliding2TabLayout tabLayout;

    /**
     * The pager comes before the back icon and the tab strip, which differs from their field
     * names' alphabetical order.
     */
    public ApplyDeliveryBinding(LinearLayout root, CustomViewPager pager, ImageView backIcon, Sliding2TabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.backIcon = backIcon;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
