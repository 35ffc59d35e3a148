/*
 * Shows a form for binding a bank card and sends its contents to request a bind SMS code.
 * createBinding inflates the layout and fails fast if a required view is absent. initViews wires
 * click listeners for the toolbar and fields, attaches a BankCardTextWatcher to six input views
 * and requests the open-account options. sendBindSmsCode is static and reads the form fields, plus
 * the cardType and contactIdType fields, from the activity it is given, so that activity's binding
 * must already exist when it runs.
 */
package com.example.barrel_sake.wallet;

import http.ApiClient;
import app.databinding.FormBinding;
import app.databinding.ToolbarBinding;
import app.wallet.handlers.AddBankCardObserver;
import app.wallet.handlers.BankCardClickListener;
import app.wallet.handlers.BankTypeClickListener;
import app.wallet.handlers.IdTypeClickListener2;
import com.example.common.util.CollectionUtils;
import app.mine.BankCardTextWatcher;
import app.mine.ResultObserver;
import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.BasePopupView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;

/**
 * Form for binding a bank card. cardType and contactIdType are not read from the form here.
 * Whatever they hold when sendBindSmsCode runs is sent as is, including null.
 */
public class AddBankCardActivity extends BaseActivity<FormBinding> {
    /**
     * Passed to BankCardClickListener for the back button, while title gets 1; what each value
     * selects is decided by the listener.
     */
    public static final int DEFAULT_VALUE = 0;
    public BasePopupView idTypePopup;  // 弹出框
    public String cardType;
    public String contactIdType;
    public OpenAccountOptionModel optionModel;
    public BasePopupView cardTypePopup;
    public DelBankCardPopup deletePopup;

    /**
     * Builds the bind-SMS request from the form and fires it; the activity is passed in explicitly
     * because the method is static. The request is tied to the activity lifecycle until DESTROY
     * and run through threadTransformer. It is wrapped with a loading indicator whose flag is true
     * here, against false for the option load. Its result goes to a ResultObserver carrying the
     * caller's type and the constant 4.
     */
    public static void sendBindSmsCode(AddBankCardActivity activity, String phone, String cardNo, int type) {
        // Spaces are stripped so the grouped display form is sent as digits, for example "6222
        // 0212 3456" becomes "622202123456"; a null cardNo throws here.
        String number = cardNo.toString().replaceAll(" ", "");
        HashMap<String, Object> params = new HashMap<>();
        params.put("cardNo", number);
        CollectionUtils.putText(activity.binding.fourthInput, params, "contactName");
        // The ID number is trimmed, while bankName below is sent exactly as typed, including any
        // surrounding spaces.
        params.put("contactIdNo", activity.binding.thirdInput.getText().toString().trim());
        params.put("contactPhone", phone);
        params.put("contactIdType", activity.contactIdType);
        params.put("bankName", activity.binding.firstInput.getText().toString());
        params.put("cardType", activity.cardType);
        ApiClient.userService().cardSmsCode(params)
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, true, 0))
                .subscribe(new ResultObserver(activity, activity, type, 4));
    }

    /**
     * Each call adds a new watcher, so calling it twice on one view makes both watchers react to
     * every edit.
     */
    public final void watchText(TextView et) {
        et.addTextChangedListener(new BankCardTextWatcher(this, et, 1));
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent; the root is cast to LinearLayout, so the layout's root
        // element must be one.
        View root = inflater.inflate(R.layout.activity_add_bank_card, null, false);
        // id always holds the ID looked up last, so when any lookup returns null the exception
        // below names exactly that view; views are checked in a fixed order and the first missing
        // one is reported.
        int id = R.id.et_bank_name;
        EditText etBankName = (EditText) ViewFinder.findChildViewById(id, root);
        if (etBankName != null) {
            id = R.id.et_card_number;
            EditText etCardNumber = (EditText) ViewFinder.findChildViewById(id, root);
            if (etCardNumber != null) {
                id = R.id.et_id_number;
                EditText etIdNumber = (EditText) ViewFinder.findChildViewById(id, root);
                if (etIdNumber != null) {
                    id = R.id.et_name;
                    EditText etName = (EditText) ViewFinder.findChildViewById(id, root);
                    if (etName != null) {
                        id = R.id.et_phone;
                        EditText etPhone = (EditText) ViewFinder.findChildViewById(id, root);
                        if (etPhone != null) {
                            id = R.id.layout_toolbar;
                            View toolbarView = ViewFinder.findChildViewById(id, root);
                            if (toolbarView != null) {
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                id = R.id.tv_bank_card_type;
                                TextView tvBankCardType = (TextView) ViewFinder.findChildViewById(id, root);
                                if (tvBankCardType != null) {
                                    id = R.id.tv_bind;
                                    MediumBoldTextView tvBind = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
                                    if (tvBind != null) {
                                        id = R.id.tv_id_type;
                                        TextView tvIdType = (TextView) ViewFinder.findChildViewById(id, root);
                                        if (tvIdType != null) {
                                            return new FormBinding((LinearLayout) root, etBankName, etCardNumber,
                                                    etIdNumber, etName, etPhone, toolbar, tvBankCardType, tvBind,
                                                    tvIdType);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs once the binding exists; the option request at its end uses a non-blocking loading flag
     * and hands the response to AddBankCardObserver with 0.
     */
    @Override
    public final void initViews() {

        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new BankCardClickListener(this, DEFAULT_VALUE));

        binding.footer.setOnClickListener(new IdTypeClickListener2(this));

        binding.label.setOnClickListener(new BankTypeClickListener(this));

        binding.title.setOnClickListener(new BankCardClickListener(this, 1));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.bind_bank));

        // Six views get a watcher; title, which only has a click listener, gets none.
        watchText(binding.firstInput);
        watchText(binding.footer);
        watchText(binding.fourthInput);
        watchText(binding.secondInput);
        watchText(binding.label);
        watchText(binding.thirdInput);

        // 开户选项
        ApiClient.userService().getOpenAccountOption()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new AddBankCardObserver(this, this, 0));

    }
}
