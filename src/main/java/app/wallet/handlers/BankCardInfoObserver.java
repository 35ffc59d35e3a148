/*
 * Feeds two LiveData streams into the bank-card binding form. With type 0 it stores the account
 * option lists on the fragment. With any other type it copies a saved bank card into the form
 * fields. BindBankFragment registers one instance of each kind, and both share the fragment's
 * accountOption, selectedIdType and selectedCardType fields. The form-filling branch uses
 * accountOption to turn stored ID-type and card-type values into their display labels, so labels
 * appear only if the option lists were stored first; otherwise the raw values stay in the fields.
 */
package app.wallet.handlers;

import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.example.barrel_sake.bean.BankCardDTO;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.bean.RegisterInfoModel;

import app.databinding.FragmentBindBankBinding;

import java.util.Iterator;

public final class BankCardInfoObserver implements Observer {
    public final BindBankFragment fragment;
    /**
     * Selects the branch in onChanged: 0 casts the value to OpenAccountOptionModel and anything
     * else casts it to RegisterInfoModel, so a value of the other kind fails at the cast.
     */
    public final int type;

    public BankCardInfoObserver(BindBankFragment bindBankFragment, int type) {
        this.type = type;
        this.fragment = bindBankFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Only stores the lists. Fields that were already filled keep their raw values
                // until another register-info update arrives and is relabeled.
                this.fragment.accountOption = (OpenAccountOptionModel) obj;
                return;
            default:
                RegisterInfoModel registerInfoModel = (RegisterInfoModel) obj;
                // A null model or a model without a card leaves the form and the selected fields
                // untouched.
                if (registerInfoModel == null || registerInfoModel.getBankCardZj() == null) {
                    return;
                }
                BankCardDTO bankCardZj = registerInfoModel.getBankCardZj();
                BindBankFragment bindBankFragment = this.fragment;
                ((FragmentBindBankBinding) bindBankFragment.binding).etBankName.setText(bankCardZj.getBankNameZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).tvBankCardType.setText(bankCardZj.getCardTypeZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).etName.setText(bankCardZj.getContactNameZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).etCardNumber.setText(bankCardZj.getCardNoZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).tvIdType.setText(bankCardZj.getContactIdTypeZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).etIdNumber.setText(bankCardZj.getContactIdNoZj());
                ((FragmentBindBankBinding) bindBankFragment.binding).etPhone.setText(bankCardZj.getContactPhoneZj());
                // Replace the raw values with their labels once the option lists are known
                if (!TextUtils.isEmpty(bankCardZj.getContactIdTypeZj()) && bindBankFragment.accountOption != null && !bindBankFragment.accountOption.getIdTypeListZj().isEmpty()) {
                    // Each matching option overwrites the label and selectedIdType, and the loop
                    // does not stop at the first match, so with duplicate values the last one
                    // wins. If nothing matches, the raw code stays shown and selectedIdType keeps
                    // its previous value.
                    Iterator idTypes = bindBankFragment.accountOption.getIdTypeListZj().iterator();
                    while (idTypes.hasNext()) {
                        OptionModel idTypeOption = (OptionModel) idTypes.next();
                        if (idTypeOption.getValueZj().equals(bankCardZj.getContactIdTypeZj())) {
                            ((FragmentBindBankBinding) bindBankFragment.binding).tvIdType.setText(idTypeOption.getLabelZj());
                            bindBankFragment.selectedIdType = idTypeOption.getValueZj();
                        }
                    }
                }
                // Same lookup for the card type. An empty card type, a null option model or an
                // empty list ends here with the raw value still displayed.
                if (TextUtils.isEmpty(bankCardZj.getCardTypeZj()) || bindBankFragment.accountOption == null || bindBankFragment.accountOption.getCardTypeListZj().isEmpty()) {
                    return;
                }
                Iterator cardTypes = bindBankFragment.accountOption.getCardTypeListZj().iterator();
                while (cardTypes.hasNext()) {
                    OptionModel cardTypeOption = (OptionModel) cardTypes.next();
                    if (cardTypeOption.getValueZj().equals(bankCardZj.getCardTypeZj())) {
                        ((FragmentBindBankBinding) bindBankFragment.binding).tvBankCardType.setText(cardTypeOption.getLabelZj());
                        bindBankFragment.selectedCardType = cardTypeOption.getValueZj();
                    }
                }
                return;
        }
    }
}
