/*
 * Builds and wires the delivery screen fragment. createBinding inflates the layout and checks each
 * required child view, and it throws with the resource name of the first one that is missing.
 * initView then attaches three click handlers, which are told apart by the codes 0, 1 and 2 given
 * to DeliveryClickListener. It also subscribes to the activity-scoped DeliveryViewModel's delivery
 * model through CallbackRouter (code 17). Results from the address screen come back through
 * addressLauncher to CallbackDispatcher (code 15).
 */
package app.buyorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.ViewModelProvider;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.DeliveryViewModel;
import com.example.common.base.BaseFragment;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import app.callback.CallbackDispatcher;
import app.databinding.DeliveryBinding;
import app.layout.CallbackRouter;
import views.ViewFinder;

public class DeliveryFragment extends BaseFragment<DeliveryBinding> {

    public DeliveryModel deliveryModel;

    public long addressId;

    /**
     * This is registered in a field initializer because androidx requires
     * registerForActivityResult to run before the fragment reaches the CREATED state; registering
     * later throws. The result is passed to CallbackDispatcher with code 15.
     */
    public final ActivityResultLauncher addressLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 15));

    /**
     * The layout is inflated with attachToRoot false, so the container's layout params apply
     * without adding the view to it. The fragment attaches the view itself.
     */
    @Override
    public final DeliveryBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_express_delivery, container, false);
        int id;
        // Every required child view is looked up in turn; the first missing one is reported below
        missingId:
        {
            // The id variable is reassigned before each lookup so that, when a break leaves the
            // block, it still holds the id of the view that failed.
            id = R.id.iv_goods_pic;
            RoundedImageView ivGoodsPic = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivGoodsPic == null) {
                break missingId;
            }
            // Some views, such as this one, are only checked for presence and never stored. They
            // must exist in the layout, but the binding does not expose them.
            id = R.id.iv_is_open_ticket;
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.layout_address;
            BLConstraintLayout layoutAddress = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutAddress == null) {
                break missingId;
            }
            id = R.id.tv_address;
            TextView tvAddress = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvAddress == null) {
                break missingId;
            }
            id = R.id.tv_address_detail;
            TextView tvAddressDetail = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvAddressDetail == null) {
                break missingId;
            }
            id = R.id.tv_choose_address;
            MediumBoldTextView tvChooseAddress = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvChooseAddress == null) {
                break missingId;
            }
            id = R.id.tv_confirm_delivery;
            MediumBoldTextView tvConfirmDelivery = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvConfirmDelivery == null) {
                break missingId;
            }
            id = R.id.tv_default_address;
            BLTextView tvDefaultAddress = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvDefaultAddress == null) {
                break missingId;
            }
            id = R.id.tv_delivery_date;
            BLTextView tvDeliveryDate = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvDeliveryDate == null) {
                break missingId;
            }
            id = R.id.tv_delivery_state;
            if ((BLTextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_goods_name;
            MediumBoldTextView tvGoodsName = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvGoodsName == null) {
                break missingId;
            }
            id = R.id.tv_goods_num;
            MediumBoldTextView tvGoodsNum = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvGoodsNum == null) {
                break missingId;
            }
            id = R.id.tv_goods_num_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_goods_unit_price;
            MediumBoldTextView tvGoodsUnitPrice = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvGoodsUnitPrice == null) {
                break missingId;
            }
            id = R.id.tv_goods_unit_price_tips;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_integral;
            BLTextView tvIntegral = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvIntegral == null) {
                break missingId;
            }
            id = R.id.tv_name;
            TextView tvName = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvName == null) {
                break missingId;
            }
            id = R.id.tv_num;
            BLTextView tvNum = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvNum == null) {
                break missingId;
            }
            id = R.id.tv_pay_state;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_phone;
            TextView tvPhone = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPhone == null) {
                break missingId;
            }
            id = R.id.tv_price;
            TextView tvPrice = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvPrice == null) {
                break missingId;
            }
            id = R.id.tv_price_unit;
            if ((TextView) ViewFinder.findChildViewById(id, view) == null) {
                break missingId;
            }
            id = R.id.tv_sales_type;
            BLTextView tvSalesType = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvSalesType == null) {
                break missingId;
            }
            // The root is cast to LinearLayout, so the layout's root element must be a
            // LinearLayout or this throws ClassCastException. The constructor takes only the
            // stored views, in this fixed order.
            return new DeliveryBinding((LinearLayout) view, ivGoodsPic, layoutAddress, tvAddress, tvAddressDetail,
                    tvChooseAddress, tvConfirmDelivery, tvDefaultAddress, tvDeliveryDate, tvGoodsName, tvGoodsNum,
                    tvGoodsUnitPrice, tvIntegral, tvName, tvNum, tvPhone, tvPrice, tvSalesType);
        }
        // This is reached only through a break, and it turns the failing id into its resource name
        // for the exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The three listeners share one class and differ only in their code: 0 for the choose-address
     * text, 1 for the address block and 2 for the confirm button.
     */
    @Override
    public final void initView() {
        binding.tvChooseAddress.setOnClickListener(new DeliveryClickListener(this, 0));

        binding.layoutAddress.setOnClickListener(new DeliveryClickListener(this, 1));

        binding.tvConfirmDelivery.setOnClickListener(new DeliveryClickListener(this, 2));

        // The provider is built from the host activity, so this fragment gets the same
        // DeliveryViewModel instance as anything else scoped to that activity. The fragment must
        // therefore be attached when initView runs.
        ViewModelProvider provider = new ViewModelProvider(getActivity());
        DeliveryViewModel deliveryViewModel = provider.get(DeliveryViewModel.class);
        // Observing with the view lifecycle owner removes the observer when the fragment's view is
        // destroyed. This prevents CallbackRouter from writing into a stale binding after the view
        // is recreated.
        deliveryViewModel.mDeliveryModel.observe(getViewLifecycleOwner(),
                new CallbackRouter(this, 17));
    }

}
