/*
 * Centered popup that shows an invoice's name, tax id and email and wires taps on them and on the
 * cancel and already-issued buttons to InvoiceInfoClickListener with codes 0 to 4. copyToClipboard
 * is a static helper that places text on the system clipboard and shows a success or failure
 * toast.
 */
package com.example.barrel_sake.dialog;

import app.listeners.InvoiceInfoClickListener;
import app.listeners.AfterSalesCallback;

import views.ViewFinder;

import android.content.ClipData;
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

public class InvoiceInfoPopup extends CenterPopupView {
    public final String name;
    public final String taxId;
    public final String email;
    public AfterSalesCallback binding;

    public InvoiceInfoPopup(Context context, String name, String taxId, String email) {
        super(context);
        this.name = name;
        this.taxId = taxId;
        this.email = email;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_invoice_info;
    }

    @Override
    public final void onCreate() {
        // Each required view is looked up in turn; on full success the method returns early,
        // otherwise control reaches the throw, which names the last id tried.
        View rootView = getPopupImplView();
        int id = R.id.iv_icon;
        ImageView ivIcon = (ImageView) ViewFinder.findChildViewById(id, rootView);
        if (ivIcon != null) {
            id = R.id.layout_top;
            BLConstraintLayout layoutTop = (BLConstraintLayout) ViewFinder.findChildViewById(id, rootView);
            if (layoutTop != null) {
                id = R.id.tv_already_open;
                MediumBoldTextView tvAlreadyOpen = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                if (tvAlreadyOpen != null) {
                    id = R.id.tv_cancel;
                    MediumBoldTextView tvCancel = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                    if (tvCancel != null) {
                        id = R.id.tv_email;
                        TextView tvEmail = (TextView) ViewFinder.findChildViewById(id, rootView);
                        if (tvEmail != null) {
                            id = R.id.tv_name;
                            TextView tvName = (TextView) ViewFinder.findChildViewById(id, rootView);
                            if (tvName != null) {
                                id = R.id.tv_tax_id;
                                TextView tvTaxId = (TextView) ViewFinder.findChildViewById(id, rootView);
                                if (tvTaxId != null) {
                                    id = R.id.tv_tips;
                                    TextView tvTips = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (tvTips != null) {
                                        id = R.id.tv_title;
                                        MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(id, rootView);
                                        if (tvTitle != null) {
                                            // The root layout, icon, top layout, tips and title
                                            // views are only checked for presence and not
                                            // otherwise used.
                                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                                            tvName.setText(name);
                                            tvTaxId.setText(taxId);
                                            tvEmail.setText(email);
                                            tvName.setOnClickListener(new InvoiceInfoClickListener(this, 0));
                                            tvTaxId.setOnClickListener(new InvoiceInfoClickListener(this, 1));
                                            tvEmail.setOnClickListener(new InvoiceInfoClickListener(this, 2));
                                            tvCancel.setOnClickListener(new InvoiceInfoClickListener(this, 3));
                                            tvAlreadyOpen.setOnClickListener(new InvoiceInfoClickListener(this, 4));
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
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Uses the popup only for its context. Null or empty text shows the copy_fail toast and leaves
     * the clipboard untouched; otherwise the text replaces the primary clip and copy_success is
     * shown.
     */
    public static void copyToClipboard(InvoiceInfoPopup info, String text) {
        if (TextUtils.isEmpty(text)) {
            ToastUtil.showIfNotEmpty(info.getContext(), CollectionUtils.getString(info.getContext(), R.string.copy_fail));
        } else {
            ClipboardManager clipboard = (ClipboardManager) info.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip gets a null label; only the plain text is stored.
            ClipData clip = ClipData.newPlainText(null, text);
            clipboard.setPrimaryClip(clip);
            ToastUtil.showIfNotEmpty(info.getContext(), CollectionUtils.getString(info.getContext(), R.string.copy_success));
        }

    }
}
