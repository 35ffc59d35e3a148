/*
 * Hosts the bank-card binding form: it builds the view binding, wires the two pickers, the text
 * watchers and the confirm button, and sends the SMS-code request that carries the form data.
 * Option lists and saved card data arrive through an activity-scoped OptionViewModel and are
 * applied by BankCardInfoObserver, which writes accountOption, selectedIdType and
 * selectedCardType. CardTypeClickListener and IdTypeClickListener3 read accountOption and cache
 * their popups in cardTypePopup and idTypePopup. SmsCodeConfirmListener calls sendBindSmsCode,
 * which reads the form fields at that moment.
 */
package app.wallet.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.OptionViewModel;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.common.base.BaseFragment;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import http.ApiClient;
import app.databinding.FragmentBindBankBinding;
import app.listeners.DispatchClickListener;
import com.example.common.util.CollectionUtils;
import app.mine.BankCardTextWatcher;
import app.mine.ResultObserver;
import views.ViewFinder;

import java.util.HashMap;

public class BindBankFragment extends BaseFragment<FragmentBindBankBinding> {
    /**
     * Built on the first card-type click and reused on later clicks.
     */
    public BasePopupView cardTypePopup;
    /**
     * Null until the option stream delivers. While it is null, the pickers ignore clicks and saved
     * values are not turned into labels.
     */
    public OpenAccountOptionModel accountOption;
    public BasePopupView idTypePopup;
    public DelBankCardPopup delCardPopup;
    /**
     * Holds the option value, not the label, and is sent as cardType. BankCardInfoObserver sets it
     * when a saved card type matches an option; until something sets it, it is null.
     */
    public String selectedCardType;
    /**
     * Holds the option value sent as contactIdType. It is set the same way as selectedCardType,
     * from a matching ID-type option.
     */
    public String selectedIdType;

    /**
     * Builds the request map from the arguments and the current fields. Phone and card number come
     * from the caller, the ID number and pay password are trimmed text, name and bank name go
     * through CollectionUtils.putText, and the two selected fields supply option values.
     */
    public static void sendBindSmsCode(BindBankFragment fragment, String phone, String cardNo, int requestType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("cardNo", cardNo);
        CollectionUtils.putText(((FragmentBindBankBinding) fragment.binding).etName, map, "contactName");
        map.put("contactIdNo", ((FragmentBindBankBinding) fragment.binding).etIdNumber.getText().toString().trim());
        map.put("contactPhone", phone);
        map.put("contactIdType", fragment.selectedIdType);
        CollectionUtils.putText(((FragmentBindBankBinding) fragment.binding).etBankName, map, "bankName");
        map.put("cardType", fragment.selectedCardType);
        map.put("payPwd", ((FragmentBindBankBinding) fragment.binding).etPassword.getText().toString().trim());
        // Bound to the fragment's DESTROY event so the subscription ends with the fragment. A
        // loading indicator is shown, and the reply goes to ResultObserver tagged with
        // requestType.
        ApiClient.userService().bankCardSmsCode(map).compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(fragment.threadTransformer).compose(new LoadingTransformer(fragment, true, 1)).subscribe(new ResultObserver(fragment, fragment.getContext(), requestType, 6));
    }

