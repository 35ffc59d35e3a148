/*
 * Reuses one field set for four layouts chosen by kind: a circular-reveal drawing helper (3), two
 * view groupings over a root layout with lists and text views (0 and 1), and a font-request
 * description (2). For kind 3, setPosition, setOverlay and setOverlayColor change state and
 * invalidate the anchor view, and draw then paints the delegate's content, a full-size scrim in
 * the paint color and the overlay drawable centered on the reveal center. A radius of
 * Float.MAX_VALUE marks a full reveal, which getPositionCopy turns back into a real radius.
 * getRoot and toString branch on kind.
 */
package app.databinding;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.media.session.Geometry;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

import androidx.viewbinding.ViewBinding;
import com.google.android.material.circularreveal.CircularRevealHelper;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

public final class OverlayLayer implements ViewBinding {
    /**
     * Set once per constructor: 0 and 1 for the view layouts, 2 for the string form, 3 for the
     * reveal helper.
     */
    public final int kind;
    public final Object parent;
    public final Object anchorView;
    public final Object paint;
    /**
     * Not final because kind 3 replaces these after construction: overlay through setOverlay,
     * position through setPosition.
     */
    public Object overlay;
    public Object position;

    /**
     * The delegate must also be a ViewGroup and a View, since it is cast to both and stored in
     * parent and anchorView.
     */
    public OverlayLayer(CircularRevealHelper.Delegate view) {
        this.kind = 3;
        this.parent = (ViewGroup) view;
        this.anchorView = (View) view;
        ((View)this.anchorView).setWillNotDraw(false);
        new Path();
        new Paint(7);
        Paint paint = new Paint(1);
        this.paint = paint;
        // Color 0 is fully transparent, so draw paints no scrim until setOverlayColor supplies a
        // color with nonzero alpha.
        paint.setColor(0);
    }

