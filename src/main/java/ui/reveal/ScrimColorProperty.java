/*
 * Lets property animators read and write a CircularRevealWidget's scrim color as an Integer named
 * circularRevealScrimColor.
 */
package ui.reveal;

import android.util.Property;

public final class ScrimColorProperty extends Property<CircularRevealWidget, Integer> {
	public static final ScrimColorProperty SCRIM_COLOR = new ScrimColorProperty(Integer.class, "circularRevealScrimColor");

	public ScrimColorProperty(Class<Integer> type, String name) {
		super(type, name);
	}

	@Override
	public Integer get(CircularRevealWidget object) {
		return object.getCircularRevealScrimColor();
	}

	@Override
	public void set(CircularRevealWidget object, Integer value) {
		// Unboxes value, so a null color throws NullPointerException.
		object.setCircularRevealScrimColor(value);
	}
}
