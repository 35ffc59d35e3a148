/*
 * Holds the main screen's pager and its bottom CommonTabLayout under one LinearLayout root.
 * Linking tab selection to pager pages is left to the caller, since the constructor only stores
 * the three references.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;
import com.flyco.tablayout.CommonTabLayout;

/**
 * View binding of activity_main. The root comes first, then the kept views in id order.
 */
public final class MainBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomViewPager viewPager;
    public final CommonTabLayout tabLayout;

    public MainBinding(LinearLayout root, CustomViewPager viewPager, CommonTabLayout tabLayout) {
        this.root = root;
        this.viewPager = viewPager;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
