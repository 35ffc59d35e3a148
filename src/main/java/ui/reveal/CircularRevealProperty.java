package ui.reveal;

import android.util.Property;

/** Exposes the reveal info of a {@link CircularRevealWidget} as an animatable property. */
public final class CircularRevealProperty extends Property<CircularRevealWidget, ScaledPosition> {
	/**
	 * Shared property through which animators read and write a widget's reveal info; the name is
	 * only a label.
	 */
	public static final CircularRevealProperty REVEAL_INFO = new CircularRevealProperty(ScaledPosition.class,
			"circularReveal");

	public CircularRevealProperty(Class<ScaledPosition> type, String name) {
		super(type, name);
	}

	@Override
	public ScaledPosition get(CircularRevealWidget object) {
		return object.getRevealInfo();
	}

	@Override
	public void set(CircularRevealWidget object, ScaledPosition value) {
		object.setRevealInfo(value);
	}
}
