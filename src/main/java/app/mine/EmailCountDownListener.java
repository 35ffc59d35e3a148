/*
 * Styles the send-code button while its countdown runs. At start it disables the button and sets
 * the hint text colour. At finish it restores the send label and the amount colour, and enables
 * the button only when the email field holds text. The error and loading callbacks do nothing, so
 * this listener changes nothing between start and finish.
 */
package app.mine;

import android.text.TextUtils;

import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.barrel_sake.widget.TimeCountDown;

public final class EmailCountDownListener implements TimeCountDown.OnTimerCountDownListener {
    /**
     * Holds the screen whose binding these callbacks change; it is set once at construction.
     */
    public final EditEmailActivity activity;

    public EmailCountDownListener(EditEmailActivity editEmailActivity) {
        this.activity = editEmailActivity;
    }

    @Override // com.example.barrel_sake.widget.TimeCountDown.OnTimerCountDownListener
    public final void onCountDownError() {
    }

    @Override // com.example.barrel_sake.widget.TimeCountDown.OnTimerCountDownListener
    public final void onCountDownFinish() {
        EditEmailActivity editEmailActivity = this.activity;
        // An email field that is empty or only spaces leaves the button disabled, so no new code
        // can be requested until an address is typed.
        editEmailActivity.binding.tvEmailSend.setEnabled(!TextUtils.isEmpty(editEmailActivity.binding.etEmail.getText().toString().trim()));
        // Puts the send label back, since this listener only resets the text when the countdown
        // finishes.
        editEmailActivity.binding.tvEmailSend.setText(editEmailActivity.getString(R.string.send));
        editEmailActivity.binding.tvEmailSend.setTextColor(androidx.core.content.ContextCompat.getColor(editEmailActivity, R.color.colorAmount));
    }

    @Override // com.example.barrel_sake.widget.TimeCountDown.OnTimerCountDownListener
    public final void onCountDownLoading(int i) {
    }

    @Override // com.example.barrel_sake.widget.TimeCountDown.OnTimerCountDownListener
    public final void onCountDownStart() {
        EditEmailActivity editEmailActivity = this.activity;
        // Disabled for the whole countdown, so another code cannot be requested until
        // onCountDownFinish enables it again.
        editEmailActivity.binding.tvEmailSend.setEnabled(false);
        editEmailActivity.binding.tvEmailSend.setTextColor(androidx.core.content.ContextCompat.getColor(editEmailActivity, R.color.text_hint_color));
    }
}
