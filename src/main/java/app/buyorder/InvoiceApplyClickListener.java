/*
 * Handles the two buttons of the invoice-application screen, chosen by the action code given at
 * construction. Action 0 hides the keyboard and closes the screen. Any other code reads the three
 * form fields, picks the endpoint by the activity's ticket type, and submits the request. The
 * request goes through the activity's lifecycle binding, thread transformer and loading indicator,
 * and a ResultObserver with code 11 receives the response.
 */
package app.buyorder;

import android.view.View;

import app.databinding.EditFormBinding;
import app.goods.detail.ResultObserver;
import http.ApiClient;

import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

public final class InvoiceApplyClickListener implements View.OnClickListener {
    public final int action;
    public final ApplyOpenTicketActivity activity;

    public InvoiceApplyClickListener(ApplyOpenTicketActivity applyOpenTicketActivity, int action) {
        this.action = action;
        this.activity = applyOpenTicketActivity;
    }

    @Override
    public final void onClick(View view) {
        // 0 closes the page, any other action submits the invoice request
        switch (this.action) {
            case 0: {
                ApplyOpenTicketActivity applyOpenTicketActivity = this.activity;
                // Hiding the keyboard before finish keeps the soft keyboard from lingering once
                // this screen is gone.
                CollectionUtils.hideKeyboard(applyOpenTicketActivity);
                applyOpenTicketActivity.finish();
                return;
            }
            default: {
                ApplyOpenTicketActivity applyOpenTicketActivity = this.activity;
                HashMap<String, Object> hashMap = new HashMap<>();
                // Each value is trimmed, so a field holding only spaces is sent as an empty
                // string; no field is checked for emptiness before sending.
                hashMap.put("title", ((EditFormBinding) applyOpenTicketActivity.binding).nameEdit.getText().toString().trim());
                hashMap.put("taxNo", ((EditFormBinding) applyOpenTicketActivity.binding).emailEdit.getText().toString().trim());
                hashMap.put("email", ((EditFormBinding) applyOpenTicketActivity.binding).phoneEdit.getText().toString().trim());
                Observable observable = null;
                // Ticket type 1 sends the customer id under cid to submitInvoiceApply; every other
                // value sends the order id to applyInvoice.
                if (applyOpenTicketActivity.ticketType == 1) {
                    hashMap.put("cid", applyOpenTicketActivity.customerId);
                    observable = ApiClient.indexService().submitInvoiceApply(hashMap);
                } else {
                    hashMap.put("orderId", applyOpenTicketActivity.orderId);
                    observable = ApiClient.indexService().applyInvoice(hashMap);
                }
                // Both branches assign observable, so the null it starts with never reaches this
                // chain.
                observable.compose(RxLifecycle.bindUntilEvent(applyOpenTicketActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(applyOpenTicketActivity.threadTransformer).compose(new LoadingTransformer(applyOpenTicketActivity, true, 0)).subscribe(new ResultObserver(applyOpenTicketActivity, applyOpenTicketActivity, 11));
                return;
            }
        }
    }
}
