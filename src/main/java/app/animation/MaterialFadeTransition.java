/*
 * A BaseVisibilityTransition with no behaviour of its own. Its constants are the Material theme
 * attribute ids that the base class reads for duration and easing.
 */
package app.animation;

import com.google.android.material.R;

public final class MaterialFadeTransition extends BaseVisibilityTransition {

   /**
    * The base class uses Medium4 and the decelerate easing when entering, and Short3 and the
    * accelerate easing when leaving.
    */
   public final static int DURATION_MEDIUM4 = R.attr.motionDurationMedium4;
   public final static int DURATION_SHORT3 = R.attr.motionDurationShort3;
   public final static int EASING_EMPHASIZED_DECELERATE = R.attr.motionEasingEmphasizedDecelerateInterpolator;
   public final static  int EASING_EMPHASIZED_ACCELERATE = R.attr.motionEasingEmphasizedAccelerateInterpolator;

   public MaterialFadeTransition(FadeTransition fadeTransition, ScaleTransition scaleTransition) {
        super(fadeTransition, scaleTransition);
    }
}
