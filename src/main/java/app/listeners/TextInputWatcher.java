/*
 * One TextWatcher is shared by several popups, activities and a fragment: the type fixed at
 * construction picks the screen, and the target is cast to that screen's class. Most types act in
 * onTextChanged, usually enabling a confirm button only when the required inputs are non-empty.
 * Types 1 and 4 act in afterTextChanged instead, snapping a period field down to a whole multiple
 * of a step. Type 5 clamps a purchase quantity into a range and recomputes a total price. Handlers
 * write straight into public fields and bindings of the target, so the target must expose them.
 */
package app.listeners;

import com.example.common.util.CollectionUtils;
import app.databinding.ActivityConfirmPaymentBinding;
import app.databinding.ActivityEditEmailBinding;
import app.databinding.ActivityEditPhoneBinding;
import app.databinding.ActivityGoodsDetailBinding;
import app.databinding.RechargeBinding;
import app.databinding.ActivityWithdrawBinding;
import app.databinding.EditFormBinding;
import app.files.ColorResolver;
import app.wallet.handlers.OpenAccountFragment;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ApplyAfterSalePopup;
import com.example.barrel_sake.dialog.ContinueOrderPopup;
import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.barrel_sake.dialog.TransferEditPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.mine.AddAddressActivity;
import com.example.barrel_sake.mine.EditEmailActivity;
import com.example.barrel_sake.mine.EditPhoneActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.barrel_sake.wallet.WithdrawActivity;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * 统一的 TextWatcher 实现，按 type 分派到不同页面的输入处理
 */
public final class TextInputWatcher implements TextWatcher {

    /**
     * Selects the branch in both callbacks; it is fixed for the watcher's life, so one instance
     * serves one screen's field group.
     */
    public final int mType;
    /**
     * A type without a case below is ignored.
     */
    public final Object mTarget;

    /**
     * Type and target must agree, because each branch casts mTarget to the class its type expects;
     * a mismatched pair throws ClassCastException on the first edit, not here.
     */
    public TextInputWatcher(Object target, int type) {
        this.mType = type;
        this.mTarget = target;
    }

    /**
     * No type needs the text before the change, so this stays empty.
     */
    @Override
    public void beforeTextChanged(CharSequence cs, int i, int i1, int i2) {
    }

