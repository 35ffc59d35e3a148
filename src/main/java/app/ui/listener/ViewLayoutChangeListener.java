/*
 * Layout-change callback whose kind picks the target: 0 updates a ShapeTextDrawable's placement
 * data, 1 sizes and positions a SearchView's suggestion dropdown against its anchor, and any other
 * value keeps a NavigationBarItemView's badge over its icon.
 */
package app.ui.listener;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.R;
import androidx.appcompat.widget.SearchView;

import com.google.android.material.badge.BadgeDrawable;
import app.compat.LayoutUtils;

import com.google.android.material.navigation.NavigationBarItemView;

public final class ViewLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object target;

    public ViewLayoutChangeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (this.kind) {
            case 0: {
                ShapeTextDrawable drawable = (ShapeTextDrawable) this.target;
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The view's screen x becomes the drawable's margin, and the visible frame is
                // written straight into its windowVisibleFrame; calculateHorizontalOffset reads
                // both.
                drawable.margin = location[0];
                view.getWindowVisibleDisplayFrame(drawable.windowVisibleFrame);
                break;
            }
            case 1: {
                SearchView searchView = (SearchView) this.target;
                View anchor = searchView.mDropDownAnchor;
                // Widths of 0 or 1 are skipped, so the dropdown is sized only once the anchor has
                // a real width.
                if (anchor.getWidth() > 1) {
                    Resources res = searchView.getContext().getResources();
                    int paddingLeft = searchView.mSearchPlate.getPaddingLeft();
                    Rect padding = new Rect();
                    boolean utilsEnabled = LayoutUtils.enabled;
                    // Layout direction 1 is View.LAYOUT_DIRECTION_RTL.
                    boolean isRtl = searchView.getLayoutDirection() == 1;

                    int iconOffset = 0;
                    // An iconified-by-default search view widens the dropdown by the icon width
                    // plus the text padding.
                    if (searchView.mIconifiedByDefault) {
                        iconOffset = res.getDimensionPixelSize(R.dimen.abc_dropdownitem_icon_width)
                                + res.getDimensionPixelSize(R.dimen.abc_dropdownitem_text_padding_left);
                    }

                    AutoCompleteTextView dropDownView = searchView.mSearchSrcTextView;
                    dropDownView.getDropDownBackground().getPadding(padding);
                    // In LTR, plate padding 16, background padding 8 and no icon give an offset of
                    // 8; in RTL only the background's left padding is undone.
                    dropDownView.setDropDownHorizontalOffset(isRtl ? -padding.left : paddingLeft - (padding.left + iconOffset));
                    // Continuing that example with right padding 8 and anchor width 600, the
                    // dropdown is 600 + 8 + 8 − 16 = 600 wide.
                    dropDownView.setDropDownWidth(anchor.getWidth() + padding.left + padding.right + iconOffset - paddingLeft);
                }
                break;
            }
            default: {
                NavigationBarItemView itemView = (NavigationBarItemView) this.target;
                // Badge bounds follow the icon only while it is shown.
                if (itemView.icon.getVisibility() == View.VISIBLE) {
                    BadgeDrawable badge = itemView.badgeDrawable;
                    if (badge != null) {
                        Rect bounds = new Rect();
                        View icon = itemView.icon;
                        icon.getDrawingRect(bounds);
                        badge.setBounds(bounds);
                        // Recomputes the badge position against the icon with no FrameLayout
                        // parent given.
                        badge.updateBadgeCoordinates(icon, (android.widget.FrameLayout) null);
                    }
                }
            }
        }

    }
}