    /**
     * The drawing methods cast fields to Paint, RevealInfo and Drawable, so they apply only to a
     * kind 3 instance. The delegate's own content is drawn first so the scrim and overlay land on
     * top.
     */
    public void draw(Canvas draw) {
        RevealInfo scaledPosition = (RevealInfo) this.position;
        boolean simpleCircularReveal = scaledPosition == null || scaledPosition.radius == 3.4028235E38F;
        Paint paint = (Paint) this.paint;
        ViewGroup viewGroup = (ViewGroup)this.parent;
        View view = (View)this.anchorView;
        if (!simpleCircularReveal) {
            ((CircularRevealHelper.Delegate)viewGroup).actualDraw(draw);
            // The scrim covers the whole anchor view and is skipped when the color's alpha is
            // zero.
            if (Color.alpha(paint.getColor()) != 0)
                draw.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), paint);
        } else {
            ((CircularRevealHelper.Delegate)viewGroup).actualDraw(draw);
            if (Color.alpha(paint.getColor()) != 0)
                draw.drawRect(0.0f, 0.0f, view.getWidth(), view.getHeight(), paint);
        }
        Drawable overlay = (Drawable) this.overlay;
        // The overlay is drawn only when both a drawable and a position exist, centered on the
        // reveal center: a center of (100, 80) with 40×20 bounds translates by (80, 70).
        if (overlay != null && ((RevealInfo) this.position) != null) {
            Rect bounds = overlay.getBounds();
            float x = ((RevealInfo) this.position).centerX - (float)bounds.width() / 2.0F;
            float y = ((RevealInfo) this.position).centerY - (float)bounds.height() / 2.0F;
            draw.translate(x, y);
            ((Drawable) this.overlay).draw(draw);
            // Translating back restores the canvas origin for anything drawn after this method.
            draw.translate(-x, -y);
        }
    }

    /**
     * Returns a fresh copy so callers can change it without altering the stored position; returns
     * null when no position is set.
     */
    public RevealInfo getPositionCopy() {
        RevealInfo other = (RevealInfo) this.position;
        if (other == null)
            return null;
        other = new RevealInfo(other);
        // The full-reveal marker is swapped for the distance from the center to the anchor view's
        // furthest corner, so callers get a usable radius.
        if (other.radius == 3.4028235E38F) {
            float x = other.centerX;
            float y = other.centerY;
            View view = (View)this.anchorView;
            other.radius = Geometry.distanceToFurthestCorner(x, y, view.getWidth(), view.getHeight());
        }
        return other;
    }

    /**
     * True when the delegate reports itself opaque and the reveal is either absent or complete.
     */
    public boolean isZoomedOut() {
        return ((CircularRevealHelper.Delegate) (ViewGroup)this.parent).actualIsOpaque() && (((RevealInfo) this.position) == null || ((RevealInfo) this.position).radius == 3.4028235E38F);
    }

    /**
     * Invalidating schedules a redraw so draw picks up the new drawable.
     */
    public void setOverlay(Drawable o) {
        this.overlay = o;
        ((View)this.anchorView).invalidate();
    }

    /**
     * The new color takes effect on the redraw triggered here; an alpha of zero turns the scrim
     * off.
     */
    public void setOverlayColor(int n) {
        ((Paint)this.paint).setColor(n);
        ((View)this.anchorView).invalidate();
    }

    /**
     * Null clears the reveal. The first non-null value is copied into a new RevealInfo and later
     * values overwrite that instance's fields, so the caller's object is not kept. With a corner
     * 500 away, radius 500 is stored as Float.MAX_VALUE while radius 490 is kept as is.
     */
    public void setPosition(RevealInfo scaledPosition) {
        View view = (View)this.anchorView;
        if (scaledPosition == null) {
            this.position = null;
        } else {
            if (((RevealInfo) this.position) == null) {
                this.position = new RevealInfo(scaledPosition);
            } else {
                float x = scaledPosition.centerX;
                float y = scaledPosition.centerY;
                float radius = scaledPosition.radius;
                ((RevealInfo) this.position).centerX = x;
                ((RevealInfo) this.position).centerY = y;
                ((RevealInfo) this.position).radius = radius;
            }
            // A radius reaching the furthest corner is stored as Float.MAX_VALUE (fully revealed).
            if (scaledPosition.radius + 1.0E-4f >= Geometry.distanceToFurthestCorner(scaledPosition.centerX, scaledPosition.centerY, view.getWidth(), view.getHeight())) {
                ((RevealInfo) this.position).radius = Float.MAX_VALUE;
            }
        }
        // Invalidates on every path, including the null case, so the cleared state is drawn as
        // well.
        view.invalidate();
    }
    @Override
    public View getRoot() {
        // Kind 0 stores a plain LinearLayout in parent; every other kind is cast to
        // BLLinearLayout, which is what the kind 1 constructor stores.
        switch (this.kind) {
            default: {
                return (BLLinearLayout) this.parent;
            }
            case 0: {
                return (LinearLayout) this.parent;
            }
        }
    }

    @Override
    public final String toString() {
        // Kind 2 lists the authority, package and query strings, then each certificate group as a
        // bracketed run of quoted Base64 strings; other kinds fall back to Object.toString.
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 2: {
                List<List<byte[]>> list;
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("FontRequest {mProviderAuthority: " + (String)this.parent + ", mProviderPackage: " + (String)this.anchorView + ", mQuery: " + (String)this.paint + ", mCertificates:");
                // position must hold a List of byte-array lists here, as the kind 2 constructor
                // sets it; an empty list adds no brackets at all.
                for (int i = 0; i < (list = (List<List<byte[]>>)this.position).size(); ++i) {
                    stringBuilder.append(" [");
                    List<byte[]> list2 = list.get(i);
                    for (int j = 0; j < list2.size(); ++j) {
                        stringBuilder.append(" \"");
                        stringBuilder.append(Base64.encodeToString((byte[])list2.get(j), 0));
                        stringBuilder.append("\"");
                    }
                    stringBuilder.append(" ]");
                }
                stringBuilder.append("}");
                stringBuilder.append("mCertificatesArray: 0");
                return stringBuilder.toString();
            }
        }
    }

    /**
     * Kind 1 mapping: the BLLinearLayout in parent, the two RecyclerViews in anchorView and paint,
     * the two bold text views in position and overlay.
     */
    public OverlayLayer(BLLinearLayout bLLinearLayout, RecyclerView recyclerView, RecyclerView recyclerView2, MediumBoldTextView mediumBoldTextView, MediumBoldTextView mediumBoldTextView2) {
        this.kind = 1;
        this.parent = bLLinearLayout;
        this.anchorView = recyclerView;
        this.paint = recyclerView2;
        this.position = mediumBoldTextView;
        this.overlay = mediumBoldTextView2;
    }

    /**
     * Kind 0 mapping: the LinearLayout in parent, the RecyclerView in anchorView, the text views
     * in paint and position, and the BLTextView in overlay.
     */
    public OverlayLayer(LinearLayout linearLayout, RecyclerView imageView, TextView textView, BLTextView textView2, TextView textView3) {
        this.kind = 0;
        this.parent = linearLayout;
        this.anchorView = imageView;
        this.paint = textView;
        this.overlay = textView2;
        this.position = textView3;
    }

    /**
     * The first two strings and the list throw NullPointerException when null; the third string
     * may be null. overlay holds all three joined by hyphens, so "a", "b", "c" gives "a-b-c" and a
     * null third part appears as the text null.
     */
    public OverlayLayer(String string, String string2, String string3, List list) {
        this.kind = 2;
        if (string == null) {
            throw new NullPointerException();
        }
        this.parent = string;
        if (string2 == null) {
            throw new NullPointerException();
        }
        this.anchorView = string2;
        this.paint = string3;
        if (list == null) {
            throw new NullPointerException();
        }
        this.position = list;
        this.overlay = string + "-" + string2 + "-" + string3;
    }

}
