/*
 * Stateless static helpers that forward to library calls: a view-binding child lookup, OkHttp
 * media type parsing and Material's animator grouping, plus one write to the app's preferences.
 * The private constructor keeps the class from being instantiated.
 */
package views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.content.Context;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.example.common.app.BCApplication;
import com.google.android.material.animation.AnimatorSetCompat;

import java.util.List;

import okhttp3.MediaType;

/**
 * The view lookup the bindings use (id first, then the root), and the small helpers that were
 * merged with it.
 */
public final class ViewFinder {
    private ViewFinder() {}

    public static <T extends View> T findChildViewById(int id, View view) { return ViewBindings.findChildViewById(view, id); }

    /** Stores a string in the app's "SEAL_BRIGADE" preferences. */
    public static void saveValue(String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the call returns without waiting for the write.
        BCApplication.getApplication().getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }

    /**
     * MediaType.parse returns null, rather than throwing, when the text is not a valid media type.
     */
    public static MediaType parseMediaType(String type) { return MediaType.parse(type); }

    public static void playTogether(AnimatorSet set, List<Animator> animators) { AnimatorSetCompat.playTogether(set, animators); }
}
