/*
 * Holds the order screen's toolbar, its Sliding2TabLayout and the CustomViewPager under a
 * LinearLayout root. The constructor stores the references unchanged. The toolbar here is a plain
 * Toolbar, not the nested ToolbarBinding that other screens keep.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;
import com.example.barrel_sake.widget.Sliding2TabLayout;

/**
 * activity_order: the order tabs over their pager. OrderActivity finds the views itself.
 */
public final class OrderBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomViewPager pager;
    public final Toolbar toolbar;
    public final Sliding2TabLayout tabLayout;

    public OrderBinding(LinearLayout root, CustomViewPager pager, Toolbar toolbar, Sliding2TabLayout tabLayout) {
        this.root = root;
        this.pager = pager;
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
