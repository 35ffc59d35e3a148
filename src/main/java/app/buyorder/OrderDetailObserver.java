/*
 * Handles the responses to the order-details screen's requests, and the action code chosen by the
 * caller picks the reaction. Action 7 is the details fetch: it stores the returned OrderModel on
 * the activity and fills in every section of the screen, including pickup or courier info, payment
 * state, the countdown timer and the button row. Action 0 (cancel) only reloads. Action 6 also
 * opens the refund screen. Every other action posts a "refresh_orders" EventBus message and then
 * reloads, which leads back to action 7. On error, only action 7 needs cleanup, which is stopping
 * the pull-to-refresh.
 */
package app.buyorder;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CourierTrackModel;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.bean.TrackDetailModel;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.order.RefundRequestedActivity;
import com.example.barrel_sake.widget.CenterLayoutManager;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;

import java.util.List;

import app.adapter.OrderButtonAdapter;
import app.event.MessageEvent;
import org.greenrobot.eventbus.EventBus;

public final class OrderDetailObserver extends DialogObserver {

    /**
     * Only action 7 reads the response payload; every other action treats the response as a
     * completion signal.
     */
    public final int action;

    public final OrderDetailsActivity activity;

    public OrderDetailObserver(OrderDetailsActivity activity, Context context, int action) {
        super(context);
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNext(Object data) {
        switch (action) {
            case 0: {
                activity.loadOrderDetails();
                break;
            }
            case 1: {
                // Other screens subscribed to "refresh_orders" on the default EventBus refresh
                // their order lists. The local reload then fetches this order again through
                // loadOrderDetails.
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 2: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 3: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 4: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 5: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 6: {
                // The refund screen opens with no extras, and the order list and details still
                // refresh behind it.
                activity.navigateTo(RefundRequestedActivity.class, null);
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 7: {
                OrderModel orderModel = (OrderModel) data;
                // The refresh spinner is stopped as soon as data arrives; onError does the same
                // for action 7, so the spinner cannot stay stuck.
                activity.binding.refreshLayout.finishRefresh();
                // The model is kept on the activity because OrderActionClickListener and the
                // button handlers read it after the render finishes.
                activity.orderModel = orderModel;
                Glide.with(activity).load(orderModel.getCoverImageZj()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).placeholder(R.mipmap.icon_medium_empty).error(R.mipmap.icon_medium_empty).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(activity.binding.avatarImage);
                activity.binding.authorName.setText(orderModel.getNameZj());
                // The sentinel end value marks an open-ended period, so the suffix replaces the
                // end date. The same rule is applied to the term dates below.
                if (orderModel.getDeliveryEndZj().equals("9999-12-31")) {
                    activity.binding.shareButton.setText(activity.getString(R.string.delivery_date) + orderModel.getDeliveryStartZj() + " ~ 长期有效");
                } else {
                    activity.binding.shareButton.setText(activity.getString(R.string.delivery_date) + orderModel.getDeliveryStartZj() + " ~ " + orderModel.getDeliveryEndZj());
                }
                activity.binding.moreButton.setText(orderModel.getTypeNameZj());
                activity.binding.moreButton.setSelected(orderModel.getTypeZj() == 2);
                // The credit label is hidden when empty, but its text is still set, so it reads as
                // empty plus the unit string.
                activity.binding.commentButton.setVisibility((TextUtils.isEmpty(orderModel.getCreditZj()) ? View.GONE : View.VISIBLE));
                activity.binding.commentButton.setText(orderModel.getCreditZj() + activity.getString(R.string.integral));
                activity.binding.followButton.setVisibility((orderModel.getDeliveryFlagZj() == 1 ? View.VISIBLE : View.GONE));
                activity.binding.followButton.setText(orderModel.getDeliveryFlagNameZj());
                // The remaining quantity gets a multiplication-sign prefix, so a remaining
                // quantity of 3 shows as "×3".
                activity.binding.replyButton.setText("×" + orderModel.getRemainingQuantityZj());
                activity.binding.bodyRow.setVisibility((orderModel.getStoreZj() == 1 ? View.VISIBLE : View.GONE));
                if (orderModel.getStoreZj() == 1) {
                    activity.binding.viewsText.setText(orderModel.getStoreEndZj());
                }
                activity.binding.footerRow.setVisibility((orderModel.getDirectionZj() == 2 ? View.VISIBLE : View.GONE));
                // activity.orderModel is the object assigned above, so this reads the same data as
                // orderModel.
                activity.binding.tagText.setText("¥" + activity.orderModel.getServerFeeZj());
                activity.binding.statusText.setText(activity.getString(R.string.hande_fee) + orderModel.getServerFeeValueZj() + "%");
                // States below 4 show the payable label with the amount due. State 4 and above
                // show the paid label with the amount actually paid.
                if (orderModel.getStateZj() < 4) {
                    activity.binding.colorText.setText("应付款");
                    activity.binding.extraText.setText(orderModel.getAmountZj());
                } else {
                    activity.binding.colorText.setText("实付款");
                    activity.binding.extraText.setText(orderModel.getPayAmountZj());
                }
                activity.binding.distanceText.setText(orderModel.getOrderNoZj());
                activity.binding.categoryText.setText("¥" + orderModel.getPriceZj());
                if (orderModel.getTermEndZj().equals("9999-12-31")) {
                    activity.binding.sourceText.setText(orderModel.getTermStartZj() + " ~ 长期有效");
                } else {
                    activity.binding.sourceText.setText(orderModel.getTermStartZj() + " ~ " + orderModel.getTermEndZj());
                }
                activity.binding.timeText.setText(orderModel.getSpecificationZj());
                activity.binding.dateText.setText(String.valueOf(orderModel.getQuantityZj()));
                activity.binding.weightText.setText(orderModel.getOriginZj());
                List<String> nftListZj = orderModel.getNftListZj();
                // Only the first NFT entry is shown. With an empty list, likesText keeps whatever
                // text it had.
                if (!nftListZj.isEmpty()) {
                    String nft = nftListZj.get(0);
                    activity.binding.likesText.setText(nft);
                }
                // The divider is shown by default, and it is hidden again only when a pickup or
                // courier section takes its place.
                activity.binding.dividerView.setVisibility(View.VISIBLE);
                if (orderModel.getDeliveryStateZj() > 1) {
                    DeliveryModel deliveryModel = orderModel.getDeliveryInfoZj();
                    if (deliveryModel != null) {
                        // Pick type 1 is self-pickup. The code URL goes into orderNumber and the
                        // code into orderType, which is the pair that OrderActionClickListener
                        // action 3 checks before opening the pickup dialog.
                        if (deliveryModel.getPickTypeZj() == 1) {
                            activity.binding.tagRow.setVisibility(View.VISIBLE);
                            activity.binding.dividerView.setVisibility(View.GONE);
                            activity.orderNumber = deliveryModel.getPickCodeUrlZj();
                            activity.orderType = deliveryModel.getPickCodeZj();
                            activity.binding.replyName.setText(activity.orderType);
                            activity.binding.summaryName.setText(deliveryModel.getSelfPickupInfoZj().getAddressZj());
                            activity.binding.titleText.setText(deliveryModel.getSelfPickupInfoZj().getPhoneZj());
                        } else {
                            // For non-pickup delivery the first courier track is shown. ratingText
                            // receives the tracking number that action 4 copies. priceText first
                            // gets the state name, which is replaced by the first track detail's
                            // context when a detail list exists.
                            if (!orderModel.getCourierTrackZj().isEmpty()) {
                                activity.binding.headerRow.setVisibility(View.VISIBLE);
                                CourierTrackModel nodeModel = orderModel.getCourierTrackZj().get(0);
                                activity.binding.ratingText.setText(nodeModel.getNuZj());
                                activity.binding.countText.setText(nodeModel.getNameZj());
                                activity.binding.priceText.setText(nodeModel.getStateNameZj());
                                if (!CollectionUtils.isEmpty(nodeModel.getDataListZj())) {
                                    TrackDetailModel detailModel = nodeModel.getDataListZj().get(0);
                                    activity.binding.priceText.setText(detailModel.getContextZj());
                                }
                                activity.binding.dividerView.setVisibility(View.GONE);
                            } else {
                                activity.binding.headerRow.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                // Both views are reset to hidden on every render, so a reload after payment does
                // not leave the payment card showing. Only the branches below show them again.
                activity.binding.detailCard.setVisibility(View.GONE);
                activity.binding.actionRow.setVisibility(View.GONE);
                if (orderModel.getPayStateZj() == 1) {
                    activity.binding.copyrightText.setText("待支付");
                    activity.binding.footnoteText.setText(orderModel.getAmountZj());
                    if (orderModel.getCountdownZj() > 0) {
                        activity.countdownMillis = orderModel.getCountdownZj();
                        activity.binding.detailCard.setVisibility(View.VISIBLE);
                        activity.binding.actionRow.setVisibility(View.VISIBLE);
                        // Any timer from an earlier render is cancelled first, so reloads never
                        // leave two countdowns updating the same views.
                        if (activity.countDownTimer != null) {
                            activity.countDownTimer.cancel();
                        }
                        if (activity.countdownMillis != 0) {
                            activity.countDownTimer = new PaymentCountdownTimer(activity, activity.countdownMillis, 1);
                            activity.countDownTimer.start();
                        }
                    }
                } else if (orderModel.getPayStateZj() == 2) {
                    activity.binding.copyrightText.setText("尾款需支付");
                    activity.binding.footnoteText.setText(orderModel.getAmountZj());
                    activity.binding.detailCard.setVisibility(View.VISIBLE);
                    activity.binding.sizeText.setText("提示：商品上市前不支付尾款视为放弃，首付款不退");
                    activity.binding.sizeText.setVisibility(View.VISIBLE);
                } else if (orderModel.getReceiptStateZj() == 3) {
                    activity.binding.sizeText.setText("提示：卖家已收到开票通知，请注意邮件通知");
                    activity.binding.sizeText.setVisibility(View.VISIBLE);
                } else {
                    activity.binding.sizeText.setVisibility(View.GONE);
                }
                // A new layout manager and adapter are created on every render, so a reload
                // replaces the button row instead of appending to it.
                activity.binding.recyclerView.setLayoutManager(new CenterLayoutManager(activity, LinearLayoutManager.HORIZONTAL, true));
                OrderButtonAdapter adapter = new OrderButtonAdapter();
                activity.binding.recyclerView.setAdapter(adapter);
                adapter.setList(orderModel.getButtonListZj());
                // The click handler captures this render's orderModel, so buttons act on the order
                // that was just shown.
                adapter.onItemClickListener = new OrderDetailsActions(activity, orderModel);
                break;
            }
            case 8: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            case 9: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
            default: {
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                activity.loadOrderDetails();
                break;
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        switch (action) {
            case 7: {
                activity.binding.refreshLayout.finishRefresh();
                break;
            }
            default: {
                break;
            }
        }
    }

}
