/*
 * Handles the two network results for the goods detail screen, choosing the branch by the mode
 * given at construction. In mode 0 the result is a created payment order: its order id is stored
 * on the activity and its URL is opened in a bill web page through the activity's result launcher.
 * Any other mode treats the result as product details and fills the banner, labels, prices, stock,
 * quantity bounds, announcement link and two lists. It also writes price and quantity state back
 * into the activity's public fields. On error, mode 1 also stops the pull-to-refresh indicator.
 */
package app.goods.detail;

import app.adapter.MediaBannerAdapter;
import app.databinding.ActivityGoodsDetailBinding;
import app.databinding.BannerImageLoader;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.CreateOrderPayModel;
import com.example.barrel_sake.bean.LabelModel;
import com.example.barrel_sake.bean.ProductDetailModel;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 商品详情的 Observer
 */
public final class GoodsDetailObserver extends DialogObserver {

    /**
     * Chooses the branch in both onNext and onError: 0 means payment order and any other value
     * means product detail, but only 1 gets the refresh handling on error.
     */
    public final int mode;
    /**
     * Screen whose public fields and views this observer writes; each result is applied straight
     * to it.
     */
    public final GoodsDetailActivity activity;

    /**
     * @param mode
     * 0 创建支付订单，其他 请求商品详情
     */
    public GoodsDetailObserver(GoodsDetailActivity activity, Context context, int mode) {
        super(context);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onNext(@NonNull Object value) {
        // The cast in each branch assumes the caller pairs the mode with the matching request; a
        // mismatched pair throws ClassCastException.
        switch (mode) {
            case 0 -> {
                CreateOrderPayModel response = (CreateOrderPayModel) value;
                Bundle bundle = new Bundle();
                bundle.putString("url", response.getUrlZj());
                // The order id is set on the activity before the bill page is launched, so it is
                // already in place when that page returns its result.
                activity.detailOrderId = response.getOrderIdZj();
                Intent intent = new Intent(activity, BillWebActivity.class);
                intent.putExtras(bundle);
                activity.resultLauncher.launch(intent);
            }
            default -> {
                ProductDetailModel response = (ProductDetailModel) value;
                ((ActivityGoodsDetailBinding) activity.binding).refreshLayout.finishRefresh();
                // When the detail image list is empty the banner is left as it was.
                if (!CollectionUtils.isEmpty(response.getDetailsListZj())) {
                    List<String> detailsList = response.getDetailsListZj();
                    ArrayList<LocalMedia> imgList = new ArrayList<>();
                    // Each image URL is wrapped as a LocalMedia with a generic image MIME type so
                    // the media banner adapter can show it; the gallery effect below uses 25 for
                    // several images and 12 for a single one.
                    for (String path : detailsList) {
                        LocalMedia media = new LocalMedia();
                        media.setPath(path);
                        media.setMimeType("image");
                        imgList.add(media);
                    }
                    BannerImageLoader imageLoader = new BannerImageLoader(activity, imgList, 5, false);
                    MediaBannerAdapter bannerAdapter = new MediaBannerAdapter(imgList, 0);
                    bannerAdapter.context = activity;
                    bannerAdapter.imageLoader = imageLoader;
                    ((ActivityGoodsDetailBinding) activity.binding).banner
                            .setAdapter(bannerAdapter)
                            .setBannerGalleryEffect(0, imgList.size() > 1 ? 25 : 12, 0, 1f);
                }
                ((ActivityGoodsDetailBinding) activity.binding).tvGoodsName.setText(response.getNameZj());
                // Labels are built in a fixed order: the type label always comes first, then the
                // credit and year labels, each only when its string is non-empty.
                List<LabelModel> labelList = new ArrayList<>();
                // For type 1, unitPrice is replaced by the deposit, so tvDeposit shows the
                // deposit while tvUnitPrice always shows the full price.
                activity.unitPrice = response.getPriceZj();
                // Worked example for type 1: price "199.99" with ratio 30 gives 5999.70 / 100 =
                // 59.997, cut down to 59.99. Price "100" with ratio 20 gives 20.00, which
                // stripTrailingZeros and toPlainString render as "20" rather than "2E+1".
                if (response.getTypeZj() == 1) {
                    // 定金 = 单价 * 首付比例 / 100
                    activity.unitPrice = new BigDecimal(activity.unitPrice)
                            .multiply(new BigDecimal(response.getDownPaymentRatioZj()))
                            .divide(new BigDecimal("100"), 2, RoundingMode.DOWN)
                            .stripTrailingZeros().toPlainString();
                    // Type 1 and other types get the same type-name text but different label
                    // colors.
                    String text = response.getTypeNameZj();
                    labelList.add(new LabelModel("#298FF5", "#F4F7F4", text));
                } else {
                    String text = response.getTypeNameZj();
                    labelList.add(new LabelModel("#6EB97D", "#EFFBE9", text));
                }
                // For example, credit "50" becomes "50" followed by the integral string resource.
                if (!TextUtils.isEmpty(response.getCreditZj())) {
                    String text = response.getCreditZj() + activity.getString(R.string.integral);
                    labelList.add(new LabelModel("#FFA765", "#FFF1D8", text));
                }
                if (!TextUtils.isEmpty(response.getYearZj())) {
                    String text = response.getYearZj() + activity.getString(R.string.produce);
                    labelList.add(new LabelModel("#2E353C", "#F5F5F5", text));
                }
                // The tips text set below gives delay 1 precedence over type, so a deferred item
                // shows the total-price text even when it is type 1.
                activity.goodsAdapter.setList(labelList);
                ((ActivityGoodsDetailBinding) activity.binding).tvUnitPrice.setText(response.getPriceZj());
                ((ActivityGoodsDetailBinding) activity.binding).tvInventory.setText(String.valueOf(response.getRemainingQuantityZj()));
                ((ActivityGoodsDetailBinding) activity.binding).tvSpecification.setText(response.getSpecificationZj());
                ((ActivityGoodsDetailBinding) activity.binding).tvDepositRequiredTips.setText(activity.getString(
                        response.getDelayZj() == 1 ?
                                R.string.deferred_exchange_total_price :
                                response.getTypeZj() == 1 ?
                                        R.string.deposit_required :
                                        R.string.need_pay
                ));
                ((ActivityGoodsDetailBinding) activity.binding).tvDeposit.setText(activity.unitPrice);
                // Remaining stock becomes the upper bound for the chosen quantity, and the
                // detail's minimum becomes the lower bound.
                activity.maxQuantity = response.getRemainingQuantityZj();
                activity.minQuantity = response.getMinZj();
                // Each load resets the quantity and the number field to the minimum, so a refresh
                // drops any quantity the user had entered. The caution-money text, shown only for
                // type 1, uses %% for a literal percent sign, so rate 10 reads 含10%保证金.
                activity.quantity = activity.minQuantity;
                ((ActivityGoodsDetailBinding) activity.binding).etNum.setText(String.valueOf(response.getMinZj()));
                ((ActivityGoodsDetailBinding) activity.binding).tvCautionMoney.setVisibility(
                        response.getTypeZj() == 1 ? View.VISIBLE : View.GONE
                );
                ((ActivityGoodsDetailBinding) activity.binding).tvCautionMoney.setText(
                        String.format(Locale.getDefault(), "含%s%%保证金", response.getMarginRateZj())
                );
                // The first announcement link becomes releaseAnnouncementUrl. With none, the
                // announcement view is hidden.
                activity.releaseAnnouncementUrl = CollectionUtils.isEmpty(response.getReleaseAnnouncementZj())
                        ? "" : response.getReleaseAnnouncementZj().get(0);
                ((ActivityGoodsDetailBinding) activity.binding).tvLookOver.setVisibility(
                        TextUtils.isEmpty(activity.releaseAnnouncementUrl) ? View.GONE : View.VISIBLE
                );
                // The introduction and report lists go to their own adapters exactly as received,
                // with no filtering.
                activity.contentAdapter.setList(response.getIntroductionDetailsZj());
                activity.reportAdapter.setList(response.getDetailsInfoZj());
            }
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // Only mode 1 stops the refresh indicator, and it runs the base class error handling
        // first.
        switch (mode) {
            case 1 -> {
                super.onError(e);
                ((ActivityGoodsDetailBinding) activity.binding).refreshLayout.finishRefresh();
            }
            default -> super.onError(e);
        }
    }

}
