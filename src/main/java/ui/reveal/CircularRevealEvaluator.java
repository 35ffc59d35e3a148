/*
 * Interpolates a circular reveal's centre x, centre y and radius linearly by fraction, so a radius
 * from 0 to 100 at fraction 0.5 gives 50.
 */
package ui.reveal;

import android.animation.TypeEvaluator;
import com.google.android.material.circularreveal.CircularRevealWidget.RevealInfo;

/**
 * An evaluator for use with the {@link CircularRevealWidget} circular reveal
 * animation. This evaluator is used to interpolate between two
 * ScaledPositions.
 */
public final class CircularRevealEvaluator implements TypeEvaluator<RevealInfo> {
	public static final CircularRevealEvaluator instance = new CircularRevealEvaluator();

	/**
	 * Every evaluate call overwrites and returns this one object, so a caller keeping a result
	 * must copy it before the next call, and animations sharing instance overwrite each other's
	 * results.
	 */
	public final RevealInfo tempRevealInfo = new RevealInfo(0.0f, 0.0f, 0.0f);

	@Override
	public RevealInfo evaluate(float fraction, RevealInfo startValue, RevealInfo endValue) {
		float centerX = com.google.android.material.math.MathUtils.lerp(startValue.centerX, endValue.centerX, fraction);
		float centerY = com.google.android.material.math.MathUtils.lerp(startValue.centerY, endValue.centerY, fraction);
		float radius = com.google.android.material.math.MathUtils.lerp(startValue.radius, endValue.radius, fraction);

		tempRevealInfo.centerX = centerX;
		tempRevealInfo.centerY = centerY;
		tempRevealInfo.radius = radius;

		return tempRevealInfo;
	}
}
