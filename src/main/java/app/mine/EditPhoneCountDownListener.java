/*
 * Drives the look of the send-code button while its countdown runs: on start it is disabled and
 * drawn in the hint colour, and on finish it gets back its original label and amount colour. The
 * error and per-tick callbacks do nothing.
 */
package app.mine;

import android.text.TextUtils;

import app.files.ColorResolver;
import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.barrel_sake.widget.TimeCountDown;

public final class EditPhoneCountDownListener implements TimeCountDown.OnTimerCountDownListener {

    public final EditPhoneActivity activity;
    public EditPhoneCountDownListener(EditPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountDownFinish() {
        // The button is re-enabled only if the phone field holds something other than whitespace
        // once trimmed; an empty field leaves it disabled after the countdown.
        activity.binding.tvPhoneSend.setEnabled(!TextUtils.isEmpty(activity.binding.etPhone.getText().toString().trim()));
        activity.binding.tvPhoneSend.setText(activity.getString(R.string.get_verify_code));
        activity.binding.tvPhoneSend.setTextColor(ColorResolver.getColor(activity, R.color.colorAmount));
    }

    @Override
    public final void onCountDownError() {
    }

    @Override
    public final void onCountDownStart() {
        activity.binding.tvPhoneSend.setEnabled(false);
        activity.binding.tvPhoneSend.setTextColor(ColorResolver.getColor(activity, R.color.text_hint_color));
    }

    @Override
    public final void onCountDownLoading(int time) {
    }
}
