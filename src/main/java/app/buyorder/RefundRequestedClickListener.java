/*
 * Closes the refund-requested screen when the attached view is clicked.
 */
package app.buyorder;

import android.view.View;

import com.example.barrel_sake.order.RefundRequestedActivity;

public final class RefundRequestedClickListener implements View.OnClickListener {
    public final int action;
    public final RefundRequestedActivity activity;

    public RefundRequestedClickListener(RefundRequestedActivity refundRequestedActivity, int i) {
        this.action = i;
        this.activity = refundRequestedActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Both branches call finish, so every action value, including 0, closes the activity.
        switch (this.action) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
