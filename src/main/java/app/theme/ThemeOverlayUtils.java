package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.google.android.material.R;

import androidx.appcompat.view.ContextThemeWrapper;

/**
 * Shared helper for wrapping a context with the theme overlay declared on a view.
 */
public abstract class ThemeOverlayUtils {

  public static final int[] THEME_ATTRS =
      new int[] {android.R.attr.theme, R.attr.theme};

  public static final int[] OVERLAY_ATTRS = new int[] { R.attr.materialThemeOverlay };

  /**
   * Wraps the given {@link Context} in a {@link ContextThemeWrapper} if a {@code materialThemeOverlay} is
   * specified in the given {@code attrs} or default style, unless the context already is a
   * {@link ContextThemeWrapper} with that overlay.
   *
   * @param context The Context that will be used as the base of the ContextThemeWrapper.
   * @param attrs An AttributeSet defining style attributes for the eventual View.
   * @param defStyleAttr An attribute in the current theme that contains a reference to a style
   *     resource to supply default values for the View.
   * @param defStyleRes The resource identifier of a style resource that supplies default values for
   *     the View, used only if defStyleAttr is 0 or can not be found in the theme.
   * @return A new ContextThemeWrapper if a materialThemeOverlay is defined and not yet applied, or the original
   *     Context if not.
   */
  public static Context wrapWithThemeOverlay(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    TypedArray overlayAttributes = context.obtainStyledAttributes(attrs, OVERLAY_ATTRS,
        defStyleAttr,
        defStyleRes);
    // 0 means no materialThemeOverlay was set in attrs or in the default style. Index 0 is the
    // only entry in OVERLAY_ATTRS.
    int themeOverlayId = overlayAttributes.getResourceId(0, 0);
    overlayAttributes.recycle();

    // Repeated calls with the same overlay id return the same context rather than nesting another
    // wrapper.
    boolean contextExists = context instanceof ContextThemeWrapper
        && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayId;
    if (themeOverlayId != 0 && !contextExists) {
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeOverlayId);

      // Check for theme attribute to override and merge into current theme. Priority is given to
      // the 'android:theme' attribute before falling back to 'theme'.
      TypedArray themeAttributes = context.obtainStyledAttributes(attrs, THEME_ATTRS);
      // Indexes follow the order of THEME_ATTRS. A nonzero android:theme wins, and the library
      // theme attribute is only the fallback.
      int themeId = themeAttributes.getResourceId(/* index= */ 0, /* defValue= */ 0);
      if (themeId == 0) {
        themeId = themeAttributes.getResourceId(/* index= */ 1, /* defValue= */ 0);
      }
      themeAttributes.recycle();
      if (themeId != 0) {
        // force=true lets the view's own theme attribute override values the overlay already set.
        themedContext.getTheme().applyStyle(themeId, /* force= */ true);
      }
      return themedContext;
    }

    return context;
  }
}
