/*
 * Serves three roles chosen by constructor: the toolbar views found by bind, appcompat drawable-id
 * tables searched by getTintListForDrawableRes, and a MotionLayout with two empty lists. bind
 * looks up seven required child ids in turn and throws a NullPointerException naming the first one
 * missing. getTintListForDrawableRes maps a drawable id to a tint list, checking fixed ids first,
 * then the tables, and returning null when nothing matches. The static helpers build button tint
 * lists, a tiled star drawable for rating bars and a color filter, and do not depend on instance
 * state.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;

import com.example.barrel_sake.R;

import java.util.ArrayList;

import app.res.ColorStateListLoader;
import androidx.viewbinding.ViewBinding;
import androidx.core.graphics.ColorUtils;
import views.ViewFinder;
import androidx.appcompat.widget.ResourceManagerInternal;
import androidx.appcompat.widget.ThemeUtils;

/**
 * Toolbar view binding. The same fields also hold the tint resource tables
 * or the transition controller state, depending on which constructor built
 * the instance.
 */
public final class ToolbarBinding implements ViewBinding {
    /**
     * Holds the root LinearLayout of a bound toolbar, the MotionLayout of the transition variant,
     * or an int[] of drawable ids from the no-argument constructor; getRoot casts it to
     * LinearLayout.
     */
    public Object root;
    /**
     * Table variant: drawable ids tinted with colorControlNormal. Bound variant: the fourth
     * constructor argument.
     */
    public Object layoutRight;
    public Object ivBack;
    public Object ivRight;
    /**
     * Table variant: ids tinted with abc_tint_default. Bound variant: the heading text view. Left
     * null by the MotionLayout constructor.
     */
    public Object taskJob;
    /**
     * Final, so every constructor assigns it exactly once: the checkable-button id table, the
     * right-hand text view, or an empty list.
     */
    public final Object taskRunner;

    /**
     * Transition variant: two fresh empty lists, a fixed tag string in ivRight and the layout in
     * root; ivBack and taskJob stay null.
     */
    public ToolbarBinding(MotionLayout motionLayout) {
        layoutRight = new ArrayList<>();
        ivRight = "ViewTransitionController";
        taskRunner = new ArrayList<>();
        this.root = motionLayout;
    }