    /**
     * Runs on every edit with the new text in cs, and each case reads either cs or the target's
     * own fields.
     */
    @Override
    public void onTextChanged(CharSequence cs, int i, int i1, int i2) {
        switch (mType) {
            case 0: {
                ApplyAfterSalePopup popup = (ApplyAfterSalePopup) mTarget;
                // The action is enabled only when the input holds something besides whitespace; "
                // " trims to empty and keeps it disabled.
                boolean enabled = !TextUtils.isEmpty(((BLEditText) popup.binding.inputView).getText().toString().trim());
                ((MediumBoldTextView) popup.binding.actionView).setEnabled(enabled);
                return;
            }
            case 2:
                // The static helper on the popup recomputes the transfer amount from the popup's
                // own fields.
                ProductTransferPopup.updateTransferAmount((ProductTransferPopup) mTarget);
                return;
            case 3: {
                TransferEditPopup popup = (TransferEditPopup) mTarget;
                // Same rule as type 0, applied to the transfer popup's views.
                boolean enabled = !TextUtils.isEmpty(((BLEditText) popup.binding.inputView).getText().toString().trim());
                ((BLTextView) popup.binding.actionView).setEnabled(enabled);
                return;
            }
            case 5: {
                GoodsDetailActivity activity = (GoodsDetailActivity) mTarget;
                String input = cs.toString();
                // An emptied field sets quantity to 1 but leaves the field, total and button
                // colours as they were, so the user can keep typing.
                if (input.isEmpty()) {
                    activity.quantity = 1L;
                    return;
                }
                // BigInteger accepts any number of digits, and the value is clamped to long range
                // before longValue. For example, "99999999999999999999" becomes Long.MAX_VALUE
                // instead of wrapping, and the checks below then bring it down to maxQuantity.
                long num = new BigInteger(input).max(BigInteger.valueOf(Long.MIN_VALUE)).min(BigInteger.valueOf(Long.MAX_VALUE)).longValue();
                activity.quantity = num;
                // Out-of-range input is replaced in the field by the nearer bound, with the cursor
                // moved to the end; with min 2 and max 10, typing "15" shows "10" and sets
                // quantity to 10.
                if (num < activity.minQuantity) {
                    activity.quantity = activity.minQuantity;
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setText(String.valueOf(activity.quantity));
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setSelection(((ActivityGoodsDetailBinding) activity.binding).etNum.getText().length());
                } else if (num > activity.maxQuantity) {
                    activity.quantity = activity.maxQuantity;
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setText(String.valueOf(activity.quantity));
                    ((ActivityGoodsDetailBinding) activity.binding).etNum.setSelection(((ActivityGoodsDetailBinding) activity.binding).etNum.getText().length());
                }
                // The total is unitPrice times quantity in decimal arithmetic, so no binary
                // rounding enters; "12.50" times 3 gives 37.50.
                if (!TextUtils.isEmpty(activity.unitPrice)) {
                    BigDecimal price = new BigDecimal(activity.unitPrice);
                    BigDecimal qty = new BigDecimal(String.valueOf(activity.quantity));
                    BigDecimal total = price.multiply(qty);
                    ((ActivityGoodsDetailBinding) activity.binding).tvDeposit.setText(
                            (total.signum() == 0 ?
                                    new BigDecimal(BigInteger.ZERO, 0) :
                                    total.stripTrailingZeros()).toPlainString());
                }
                // The minus and plus controls turn the lighter grey at the bound they cannot move
                // past, and use the darker colour otherwise.
                TextView decrease = ((ActivityGoodsDetailBinding) activity.binding).tvDel;
                decrease.setTextColor(Color.parseColor(
                        activity.quantity == activity.minQuantity ? "#AEBECD" : "#394653"));
                ((ActivityGoodsDetailBinding) activity.binding).tvAdd.setTextColor(Color.parseColor(
                        activity.quantity == activity.maxQuantity ? "#AEBECD" : "#394653"));
                return;
            }
            case 6:
                ((LoginActivity) mTarget).refreshButtonStates();
                return;
            case 7:
                // The static helper on the activity decides whether the save button is enabled.
                AddAddressActivity.updateSaveButton((AddAddressActivity) mTarget);
                return;
            case 8: {
                EditEmailActivity activity = (EditEmailActivity) mTarget;
                String email = CollectionUtils.getText(((ActivityEditEmailBinding) activity.binding).etEmail);
                // The send button is updated only while its label equals the send string; with any
                // other label, its enabled state and colour are left untouched.
                if (((ActivityEditEmailBinding) activity.binding).tvEmailSend.getText().equals(activity.getString(R.string.send))) {
                    ((ActivityEditEmailBinding) activity.binding).tvEmailSend.setEnabled(!TextUtils.isEmpty(email));
                    ((ActivityEditEmailBinding) activity.binding).tvEmailSend.setTextColor(ColorResolver.getColor(activity,
                            !TextUtils.isEmpty(email) ? R.color.colorAmount : R.color.text_hint_color));
                }
                // The bind button needs both the address and the code; if either is empty, it is
                // disabled.
                String code = CollectionUtils.getText(((ActivityEditEmailBinding) activity.binding).etEmailCode);
                ((ActivityEditEmailBinding) activity.binding).tvBind.setEnabled(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(code));
                return;
            }
            case 9: {
                EditPhoneActivity activity = (EditPhoneActivity) mTarget;
                String phone = CollectionUtils.getText(((ActivityEditPhoneBinding) activity.binding).etPhone);
                // Same scheme as type 8, for the phone number and its code, and keyed on the
                // get-code label.
                if (((ActivityEditPhoneBinding) activity.binding).tvPhoneSend.getText().equals(activity.getString(R.string.get_verify_code))) {
                    ((ActivityEditPhoneBinding) activity.binding).tvPhoneSend.setEnabled(!TextUtils.isEmpty(phone));
                    ((ActivityEditPhoneBinding) activity.binding).tvPhoneSend.setTextColor(ColorResolver.getColor(activity,
                            !TextUtils.isEmpty(phone) ? R.color.colorAmount : R.color.text_hint_color));
                }
                String code = CollectionUtils.getText(((ActivityEditPhoneBinding) activity.binding).etPhoneCode);
                ((ActivityEditPhoneBinding) activity.binding).tvBind.setEnabled(!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(code));
                return;
            }
            case 10: {
                BaseActivity activity = (ApplyOpenTicketActivity) mTarget;
                // Submit needs all three trimmed fields to be non-empty; they are read from
                // nameEdit, emailEdit and phoneEdit in that order.
                String title = ((EditFormBinding) activity.binding).nameEdit.getText().toString().trim();
                String taxNumber = ((EditFormBinding) activity.binding).emailEdit.getText().toString().trim();
                String email = ((EditFormBinding) activity.binding).phoneEdit.getText().toString().trim();
                ((EditFormBinding) activity.binding).submitButton.setEnabled(!TextUtils.isEmpty(title)
                        && !TextUtils.isEmpty(taxNumber)
                        && !TextUtils.isEmpty(email));
                return;
            }
            case 11:
                // The fragment's static helper recomputes its submit state.
                OpenAccountFragment.updateSubmitEnabled((OpenAccountFragment) mTarget);
                return;
            case 12: {
                BaseActivity activity = (RechargeActivity) mTarget;
                // Confirm needs only a non-empty amount; the amount's value is not checked here.
                String amount = CollectionUtils.getText(((RechargeBinding) activity.binding).etAmount);
                ((RechargeBinding) activity.binding).tvConfirm.setEnabled(!TextUtils.isEmpty(amount));
                return;
            }
            case 13: {
                BaseActivity activity = (WithdrawActivity) mTarget;
                // The account comes from a TextView, not an input, so whatever sets that text also
                // affects this check; confirm needs the account, amount and password all to be
                // non-empty.
                String account = ((ActivityWithdrawBinding) activity.binding).tvWithdrawAddress.getText().toString().trim();
                String amount = CollectionUtils.getText(((ActivityWithdrawBinding) activity.binding).etAmount);
                String password = CollectionUtils.getText(((ActivityWithdrawBinding) activity.binding).etPassword);
                ((ActivityWithdrawBinding) activity.binding).tvConfirm.setEnabled(!TextUtils.isEmpty(account)
                        && !TextUtils.isEmpty(amount)
                        && !TextUtils.isEmpty(password));
                return;
            }
            // Types 1 and 4 return here because their clamping rewrites the field and runs in
            // afterTextChanged, once the edit is applied.
            case 1:
            case 4:
                return;
        }
    }

