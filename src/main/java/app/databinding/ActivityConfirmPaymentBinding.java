/*
 * Holds the views of the payment confirmation screen: the buy count stepper, the deposit period
 * input with its start and end dates, the one-piece storage switch and its info block, and the
 * payment controls. Every field is final and set once; getRoot returns the LinearLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * View binding of activity_confirm_payment. The root comes first, then the kept views in id order.
 */
public final class ActivityConfirmPaymentBinding implements ViewBinding {
    public final LinearLayout root;
    /**
     * A plain EditText for the deposit period, separate from the tvPleaseEnterTheDepositPeriod
     * label.
     */
    public final EditText etDepositPeriod;
    public final BLLinearLayout layoutOnePieceStorage;
    public final ConstraintLayout layoutOnePieceStorageInfo;
    /**
     * A nested toolbar binding rather than a view.
     */
    public final ToolbarBinding layoutToolbar;
    /**
     * The one-piece storage toggle. layoutOnePieceStorage and layoutOnePieceStorageInfo are
     * separate containers with different types.
     */
    public final Switch svOnePieceStorage;
    /**
     * tvAdd and tvDel flank tvBuyNum and form the count stepper.
     */
    public final MediumBoldTextView tvAdd;
    public final TextView tvBuyNum;
    public final MediumBoldTextView tvDel;
    public final TextView tvDeposit;
    public final MediumBoldTextView tvDepositoryFees;
    /**
     * tvEndDate and tvStartDate are BLTextViews, unlike the other text fields.
     */
    public final BLTextView tvEndDate;
    public final TextView tvOnePieceStorageTips;
    public final TextView tvOrderInfo;
    public final MediumBoldTextView tvPayment;
    public final MediumBoldTextView tvPaymentMethods;
    public final TextView tvPleaseEnterTheDepositPeriod;
    public final BLTextView tvStartDate;

    /**
     * Eighteen parameters with many repeated types (five MediumBoldTextView, five TextView, two
     * BLTextView), so misordered arguments compile but bind the wrong views.
     */
    public ActivityConfirmPaymentBinding(LinearLayout root, EditText etDepositPeriod, BLLinearLayout layoutOnePieceStorage, ConstraintLayout layoutOnePieceStorageInfo, ToolbarBinding layoutToolbar, Switch svOnePieceStorage, MediumBoldTextView tvAdd, TextView tvBuyNum, MediumBoldTextView tvDel, TextView tvDeposit, MediumBoldTextView tvDepositoryFees, BLTextView tvEndDate, TextView tvOnePieceStorageTips, TextView tvOrderInfo, MediumBoldTextView tvPayment, MediumBoldTextView tvPaymentMethods, TextView tvPleaseEnterTheDepositPeriod, BLTextView tvStartDate) {
        this.root = root;
        this.etDepositPeriod = etDepositPeriod;
        this.layoutOnePieceStorage = layoutOnePieceStorage;
        this.layoutOnePieceStorageInfo = layoutOnePieceStorageInfo;
        this.layoutToolbar = layoutToolbar;
        this.svOnePieceStorage = svOnePieceStorage;
        this.tvAdd = tvAdd;
        this.tvBuyNum = tvBuyNum;
        this.tvDel = tvDel;
        this.tvDeposit = tvDeposit;
        this.tvDepositoryFees = tvDepositoryFees;
        this.tvEndDate = tvEndDate;
        this.tvOnePieceStorageTips = tvOnePieceStorageTips;
        this.tvOrderInfo = tvOrderInfo;
        this.tvPayment = tvPayment;
        this.tvPaymentMethods = tvPaymentMethods;
        this.tvPleaseEnterTheDepositPeriod = tvPleaseEnterTheDepositPeriod;
        this.tvStartDate = tvStartDate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
