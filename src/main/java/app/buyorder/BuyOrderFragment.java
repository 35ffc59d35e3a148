/*
 * Shows a paged list of orders fetched with classify 1, with a horizontal row of state filters
 * above it, and turns each row's action button into an activity launch, a popup or a confirm
 * dialog chosen by its buttonType. pageIndex and orderState are shared by every load path.
 * Refresh, lazy load and the two EventBus messages reset the page to 1 before calling loadOrders,
 * while onLoadMore advances it. initView must run before onLazyLoad, because onLazyLoad calls
 * filterAdapter, which initView creates. initView registers with EventBus and onDestroy
 * unregisters, and results of activities started through resultLauncher go to CallbackDispatcher
 * with 13.
 */
package app.buyorder;

import androidx.activity.result.ActivityResultLauncher;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.dialog.ApplyAfterSalePopup;
import com.example.barrel_sake.dialog.InvoiceInfoPopup;
import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.barrel_sake.dialog.TransferEditPopup;
import com.example.barrel_sake.goods.ConfirmPaymentActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.ApplyDeliveryActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.order.BuyOrderViewHolder;
import com.example.barrel_sake.order.DelayedExchangeActivity;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.widget.CenterLayoutManager;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.widget.ConfigDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter.FilterAdapter;
import http.ApiClient;
import app.callback.CallbackDispatcher;
import app.databinding.RecyclerLayoutBinding;
import app.event.MessageEvent;
import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;
import app.goods.detail.OrderPaymentAction;
import app.res.ColorStateListLoader;
import views.ViewFinder;
import com.example.common.base.BaseBindingFragment;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.example.common.util.ToastUtil;

public class BuyOrderFragment extends BaseBindingFragment<RecyclerLayoutBinding> {

    /**
     * Sent as "page" by loadOrders. It starts at 1, goes back to 1 on refresh, lazy load and
     * refresh events, and only onLoadMore raises it.
     */
    public int pageIndex = 1;
    /**
     * Sent as "queryState" by loadOrders; the default "0" is the value of the first filter option
     * built in initView, and onLazyLoad overwrites it from the "order_state" argument.
     */
    public String orderState = "0";
    /**
     * Stays null until initView runs, so onLazyLoad, which calls setSelectedValue on it, depends
     * on initView having run first.
     */
    public FilterAdapter filterAdapter;
    /**
     * Set before any buttonType branch is chosen, so it holds the last row whose tv_button_name
     * was clicked, even when no branch matches that buttonType.
     */
    public OrderModel selectedOrder;

    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment reaches CREATED; every result is passed to CallbackDispatcher
     * built with this fragment and 13.
     */
    public final androidx.activity.result.ActivityResultLauncher resultLauncher =
            registerForActivityResult(
                    new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
                    new CallbackDispatcher(this, 13)
            );

    /**
     * 下拉刷新
     */
    @Override
    public final void onRefresh() {
        // Going back to page 1 makes loadOrders fetch the first block again with the current
        // orderState filter.
        pageIndex = 1;
        loadOrders();
    }

    /**
     * 加载更多
     */
    @Override
    public final void onLoadMore() {
        // The page is raised before the request, so starting from a refresh, two load-more calls
        // send page 3 with size 10.
        pageIndex++;
        loadOrders();
    }