    @Override
    public FragmentBindBankBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Inflated without attaching to the parent. The required children are then looked up one
        // by one, and id is advanced before each lookup so that the exception below names the
        // first missing view. For example, if et_card_number is absent, id already holds
        // R.id.et_card_number when the chain falls through.
        View root = layoutInflater.inflate(R.layout.fragment_bind_bank, viewGroup, false);
        int id = R.id.et_bank_name;
        EditText etBankName = (EditText) ViewFinder.findChildViewById(R.id.et_bank_name, root);
        if (etBankName != null) {
            id = R.id.et_card_number;
            EditText etCardNumber = (EditText) ViewFinder.findChildViewById(R.id.et_card_number, root);
            if (etCardNumber != null) {
                // et_company_name, layout_company_name and tv_title must exist for the binding to
                // be built, but they are not passed to it.
                id = R.id.et_company_name;
                EditText etCompanyName = (EditText) ViewFinder.findChildViewById(R.id.et_company_name, root);
                if (etCompanyName != null) {
                    id = R.id.et_confirm_password;
                    EditText etConfirmPassword = (EditText) ViewFinder.findChildViewById(R.id.et_confirm_password, root);
                    if (etConfirmPassword != null) {
                        id = R.id.et_id_number;
                        EditText etIdNumber = (EditText) ViewFinder.findChildViewById(R.id.et_id_number, root);
                        if (etIdNumber != null) {
                            id = R.id.et_name;
                            EditText etName = (EditText) ViewFinder.findChildViewById(R.id.et_name, root);
                            if (etName != null) {
                                id = R.id.et_password;
                                EditText etPassword = (EditText) ViewFinder.findChildViewById(R.id.et_password, root);
                                if (etPassword != null) {
                                    id = R.id.et_phone;
                                    EditText etPhone = (EditText) ViewFinder.findChildViewById(R.id.et_phone, root);
                                    if (etPhone != null) {
                                        id = R.id.layout_company_name;
                                        LinearLayout layoutCompanyName = (LinearLayout) ViewFinder.findChildViewById(R.id.layout_company_name, root);
                                        if (layoutCompanyName != null) {
                                            id = R.id.tv_bank_card_type;
                                            TextView tvBankCardType = (TextView) ViewFinder.findChildViewById(R.id.tv_bank_card_type, root);
                                            if (tvBankCardType != null) {
                                                id = R.id.tv_confirm;
                                                MediumBoldTextView tvConfirm = (MediumBoldTextView) ViewFinder.findChildViewById(R.id.tv_confirm, root);
                                                if (tvConfirm != null) {
                                                    id = R.id.tv_id_type;
                                                    TextView tvIdType = (TextView) ViewFinder.findChildViewById(R.id.tv_id_type, root);
                                                    if (tvIdType != null) {
                                                        id = R.id.tv_title;
                                                        MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(R.id.tv_title, root);
                                                        if (tvTitle != null) {
                                                            return new FragmentBindBankBinding((LinearLayout) root, etBankName, etCardNumber, etConfirmPassword, etIdNumber, etName, etPassword, etPhone, tvBankCardType, tvConfirm, tvIdType);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. On success the root is cast to LinearLayout.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initView() {
        ((FragmentBindBankBinding) this.binding).tvBankCardType.setOnClickListener(new CardTypeClickListener(this));
        ((FragmentBindBankBinding) this.binding).tvIdType.setOnClickListener(new IdTypeClickListener3(this));
        ((FragmentBindBankBinding) this.binding).tvConfirm.setOnClickListener(new DispatchClickListener(this, 19));
        // Eight views get watchers, including the two picker TextViews. Labels written into them
        // by BankCardInfoObserver through setText therefore trigger the watchers too.
        addInputWatcher(((FragmentBindBankBinding) this.binding).etBankName);
        addInputWatcher(((FragmentBindBankBinding) this.binding).tvBankCardType);
        addInputWatcher(((FragmentBindBankBinding) this.binding).etName);
        addInputWatcher(((FragmentBindBankBinding) this.binding).etCardNumber);
        addInputWatcher(((FragmentBindBankBinding) this.binding).tvIdType);
        addInputWatcher(((FragmentBindBankBinding) this.binding).etIdNumber);
        addInputWatcher(((FragmentBindBankBinding) this.binding).etPassword);
        addInputWatcher(((FragmentBindBankBinding) this.binding).etConfirmPassword);
        // The view model is scoped to the activity, so other screens of that activity can supply
        // these values. Observing with the view lifecycle owner stops delivery once this
        // fragment's view is destroyed.
        OptionViewModel optionViewModel = (OptionViewModel) new ViewModelProvider(getActivity()).get(OptionViewModel.class);
        // Type 0 fills accountOption and type 1 fills the form fields.
        optionViewModel.mOptionModel.observe(getViewLifecycleOwner(), new BankCardInfoObserver(this, 0));
        optionViewModel.mRegisterInfoModel.observe(getViewLifecycleOwner(), new BankCardInfoObserver(this, 1));
    }

    public final void addInputWatcher(TextView textView) {
        // Each call adds another watcher, so calling it twice for one view doubles the callbacks.
        textView.addTextChangedListener(new BankCardTextWatcher(this, textView, 2));
    }
}
