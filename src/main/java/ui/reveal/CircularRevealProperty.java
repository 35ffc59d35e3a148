/*
 * Lets property animators read and write a CircularRevealWidget's reveal info under the name
 * circularReveal, passing values straight to the widget's getter and setter.
 */
package ui.reveal;

import android.util.Property;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

/** Exposes the reveal info of a {@link CircularRevealWidget} as an animatable property. */
public final class CircularRevealProperty extends Property<CircularRevealWidget, RevealInfo> {
	public static final CircularRevealProperty REVEAL_INFO = new CircularRevealProperty(RevealInfo.class,
			"circularReveal");

	public CircularRevealProperty(Class<RevealInfo> type, String name) {
		super(type, name);
	}

	@Override
	public RevealInfo get(CircularRevealWidget object) {
		return object.getRevealInfo();
	}

	@Override
	public void set(CircularRevealWidget object, RevealInfo value) {
		// Hands over the value object itself, so later changes by its owner reach the widget.
		object.setRevealInfo(value);
	}
}
