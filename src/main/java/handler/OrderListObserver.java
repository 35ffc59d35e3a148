/*
 * Click listener for the bind-success screen's buttons; whatever the kind, every click simply
 * finishes the activity.
 */
package handler;

import android.view.View;

import com.example.barrel_sake.main.BindSuccessActivity;

/**
 * The buttons of the bind-success screen: the toolbar back (0) and I see (1) both leave it.
 */
public final class OrderListObserver implements View.OnClickListener {
    public final BindSuccessActivity activity;
    public final int kind;

    public OrderListObserver(BindSuccessActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
