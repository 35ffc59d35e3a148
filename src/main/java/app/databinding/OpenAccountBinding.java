/*
 * Gives OpenAccountActivity its step bar above a pager of the three account-opening steps, plus
 * the shared toolbar as a nested binding. The constructor stores references only; advancing the
 * pager and changing the step images happen outside this class.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.widget.CustomViewPager;

/**
 * View binding of activity_open_account: the step bar and the pager of the three steps
 * (OpenAccountActivity).
 */
public final class OpenAccountBinding implements ViewBinding {
    public final LinearLayout root;
    public final CustomViewPager viewPager;
    public final ImageView ivSeekBar;
    public final ImageView ivSeekBarThree;
    public final ImageView ivSeekBarTwo;
    public final ConstraintLayout layoutSeekBar;
    public final ToolbarBinding toolbar;

    /**
     * The step images arrive as ivSeekBar, then ivSeekBarThree, then ivSeekBarTwo. Pass them in
     * that order, not in step order, or the second and third images are swapped.
     */
    public OpenAccountBinding(LinearLayout root, CustomViewPager viewPager, ImageView ivSeekBar,
            ImageView ivSeekBarThree, ImageView ivSeekBarTwo, ConstraintLayout layoutSeekBar,
            ToolbarBinding toolbar) {
        this.root = root;
        this.viewPager = viewPager;
        this.ivSeekBar = ivSeekBar;
        this.ivSeekBarThree = ivSeekBarThree;
        this.ivSeekBarTwo = ivSeekBarTwo;
        this.layoutSeekBar = layoutSeekBar;
        this.toolbar = toolbar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
