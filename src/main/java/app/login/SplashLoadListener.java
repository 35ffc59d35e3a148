/*
 * A Glide listener for the splash image that leads to the privacy dialog whether or not the load
 * works. On failure it shows the dialog at once. On success it sets the GIF to play once and
 * registers a kind-0 DrawableTarget, which shows the dialog when the animation ends.
 */
package app.login;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.login.SplashActivity;

public final class SplashLoadListener implements RequestListener {
    public final SplashActivity activity;

    public SplashLoadListener(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
        SplashActivity.showPrivacyDialog(this.activity);
        // Returning false lets Glide go on with its own handling of the failure.
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // Play the splash GIF once, then continue when it ends
        GifDrawable gifDrawable = (GifDrawable) resource;
        // A loop count of 1 lets the animation end, which is what fires the dialog callback. The
        // resource must be a GifDrawable for the cast above.
        gifDrawable.setLoopCount(1);
        gifDrawable.registerAnimationCallback(new DrawableTarget(this, 0));
        // Returning false lets Glide still deliver the GIF to its target.
        return false;
    }
}
