/*
 * Decides what the fragment's next button does, based on the fragment's step. It first hides the
 * keyboard. Then step 1 closes the activity, step 2 or any step above 3 moves the activity to step
 * 0, and any other step asks for confirmation before SmsConfirmListener submits the registration.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

public final class OpenAccountNextClickListener implements View.OnClickListener {
    public final OpenAccountFragment fragment;

    public OpenAccountNextClickListener(OpenAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CollectionUtils.hideKeyboard(fragment.getActivity());
        // The branches use the same 1, 2 and above-3 split as the button labels set by the two
        // observers, so the action matches the label shown.
        if (fragment.step == 1) {
            fragment.getActivity().finish();
        } else if (fragment.step == 2 || fragment.step > 3) {
            ((OpenAccountActivity) fragment.getActivity()).setStep(0);
        } else {
            new ConfigDialog(fragment.getContext()).builder()
                    .setTitle(fragment.getString(R.string.hint))
                    .setContent(fragment.getString(R.string.open_account_tips))
                    .setConfirmAndCancelOnListener(new SmsConfirmListener(this))
                    .show();
        }
    }
}
