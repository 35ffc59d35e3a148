package ui.reveal;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

/**
 * Implemented by widgets which support a circular reveal.
 */
public interface CircularRevealWidget {
	/**
	 * Counterpart of buildRevealCache.
	 */
	public void destroyRevealCache();

	public void buildRevealCache();

	/** Returns the scrim color of the circular reveal. */
	public int getCircularRevealScrimColor();

	/** Sets the scrim color of the circular reveal. */
	public void setCircularRevealScrimColor(int color);

	/**
	 * Returns a {@link RevealInfo} representing a circular reveal.
	 */
	public RevealInfo getRevealInfo();

	/**
	 * Sets a {@link RevealInfo} representing a circular reveal.
	 */
	public void setRevealInfo(RevealInfo revealInfo);

	public boolean isOpaque();

	public void setCircularRevealOverlayDrawable(Drawable drawable);

	/**
	 * Same signature as View.draw(Canvas), so a View subclass meets this method by inheritance
	 * without overriding it.
	 */
	public void draw(Canvas canvas);
}
