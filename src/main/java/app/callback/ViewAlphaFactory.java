/*
 * An activity-result callback whose behaviour is picked by a kind code fixed at construction.
 * Every kind reaches the same empty branch, so results are ignored.
 */
package app.callback;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * Callback object picked by kind. Kind 1: the result callback of SecuritySetActivity's
 * certification page, which takes no action on the result (the screen refreshes on
 * "update_userInfo" instead).
 */
public final class ViewAlphaFactory implements ActivityResultCallback<ActivityResult> {
    /**
     * Selects the switch branch in onActivityResult.
     */
    public final int kind;

    public ViewAlphaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        switch (kind) {
            case 1:
            default:
                break;
        }
    }
}
