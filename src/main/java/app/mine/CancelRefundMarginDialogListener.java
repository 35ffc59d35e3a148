/*
 * Acts on the dialog that asks whether to cancel a pending margin refund. Cancelling the dialog
 * does nothing; confirming sends the cancel request for the supplier screen, which it reaches
 * through the RefundMarginClickListener.
 */
package app.mine;

import http.ApiClient;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

public final class CancelRefundMarginDialogListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final RefundMarginClickListener listener;

    public CancelRefundMarginDialogListener(RefundMarginClickListener refundMarginClickListener) {
        this.listener = refundMarginClickListener;
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onCancelClick() {
    }

    @Override  // com.example.common.widget.ConfigDialog.ConfirmAndCancelOnListener
    public final void onConfirmClick() {
        BecomeSupplierActivity becomeSupplierActivity = this.listener.activity;
        Observable observable = ApiClient.userService().cancelApplyRefundMargin();
        // Code 3 reaches the default branch of SupplierApplyObserver. Like code 0, that branch
        // stores the returned model and refreshes the screen state, so the screen follows the
        // refund state the server now reports.
        observable.compose(RxLifecycle.bindUntilEvent(becomeSupplierActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(becomeSupplierActivity.threadTransformer).compose(new LoadingTransformer(becomeSupplierActivity, true, 0)).subscribe(new SupplierApplyObserver(becomeSupplierActivity, becomeSupplierActivity, 3));
    }
}
