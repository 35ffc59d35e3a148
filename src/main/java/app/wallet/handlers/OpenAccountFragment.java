/*
 * Runs one step of opening an account. It inflates and checks the layout, wires the click,
 * countdown and text-change listeners, and observes the shared OptionViewModel for option data and
 * register-info data. Each watched field gets a TextInputWatcher with code 11. updateSubmitEnabled
 * decides, from the current step and the field contents, whether the next button is enabled, and
 * it also toggles the send-code button while that button shows its idle text. The view model comes
 * from the activity's provider, so its data is shared with the host activity.
 */
package app.wallet.handlers;

import android.text.TextUtils;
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
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.base.BaseFragment;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BasePopupView;

import androidx.viewbinding.ViewBinding;
import app.databinding.AccountStepBinding;
import app.files.ColorResolver;
import app.listeners.DispatchClickListener;
import com.example.common.util.CollectionUtils;
import app.listeners.TextInputWatcher;
import views.ViewFinder;

public class OpenAccountFragment extends BaseFragment<AccountStepBinding> {
    /**
     * Set in initView from the activity-scoped provider; null before initView runs.
     */
    public OptionViewModel optionViewModel;
    /**
     * Current step of the flow. updateSubmitEnabled skips the form check for 1, 2 and any value
     * above 3, and requires the fields for 0, 3 and any negative value.
     */
    public int step = 0;
    public OpenAccountOptionModel optionModel;
    public String selectedType;
    public String selectedCode;
    public BasePopupView tipPopup;
    public BasePopupView confirmPopup;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The layout is inflated without attaching it to the parent, which is why it is passed as
        // parent with false.
        View root = layoutInflater.inflate(R.layout.fragment_open_account, viewGroup, false);
        // Every required child view is looked up in turn; the first missing one is reported
        int id = R.id.et_company_name;
        // Each id assignment happens just before its lookup, so when a lookup returns null, id
        // still names the view that was missing.
        EditText etCompanyName = (EditText) ViewFinder.findChildViewById(id, root);
        if (etCompanyName != null) {
            id = R.id.et_contact_id_number;
            EditText etContactIdNumber = (EditText) ViewFinder.findChildViewById(id, root);
            if (etContactIdNumber != null) {
                id = R.id.et_email;
                EditText etEmail = (EditText) ViewFinder.findChildViewById(id, root);
                if (etEmail != null) {
                    id = R.id.et_name;
                    EditText etName = (EditText) ViewFinder.findChildViewById(id, root);
                    if (etName != null) {
                        id = R.id.et_phone;
                        EditText etPhone = (EditText) ViewFinder.findChildViewById(id, root);
                        if (etPhone != null) {
                            id = R.id.et_phone_code;
                            EditText etPhoneCode = (EditText) ViewFinder.findChildViewById(id, root);
                            if (etPhoneCode != null) {
                                id = R.id.layout_company_name;
                                LinearLayout layoutCompanyName = (LinearLayout) ViewFinder.findChildViewById(id, root);
                                if (layoutCompanyName != null) {
                                    id = R.id.tv_contact_id_type;
                                    TextView tvContactIdType = (TextView) ViewFinder.findChildViewById(id, root);
                                    if (tvContactIdType != null) {
                                        id = R.id.tv_next;
                                        MediumBoldTextView tvNext = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
                                        if (tvNext != null) {
                                            id = R.id.tv_phone_send;
                                            TimeCountDown tvPhoneSend = (TimeCountDown) ViewFinder.findChildViewById(id, root);
                                            if (tvPhoneSend != null) {
                                                id = R.id.tv_register_type;
                                                TextView tvRegisterType = (TextView) ViewFinder.findChildViewById(id, root);
                                                if (tvRegisterType != null) {
                                                    id = R.id.tv_title;
                                                    // tv_title must be present, but only its presence is
                                                    // checked; the binding is not given it.
                                                    if ((MediumBoldTextView) ViewFinder.findChildViewById(id, root) != null) {
                                                        // The root is cast to LinearLayout, so the layout's
                                                        // root element must be one or this throws
                                                        // ClassCastException.
                                                        return new AccountStepBinding((LinearLayout) root, etCompanyName,
                                                                etContactIdNumber, etEmail, etName, etPhone, etPhoneCode,
                                                                layoutCompanyName, tvContactIdType, tvNext, tvPhoneSend,
                                                                tvRegisterType);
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
        // Reached only when a lookup failed. For example, a missing et_phone makes the message end
        // with et_phone's resource name.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        // Listeners are attached before the view model is observed, so any data delivered on
        // observe finds the views already wired.
        binding.tvRegisterType.setOnClickListener(new MerTypeClickListener(this));
        binding.tvContactIdType.setOnClickListener(new IdTypeClickListener(this));
        binding.tvPhoneSend.setOnClickListener(new DispatchClickListener(this, 21));
        // The countdown listener gets timer events from tvPhoneSend, the same view whose text
        // updateSubmitEnabled compares with send_code.
        binding.tvPhoneSend.setOnTimerCountDownListener(new CountDownListener(this));
        binding.tvNext.setOnClickListener(new OpenAccountNextClickListener(this));
        // Eight fields are watched: the two type pickers and six inputs. These match the fields
        // updateSubmitEnabled reads.
        watchText(binding.tvRegisterType);
        watchText(binding.etCompanyName);
        watchText(binding.etName);
        watchText(binding.tvContactIdType);
        watchText(binding.etContactIdNumber);
        watchText(binding.etEmail);
        watchText(binding.etPhone);
        watchText(binding.etPhoneCode);
        // Scoping to the activity gives this fragment the same OptionViewModel instance as its
        // host. getActivity() must be non-null, so the fragment has to be attached.
        optionViewModel = (OptionViewModel) new ViewModelProvider(getActivity()).get(OptionViewModel.class);
        // Both observers are bound to the view lifecycle, so they are removed when the fragment's
        // view is destroyed. Mode 0 handles the option model and mode 1 handles the register-info
        // model.
        optionViewModel.mOptionModel.observe(getViewLifecycleOwner(), new RegisterInfoObserver(this, 0));
        optionViewModel.mRegisterInfoModel.observe(getViewLifecycleOwner(), new RegisterInfoObserver(this, 1));
    }

    /**
     * Each call adds a new watcher, so calling this twice on one view attaches two watchers.
     */
    public final void watchText(TextView etView) {
        etView.addTextChangedListener(new TextInputWatcher(this, 11));
    }

    /**
     * Static and reading the fragment's binding, so it must only be called while the binding
     * exists.
     */
    public static void updateSubmitEnabled(OpenAccountFragment fragment) {
        boolean enabled;
        // Steps 1, 2 and those past 3 need no form input
        if (fragment.step == 1 || fragment.step == 2 || fragment.step > 3) {
            fragment.binding.tvNext.setEnabled(true);
            return;
        }
        // Type pickers are TextViews and are trimmed, so text that is only spaces counts as
        // missing.
        String registerType = fragment.binding.tvRegisterType.getText().toString().trim();
        String companyName = CollectionUtils.getText(fragment.binding.etCompanyName);
        String contactName = CollectionUtils.getText(fragment.binding.etName);
        String personType = fragment.binding.tvContactIdType.getText().toString().trim();
        String personId = CollectionUtils.getText(fragment.binding.etContactIdNumber);
        String email = CollectionUtils.getText(fragment.binding.etEmail);
        String phone = CollectionUtils.getText(fragment.binding.etPhone);
        // The send-code button is touched only while it shows the send_code text. During a
        // countdown its text differs, so typing cannot re-enable it mid-count. When it is idle, an
        // empty phone disables it and gives it the hint color, and any non-empty phone enables it
        // and gives it colorAmount.
        if (fragment.binding.tvPhoneSend.getText().equals(fragment.getString(R.string.send_code))) {
            fragment.binding.tvPhoneSend.setEnabled(!TextUtils.isEmpty(phone));
            fragment.binding.tvPhoneSend.setTextColor(ColorResolver.getColor(fragment.getContext(), TextUtils.isEmpty(phone) ? R.color.text_hint_color : R.color.colorAmount));
        }
        String phoneCode = CollectionUtils.getText(fragment.binding.etPhoneCode);
        // With the company row visible, eight fields are required, company name included.
        // Otherwise the same seven are checked without it. For example, with the row hidden and
        // every field but email filled, tvNext is disabled.
        if (fragment.binding.layoutCompanyName.getVisibility() == View.VISIBLE) {
            if (TextUtils.isEmpty(registerType) || TextUtils.isEmpty(contactName) || TextUtils.isEmpty(personType) || TextUtils.isEmpty(personId) || TextUtils.isEmpty(email) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneCode) || TextUtils.isEmpty(companyName)) {
                enabled = false;
            } else {
                enabled = true;
            }
            fragment.binding.tvNext.setEnabled(enabled);
            return;
        }
        if (TextUtils.isEmpty(registerType) || TextUtils.isEmpty(contactName) || TextUtils.isEmpty(personType) || TextUtils.isEmpty(personId) || TextUtils.isEmpty(email) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(phoneCode)) {
            enabled = false;
        } else {
            enabled = true;
        }
        fragment.binding.tvNext.setEnabled(enabled);
    }

    /**
     * Calls cancel on the send-code countdown view after the base fragment's own destroy handling.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (binding.tvPhoneSend != null) {
            binding.tvPhoneSend.cancel();
        }
    }
}
