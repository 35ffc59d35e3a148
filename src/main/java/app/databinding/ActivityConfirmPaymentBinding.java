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
 * View binding of activity_confirm_payment. The root comes first, then the kept views in id order. storeLayout is the switch row, storeDurationLayout the block with the period, dates and fees, storeInfoLayout the storage tips.
 */
public final class ActivityConfirmPaymentBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etDepositPeriod;
    public final EditText periodInput;
    public final EditText storeDurationText;
    public final BLLinearLayout layoutOnePieceStorage;
    public final BLLinearLayout storeLayout;
    public final ConstraintLayout layoutOnePieceStorageInfo;
    public final ConstraintLayout storeDurationLayout;
    public final ToolbarBinding layoutToolbar;
    public final Switch svOnePieceStorage;
    public final Switch storeCheckBox;
    public final MediumBoldTextView tvAdd;
    public final TextView tvBuyNum;
    public final TextView quantityText;
    public final MediumBoldTextView tvDel;
    public final MediumBoldTextView decreaseButton;
    public final TextView tvDeposit;
    public final TextView amountText;
    public final MediumBoldTextView tvDepositoryFees;
    public final BLTextView tvEndDate;
    public final TextView tvOnePieceStorageTips;
    public final TextView storeInfoLayout;
    public final TextView tvOrderInfo;
    public final TextView nameText;
    public final MediumBoldTextView tvPayment;
    public final MediumBoldTextView tvPaymentMethods;
    public final MediumBoldTextView payTypeText;
    public final MediumBoldTextView tvPayType;
    public final TextView tvPleaseEnterTheDepositPeriod;
    public final BLTextView tvStartDate;

    public ActivityConfirmPaymentBinding(LinearLayout root, EditText etDepositPeriod, BLLinearLayout layoutOnePieceStorage, ConstraintLayout layoutOnePieceStorageInfo, ToolbarBinding layoutToolbar, Switch svOnePieceStorage, MediumBoldTextView tvAdd, TextView tvBuyNum, MediumBoldTextView tvDel, TextView tvDeposit, MediumBoldTextView tvDepositoryFees, BLTextView tvEndDate, TextView tvOnePieceStorageTips, TextView tvOrderInfo, MediumBoldTextView tvPayment, MediumBoldTextView tvPaymentMethods, TextView tvPleaseEnterTheDepositPeriod, BLTextView tvStartDate) {
        this.root = root;
        this.etDepositPeriod = etDepositPeriod;
        this.periodInput = etDepositPeriod;
        this.storeDurationText = etDepositPeriod;
        this.layoutOnePieceStorage = layoutOnePieceStorage;
        this.storeLayout = layoutOnePieceStorage;
        this.layoutOnePieceStorageInfo = layoutOnePieceStorageInfo;
        this.storeDurationLayout = layoutOnePieceStorageInfo;
        this.layoutToolbar = layoutToolbar;
        this.svOnePieceStorage = svOnePieceStorage;
        this.storeCheckBox = svOnePieceStorage;
        this.tvAdd = tvAdd;
        this.tvBuyNum = tvBuyNum;
        this.quantityText = tvBuyNum;
        this.tvDel = tvDel;
        this.decreaseButton = tvDel;
        this.tvDeposit = tvDeposit;
        this.amountText = tvDeposit;
        this.tvDepositoryFees = tvDepositoryFees;
        this.tvEndDate = tvEndDate;
        this.tvOnePieceStorageTips = tvOnePieceStorageTips;
        this.storeInfoLayout = tvOnePieceStorageTips;
        this.tvOrderInfo = tvOrderInfo;
        this.nameText = tvOrderInfo;
        this.tvPayment = tvPayment;
        this.tvPaymentMethods = tvPaymentMethods;
        this.payTypeText = tvPaymentMethods;
        this.tvPayType = tvPaymentMethods;
        this.tvPleaseEnterTheDepositPeriod = tvPleaseEnterTheDepositPeriod;
        this.tvStartDate = tvStartDate;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
