/*
 * Closes the open-account success screen. Mode 0 only finishes it. Any other mode first posts a
 * MessageEvent carrying "to_mall" on the default EventBus and then finishes.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.wallet.OpenAccountSuccessActivity;

import org.greenrobot.eventbus.EventBus;
import app.event.MessageEvent;

public final class CloseClickListener implements View.OnClickListener {
    public final int mode;
    public final OpenAccountSuccessActivity activity;

    public CloseClickListener(OpenAccountSuccessActivity activityinner, int modeinner) {
        this.mode = modeinner;
        this.activity = activityinner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                this.activity.finish();
                break;
            }
            default: {
                // Posting before finish means subscribers on the default bus get the event
                // whichever way the screen then closes.
                EventBus.getDefault().post(new MessageEvent("to_mall"));
                this.activity.finish();
                break;
            }
        }
    }
}
