/*
 * Watches two view-model values for the open-account fragment, with the mode fixed at construction
 * picking which one. Mode 0 copies the option lists into the fragment, for the pickers and the
 * label lookups. Any other mode fills the form from saved registration info, sets the fragment's
 * step and next-button label, then swaps the stored merchant and ID type codes for their option
 * labels. The swap happens only if the options reached the fragment first; otherwise the stored
 * codes stay on screen.
 */
package app.wallet.handlers;

import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.bean.RegisterInfoModel;
import com.example.barrel_sake.bean.RegisterSmsDTO;

import app.databinding.AccountStepBinding;
import androidx.lifecycle.Observer;

public final class RegisterInfoObserver implements Observer {
    public final OpenAccountFragment fragment;
    public final int mode;

    public RegisterInfoObserver(OpenAccountFragment fragment, int localMode) {
        this.mode = localMode;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object data) {
        switch (mode) {
            case 0:
                OpenAccountOptionModel options = (OpenAccountOptionModel) data;
                this.fragment.optionModel = options;
                break;
            default:
                RegisterInfoModel infoModel = (RegisterInfoModel) data;
                // Null info, or info without saved SMS registration data, leaves the form and step
                // as they were.
                if (infoModel != null && infoModel.getRegisterSmsZj() != null) {
                    int stateZj = infoModel.getStateZj();
                    OpenAccountFragment accountFragment = this.fragment;
                    // The step and label follow the same split as AccountRegisterObserver, but
                    // this path never sets the activity's step to 0.
                    accountFragment.step = stateZj;
                    if (stateZj == 1) {
                        accountFragment.binding.tvNext.setText("审核中");
                    } else if (stateZj == 2 || stateZj > 3) {
                        accountFragment.binding.tvNext.setText("去认证");
                    } else {
                        accountFragment.binding.tvNext.setText(accountFragment.getString(R.string.next));
                    }
                    RegisterSmsDTO registerSmsDTO = infoModel.getRegisterSmsZj();
                    ((AccountStepBinding) this.fragment.binding).tvRegisterType.setText(registerSmsDTO.getMerTypeZj());
                    ((AccountStepBinding) this.fragment.binding).etCompanyName.setText(registerSmsDTO.getMerchantNameZj());
                    ((AccountStepBinding) this.fragment.binding).etName.setText(registerSmsDTO.getContactNameZj());
                    ((AccountStepBinding) this.fragment.binding).tvContactIdType.setText(registerSmsDTO.getContactIdTypeZj());
                    ((AccountStepBinding) this.fragment.binding).etContactIdNumber.setText(registerSmsDTO.getContactIdNoZj());
                    ((AccountStepBinding) this.fragment.binding).etEmail.setText(registerSmsDTO.getContactEmailZj());
                    ((AccountStepBinding) this.fragment.binding).etPhone.setText(registerSmsDTO.getContactPhoneZj());
                    // Replace stored values with their option labels
                    if (!TextUtils.isEmpty(registerSmsDTO.getMerTypeZj()) && this.fragment.optionModel != null && !this.fragment.optionModel.getMerTypeListZj().isEmpty()) {
                        // The loop does not stop at a match, so if several options share a value,
                        // the last one's label wins.
                        for (OptionModel optionModel : this.fragment.optionModel.getMerTypeListZj()) {
                            // Matching compares the option's value with the saved code exactly.
                            // selectedType is set only on a match, so an unmatched code leaves the
                            // previous selection in place.
                            if (optionModel.getValueZj().equals(registerSmsDTO.getMerTypeZj())) {
                                ((AccountStepBinding) this.fragment.binding).tvRegisterType.setText(optionModel.getLabelZj());
                                String selectedType = this.fragment.selectedType = optionModel.getValueZj();
                                // Layout is hidden for merchant type "04"
                                ((AccountStepBinding) this.fragment.binding).layoutCompanyName.setVisibility(!selectedType.equals("04") ? View.VISIBLE : View.GONE);
                            }
                        }
                    }
                    // ID types follow the same match-and-relabel pass, storing the match in
                    // selectedCode instead.
                    if (!TextUtils.isEmpty(registerSmsDTO.getContactIdTypeZj()) && this.fragment.optionModel != null && !this.fragment.optionModel.getIdTypeListZj().isEmpty()) {
                        for (OptionModel optionModel2 : this.fragment.optionModel.getIdTypeListZj()) {
                            if (optionModel2.getValueZj().equals(registerSmsDTO.getContactIdTypeZj())) {
                                ((AccountStepBinding) this.fragment.binding).tvContactIdType.setText(optionModel2.getLabelZj());
                                this.fragment.selectedCode = optionModel2.getValueZj();
                            }
                        }
                    }
                }
                break;
        }
    }
}
