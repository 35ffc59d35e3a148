/*
 * Keeps the fragment's send-code button in step with its countdown timer. While counting, the
 * button is disabled and greyed out with the hint colour. When the count finishes, it gets back
 * the send-code label and the amount colour. The error and per-tick callbacks do nothing.
 */
package app.wallet.handlers;

import android.text.TextUtils;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.TimeCountDown;

import app.files.ColorResolver;

public final class CountDownListener implements TimeCountDown.OnTimerCountDownListener {
    public final OpenAccountFragment fragment;

    public CountDownListener(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCountDownError() {
    }

    @Override
    public void onCountDownFinish() {
        // Re-enable sending only when a phone number is entered
        fragment.binding.tvPhoneSend.setEnabled(!TextUtils.isEmpty(fragment.binding.etPhone.getText().toString().trim()));
        fragment.binding.tvPhoneSend.setText(fragment.getString(R.string.send_code));
        fragment.binding.tvPhoneSend.setTextColor(ColorResolver.getColor(fragment.getContext(), R.color.colorAmount));
    }

    @Override
    public void onCountDownLoading(int count) {
    }

    @Override
    public void onCountDownStart() {
        // Disabling the button at the start keeps a second code request from being sent while the
        // countdown is still running.
        fragment.binding.tvPhoneSend.setEnabled(false);
        fragment.binding.tvPhoneSend.setTextColor(ColorResolver.getColor(fragment.getContext(), R.color.text_hint_color));
    }
}
