/*
 * Collects the invoice request for an order: three edit fields, a price label and a confirm button
 * under a shared toolbar. createBinding checks that each required view exists. initViews sets the
 * toolbar title, attaches back and submit clicks through InvoiceApplyClickListener, and keeps the
 * order id, customer id and invoice type from the extras in public fields. The same kind of text
 * watcher is added to each of the three edit fields.
 */
package com.example.barrel_sake.order;

import app.databinding.ToolbarBinding;
import app.databinding.EditFormBinding;

import app.listeners.TextInputWatcher;

import app.buyorder.InvoiceApplyClickListener;

import views.ViewFinder;

import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLEditText;

import androidx.viewbinding.ViewBinding;

public class ApplyOpenTicketActivity extends BaseActivity<EditFormBinding> {

    /**
     * This field, customerId and ticketType are filled from the extras "orderId", "cid" and
     * "type"; each stays 0 when the intent has no extras or the key is missing.
     */
    public long orderId;
    public long customerId;
    public int ticketType;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_apply_open_ticket, null, false);
        int id = R.id.et_company_name;
        BLEditText etCompanyName = (BLEditText) ViewFinder.findChildViewById(id, view);
        if (etCompanyName != null) {
            id = R.id.et_enter_tax_id;
            BLEditText etEnterTaxId = (BLEditText) ViewFinder.findChildViewById(id, view);
            if (etEnterTaxId != null) {
                id = R.id.et_receiving_email;
                BLEditText etReceivingEmail = (BLEditText) ViewFinder.findChildViewById(id, view);
                if (etReceivingEmail != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewFinder.findChildViewById(id, view);
                    if (toolbarView != null) {
                        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                        id = R.id.tv_confirm_apply;
                        MediumBoldTextView tvConfirmApply = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                        if (tvConfirmApply != null) {
                            id = R.id.tv_price;
                            TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, view);
                            if (tvPrice != null) {
                                id = R.id.tv_title;
                                // The title view is only checked for presence and is not passed to
                                // the binding.
                                if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) != null) {
                                    return new EditFormBinding((LinearLayout) view, etCompanyName, etEnterTaxId,
                                            etReceivingEmail, toolbar, tvConfirmApply, tvPrice);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Holds the id of the lookup that returned null, which names the missing view in the
        // exception.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new InvoiceApplyClickListener(this, 0));

        // Submit and back share the listener class and differ only in the second argument, 1 here
        // and 0 for back.
        binding.submitButton.setOnClickListener(new InvoiceApplyClickListener(this, 1));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.apply_open_ticket));

        BaseBundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            customerId = bundle.getLong("cid");
            ticketType = bundle.getInt("type");
            String price = bundle.getString("price");
            // If "price" is missing, getString gives null, and TextView.setText treats null as
            // empty text.
            binding.statusView.setText(price);
        }

        // Each edit field gets its own watcher instance, all built with the same arguments, so the
        // same handling runs whichever field changes.
        binding.nameEdit.addTextChangedListener(new TextInputWatcher(this, 10));
        binding.emailEdit.addTextChangedListener(new TextInputWatcher(this, 10));
        binding.phoneEdit.addTextChangedListener(new TextInputWatcher(this, 10));

    }

}
