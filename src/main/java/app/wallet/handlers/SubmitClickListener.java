/*
 * Handles the merchant form's submit button according to the fragment's status. Statuses 0, 2 and
 * 6 open a confirmation dialog whose confirm starts the submission in SubmitConfirmListener.
 * Status 4 closes the activity and status 5 moves OpenAccountActivity to step 1. Statuses -1, 1, 3
 * and any other value do nothing.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.ConfigDialog;

public final class SubmitClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;

    public SubmitClickListener(MerchantRegisterFragment merchantRegisterFragment) {
        fragment = merchantRegisterFragment;
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden first for every status, including those that do nothing.
        CollectionUtils.hideKeyboard(fragment.getActivity());
        switch (fragment.status) {
            case -1:
                break;
            case 0:
            case 2:
            case 6: {
                new ConfigDialog(fragment.getContext())
                        .builder()
                        .setTitle(fragment.getString(R.string.hint))
                        .setContent("请仔细核对相关信息！提交后审核中不可更改")
                        .setConfirmAndCancelOnListener(new SubmitConfirmListener(SubmitClickListener.this))
                        .show();
                break;
            }
            case 1:
                break;
            case 3:
                break;
            case 4: {
                fragment.getActivity().finish();
                break;
            }
            // Assumes the host activity is an OpenAccountActivity; any other host throws
            // ClassCastException.
            case 5: {
                ((OpenAccountActivity) fragment.getActivity()).setStep(1);
                break;
            }
        }
    }
}
