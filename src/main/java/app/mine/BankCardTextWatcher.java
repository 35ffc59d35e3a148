/*
 * Implements one TextWatcher shared by five screens, with kind choosing the screen; only
 * onTextChanged does any work. Kinds 0 to 2 regroup a card-number field into blocks of four digits
 * and then enable the screen's submit view only when all of its required fields hold text. Kind 3
 * formats date fields as xxxx-xx-xx and asks MerchantRegisterFragment to recompute its next
 * button. Kind 4, built by the one-argument constructor, runs EmojiCompat over newly typed text.
 * Because setText inside onTextChanged triggers onTextChanged again, kinds 0 to 3 use the
 * formatting flag to stop the nested call.
 */
package app.mine;

import app.databinding.ActivityBindBankBinding;
import app.databinding.FormBinding;
import app.databinding.FragmentMerchantRegisterBinding;
import app.databinding.FragmentBindBankBinding;
import com.example.common.util.CollectionUtils;
import app.wallet.handlers.BindBankFragment;
import app.wallet.handlers.MerchantRegisterFragment;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.example.barrel_sake.mine.BindBankActivity;
import com.example.barrel_sake.wallet.AddBankCardActivity;
import com.example.common.base.BaseFragment;
import com.noober.background.view.BLEditText;

public final class BankCardTextWatcher implements TextWatcher {
    /**
     * Selects the switch branch in onTextChanged: 0 to 3 come from the three-argument constructor,
     * and 4 comes from the EditText constructor.
     */
    public final int kind;
    /**
     * For kinds 0 to 3 this is the screen whose binding is read. For kind 4 it starts null and
     * later holds the EmojiCompat init callback created on first need.
     */
    public Object owner;
    /**
     * Kinds 0 to 3 set this while they rewrite the text, so the nested call caused by setText
     * returns at once. Kind 4 reads it as an on switch, which its constructor sets to true.
     */
    public boolean formatting;
    /**
     * The field this watcher is attached to, compared by id against the screen's binding to decide
     * whether to reformat.
     */
    public final TextView watchedView;

    /**
     * The owner must match the kind: BindBankActivity for 0, AddBankCardActivity for 1,
     * BindBankFragment for 2 and MerchantRegisterFragment for 3. Otherwise the casts in
     * onTextChanged throw ClassCastException.
     */
    public BankCardTextWatcher(Object component, TextView target, int i) {
        this.kind = i;
        this.owner = component;
        this.watchedView = target;
    }

    private void afterBindBankEdit(Editable s) {
    }

    private void afterAddBankCardEdit(Editable s) {
    }

    private void afterBindBankFragmentEdit(Editable s) {
    }

    private void afterMerchantRegisterEdit(Editable s) {
    }

    private void afterEditTextEdit(Editable s) {
    }

    private void beforeBindBankChange(int start, int before, int count, CharSequence s) {
    }

    private void beforeAddBankCardChange(int start, int before, int count, CharSequence s) {
    }

    private void beforeBindBankFragmentChange(int start, int before, int count, CharSequence s) {
    }

    private void beforeMerchantRegisterChange(int start, int before, int count, CharSequence s) {
    }