    /**
     * Handles only OrderModel rows. A click on tv_button_name is dispatched by buttonType,
     * tv_contact_seller shows a toast, and any other view in the row opens the order details; a
     * buttonType with no branch does nothing beyond setting selectedOrder.
     */
    @Override
    public final void onItemClick(View view, int position, int buttonType) {
        // getItem returns Object, so the instanceof check makes clicks on rows of any other model
        // type do nothing.
        Object data = adapter.getItem(position);
        if (data instanceof OrderModel) {
            OrderModel item = (OrderModel) data;
            if (view.getId() == R.id.tv_button_name) {
                selectedOrder = item;
                // Every branch that opens a screen starts from this "orderId" bundle; some add one
                // more key ("url", "price" or "type").
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", item.getOrderIdZj());
                // Types 1 and 2 share one path: BillWebActivity gets the order's sign URL, and its
                // result comes back through resultLauncher.
                if (buttonType == 1 || buttonType == 2) {
                    bundle.putString("url", item.getSignUrlZj());
                    Intent intent = new Intent(getContext(), BillWebActivity.class);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (buttonType == 3) {
                    // openConfirmPayment builds its own bundle, so types 3 and 5 open the same
                    // screen with only the orderId, and the bundle built above goes unused.
                    openConfirmPayment(item.getOrderIdZj());
                } else if (buttonType == 5) {
                    openConfirmPayment(item.getOrderIdZj());
                } else if (buttonType == 7) {
                    // Type 7 adds the pay amount under "price" so the invoice screen receives both
                    // the orderId and the price.
                    bundle.putString("price", item.getPayAmountZj());
                    Intent intent = new Intent(getContext(), ApplyOpenTicketActivity.class);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (buttonType == 8) {
                    // Type 8 opens its screen through navigateTo with the plain orderId bundle
                    // instead of resultLauncher.
                    navigateTo(ApplyDeliveryActivity.class, bundle);
                } else if (buttonType == 9) {
                    // Type 9 builds a draggable popup that closes on back or outside touch, opens
                    // the soft keyboard, and moves up with it so input fields stay visible.
                    XPopup.Builder builder = CollectionUtils.applyStyle(getContext(), R.color.background_info,
                                    new XPopup.Builder(getContext())
                                            .dismissOnBackPressed(true)
                                            .dismissOnTouchOutside(true)
                                            .autoOpenSoftInput(true)
                                            .moveUpToKeyboard(true),
                                    true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    // The popup shows the row's cover, name, price, remaining quantity, market
                    // price and service fee, and its input is handled by TransferRequestListener
                    // holding this fragment and the whole item.
                    ProductTransferPopup popup = new ProductTransferPopup(getContext(),
                            item.getCoverImageZj(), item.getNameZj(), item.getPriceZj(),
                            item.getRemainingQuantityZj(), item.getMarketPriceZj(), item.getServerFeeValueZj()
                    );
                    popup.textWatcher = new TransferRequestListener(BuyOrderFragment.this, item);
                    builder.asCustom(popup).show();
                } else if (buttonType == 10) {
                    // Type 10 passes only the orderId and current price; OrderPaymentAction is
                    // built with 2. Unlike type 9, the builder does not move the popup up for the
                    // keyboard.
                    long orderId = item.getOrderIdZj();
                    String price = item.getPriceZj();
                    XPopup.Builder builder = CollectionUtils.applyStyle(getContext(), R.color.background_info,
                                    new XPopup.Builder(getContext())
                                            .dismissOnBackPressed(true)
                                            .dismissOnTouchOutside(true)
                                            .autoOpenSoftInput(true),
                                    true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    TransferEditPopup popup = new TransferEditPopup(getContext(), price);
                    popup.textWatcher = new OrderPaymentAction(BuyOrderFragment.this, orderId, 2);
                    builder.asCustom(popup).show();
                } else if (buttonType == 11) {
                    // Types 11, 13, 17, 18 and 19 each show a ConfigDialog, and only its
                    // confirm/cancel listener, built with the orderId, acts on the order.
                    long orderId = item.getOrderIdZj();
                    // 交割==>取消交割。
                    new ConfigDialog(getContext())
                            .builder()
                            .setContent("是否取消交割？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelDeliveryListener(BuyOrderFragment.this, orderId, 1))
                            .show();
                } else if (buttonType == 12) {
                    // Type 12's builder leaves the keyboard closed, and AfterSaleListener receives
                    // the whole item.
                    XPopup.Builder builder = CollectionUtils.applyStyle(getContext(), R.color.background_info,
                                    new XPopup.Builder(getContext())
                                            .dismissOnBackPressed(true)
                                            .dismissOnTouchOutside(true)
                                            .autoOpenSoftInput(false),
                                    true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    ApplyAfterSalePopup popup = new ApplyAfterSalePopup(getContext());
                    popup.callback = new AfterSaleListener(BuyOrderFragment.this, item);
                    builder.asCustom(popup).show();
                } else if (buttonType == 13) {
                    // 确认收货。
                    long orderId = item.getOrderIdZj();
                    // Type 13 asks the user to confirm receipt only after the goods have really
                    // arrived.
                    new ConfigDialog(getContext())
                            .builder()
                            .setContent("是否确认收货？请确保货物真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ReceiptConfirmListener(BuyOrderFragment.this, orderId))
                            .show();
                } else if (buttonType == 17) {
                    // 确认收款。
                    long orderId = item.getOrderIdZj();
                    // Type 17 is the same kind of dialog, asking the user to confirm that the
                    // payment was really received.
                    new ConfigDialog(getContext())
                            .builder()
                            .setContent("是否确认收款？请确保款项真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ReceiveConfirmListener(BuyOrderFragment.this, orderId))
                            .show();
                } else if (buttonType == 18) {
                    // 取消转让。
                    long orderId = item.getOrderIdZj();
                    // Type 18 passes 1 to CancelTransferListener, as type 11 does with
                    // CancelDeliveryListener.
                    new ConfigDialog(getContext())
                            .builder()
                            .setContent("是否取消转让？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelTransferListener(BuyOrderFragment.this, orderId, 1))
                            .show();
                } else if (buttonType == 19) {
                    // 申请退款。
                    long orderId = item.getOrderIdZj();
                    // Type 19 sends only the orderId to RefundConfirmListener2.
                    new ConfigDialog(getContext())
                            .builder()
                            .setContent("是否申请退款？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new RefundConfirmListener2(BuyOrderFragment.this, orderId))
                            .show();
                } else if (buttonType == 21) {
                    // Types 21 and 22 open the same receipt-upload screen and differ only in the
                    // "type" extra (1 or 2); both report back through resultLauncher.
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (buttonType == 22) {
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (buttonType == 26) {
                    // 查看开票信息
                    XPopup.Builder builder = CollectionUtils.applyStyle(getContext(), R.color.background_info,
                                    new XPopup.Builder(getContext())
                                            .autoOpenSoftInput(false)
                                            .hasShadowBg(Boolean.TRUE),
                                    false, false)
                            .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                    // The builder above passes PopupAnimation.ScrollAlphaFromBottom through its
                    // name and valueOf, which returns the same constant; the popup shows the row's
                    // invoice title, tax number and email, and its binding field gets an
                    // AfterSaleListener for the item.
                    InvoiceInfoPopup popup = new InvoiceInfoPopup(getContext(), item.getTitleZj(), item.getTaxNoZj(), item.getEmailZj());
                    popup.binding = new AfterSaleListener(BuyOrderFragment.this, item);
                    builder.asCustom(popup).show();
                } else if (buttonType == 28) {
                    // 延迟交割单。
                    navigateTo(DelayedExchangeActivity.class, bundle);
                } else if (buttonType == 31) {
                    // Types 31 and 32 both fetch continue-store info for the order and differ only
                    // in the type (1 or 2) that loadContinueStore passes on to its observer.
                    loadContinueStore(1, item.getOrderIdZj());
                } else if (buttonType == 32) {
                    loadContinueStore(2, item.getOrderIdZj());
                } else if (buttonType == 33) {
                    // 清空订单。
                    new ConfigDialog(getContext())
                            .builder()
                            .setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.is_clear_order))
                            .setConfirmAndCancelOnListener(new CancelOrderListener3(BuyOrderFragment.this, item, position))
                            .show();
                }
            } else if (view.getId() == R.id.tv_contact_seller) {
                // The contact-seller button only shows a toast saying it is not available yet.
                ToastUtil.showIfNotEmpty(getContext(), "暂未开放");
            } else {
                // Any other click in the row opens the order details with the orderId and nothing
                // else.
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", item.getOrderIdZj());
                navigateTo(OrderDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * With arguments present, "order_state" replaces orderState and is highlighted in the filter
     * row before the first load. Bundle.getString returns null for a missing key, and that null is
     * then sent as queryState. Without arguments the default "0" is kept, and both paths load page
     * 1.
     */
    @Override
    public final void onLazyLoad() {
        Bundle args = getArguments();
        if (args != null) {
            orderState = args.getString("order_state");
            filterAdapter.setSelectedValue(orderState);
            pageIndex = 1;
            loadOrders();
        } else {
            pageIndex = 1;
            loadOrders();
        }
    }

    /**
     * Configures the order list, then the filter row. Registration is guarded by isRegistered
     * because EventBus throws when the same subscriber registers twice.
     */
    @Override
    public final void initView() {
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        if (!eventBus.isRegistered(this)) eventBus.register(this);
        // OrderModel rows are shown by BuyOrderViewHolder; this map, the layout manager and the
        // flag reach the base class through setPageConfig before the two setup calls.
        HashMap res = new HashMap<>();
        res.put(OrderModel.class, BuyOrderViewHolder.class);
        Context context = getContext();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        ListState state = new ListState();
        state.layoutManager = layoutManager;
        state.hashMap = res;
        state.flag = true;
        this.setPageConfig(state);
        this.setupRefreshLayout();
        this.setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableRefresh(true);

        // binding.recycler is the recycler_view_filter view found in createContentBinding; it
        // scrolls horizontally, has a 7-unit transparent gap between chips, and sends chip clicks
        // to CallbackRouter with 14.
        Context filterContext = getContext();
        CenterLayoutManager filterLayoutManager = new CenterLayoutManager(filterContext);
        filterLayoutManager.setOrientation(CenterLayoutManager.HORIZONTAL);
        binding.recycler.setLayoutManager(filterLayoutManager);
        filterAdapter = new FilterAdapter();
        binding.recycler.setAdapter(filterAdapter);
        RecycleViewItemDivider customDecoration = new RecycleViewItemDivider(getContext(), 7, R.color.transparent);
        binding.recycler.addItemDecoration(customDecoration);
        filterAdapter.onItemClickListener = new CallbackRouter(this, 14);
        // Values "0" to "5" are the queryState codes that loadOrders sends, and "0" is the "all"
        // option that matches orderState's default.
        List<OptionModel> strings = new ArrayList<>();
        String allStr = ColorStateListLoader.getString(getContext(), R.string.all);
        strings.add(new OptionModel(allStr, "0", 0));
        String str1 = ColorStateListLoader.getString(getContext(), R.string.waite_payment);
        strings.add(new OptionModel(str1, "1", 0));
        String str2 = ColorStateListLoader.getString(getContext(), R.string.under_review);
        strings.add(new OptionModel(str2, "2", 0));
        String str3 = ColorStateListLoader.getString(getContext(), R.string.wait_invoice);
        strings.add(new OptionModel(str3, "3", 0));
        String str4 = ColorStateListLoader.getString(getContext(), R.string.in_storage);
        strings.add(new OptionModel(str4, "4", 0));
        String str5 = ColorStateListLoader.getString(getContext(), R.string.already_invoice);
        strings.add(new OptionModel(str5, "5", 0));
        filterAdapter.setList(strings);
    }

    /**
     * Unregisters here to match the registration in initView; the guard skips the call when the
     * fragment was never registered.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus eventBus = org.greenrobot.eventbus.EventBus.getDefault();
        if (eventBus.isRegistered(this)) eventBus.unregister(this);
    }

    /**
     * Runs on the main thread, so loadOrders starts from there; either message type reloads page 1
     * and keeps the current filter.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent msg) {
        if ("refresh_purchase_orders".equals(msg.type) || "refresh_orders".equals(msg.type)) {
            pageIndex = 1;
            loadOrders();
        }
    }

    /**
     * The layout root must be a LinearLayout or the cast throws. A missing recycler_view_filter
     * child throws a NullPointerException that names the resource instead of failing later.
     */
    @Override
    public final androidx.viewbinding.ViewBinding createContentBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.fragment_buy_order, viewGroup, false);
        LinearLayout rootLayout = (LinearLayout) root;
        int recyclerViewFilter = R.id.recycler_view_filter;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(recyclerViewFilter, root);
        if (recyclerView == null) {
            String resName = root.getResources().getResourceName(recyclerViewFilter);
            throw new NullPointerException("Missing required view with ID: ".concat(resName));
        }
        return new RecyclerLayoutBinding(rootLayout, recyclerView);
    }

    /**
     * The request is disposed when the fragment is destroyed, and ContinueStoreObserver gets both
     * the orderId and the type so it can act on the response for the button that was pressed.
     */
    public final void loadContinueStore(int type, long orderId) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("orderId", orderId);
        Observable ob = ApiClient.indexService().getContinueStoreInfo(body);
        ob.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1))
                .subscribe(new ContinueStoreObserver(BuyOrderFragment.this, getContext(), orderId, type, 0));
    }

    /**
     * Sends classify 1, the current orderState and pageIndex, with a fixed page size of 10; the
     * response goes to OrderListObserver with 8, and the request is dropped on DESTROY.
     */
    public final void loadOrders() {
        HashMap<String, Object> body = new HashMap<>();
        body.put("classify", 1);
        body.put("queryState", orderState);
        body.put("page", pageIndex);
        body.put("size", 10);
        Observable ob = ApiClient.indexService().getOrderList(body);
        ob.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1))
                .subscribe(new OrderListObserver(BuyOrderFragment.this, getContext(), 8));
    }

    /**
     * Shared by button types 3 and 5; it builds a fresh bundle with only the orderId and launches
     * through resultLauncher so the result reaches CallbackDispatcher.
     */
    public final void openConfirmPayment(long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        Intent intent = new Intent(getContext(), ConfirmPaymentActivity.class);
        intent.putExtras(bundle);
        resultLauncher.launch(intent);
    }
}