    /**
     * Linear scan that returns true at the first match; an empty array gives false, and a null
     * array throws NullPointerException from the for-each loop.
     */
    public static boolean arrayContains(int[] array, int value) {
        for (int item : array) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each lookup assigns id before testing its result, so when a view is missing, id still names
     * that view and the message below reports it, such as a missing tv_heading giving its full
     * resource name. layout_right, txt_iv_right and view_line must exist but are not kept.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivBack != null) {
            id = R.id.iv_right;
            ImageView ivRight = (ImageView) ViewFinder.findChildViewById(id, rootView);
            if (ivRight != null) {
                id = R.id.layout_right;
                if ((LinearLayout) ViewFinder.findChildViewById(id, rootView) != null) {
                    // rootView itself must be a LinearLayout; it, not the layout_right child, is
                    // passed both as root and as the layoutRight argument.
                    LinearLayout layout = (LinearLayout) rootView;
                    id = R.id.tv_heading;
                    TextView tvHeading = (TextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvHeading != null) {
                        id = R.id.txt_iv_right;
                        if ((TextView) ViewFinder.findChildViewById(id, rootView) != null) {
                            id = R.id.txt_right;
                            TextView txtRight = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (txtRight != null) {
                                id = R.id.view_line;
                                if (ViewFinder.findChildViewById(id, rootView) != null) {
                                    return new ToolbarBinding(layout, ivBack, ivRight, layout, tvHeading, txtRight);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed lookup; getResourceName returns the package:type/name form
        // of the last id tried.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * ColorStateList picks the first entry whose state set matches, so the order disabled,
     * pressed, focused, then the empty catch-all must be kept; moving the empty set earlier would
     * hide the entries after it.
     */
    public static ColorStateList createButtonColorStateList(Context context, int baseColor) {
        int[] colors = new int[4];
        int highlightColor = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlHighlight);
        // The disabled color comes from the disabled form of colorButtonNormal and does not depend
        // on baseColor.
        colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal);
        int[][] states = new int[4][];
        states[0] = new int[]{-android.R.attr.state_enabled};
        states[1] = new int[]{android.R.attr.state_pressed};
        // Pressed and focused both get the highlight composited over baseColor; with baseColor 0,
        // compositing over a fully transparent color yields the highlight itself.
        int pressedColor = ColorUtils.compositeColors(highlightColor, baseColor);
        states[2] = new int[]{android.R.attr.state_focused};
        int focusedColor = ColorUtils.compositeColors(highlightColor, baseColor);
        states[3] = new int[0];
        colors[1] = pressedColor;
        colors[2] = focusedColor;
        colors[3] = baseColor;
        return new ColorStateList(states, colors);
    }

    /**
     * Builds a three-layer rating drawable whose stars are dimenRes pixels square: the full star
     * serves as background and progress, the half star as secondary progress.
     */
    public static LayerDrawable createRatingBarDrawable(ResourceManagerInternal loader, Context context, int dimenRes) {
        int size = context.getResources().getDimensionPixelSize(dimenRes);
        Drawable star = loader.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
        Drawable halfStar = loader.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);
        BitmapDrawable background;
        BitmapDrawable progress;
        // The star bitmap is reused only if it is already a bitmap of exactly size×size; otherwise
        // it is rendered into a new ARGB_8888 bitmap, so with size 36 a bitmap 48 wide is redrawn
        // into a 36×36 one.
        if (star instanceof BitmapDrawable && star.getIntrinsicWidth() == size
                && star.getIntrinsicHeight() == size) {
            background = (BitmapDrawable) star;
            // progress gets its own BitmapDrawable over the same bitmap, so the tile mode set
            // below leaves background unchanged.
            progress = new BitmapDrawable(background.getBitmap());
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            star.setBounds(0, 0, size, size);
            star.draw(canvas);
            background = new BitmapDrawable(bitmap);
            progress = new BitmapDrawable(bitmap);
        }
        // Horizontal repeat lets one star image tile across the whole width of the progress layer.
        progress.setTileModeX(Shader.TileMode.REPEAT);
        BitmapDrawable secondaryProgress;
        // Same size test for the half star; a mismatched or non-bitmap drawable is drawn into its
        // own size×size bitmap.
        if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == size
                && halfStar.getIntrinsicHeight() == size) {
            secondaryProgress = (BitmapDrawable) halfStar;
        } else {
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            halfStar.setBounds(0, 0, size, size);
            halfStar.draw(canvas);
            secondaryProgress = new BitmapDrawable(bitmap);
        }
        // Array order sets drawing order, background first and progress on top; the ids let a
        // widget find each layer by android.R.id.background, secondaryProgress and progress.
        LayerDrawable layers = new LayerDrawable(new Drawable[]{background, secondaryProgress, progress});
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }

    /**
     * mutate() comes first so the filter applies to this drawable only and not to others sharing
     * its constant state. A null mode falls back to SRC_IN.
     */
    public static void setPorterDuffColorFilter(Drawable drawable, int color, PorterDuff.Mode mode) {
        drawable.mutate().setColorFilter(
                ResourceManagerInternal.getPorterDuffColorFilter(color, mode == null ? PorterDuff.Mode.SRC_IN : mode));
    }

    /**
     * Checks ids in a fixed order and returns the first match, or null. The table lookups cast
     * layoutRight, taskJob and taskRunner to int[], so reaching them on an instance not built by
     * the no-argument constructor throws ClassCastException.
     */
    public ColorStateList getTintListForDrawableRes(Context context, int resId) {
        if (resId == androidx.appcompat.R.drawable.abc_edit_text_material) {
            return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_edittext);
        }
        if (resId == androidx.appcompat.R.drawable.abc_switch_track_mtrl_alpha) {
            return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_switch_track);
        }
        if (resId == androidx.appcompat.R.drawable.abc_switch_thumb_material) {
            int[][] states = new int[3][];
            int[] colors = new int[3];
            ColorStateList thumbColors = ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
            // With a stateful thumb list, its own disabled color and default color are reused; in
            // both branches the checked state takes colorControlActivated.
            if (thumbColors != null && thumbColors.isStateful()) {
                // states[0] is assigned inside the call, so the same array is both queried and
                // stored.
                colors[0] = thumbColors.getColorForState(states[0] = new int[]{-android.R.attr.state_enabled}, 0);
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                states[2] = new int[0];
                colors[2] = thumbColors.getDefaultColor();
            } else {
                states[0] = new int[]{-android.R.attr.state_enabled};
                colors[0] = ThemeUtils.getDisabledThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
                states[1] = new int[]{android.R.attr.state_checked};
                colors[1] = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorControlActivated);
                states[2] = new int[0];
                colors[2] = ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorSwitchThumbNormal);
            }
            return new ColorStateList(states, colors);
        }
        if (resId == androidx.appcompat.R.drawable.abc_btn_default_mtrl_shape) {
            return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorButtonNormal));
        }
        if (resId == androidx.appcompat.R.drawable.abc_btn_borderless_material) {
            // Borderless buttons use base 0, so only the highlight shows when pressed or focused.
            return createButtonColorStateList(context, 0);
        }
        if (resId == androidx.appcompat.R.drawable.abc_btn_colored_material) {
            return createButtonColorStateList(context, ThemeUtils.getThemeAttrColor(context, androidx.appcompat.R.attr.colorAccent));
        }
        // Spinner drawables skip this block and fall through to abc_tint_spinner at the end; any
        // other id searches the three tables in order, so abc_btn_radio_material is found in
        // taskRunner and gets abc_tint_btn_checkable.
        if (resId != androidx.appcompat.R.drawable.abc_spinner_mtrl_am_alpha && resId != androidx.appcompat.R.drawable.abc_spinner_textfield_background_material) {
            if (arrayContains((int[]) layoutRight, resId)) {
                return ThemeUtils.getThemeAttrColorStateList(context, androidx.appcompat.R.attr.colorControlNormal);
            }
            if (arrayContains((int[]) taskJob, resId)) {
                return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_default);
            }
            if (arrayContains((int[]) taskRunner, resId)) {
                return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_btn_checkable);
            }
            // The seekbar thumb is tested after the tables, so an id added to a table would take
            // that table's tint instead.
            if (resId == androidx.appcompat.R.drawable.abc_seekbar_thumb_material) {
                return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_seek_thumb);
            }
            return null;
        }
        return ColorStateListLoader.getColorStateList(context, androidx.appcompat.R.color.abc_tint_spinner);
    }

    @Override
    public View getRoot() {
        // The cast succeeds only when root holds a LinearLayout, as set through bind; the int[]
        // stored by the no-argument constructor fails it.
        return (LinearLayout) root;
    }

    /**
     * Bound variant: the heading view goes into taskJob and txtRight into taskRunner, reusing the
     * shared fields.
     */
    public ToolbarBinding(LinearLayout root, ImageView ivBack, ImageView ivRight, LinearLayout layoutRight,
            TextView tvHeading, TextView txtRight) {
        this.root = root;
        this.ivBack = ivBack;
        this.ivRight = ivRight;
        this.layoutRight = layoutRight;
        this.taskJob = tvHeading;
        this.taskRunner = txtRight;
    }

    /**
     * Table variant: every field gets an int[] of appcompat drawable ids; layoutRight, taskJob and
     * taskRunner are the tables getTintListForDrawableRes searches, mapped to colorControlNormal,
     * abc_tint_default and abc_tint_btn_checkable.
     */
    public ToolbarBinding() {
        root = new int[]{androidx.appcompat.R.drawable.abc_textfield_search_default_mtrl_alpha, androidx.appcompat.R.drawable.abc_textfield_default_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ab_share_pack_mtrl_alpha};
        layoutRight = new int[]{androidx.appcompat.R.drawable.abc_ic_commit_search_api_mtrl_alpha, androidx.appcompat.R.drawable.abc_seekbar_tick_mark_material,
                androidx.appcompat.R.drawable.abc_ic_menu_share_mtrl_alpha, androidx.appcompat.R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_cut_mtrl_alpha, androidx.appcompat.R.drawable.abc_ic_menu_selectall_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_ic_menu_paste_mtrl_am_alpha};
        ivBack = new int[]{androidx.appcompat.R.drawable.abc_textfield_activated_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_textfield_search_activated_mtrl_alpha, androidx.appcompat.R.drawable.abc_cab_background_top_mtrl_alpha,
                androidx.appcompat.R.drawable.abc_text_cursor_material, androidx.appcompat.R.drawable.abc_text_select_handle_left_mtrl,
                androidx.appcompat.R.drawable.abc_text_select_handle_middle_mtrl, androidx.appcompat.R.drawable.abc_text_select_handle_right_mtrl};
        ivRight = new int[]{androidx.appcompat.R.drawable.abc_popup_background_mtrl_mult, androidx.appcompat.R.drawable.abc_cab_background_internal_bg,
                androidx.appcompat.R.drawable.abc_menu_hardkey_panel_mtrl_mult};
        taskJob = new int[]{androidx.appcompat.R.drawable.abc_tab_indicator_material, androidx.appcompat.R.drawable.abc_textfield_search_material};
        taskRunner = new int[]{androidx.appcompat.R.drawable.abc_btn_check_material, androidx.appcompat.R.drawable.abc_btn_radio_material,
                androidx.appcompat.R.drawable.abc_btn_check_material_anim, androidx.appcompat.R.drawable.abc_btn_radio_material_anim};
    }
}
