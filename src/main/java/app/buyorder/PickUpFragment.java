/*
 * Shows the pick-up details of a delivery and wires its buttons. createBinding inflates the layout
 * and checks every required child view, then builds the binding from the views the code keeps.
 * initView attaches the click listeners and subscribes to the activity-scoped DeliveryViewModel.
 * The listeners share the public deliveryModel field, which they read when tapped and which is
 * null until assigned.
 */
package app.buyorder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.DeliveryViewModel;
import com.example.common.base.BaseFragment;
import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

import androidx.viewbinding.ViewBinding;
import app.databinding.FragmentPickUpBinding;
import app.layout.CallbackRouter;
import views.ViewFinder;

public class PickUpFragment extends BaseFragment<FragmentPickUpBinding> {
    /**
     * PickUpClickListener checks this field for null before each action; PickAddressClickListener
     * reads it directly.
     */
    public DeliveryModel deliveryModel;

    @Override // com.example.common.base.BaseFragment
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // The view is inflated without attaching it to the parent. The root must be a
        // LinearLayout, as the cast in the return requires.
        View inflate = layoutInflater.inflate(R.layout.fragment_pick_up, viewGroup, false);
        // i always holds the id being checked, so when a lookup fails, the exception at the end
        // names exactly that view.
        int i = R.id.iv_goods_pic;
        // Lookups run in a fixed order, and the first missing view stops the chain; views after it
        // are not checked.
        RoundedImageView roundedImageView = (RoundedImageView) ViewFinder.findChildViewById(i, inflate);
        if (roundedImageView != null) {
            i = R.id.iv_is_open_ticket;
            // iv_is_open_ticket only has to exist; the binding does not keep it.
            if (((ImageView) ViewFinder.findChildViewById(i, inflate)) != null) {
                i = R.id.iv_map;
                // iv_map and iv_phone are kept because initView attaches the map and dial actions
                // to them.
                ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
                if (imageView != null) {
                    i = R.id.iv_phone;
                    ImageView imageView2 = (ImageView) ViewFinder.findChildViewById(i, inflate);
                    if (imageView2 != null) {
                        i = R.id.iv_qrcode;
                        // iv_qrcode is also only checked. The tappable area is layout_qrcode,
                        // found next.
                        if (((ImageView) ViewFinder.findChildViewById(i, inflate)) != null) {
                            i = R.id.layout_qrcode;
                            // layout_qrcode becomes the binding's layoutQrcode, which initView
                            // wires to show the pick code.
                            BLConstraintLayout bLConstraintLayout = (BLConstraintLayout) ViewFinder.findChildViewById(i, inflate);
                            if (bLConstraintLayout != null) {
                                i = R.id.tv_confirm_delivery;
                                // tv_confirm_delivery becomes the button that initView wires to
                                // the delivery request.
                                MediumBoldTextView mediumBoldTextView = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                if (mediumBoldTextView != null) {
                                    i = R.id.tv_contact_phone;
                                    MediumBoldTextView mediumBoldTextView2 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                    if (mediumBoldTextView2 != null) {
                                        i = R.id.tv_contact_phone_tips;
                                        // tv_contact_phone_tips is required but dropped, like the
                                        // other tips labels below.
                                        if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                            i = R.id.tv_delivery_date;
                                            BLTextView bLTextView = (BLTextView) ViewFinder.findChildViewById(i, inflate);
                                            if (bLTextView != null) {
                                                i = R.id.tv_delivery_state;
                                                // tv_delivery_state is checked and dropped; the date
                                                // view before it is kept.
                                                if (((BLTextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                    i = R.id.tv_goods_name;
                                                    MediumBoldTextView mediumBoldTextView3 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                                    if (mediumBoldTextView3 != null) {
                                                        i = R.id.tv_goods_num;
                                                        MediumBoldTextView mediumBoldTextView4 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                                        if (mediumBoldTextView4 != null) {
                                                            i = R.id.tv_goods_num_tips;
                                                            // tv_goods_num_tips and tv_goods_unit_price_tips are
                                                            // checked and dropped; the number and price views
                                                            // next to them are kept.
                                                            if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                i = R.id.tv_goods_unit_price;
                                                                MediumBoldTextView mediumBoldTextView5 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                                                if (mediumBoldTextView5 != null) {
                                                                    i = R.id.tv_goods_unit_price_tips;
                                                                    if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                        i = R.id.tv_integral;
                                                                        BLTextView bLTextView2 = (BLTextView) ViewFinder.findChildViewById(i, inflate);
                                                                        if (bLTextView2 != null) {
                                                                            i = R.id.tv_my_delivery_code;
                                                                            MediumBoldTextView mediumBoldTextView6 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                                                            if (mediumBoldTextView6 != null) {
                                                                                i = R.id.tv_my_delivery_code_tips;
                                                                                // tv_my_delivery_code_tips is checked and dropped;
                                                                                // the code view before it is kept.
                                                                                if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                                    i = R.id.tv_num;
                                                                                    BLTextView bLTextView3 = (BLTextView) ViewFinder.findChildViewById(i, inflate);
                                                                                    if (bLTextView3 != null) {
                                                                                        i = R.id.tv_pay_state;
                                                                                        // tv_pay_state is checked and dropped.
                                                                                        if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                                            i = R.id.tv_pick_up_address;
                                                                                            MediumBoldTextView mediumBoldTextView7 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                                                                            if (mediumBoldTextView7 != null) {
                                                                                                i = R.id.tv_pick_up_address_tips;
                                                                                                // tv_pick_up_address_tips is checked and dropped;
                                                                                                // the address view before it is kept.
                                                                                                if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                                                    i = R.id.tv_price;
                                                                                                    TextView textView = (TextView) ViewFinder.findChildViewById(i, inflate);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.tv_price_unit;
                                                                                                        // tv_price_unit is the last view that is checked but
                                                                                                        // not kept. Ten views in all are only checked for
                                                                                                        // presence.
                                                                                                        if (((TextView) ViewFinder.findChildViewById(i, inflate)) != null) {
                                                                                                            i = R.id.tv_sales_type;
                                                                                                            BLTextView bLTextView4 = (BLTextView) ViewFinder.findChildViewById(i, inflate);
                                                                                                            if (bLTextView4 != null) {
                                                                                                                // The arguments are positional: the root and then
                                                                                                                // sixteen views, in the order they were found. They
                                                                                                                // must line up with the FragmentPickUpBinding
                                                                                                                // constructor, so adding or moving a view means
                                                                                                                // changing this list and that constructor together.
                                                                                                                return new FragmentPickUpBinding((LinearLayout) inflate, roundedImageView, imageView, imageView2, bLConstraintLayout, mediumBoldTextView, mediumBoldTextView2, bLTextView, mediumBoldTextView3, mediumBoldTextView4, mediumBoldTextView5, bLTextView2, mediumBoldTextView6, bLTextView3, mediumBoldTextView7, textView, bLTextView4);
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a lookup returns null. getResourceName turns the failing id into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /**
     * Wires layout_qrcode to action 0 (pick code), iv_map to the address popup, iv_phone to action
     * 1 (dial) and tv_confirm_delivery to action 2 (delivery request). It then observes
     * mDeliveryModel from a DeliveryViewModel scoped to the host activity, so the model is shared
     * with that activity. Updates stop with the fragment's view lifecycle and are passed to
     * CallbackRouter with code 19.
     */
    @Override // com.example.common.base.BaseFragment
    public final void initView() {
        ((FragmentPickUpBinding) this.binding).layoutQrcode.setOnClickListener(new PickUpClickListener(this, 0));
        ((FragmentPickUpBinding) this.binding).ivMap.setOnClickListener(new PickAddressClickListener(this));
        ((FragmentPickUpBinding) this.binding).ivPhone.setOnClickListener(new PickUpClickListener(this, 1));
        ((FragmentPickUpBinding) this.binding).tvConfirmDelivery.setOnClickListener(new PickUpClickListener(this, 2));
        ((DeliveryViewModel) new ViewModelProvider(getActivity()).get(DeliveryViewModel.class)).mDeliveryModel.observe(getViewLifecycleOwner(), new CallbackRouter(this, 19));
    }
}
