/*
 * Keeps the login screen's send-code button in step with its countdown timer. The button is
 * disabled when the countdown starts. When it finishes, the button is re-enabled only if the phone
 * field holds non-blank text, and its label goes back to the get-code string. The error and
 * per-tick callbacks do nothing.
 */
package app.login;

import app.databinding.LoginBinding;

import android.text.TextUtils;

import com.example.barrel_sake.R;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.widget.TimeCountDown;

public final class CountDownListener implements TimeCountDown.OnTimerCountDownListener {
    public final LoginActivity activity;

    public CountDownListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public final void onCountDownError() {
    }

    @Override
    public final void onCountDownFinish() {
        LoginActivity loginActivity = this.activity;
        LoginBinding binding = (LoginBinding) loginActivity.binding;
        // Because the text is trimmed, a phone field holding only spaces keeps the button
        // disabled.
        binding.tvPhoneSend.setEnabled(!TextUtils.isEmpty(binding.etPhone.getText().toString().trim()));
        loginActivity.binding.tvPhoneSend.setText(loginActivity.getString(R.string.get_verify_code));
    }

    @Override
    public final void onCountDownLoading(int i) {
    }

    @Override
    public final void onCountDownStart() {
        ((LoginBinding) this.activity.binding).tvPhoneSend.setEnabled(false);
    }
}