    private void beforeEditTextChange(int start, int before, int count, CharSequence s) {
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable s) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int kind = this.kind;
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        TextView textView;
        // Every kind runs its work synchronously inside the edit callback, on the thread that
        // changed the text.
        switch (this.kind) {
            case 0:
                BLEditText bLEditText = (BLEditText) this.watchedView;
                // Only the card-number field is regrouped; the other watched fields of this screen
                // go straight to the button check below.
                if (bLEditText.getId() == ((ActivityBindBankBinding) ((BindBankActivity) this.owner).binding).etBankCardCode.getId()) {
                    // The nested call started by setText at the next step ends here, before the
                    // button check; the outer call does that check once formatting is finished.
                    if (this.formatting) {
                        return;
                    }
                    this.formatting = true;
                    // Group the card number in blocks of four digits
                    String strReplaceAll = s.toString().replaceAll(" ", "");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < strReplaceAll.length(); i++) {
                        sb.append(strReplaceAll.charAt(i));
                        // A space follows each fourth digit unless that digit is the last
                        // character. So "123456789" becomes "1234 5678 9", and "12345678" becomes
                        // "1234 5678" with no trailing space.
                        if ((i + 1) % 4 == 0 && i != strReplaceAll.length() - 1) {
                            sb.append(" ");
                        }
                    }
                    int length = sb.length();
                    bLEditText.setText(sb.toString());
                    // The caret is placed after the last character of the rebuilt text, for
                    // example at 11 in "1234 5678 9", even when the edit was made in the middle.
                    bLEditText.setSelection(length);
                    this.formatting = false;
                }
                BindBankActivity bindBankActivity = (BindBankActivity) this.owner;
                String strTrim = bindBankActivity.binding.etBankName.getText().toString().trim();
                String strTrim2 = bindBankActivity.binding.etBankAccount.getText().toString().trim();
                String strTrim3 = bindBankActivity.binding.etBankCardCode.getText().toString().trim();
                // tvBind is enabled only when the bank name, account and card number are all
                // non-empty after trimming.
                bindBankActivity.binding.tvBind.setEnabled((TextUtils.isEmpty(strTrim) || TextUtils.isEmpty(strTrim2) || TextUtils.isEmpty(strTrim3)) ? false : true);
                break;
            case 1:
                textView = this.watchedView;
                // In kind 1 the card number is held in secondInput, and only that field is
                // regrouped.
                if (textView.getId() == ((FormBinding) ((AddBankCardActivity) this.owner).binding).secondInput.getId()) {
                    if (this.formatting) {
                        return;
                    }
                    this.formatting = true;
                    String strReplaceAll2 = s.toString().replaceAll(" ", "");
                    StringBuilder sb2 = new StringBuilder();
                    for (int i = 0; i < strReplaceAll2.length(); i++) {
                        sb2.append(strReplaceAll2.charAt(i));
                        if ((i + 1) % 4 == 0 && i != strReplaceAll2.length() - 1) {
                            sb2.append(" ");
                        }
                    }
                    int length2 = sb2.length();
                    textView.setText(sb2.toString());
                    ((EditText) textView).setSelection(length2);
                    // Cleared only after setSelection, so any watcher call caused by either step
                    // still sees the guard.
                    this.formatting = false;
                }
                AddBankCardActivity addBankCardActivity = (AddBankCardActivity) this.owner;
                String strI = CollectionUtils.getText(addBankCardActivity.binding.fourthInput);
                String strTrim4 = addBankCardActivity.binding.firstInput.getText().toString().trim();
                String strI2 = CollectionUtils.getText(addBankCardActivity.binding.thirdInput);
                String strI3 = CollectionUtils.getText(addBankCardActivity.binding.secondInput);
                String strTrim5 = addBankCardActivity.binding.label.getText().toString().trim();
                String strI4 = CollectionUtils.getText(addBankCardActivity.binding.fifthInput);
                // title is enabled only when all six inputs are non-empty. Three of them are read
                // through CollectionUtils.getText and the rest are trimmed here.
                addBankCardActivity.binding.title.setEnabled((TextUtils.isEmpty(strI) || TextUtils.isEmpty(strTrim4) || TextUtils.isEmpty(strI2) || TextUtils.isEmpty(strI3) || TextUtils.isEmpty(strTrim5) || TextUtils.isEmpty(strI4)) ? false : true);
                break;
            case 2:
                textView = this.watchedView;
                // In kind 2 the card number is held in etCardNumber.
                if (textView.getId() == ((FragmentBindBankBinding) ((BindBankFragment) this.owner).binding).etCardNumber.getId()) {
                    if (this.formatting) {
                        return;
                    }
                    this.formatting = true;
                    String strReplaceAll3 = s.toString().replaceAll(" ", "");
                    StringBuilder sb3 = new StringBuilder();
                    for (int i = 0; i < strReplaceAll3.length(); i++) {
                        sb3.append(strReplaceAll3.charAt(i));
                        if ((i + 1) % 4 == 0 && i != strReplaceAll3.length() - 1) {
                            sb3.append(" ");
                        }
                    }
                    int length3 = sb3.length();
                    textView.setText(sb3.toString());
                    ((EditText) textView).setSelection(length3);
                    this.formatting = false;
                }
                BaseFragment wrappedFragment = (BindBankFragment) this.owner;
                // tvConfirm is enabled only when all eight values read below are non-empty: the
                // name, bank name, id number, card number, card type, phone, id type and password.
                String strI5 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).etName);
                String strTrim6 = ((FragmentBindBankBinding) wrappedFragment.binding).etBankName.getText().toString().trim();
                String strI6 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).etIdNumber);
                String strI7 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).etCardNumber);
                String strTrim7 = ((FragmentBindBankBinding) wrappedFragment.binding).tvBankCardType.getText().toString().trim();
                String strI8 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).etPhone);
                String strI9 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).tvIdType);
                String strI10 = CollectionUtils.getText(((FragmentBindBankBinding) wrappedFragment.binding).etPassword);
                ((FragmentBindBankBinding) wrappedFragment.binding).tvConfirm.setEnabled((TextUtils.isEmpty(strI5) || TextUtils.isEmpty(strTrim6) || TextUtils.isEmpty(strI6) || TextUtils.isEmpty(strI7) || TextUtils.isEmpty(strTrim7) || TextUtils.isEmpty(strI8) || TextUtils.isEmpty(strI9) || TextUtils.isEmpty(strI10)) ? false : true);
                break;
            case 3:
                textView = this.watchedView;
                // Any of the four date fields, the licence start and end and the general start and
                // end, gets the date format.
                if (textView.getId() == ((FragmentMerchantRegisterBinding) ((MerchantRegisterFragment) this.owner).binding).etBusinessLicenseEndTime.getId() || textView.getId() == ((FragmentMerchantRegisterBinding) ((MerchantRegisterFragment) this.owner).binding).etBusinessLicenseStartTime.getId() || textView.getId() == ((FragmentMerchantRegisterBinding) ((MerchantRegisterFragment) this.owner).binding).etEndTime.getId() || textView.getId() == ((FragmentMerchantRegisterBinding) ((MerchantRegisterFragment) this.owner).binding).etStartTime.getId()) {
                    if (this.formatting) {
                        return;
                    }
                    this.formatting = true;
                    // Format up to eight digits as xxxx-xx-xx
                    String strReplaceAll4 = s.toString().replaceAll("-", "");
                    StringBuilder sb4 = new StringBuilder();
                    for (int i = 0; i < strReplaceAll4.length(); i++) {
                        // Digits past the eighth are dropped. A dash follows index 3 and index 5
                        // only when more characters come after them. So "12345" becomes "1234-5",
                        // "12345678" becomes "1234-56-78", and "123456789" also becomes
                        // "1234-56-78".
                        if (i < 8) {
                            sb4.append(strReplaceAll4.charAt(i));
                            if ((i == 3 || i == 5) && i != strReplaceAll4.length() - 1) {
                                sb4.append("-");
                            }
                        }
                    }
                    int length4 = sb4.length();
                    textView.setText(sb4.toString());
                    ((EditText) textView).setSelection(length4);
                    this.formatting = false;
                }
                // Runs for every watched field of this screen, whether or not it was reformatted;
                // the nested setText call returned earlier and does not reach this line.
                MerchantRegisterFragment.updateNextEnabled((MerchantRegisterFragment) this.owner);
                break;
            default:
                // Kind 4 watches the EditText given to the one-argument constructor.
                EditText editText = (EditText) this.watchedView;
                // Acts only at run time, while enabled, with EmojiCompat configured, when the text did not
                // shrink (before <= count), and when the text is Spannable.
                if (!editText.isInEditMode() && this.formatting && androidx.emoji2.text.EmojiCompat.isConfigured() && before <= count && (s instanceof Spannable)) {
                    // The load state decides whether the text can be processed now or must wait
                    // for initialization.
                    int state = androidx.emoji2.text.EmojiCompat.get().getLoadState();
                    // State 1 passes only the changed range [start, start + count) to process. States 0
                    // and 3 fall through to registerInitCallback, and every other state is ignored.
                    if (state != 0) {
                        if (state == 1) {
                            Spannable spannable = (Spannable) s;
                            // Only the characters just inserted, from start to start + count, are
                            // processed, which leaves the rest of the text untouched.
                            androidx.emoji2.text.EmojiCompat.get().process(spannable, start, count + start);
                            return;
                        }
                        if (state != 3) {
                            return;
                        }
                    }
                    androidx.emoji2.text.EmojiCompat instance = androidx.emoji2.text.EmojiCompat.get();
                    // owner is null only until the first callback is created here; after that the
                    // same callback object is reused.
                    if (((androidx.emoji2.text.EmojiCompat.InitCallback) this.owner) == null) {
                        // The init callback is created once on first use and reused by later calls.
                        this.owner = new androidx.emoji2.text.EmojiCompat.InitCallback() { @Override public void onInitialized() { restoreSelection(editText, 1); } };
                    }
                    // When EmojiCompat finishes initializing, the callback calls restoreSelection
                    // with assist 1, which processes the whole text rather than one inserted
                    // range.
                    instance.registerInitCallback((androidx.emoji2.text.EmojiCompat.InitCallback) this.owner);
                }
                break;
        }
    }

    /**
     * Kind 4 leaves owner null, because the emoji branch fills it with a callback when one is
     * needed, and turns the formatting switch on.
     */
    public BankCardTextWatcher(EditText editText) {
        this.kind = 4;
        this.formatting = true;
        this.watchedView = editText;
    }

    /**
     * Acts only when assist is 1 and the field is non-null and still attached to a window, so a
     * callback arriving after the view is detached does nothing.
     */
    public static void restoreSelection(EditText outer, int assist) {
        if (assist == 1 && outer != null && outer.isAttachedToWindow()) {
            Editable text = outer.getEditableText();
            // The selection is read before process runs over the whole text and is written back
            // afterwards. An end of -1 (no selection) is skipped.
            int iGetSelectionStart = Selection.getSelectionStart(text);
            int iGetSelectionEnd = Selection.getSelectionEnd(text);
            androidx.emoji2.text.EmojiCompat instance = androidx.emoji2.text.EmojiCompat.get();
            int length;
            // A null Editable gives a length of 0, so process runs over an empty range.
            if (text == null) {
                length = 0;
            } else {
                length = text.length();
            }
            instance.process(text, 0, length);
            // Selection reports -1 when a bound is missing. A saved range such as 3 to 5 is
            // restored whole, and when only one bound is valid the caret is placed at that bound.
            if (iGetSelectionStart >= 0 && iGetSelectionEnd >= 0) {
                Selection.setSelection(text, iGetSelectionStart, iGetSelectionEnd);
            } else if (iGetSelectionStart >= 0) {
                Selection.setSelection(text, iGetSelectionStart);
            } else if (iGetSelectionEnd >= 0) {
                Selection.setSelection(text, iGetSelectionEnd);
            }
        }
    }
}
