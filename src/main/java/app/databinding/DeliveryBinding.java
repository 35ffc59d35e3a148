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
 * the order. The fields after each id-named one are the other names its readers use.
 */
public final class DeliveryBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView ivCover;
    public final BLConstraintLayout layoutAddress;
    public final BLConstraintLayout contentLayout;
    public final TextView tvRegion;
    public final TextView regionView;
    public final TextView tvAddress;
    public final TextView addressView;
    public final MediumBoldTextView tvChooseAddress;
    public final MediumBoldTextView layoutNoAddress;
    public final MediumBoldTextView emptyView;
    public final MediumBoldTextView tvConfirmDelivery;
    public final BLTextView layoutDefaultAddress;
    public final BLTextView defaultTag;
    public final BLTextView tvDeliveryDate;
    public final MediumBoldTextView tvName;
    public final MediumBoldTextView tvQuantity;
    public final MediumBoldTextView tvPrice;
    public final BLTextView tvCredit;
    public final TextView tvLinker;
    public final TextView linkerView;
    public final BLTextView tvCount;
    public final TextView tvPhone;
    public final TextView phoneView;
    public final TextView tvPayAmount;
    public final BLTextView tvType;

    public DeliveryBinding(LinearLayout root, RoundedImageView ivGoodsPic, BLConstraintLayout layoutAddress,
            TextView tvAddress, TextView tvAddressDetail, MediumBoldTextView tvChooseAddress,
            MediumBoldTextView tvConfirmDelivery, BLTextView tvDefaultAddress, BLTextView tvDeliveryDate,
            MediumBoldTextView tvGoodsName, MediumBoldTextView tvGoodsNum, MediumBoldTextView tvGoodsUnitPrice,
            BLTextView tvIntegral, TextView tvName, BLTextView tvNum, TextView tvPhone, TextView tvPrice,
            BLTextView tvSalesType) {
        this.root = root;
        this.ivCover = ivGoodsPic;
        this.layoutAddress = layoutAddress;
        this.contentLayout = layoutAddress;
        this.tvRegion = tvAddress;
        this.regionView = tvAddress;
        this.tvAddress = tvAddressDetail;
        this.addressView = tvAddressDetail;
        this.tvChooseAddress = tvChooseAddress;
        this.layoutNoAddress = tvChooseAddress;
        this.emptyView = tvChooseAddress;
        this.tvConfirmDelivery = tvConfirmDelivery;
        this.layoutDefaultAddress = tvDefaultAddress;
        this.defaultTag = tvDefaultAddress;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvName = tvGoodsName;
        this.tvQuantity = tvGoodsNum;
        this.tvPrice = tvGoodsUnitPrice;
        this.tvCredit = tvIntegral;
        this.tvLinker = tvName;
        this.linkerView = tvName;
        this.tvCount = tvNum;
        this.tvPhone = tvPhone;
        this.phoneView = tvPhone;
        this.tvPayAmount = tvPrice;
        this.tvType = tvSalesType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
