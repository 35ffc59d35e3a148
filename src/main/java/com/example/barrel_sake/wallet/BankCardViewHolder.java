/*
 * Renders one bound bank card row: the bank name with the card's last four characters, a masked
 * card number and a delete button. The constructor builds the binding through createBinding, and
 * bindTo fills it for each position. Taps on the delete button are forwarded through
 * DispatchClickListener with the constant 18.
 */
package com.example.barrel_sake.wallet;

import databinding.ItemBankCardBinding;
import app.listeners.DispatchClickListener;
import views.ViewFinder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BankModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;

import java.util.Locale;

/**
 * 银行卡holder
 */
public class BankCardViewHolder extends BaseViewHolder<BankModel, ItemBankCardBinding> {

    public BankCardViewHolder(Context context, ViewGroup parent) {
        super(context, createBinding(context, parent));
    }

    // Inflates the item layout and fails with the resource name of the first missing view
    private static ItemBankCardBinding createBinding(Context context, ViewGroup parent) {
        View root = LayoutInflater.from(context).inflate(R.layout.item_bank_card, parent, false);
        int id = R.id.layout_address;
        // layout_address is only checked for presence and is not passed to the binding.
        if ((BLConstraintLayout) ViewFinder.findChildViewById(id, root) != null) {
            id = R.id.tv_bank_account;
            MediumBoldTextView tvBankAccount = (MediumBoldTextView) ViewFinder.findChildViewById(id, root);
            if (tvBankAccount != null) {
                id = R.id.tv_card_no;
                TextView tvCardNo = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvCardNo != null) {
                    id = R.id.tv_del;
                    TextView tvDel = (TextView) ViewFinder.findChildViewById(id, root);
                    if (tvDel != null) {
                        id = R.id.view_top;
                        View viewTop = ViewFinder.findChildViewById(id, root);
                        if (viewTop != null) {
                            return new ItemBankCardBinding((LinearLayout) root, tvBankAccount, tvCardNo, tvDel, viewTop);
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindTo(int position, BankModel data, MultiTypeAdapter adapter) {
        // The top spacer view is shown only above the first row.
        mBinding.viewTop.setVisibility(position == 0 ? View.VISIBLE : View.GONE);

        // The last four characters go in parentheses, for example bank name X with card
        // 6222021234567890 gives X(7890); a card of four or fewer characters is shown whole.
        String s = String.format(Locale.getDefault(), data.getBankNameZj() + "(%s)",
                data.getBankCardZj().length() > 4
                ? data.getBankCardZj().substring(data.getBankCardZj().length() - 4, data.getBankCardZj().length())
                : data.getBankCardZj());
        mBinding.tvBankAccount.setText(s);

        // Cards with txType 1 get no delete button; every other value shows it.
        mBinding.tvDel.setVisibility(data.getTxTypeZj() == 1 ? View.GONE : View.VISIBLE);
        // Masked with the arguments 4 and 4, the same call the unbind dialog in BankCardActivity
        // uses.
        mBinding.tvCardNo.setText(CollectionUtils.mask(data.getBankCardZj(), 4, 4));
        // A new listener is set on every bind, replacing the one left by the row's previous card.
        mBinding.tvDel.setOnClickListener(new DispatchClickListener(this, 18));
    }
}
