/*
 * Holds the views of one order row so a list adapter can fill them without looking them up again.
 * The constructor takes every view from its caller and stores it unchanged in a final field.
 * Nothing here inflates, checks or finds views, so the row is only as complete as the arguments
 * passed in. getRoot hands back the outer LinearLayout, which is the view the list shows.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

/**
 * item_buy_order: one order row.
 */
public final class BuyOrderItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView ivGoodsPic;
    public final LinearLayout layoutDepositoryExpiryDate;
    public final RecyclerView recyclerViewButton;
    public final TextView tvButtonMore;
    public final TextView tvContactSeller;
    public final BLTextView tvDeliveryDate;
    public final BLTextView tvDeliveryState;
    public final TextView tvDepositoryExpiryDate;
    public final MediumBoldTextView tvGoodsName;
    public final BLTextView tvIntegral;
    public final BLTextView tvNum;
    public final TextView tvOrderNumber;
    public final TextView tvPayTime;
    public final TextView tvPayTimeTips;
    public final TextView tvPrice;
    public final TextView tvPriceType;
    public final BLTextView tvSalesType;

    /**
     * Many parameters share the type TextView or BLTextView, such as tvPayTime and tvPayTimeTips,
     * tvPrice and tvPriceType, or tvIntegral and tvNum. Passing two of them in swapped order still
     * compiles and only shows up as text landing in the wrong place.
     */
    public BuyOrderItemBinding(LinearLayout root, RoundedImageView ivGoodsPic, LinearLayout layoutDepositoryExpiryDate,
            RecyclerView recyclerViewButton, TextView tvButtonMore, TextView tvContactSeller, BLTextView tvDeliveryDate,
            BLTextView tvDeliveryState, TextView tvDepositoryExpiryDate, MediumBoldTextView tvGoodsName,
            BLTextView tvIntegral, BLTextView tvNum, TextView tvOrderNumber, TextView tvPayTime, TextView tvPayTimeTips,
            TextView tvPrice, TextView tvPriceType, BLTextView tvSalesType) {
        this.root = root;
        this.ivGoodsPic = ivGoodsPic;
        this.layoutDepositoryExpiryDate = layoutDepositoryExpiryDate;
        this.recyclerViewButton = recyclerViewButton;
        this.tvButtonMore = tvButtonMore;
        this.tvContactSeller = tvContactSeller;
        this.tvDeliveryDate = tvDeliveryDate;
        this.tvDeliveryState = tvDeliveryState;
        this.tvDepositoryExpiryDate = tvDepositoryExpiryDate;
        this.tvGoodsName = tvGoodsName;
        this.tvIntegral = tvIntegral;
        this.tvNum = tvNum;
        this.tvOrderNumber = tvOrderNumber;
        this.tvPayTime = tvPayTime;
        this.tvPayTimeTips = tvPayTimeTips;
        this.tvPrice = tvPrice;
        this.tvPriceType = tvPriceType;
        this.tvSalesType = tvSalesType;
    }

    /**
     * Returns the same LinearLayout that was passed as root, never one of its child views.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
