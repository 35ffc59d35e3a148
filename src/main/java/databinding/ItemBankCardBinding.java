/*
 * Holds one bank card row's views as final fields set by the constructor. They are the account and
 * card-number texts, a delete text and a top view, under a LinearLayout root that getRoot returns.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;

/**
 * View binding of item_bank_card, one row of the bank card list.
 */
public final class ItemBankCardBinding implements ViewBinding {
    public final LinearLayout root;
    public final MediumBoldTextView tvBankAccount;
    public final TextView tvCardNo;
    public final TextView tvDel;
    /**
     * A plain View, so only generic calls such as visibility apply.
     */
    public final View viewTop;

    /**
     * Three TextView-typed arguments in a row, so their order is not checked by type.
     */
    public ItemBankCardBinding(LinearLayout root, MediumBoldTextView tvBankAccount, TextView tvCardNo,
            TextView tvDel, View viewTop) {
        this.root = root;
        this.tvBankAccount = tvBankAccount;
        this.tvCardNo = tvCardNo;
        this.tvDel = tvDel;
        this.viewTop = viewTop;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