    /**
     * Runs once the Editable holds the final text; only types 1 and 4 act, and every other type
     * returns at once.
     */
    @Override
    public void afterTextChanged(Editable edit) {
        switch (mType) {
            case 1: {
                ContinueOrderPopup popup = (ContinueOrderPopup) mTarget;
                String input = edit.toString();
                // Empty input resets the period to the minimum without touching the field or
                // refreshing, so the box stays blank while the stored value is the minimum.
                if (input.isEmpty()) {
                    popup.duration = popup.minDuration;
                    return;
                }
                // The input is parsed and clamped to int range as in type 5, so "9999999999"
                // becomes Integer.MAX_VALUE before the checks.
                int num = new BigInteger(input).max(BigInteger.valueOf(Integer.MIN_VALUE)).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
                // A value below the minimum becomes the minimum, and any other value that is not a
                // multiple is rounded down. With minDuration 3 and "10" typed, 10 % 3 = 1, so 10 /
                // 3 * 3 = 9 is written back with the cursor at the end.
                if (num < popup.minDuration) {
                    popup.duration = popup.minDuration;
                    ((EditText) popup.binding.depositPeriodEdit).setText(String.valueOf(popup.duration));
                    ((EditText) popup.binding.depositPeriodEdit).setSelection(((EditText) popup.binding.depositPeriodEdit).getText().length());
                } else if (num % popup.minDuration != 0) {
                    popup.duration = (num / popup.minDuration) * popup.minDuration;
                    ((EditText) popup.binding.depositPeriodEdit).setText(String.valueOf(popup.duration));
                    ((EditText) popup.binding.depositPeriodEdit).setSelection(((EditText) popup.binding.depositPeriodEdit).getText().length());
                } else {
                    // An exact multiple is kept without rewriting the field.
                    popup.duration = num;
                }
                ((MediumBoldTextView) popup.binding.deleteButton).setTextColor(Color.parseColor((popup.duration == popup.minDuration) ? "#AEBECD" : "#2B2B2B"));
                // The display refresh runs only on the non-empty path, after duration is settled.
                popup.refreshDisplay();
                return;
            }
            case 4: {
                ConfirmPaymentActivity activity = (ConfirmPaymentActivity) mTarget;
                String input = edit.toString();
                if (input.isEmpty()) {
                    activity.depositPeriod = activity.periodStep;
                    return;
                }
                // Same rules as type 1, using periodStep: with a step of 30, "75" is written back
                // as 60 and "20" as 30.
                int num = new BigInteger(input).max(BigInteger.valueOf(Integer.MIN_VALUE)).min(BigInteger.valueOf(Integer.MAX_VALUE)).intValue();
                if (num < activity.periodStep) {
                    activity.depositPeriod = activity.periodStep;
                    ((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.setText(String.valueOf(activity.depositPeriod));
                    ((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.setSelection(((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.getText().length());
                } else if (num % activity.periodStep != 0) {
                    activity.depositPeriod = (num / activity.periodStep) * activity.periodStep;
                    ((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.setText(String.valueOf(activity.depositPeriod));
                    ((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.setSelection(((ActivityConfirmPaymentBinding) activity.binding).etDepositPeriod.getText().length());
                } else {
                    activity.depositPeriod = num;
                }
                ((ActivityConfirmPaymentBinding) activity.binding).tvDel.setTextColor(Color.parseColor((activity.depositPeriod == activity.periodStep) ? "#AEBECD" : "#2B2B2B"));
                // The display updates only after depositPeriod is final.
                activity.updateDisplay();
                return;
            }
            default:
                return;
        }
    }

    // Unused no-op callbacks.

    private void handleAfterTextA(Editable editable) {
    }

    private void handleAfterTextB(Editable editable) {
    }

    private void handleAfterTextC(Editable editable) {
    }

    private void handleAfterTextD(Editable editable) {
    }

    private void handleAfterTextE(Editable editable) {
    }

    private void handleAfterTextF(Editable editable) {
    }

    private void handleAfterTextG(Editable editable) {
    }

    private void handleAfterTextH(Editable editable) {
    }

    private void handleAfterTextI(Editable editable) {
    }

    private void handleAfterTextJ(Editable editable) {
    }

    private void handleAfterTextK(Editable editable) {
    }

    private void handleAfterTextL(Editable editable) {
    }

    private void handleAfterTextM(Editable editable) {
    }

    private void handleAfterTextN(Editable editable) {
    }

    private void handleTextChangeA(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeB(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeC(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeD(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeE(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeF(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeO(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeP(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeQ(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeR(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeS(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeT(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeU(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeV(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeW(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeX(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeY(int start, int before, int count, CharSequence charSequence) {
    }

    private void handleTextChangeZ(int start, int before, int count, CharSequence charSequence) {
    }
}
