/*
 * Holds the views of the online payment screen: a list, the price, payee and card labels, a
 * certified-account block and the recharge and confirm buttons. Everything is set once, and
 * getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * View binding of activity_online_play. The root comes first, then the kept views in id order.
 */
public final class ActivityOnlinePlayBinding implements ViewBinding {
    /**
     * It has the same field names, types and order as ActivityFactoryOnlinePlayBinding, but it is
     * a separate type, so one cannot stand in for the other.
     */
    public final LinearLayout root;
    public final BLLinearLayout layoutCertifiedOpenAccount;
    public final ToolbarBinding layoutToolbar;
    public final RecyclerView recyclerView;
    public final MediumBoldTextView tvBankCardCode;
    public final BLTextView tvConfirmPay;
    public final MediumBoldTextView tvPayeeName;
    public final TextView tvPrice;
    public final BLTextView tvRecharge;

    /**
     * The three MediumBoldTextView and two BLTextView parameters allow silent swaps, so keep the
     * declared order.
     */
    public ActivityOnlinePlayBinding(LinearLayout root, BLLinearLayout layoutCertifiedOpenAccount, ToolbarBinding layoutToolbar, RecyclerView recyclerView, MediumBoldTextView tvBankCardCode, BLTextView tvConfirmPay, MediumBoldTextView tvPayeeName, TextView tvPrice, BLTextView tvRecharge) {
        this.root = root;
        this.layoutCertifiedOpenAccount = layoutCertifiedOpenAccount;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
        this.tvBankCardCode = tvBankCardCode;
        this.tvConfirmPay = tvConfirmPay;
        this.tvPayeeName = tvPayeeName;
        this.tvPrice = tvPrice;
        this.tvRecharge = tvRecharge;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
