/*
 * Holds the views of the express-delivery page under field names that differ from the
 * constructor's parameter names. The constructor copies each argument into a final field, renaming
 * it as it goes, and getRoot returns the outer LinearLayout. Callers build the binding using the
 * parameter names and readers use the field names. When a view is added or moved, both lists must
 * be kept in step.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * fragment_express_delivery: the address card (or the choose-address prompt) over the goods of
 * the order.
 */
public final class DeliveryBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView ivCover;
    public final BLConstraintLayout layoutAddress;
    public final TextView tvRegion;
    public final TextView tvAddress;
    public final MediumBoldTextView tvChooseAddress;
    public final MediumBoldTextView tvConfirmDelivery;
    public final BLTextView layoutDefaultAddress;
    public final BLTextView tvDeliveryDate;
    public final MediumBoldTextView tvName;
    public final MediumBoldTextView tvQuantity;
    public final MediumBoldTextView tvPrice;
    public final BLTextView tvCredit;
    public final TextView tvLinker;
    public final BLTextView tvCount;
    public final TextView tvPhone;
    public final TextView tvPayAmount;
    public final BLTextView tvType;

    /**
     * Each parameter goes to a field picked in the body, not to the field with its own name.
     * tvAddress becomes tvRegion, tvAddressDetail becomes tvAddress, tvGoodsName becomes tvName,
     * and tvName becomes tvLinker. Likewise tvGoodsUnitPrice becomes tvPrice and tvPrice becomes
     * tvPayAmount. So the field tvPrice holds the view passed as tvGoodsUnitPrice, not the one
     * passed as tvPrice.
     */
    public DeliveryBinding(LinearLayout root, RoundedImageView ivGoodsPic, BLConstraintLayout layoutAddress,
            TextView tvAddress, TextView tvAddressDetail, MediumBoldTextView tvChooseAddress,
            MediumBoldTextView tvConfirmDelivery, BLTextView tvDefaultAddress, BLTextView tvDeliveryDate,
            MediumBoldTextView tvGoodsName, MediumBoldTextView tvGoodsNum, MediumBoldTextView tvGoodsUnitPrice,
            BLTextView tvIntegral, TextView tvName, BLTextView tvNum, TextView tvPhone, TextView tvPrice,
            BLTextView tvSalesType) {
        this.root = root;
        this.ivCover = ivGoodsPic;
        this.layoutAddress = layoutAddress;
        this.tvRegion = tvAddress;
        this.tvAddress = tvAddressDetail;
        this.tvChooseAddress = tvChooseAddress;
        this.tvConfirmDelivery = tvConfirmDelivery;
        // The field layoutDefaultAddress holds the BLTextView passed as tvDefaultAddress.
        this.layoutDefaultAddress = tvDefaultAddress;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvName = tvGoodsName;
        this.tvQuantity = tvGoodsNum;
        this.tvPrice = tvGoodsUnitPrice;
        this.tvCredit = tvIntegral;
        this.tvLinker = tvName;
        this.tvCount = tvNum;
        this.tvPhone = tvPhone;
        this.tvPayAmount = tvPrice;
        this.tvType = tvSalesType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
