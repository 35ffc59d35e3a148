/*
 * Holds the pick-up page's views under field names that differ from the constructor's parameter
 * names. The shared goods views use the same field names as in DeliveryBinding. The constructor
 * copies each argument into a final field and getRoot returns the outer LinearLayout. Callers
 * build it using parameter names and readers use field names, so both sides must be updated
 * together.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

/**
 * fragment_pick_up: pick-up code, address and phone over the goods of the order. Fields are named
 * as their readers use them.
 */
public final class FragmentPickUpBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView ivCover;
    public final ImageView ivMap;
    public final ImageView ivPhone;
    /**
     * layoutQrcode is held as a container only; nothing in this class puts content into it.
     */
    public final BLConstraintLayout layoutQrcode;
    public final MediumBoldTextView tvConfirmDelivery;
    public final MediumBoldTextView tvPhone;
    public final BLTextView tvDeliveryDate;
    public final MediumBoldTextView tvName;
    public final MediumBoldTextView tvQuantity;
    public final MediumBoldTextView tvPrice;
    public final BLTextView tvCredit;
    public final MediumBoldTextView tvPickCode;
    public final BLTextView tvCount;
    public final MediumBoldTextView tvPickAddress;
    public final TextView tvPayAmount;
    public final BLTextView tvType;

    /**
     * Several parameters go to fields with other names: tvContactPhone becomes tvPhone,
     * tvMyDeliveryCode becomes tvPickCode, and tvPickUpAddress becomes tvPickAddress. As in
     * DeliveryBinding, tvGoodsUnitPrice becomes tvPrice while tvPrice becomes tvPayAmount. So the
     * field tvPrice never holds the view passed as tvPrice.
     */
    public FragmentPickUpBinding(LinearLayout root, RoundedImageView ivGoodsPic, ImageView ivMap, ImageView ivPhone,
            BLConstraintLayout layoutQrcode, MediumBoldTextView tvConfirmDelivery, MediumBoldTextView tvContactPhone,
            BLTextView tvDeliveryDate, MediumBoldTextView tvGoodsName, MediumBoldTextView tvGoodsNum,
            MediumBoldTextView tvGoodsUnitPrice, BLTextView tvIntegral, MediumBoldTextView tvMyDeliveryCode,
            BLTextView tvNum, MediumBoldTextView tvPickUpAddress, TextView tvPrice, BLTextView tvSalesType) {
        this.root = root;
        this.ivCover = ivGoodsPic;
        this.ivMap = ivMap;
        this.ivPhone = ivPhone;
        this.layoutQrcode = layoutQrcode;
        this.tvConfirmDelivery = tvConfirmDelivery;
        this.tvPhone = tvContactPhone;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvName = tvGoodsName;
        this.tvQuantity = tvGoodsNum;
        this.tvPrice = tvGoodsUnitPrice;
        this.tvCredit = tvIntegral;
        this.tvPickCode = tvMyDeliveryCode;
        this.tvCount = tvNum;
        this.tvPickAddress = tvPickUpAddress;
        this.tvPayAmount = tvPrice;
        this.tvType = tvSalesType;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
