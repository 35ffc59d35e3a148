/*
 * Shows a centered dialog with offline transfer details: account name, bank and card number, fixed
 * at construction. onCreate checks that nine child views exist in a fixed order, fills three of
 * them with the details, and gives each detail row and the two bottom buttons an
 * OfflinePayInfoClickListener carrying its own code. copyText is the shared helper that puts a
 * string on the clipboard and shows a success or failure toast. The icon, top layout, tips and
 * title views are only checked for presence.
 */
package com.example.barrel_sake.dialog;

import app.listeners.OfflinePayInfoClickListener;
import app.listeners.OfflinePayCallback;

import views.ViewFinder;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.view.BLConstraintLayout;

/**
 * 功能描述:线下支付
 */
public class OfflinePayInfoPopup extends CenterPopupView {

    /**
     * The three detail fields are final and only displayed; they cannot change after the popup is
     * built.
     */
    public final String accountName;
    public final String bankName;
    public final String cardNumber;
    public OfflinePayCallback binding;


    public OfflinePayInfoPopup(Context context, String accountName, String bankName, String cardNumber) {
        super(context);
        this.accountName = accountName;
        this.bankName = bankName;
        this.cardNumber = cardNumber;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_offline_pay_info;
    }

    @Override
    public final void onCreate() {
        View inflate = this.getPopupImplView();
        // i tracks the id of the current lookup so the exception below can name whichever view was
        // missing.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.layout_top;
            BLConstraintLayout constraintLayout = (BLConstraintLayout) ViewFinder.findChildViewById(i, inflate);
            if (constraintLayout != null) {
                i = R.id.tv_abandon_payment;
                MediumBoldTextView textView1 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                if (textView1 != null) {
                    i = R.id.tv_already_paid;
                    MediumBoldTextView textView2 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                    if (textView2 != null) {
                        i = R.id.tv_bank_account;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView3 != null) {
                            i = R.id.tv_card_no;
                            TextView textView4 = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView4 != null) {
                                i = R.id.tv_name;
                                TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                if (textView5 != null) {
                                    i = R.id.tv_tips;
                                    TextView textView6 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                    if (textView6 != null) {
                                        i = R.id.tv_title;
                                        MediumBoldTextView textView7 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                        if (textView7 != null) {
                                            ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate;
                                            // Name, bank and card number go to tv_name,
                                            // tv_bank_account and tv_card_no respectively.
                                            textView5.setText(accountName);
                                            textView3.setText(bankName);
                                            textView4.setText(cardNumber);

                                            // Codes 0, 1 and 2 mark the name, bank and card-number
                                            // rows, so one listener class can tell which row was
                                            // tapped.
                                            textView5.setOnClickListener(new OfflinePayInfoClickListener(this,0));
                                            textView3.setOnClickListener(new OfflinePayInfoClickListener(this,1));
                                            textView4.setOnClickListener(new OfflinePayInfoClickListener(this,2));

                                            // Codes 3 and 4 go to tv_abandon_payment and
                                            // tv_already_paid, continuing the numbering used for
                                            // the detail rows.
                                            textView1.setOnClickListener(new OfflinePayInfoClickListener(this,3));
                                            textView2.setOnClickListener(new OfflinePayInfoClickListener(this,4));


                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when one of the nine lookups returned null; getResourceName turns the id
        // into a readable name for the message.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Static, taking the popup only to reach its Context for the clipboard service and the toast
     * strings.
     */
    public static void copyText(OfflinePayInfoPopup binding,String text) {
            // TextUtils.isEmpty is true for both null and "", so either leaves the clipboard
            // unchanged and shows the copy_fail message.
            if (!TextUtils.isEmpty(text)){
                ClipboardManager clipboard = (ClipboardManager) binding.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies plain text with a null label; only the text itself matters to the paste
                // target.
                android.content.ClipData clip = android.content.ClipData.newPlainText(null, text);
                clipboard.setPrimaryClip(clip);
                // Both outcomes load their message from string resources through the popup's
                // Context.
                ToastUtil.showIfNotEmpty(binding.getContext(), CollectionUtils.getString(binding.getContext(), R.string.copy_success));
            }else {
                ToastUtil.showIfNotEmpty(binding.getContext(),CollectionUtils.getString(binding.getContext(), R.string.copy_fail));
            }
    }
}
