/*
 * Holds per-child layout settings for a CoordinatorLayout: gravity, anchor, keyline, inset edges,
 * block flags and an attached Behavior. The attribute constructor reads these from the
 * CoordinatorLayout_Layout styleable and, when a behavior class name is given, resolves it to a
 * full class name and creates it through a cached reflective constructor. The other constructors
 * take only size and margins and leave every coordinator field at its default.
 */
package app.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.R;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

public final class CoordinatorLayoutParams extends ViewGroup.MarginLayoutParams {
	public CoordinatorLayout.Behavior behavior;
	/**
	 * True when the layout_behavior attribute was present, even if it named nothing.
	 */
	public boolean behaviorSpecified;
	public int gravity;
	public int anchorGravity;
	/**
	 * -1 is the value used when the keyline attribute is absent, and likewise for anchorId.
	 */
	public int keyline;
	public int anchorId;
	public View anchorView;
	public View dodgeView;
	public int insetEdge;
	public int dodgeInsetEdges;
	public int insetTop;
	public int insetLeft;
	public boolean touchBlocked;
	public boolean nestedScrollBlocked;
	public boolean flingBlocked;
	/**
	 * Scratch rectangle allocated once per params object.
	 */
	public final Rect tempRect;

	/**
	 * Type 0 reports the touch block and type 1 the nested-scroll block; any other type reports
	 * false.
	 */
	public boolean isBlocked(int type) {
		if (type != 0) {
			if (type != 1) {
				return false;
			} else {
				return this.nestedScrollBlocked;
			}
		} else {
			return this.touchBlocked;
		}
	}

	public CoordinatorLayoutParams(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.behaviorSpecified = false;
		this.gravity = 0;
		this.anchorGravity = 0;
		this.keyline = -1;
		this.anchorId = -1;
		this.insetEdge = 0;
		this.dodgeInsetEdges = 0;
		this.tempRect = new Rect();
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CoordinatorLayout_Layout);
		this.gravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_android_layout_gravity, 0);
		this.anchorId = a.getResourceId(R.styleable.CoordinatorLayout_Layout_layout_anchor, -1);
		this.anchorGravity = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_anchorGravity, 0);
		this.keyline = a.getInteger(R.styleable.CoordinatorLayout_Layout_layout_keyline, -1);
		this.insetEdge = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_insetEdge, 0);
		this.dodgeInsetEdges = a.getInt(R.styleable.CoordinatorLayout_Layout_layout_dodgeInsetEdges, 0);
		this.behaviorSpecified = a.hasValue(R.styleable.CoordinatorLayout_Layout_layout_behavior);

		if (behaviorSpecified) {

			String class_name = a.getString(R.styleable.CoordinatorLayout_Layout_layout_behavior);
			CoordinatorLayout.Behavior resolved;
			// An empty name leaves behavior null while behaviorSpecified stays true.
			if (TextUtils.isEmpty(class_name)) {
				resolved = null;
			} else {
				// A leading dot is resolved against the app package, e.g. ".ui.FooBehavior" in
				// package a.b becomes a.b.ui.FooBehavior; a name with no dot gets the widget
				// package prefix, and any other name is used as written.
				if (class_name.startsWith(".")) {
					class_name = context.getPackageName() + class_name;
				} else if (class_name.indexOf('.') < 0) {
					String packageName = CoordinatorLayout.WIDGET_PACKAGE_NAME;
					if (!TextUtils.isEmpty(packageName)) {
						class_name = packageName + '.' + class_name;
					}
				}

				try {
					// Constructors are cached per thread in a map keyed by full class name, so
					// each class is looked up by reflection only once per thread.
					ThreadLocal cl = CoordinatorLayout.sConstructors;
					Map constructors = (Map)((Map)cl.get());
					if (constructors == null) {
						constructors = new HashMap();
						cl.set(constructors);
					}

					Constructor constructor = (Constructor)((Constructor)constructors.get(class_name));
					if (constructor == null) {
						Class clazz = Class.forName(class_name, false, context.getClassLoader());
						// Requires a public constructor matching CONSTRUCTOR_PARAMS, which is then
						// called with the context and attributes.
						constructor = clazz.getConstructor(CoordinatorLayout.CONSTRUCTOR_PARAMS);
						constructor.setAccessible(true);
						constructors.put(class_name, constructor);
					}

					resolved = (CoordinatorLayout.Behavior)constructor.newInstance(context, attrs);
				} catch (Exception e) {
					// Any lookup, access or construction failure is rethrown unchecked with the
					// class name, so inflating the layout fails.
					throw new RuntimeException("Could not inflate Behavior subclass " + class_name, e);
				}
			}

			this.behavior = resolved;
		}

		// The typed array is recycled before the behavior is told about its params, after all
		// attribute reads.
		a.recycle();
		if (this.behavior != null) {
			this.behavior.onAttachedToLayoutParams(this);
		}
	}

	public CoordinatorLayoutParams() {
		// -2 is WRAP_CONTENT for both width and height.
		super(-2, -2);
		this.behaviorSpecified = false;
		this.gravity = 0;
		this.anchorGravity = 0;
		this.keyline = -1;
		this.anchorId = -1;
		this.insetEdge = 0;
		this.dodgeInsetEdges = 0;
		this.tempRect = new Rect();
	}

	public CoordinatorLayoutParams(CoordinatorLayoutParams p) {
		// Only size and margins come from p; behavior, gravity, anchor and the other coordinator
		// fields are not copied and start at defaults.
		super(p);
		this.behaviorSpecified = false;
		this.gravity = 0;
		this.anchorGravity = 0;
		this.keyline = -1;
		this.anchorId = -1;
		this.insetEdge = 0;
		this.dodgeInsetEdges = 0;
		this.tempRect = new Rect();
	}

	public CoordinatorLayoutParams(ViewGroup.LayoutParams p) {
		super(p);
		this.behaviorSpecified = false;
		this.gravity = 0;
		this.anchorGravity = 0;
		this.keyline = -1;
		this.anchorId = -1;
		this.insetEdge = 0;
		this.dodgeInsetEdges = 0;
		this.tempRect = new Rect();
	}

	public CoordinatorLayoutParams(ViewGroup.MarginLayoutParams p) {
		super(p);
		this.behaviorSpecified = false;
		this.gravity = 0;
		this.anchorGravity = 0;
		this.keyline = -1;
		this.anchorId = -1;
		this.insetEdge = 0;
		this.dodgeInsetEdges = 0;
		this.tempRect = new Rect();
	}
}
