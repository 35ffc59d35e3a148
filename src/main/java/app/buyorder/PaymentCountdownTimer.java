/*
 * Counts down once a second, writing the remaining time as hh:mm:ss and, on finish, a "payment
 * expired" message. Type 0 writes to tvPayTime of a BuyOrderViewHolder's binding; any other type
 * writes to materialText of an OrderDetailsActivity's binding. The target passed in must match the
 * type, or the casts in both callbacks throw ClassCastException.
 */
package app.buyorder;

import app.databinding.BuyOrderItemBinding;
import app.databinding.ResultListItemBinding;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.example.barrel_sake.order.BuyOrderViewHolder;
import com.example.barrel_sake.order.OrderDetailsActivity;

import java.util.Locale;

public final class PaymentCountdownTimer extends CountDownTimer {

    public final int type;
    public final Object target;

    public PaymentCountdownTimer(Object target, long millisInFuture, int type) {
        // The tick interval is fixed at 1000 ms, so onTick updates the text about once a second
        // until millisInFuture has passed.
        super(millisInFuture, 1000);
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onFinish() {
        // Both branches show the same message and differ only in which view receives it.
        int timerType = type;
        Object owner = target;
        switch (timerType) {
            case 0:
                ((BuyOrderItemBinding) ((BuyOrderViewHolder) owner).mBinding).tvPayTime.setText("支付已过期");
                break;
            default:
                TextView textView = ((ResultListItemBinding) ((OrderDetailsActivity) owner).binding).materialText;
                textView.setText("支付已过期");
                break;
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        int timerType = type;
        Object owner = target;
        switch (timerType) {
            case 0: {
                // Worked example: 3,725,000 ms gives 3725 s, shown as 01:02:05. Hours are not
                // wrapped at 24, so 90,000 s shows as 25:00:00.
                long seconds = millisUntilFinished / 1000;
                String format = String.format(Locale.getDefault(), "%02d:%02d:%02d", Long.valueOf(seconds / 3600), Long.valueOf((seconds % 3600) / 60), Long.valueOf((seconds) % 60));
                TextView textView = ((BuyOrderItemBinding) ((BuyOrderViewHolder) owner).mBinding).tvPayTime;
                textView.setText(format);
                break;
            }
            default: {
                // Same formatting as case 0, but the text goes to the activity's materialText
                // view.
                long seconds = millisUntilFinished / 1000;
                String format = String.format(Locale.getDefault(), "%02d:%02d:%02d", Long.valueOf(seconds / 3600), Long.valueOf((seconds % 3600) / 60), Long.valueOf((seconds) % 60));
                TextView textView = ((ResultListItemBinding) ((OrderDetailsActivity) owner).binding).materialText;
                textView.setText(format);
                break;
            }
        }
    }
}
