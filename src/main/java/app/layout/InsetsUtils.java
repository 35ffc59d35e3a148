/*
 * Thin static wrappers around platform calls: saving styleable attribute data on a
 * CoordinatorLayout, turning on TLS session tickets for an SSLSocket, and creating and filling a
 * WindowInsets.Builder. The builder is made with createBuilder or createBuilderFrom, then passed
 * to the apply methods, each of which sets one kind of inset or the display cutout. These platform
 * APIs exist only from API level 29, so callers must run there or above.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.net.ssl.SSLSockets;
import android.util.AttributeSet;
import android.view.DisplayCutout;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import javax.net.ssl.SSLSocket;

public abstract class InsetsUtils {

	public static void saveStyleableAttributeData(
			CoordinatorLayout instance, Context context, int[] attrs, AttributeSet attributeSet, TypedArray attributes, int defStyleAttr) {
		// Passes defStyleAttr with a default style resource of 0.
		instance.saveAttributeDataForStyleable(context, attrs, attributeSet, attributes, defStyleAttr, 0);
	}
	
	public static void saveStyleableAttributeDataAtStart(
			CoordinatorLayout instance, Context context, int[] attrs, AttributeSet attributeSet, TypedArray attributes, int defStyleRes) {
		// Passes the style resource with a default style attribute of 0.
		instance.saveAttributeDataForStyleable(context, attrs, attributeSet, attributes, 0, defStyleRes);
	}
	
	public static void enableSessionTickets(SSLSocket socket) {
		SSLSockets.setUseSessionTickets(socket, true);
	}
	
	public static WindowInsets.Builder createBuilder() {
		return new WindowInsets.Builder();
	}
	
	public static WindowInsets.Builder createBuilderFrom(WindowInsets windowInsets) {
		// Starts from the values of an existing WindowInsets instead of an empty builder.
		return new WindowInsets.Builder(windowInsets);
	}
	
	public static void applyDisplayCutout(WindowInsets.Builder builder, DisplayCutout displayCutout) {
		builder.setDisplayCutout(displayCutout);
	}
	
	public static void applyStableInsets(WindowInsets.Builder builder, Insets stableInsets) {
		builder.setStableInsets(stableInsets);
	}
	
	public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets systemGestureInsets) {
		builder.setSystemGestureInsets(systemGestureInsets);
	}
	
	public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets systemWindowInsets) {
		builder.setSystemWindowInsets(systemWindowInsets);
	}
	
	public static void applyMandatorySystemGestureInsets(WindowInsets.Builder builder, Insets gestureInsets) {
		builder.setMandatorySystemGestureInsets(gestureInsets);
	}
	
	public static void applyTappableElementInsets(WindowInsets.Builder builder, Insets tappableInsets) {
		builder.setTappableElementInsets(tappableInsets);
	}

}
