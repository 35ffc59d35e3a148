/*
 * An animated-drawable callback with two uses chosen by kind, which also fixes the type of target.
 * Kind 0 gets a SplashLoadListener and shows the splash activity's privacy dialog when the
 * animation ends. Kind 1 gets a MaterialCheckBox and tints its drawable from the button tint list:
 * one state color at start, the whole list at end.
 */
package app.login;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import com.example.barrel_sake.login.SplashActivity;
import com.google.android.material.checkbox.MaterialCheckBox;

import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

public final class DrawableTarget extends Animatable2Compat.AnimationCallback {
    public final int kind;
    public final Object target;

    public DrawableTarget(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.kind) {
            case 0:
                // The activity is reached through the SplashLoadListener that registered this
                // callback.
                SplashActivity.showPrivacyDialog(((SplashLoadListener) this.target).activity);
                break;
            default:
                ColorStateList colorStateList = ((MaterialCheckBox) this.target).getButtonTintList();
                if (colorStateList != null) {
                    // Applying the whole list at end lets the drawable follow later state changes;
                    // with no tint list, nothing is changed.
                    DrawableCompat.setTintList(drawable, colorStateList);
                }
                break;
        }
    }

    @Override
    public void onAnimationStart(Drawable drawable) {
        switch (this.kind) {
            case 1:
                MaterialCheckBox materialCheckBox = (MaterialCheckBox) this.target;
                ColorStateList colorStateList = materialCheckBox.getButtonTintList();
                if (colorStateList != null) {
                    // For the duration of the animation, a single color is fixed: the one the list
                    // gives for the state set DrawableUtils.getCheckedState derives from the
                    // current drawable state, or the list default.
                    DrawableCompat.setTint(drawable, colorStateList.getColorForState(com.google.android.material.drawable.DrawableUtils.getCheckedState(materialCheckBox.getDrawableState()), colorStateList.getDefaultColor()));
                }
                break;
            default:
                break;
        }
    }
}
