/*
 * Shows the user's store orders as a paged list under a horizontal filter bar and turns taps on
 * each order's action button into the matching flow. initView registers for EventBus, configures
 * the list and fills the filter options; onLazyLoad, onRefresh, onLoadMore and a refresh_orders
 * event all set pageNumber and call loadOrders, which sends orderState and pageNumber to
 * getOrderList. onItemClick records the tapped order in selectedOrder and dispatches on the button
 * type to web pages, activities, popups or confirmation dialogs; screens opened through
 * activityLauncher report back via CallbackDispatcher code 17.
 */
package app.buyorder;

import androidx.activity.result.ActivityResultLauncher;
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
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.widget.CenterLayoutManager;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.base.BaseBindingFragment;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.example.common.util.ToastUtil;
import com.example.common.widget.ConfigDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.adapter.FilterAdapter;
import app.callback.CallbackDispatcher;
import app.databinding.RecyclerPanelBinding;
import app.event.MessageEvent;
import app.goods.detail.OrderPaymentAction;
import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;
import http.ApiClient;
import app.res.ColorStateListLoader;
import views.ViewFinder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Builds on BaseBindingFragment, whose inherited adapter, binding, layoutBinding,
 * threadTransformer and lifecycleSubject the methods below use; the inherited adapter holds the
 * orders.
 */
public class StoreOrderFragment extends BaseBindingFragment<RecyclerPanelBinding> {

    /**
     * Adapter of the horizontal filter bar, separate from the inherited adapter that holds the
     * orders.
     */
    public FilterAdapter adapter2;
    /**
     * Sent as queryState by loadOrders; the default "0" is the value of the All option in the
     * filter bar, and onLazyLoad may replace it from the fragment arguments.
     */
    public String orderState = "0";

    /**
     * 1-based page sent by loadOrders; refresh, the lazy load and refresh_orders reset it to 1,
     * and onLoadMore increments it before loading.
     */
    public int pageNumber = 1;
    /**
     * 记住最后一次点击按钮的订单
     */
    public OrderModel selectedOrder;


    @Override
    public final void initView() {
        // Registration is checked first because EventBus throws when the same subscriber registers
        // twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }

        // Pairs the order model class with BuyOrderViewHolder; the map reaches setPageConfig
        // through ListState.
        HashMap<Class<?>, Class<?>> orderModelListHashMap = new HashMap<>();
        orderModelListHashMap.put(OrderModel.class, BuyOrderViewHolder.class);

        // 创建各种样式的布局管理器
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        // ListState carries the order list's layout manager, the holder map and the
        // pull-to-refresh flag into setPageConfig, which runs before the refresh layout and list
        // are set up.
        ListState listState = new ListState();
        listState.layoutManager = linearLayoutManager;
        listState.hashMap = orderModelListHashMap;
        //设置是否开启下拉刷新
        listState.flag = true;
        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();

        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);

        // 顶部分类筛选条
        LinearLayoutManager layoutManager = new CenterLayoutManager(getContext());
        // The filter bar scrolls horizontally, while the order list uses the vertical
        // LinearLayoutManager created above.
        layoutManager.setOrientation(RecyclerView.HORIZONTAL); // 设置水平方向
        binding.recycler.setLayoutManager(layoutManager);

        // 设置适配器
        adapter2 = new FilterAdapter();
        binding.recycler.setAdapter(adapter2);

        //设置分割线
        binding.recycler.addItemDecoration(new RecycleViewItemDivider(getContext(), 7, R.color.transparent));

        // 监听选中事件
        adapter2.onItemClickListener = new CallbackRouter(this, 20);

        // Each option pairs a label with a state value; onLazyLoad passes orderState to
        // setSelectedValue, so a state from the arguments matches one of "0", "7" or "8".
        List<OptionModel> data = new ArrayList<>();
        data.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.all), "0", 0));
        data.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.store_mall), "7", 0));
        data.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.store_transfer), "8", 0));
        adapter2.setList(data);
    }

    @Override
    public final void onDestroy() {
        // Unregistering here stops refresh_orders events from reaching a destroyed fragment; the
        // check skips the call when the fragment is not registered.
        super.onDestroy();
        // 断开注册
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        }
    }

    /**
     * 接收消息
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent messageEvent) {
        // Any other event type is ignored; refresh_orders restarts from page 1 and keeps the
        // current filter.
        if ("refresh_orders".equals(messageEvent.type)) {
            pageNumber = 1;
            loadOrders();
        }
    }

    /**
     * 控制点击逻辑，使用selectedOrder记录最后一次点击按钮的订单
     */
    // 接口回调 获取点击事件
    @Override
    public final void onItemClick(View view, int position, int type) {
        // Items that are not OrderModel are ignored, so clicks on other row types do nothing.
        Object item = adapter.getItem(position);
        if (item instanceof OrderModel) {
            OrderModel orderList = (OrderModel) item;
            // 点击“状态”
            if (view.getId() == R.id.tv_button_name) {
                // 记录触发的订单
                selectedOrder = orderList;
                // Only the branches for types 1, 2, 7 and 8 use this bundle; the others pass the
                // order id their own way.
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderList.getOrderIdZj());
                // 根据按钮的type去操作
                if (type == 1 || type == 2) { // 打开签署链接
                    bundle.putString("url", orderList.getSignUrlZj());
                    Intent intent = new Intent(getContext(), BillWebActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent);
                } else if (type == 3) { // 进入确认付款页面
                    startConfirmPayment(orderList.getOrderIdZj());
                } else if (type == 5) { // 进入确认付款页面
                    startConfirmPayment(orderList.getOrderIdZj());
                } else if (type == 7) { // 点击“申请开票”
                    // The apply-invoice screen receives the pay amount as "price" alongside
                    // orderId.
                    bundle.putString("price", orderList.getPayAmountZj());
                    Intent intent = new Intent(getContext(), ApplyOpenTicketActivity.class);
                    intent.putExtras(bundle);
                    activityLauncher.launch(intent);
                } else if (type == 8) { // 点击“申请交割”
                    // navigateTo starts the screen without activityLauncher, so no result comes
                    // back to this fragment from here.
                    navigateTo(ApplyDeliveryActivity.class, bundle);
                } else if (type == 9) { // 点击“申请转让”
                    // The transfer popup asks for input, so the keyboard opens on show and the
                    // popup moves up above it.
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(true);
                    XPopup.Builder dragBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    ProductTransferPopup popup = new ProductTransferPopup(getContext(),
                            orderList.getCoverImageZj(),
                            orderList.getNameZj(),
                            orderList.getPriceZj(),
                            orderList.getRemainingQuantityZj(),
                            orderList.getMarketPriceZj(),
                            orderList.getServerFeeValueZj()
                    );
                    // TransferConfirmHandler is built with the fragment and the whole order and is
                    // stored in the popup's textWatcher field.
                    popup.textWatcher = new TransferConfirmHandler(this, orderList);
                    dragBuilder.asCustom(popup).show();
                } else if (type == 10) { // 点击“编辑转让”
                    long orderId = orderList.getOrderIdZj();
                    String price = orderList.getPriceZj();
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(true);
                    XPopup.Builder dragBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    TransferEditPopup popup = new TransferEditPopup(getContext(), price);
                    // Unlike the apply-transfer popup, the edit popup gets only the current price,
                    // and OrderPaymentAction gets the order id with code 4.
                    popup.textWatcher = new OrderPaymentAction(this, orderId, 4);
                    dragBuilder.asCustom(popup).show();
                } else if (type == 11) {// 点击“取消交割”
                    long orderId = orderList.getOrderIdZj();
                    // Each confirmation dialog below shows a hint title and a question; the work
                    // happens only in the listener attached to it.
                    new ConfigDialog(getContext()).builder()
                            .setContent("是否取消交割？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelDeliveryListener(this, orderId, 3)).show();
                } else if (type == 12) { // 点击“申请售后”
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(false);
                    XPopup.Builder dragBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    ApplyAfterSalePopup popup = new ApplyAfterSalePopup(getContext());
                    // AfterSalesActions is built with this order and set as the after-sale popup's
                    // callback.
                    popup.callback = new AfterSalesActions(this, orderList);
                    dragBuilder.asCustom(popup).show();
                } else if (type == 13) { // 点击“确认收货”
                    long orderId = orderList.getOrderIdZj();
                    // Receipt and payment-received confirmations warn the user to confirm only
                    // after the goods or money have really arrived.
                    new ConfigDialog(getContext()).builder()
                            .setContent("是否确认收货？请确保货物真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ConfirmReceiptListener(this, orderId)).show();
                } else if (type == 17) {//点击”确认收款“
                    long orderId = orderList.getOrderIdZj();
                    new ConfigDialog(getContext()).builder()
                            .setContent("是否确认收款？请确保款项真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ConfirmReceiveListener(this, orderId)).show();
                } else if (type == 18) { // 点击“取消转让”
                    long orderId = orderList.getOrderIdZj();
                    new ConfigDialog(getContext()).builder()
                            .setContent("是否取消转让？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelTransferListener(this, orderId, 3)).show();
                } else if (type == 19) { // 点击“申请退款”
                    long orderId = orderList.getOrderIdZj();
                    new ConfigDialog(getContext()).builder()
                            .setContent("是否申请退款？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ApplyRefundListener(this, orderId)).show();
                } else if (type == 21) {//点击”上传付款单“
                    // Types 21 and 22 open the same upload screen and differ only in the "type"
                    // extra, 1 or 2, both through activityLauncher.
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 1);
                    bundle1.putLong("orderId", orderList.getOrderIdZj());
                    intent.putExtras(bundle1);
                    activityLauncher.launch(intent);
                } else if (type == 22) {
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("type", 2);
                    bundle1.putLong("orderId", orderList.getOrderIdZj());
                    intent.putExtras(bundle1);
                    activityLauncher.launch(intent);
                } else if (type == 26) { // 查看发票信息
                    // The invoice info popup has a shadowed background and slides in from the
                    // bottom, with no drag enabled.
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .autoOpenSoftInput(false)
                            .hasShadowBg(true);
                    XPopup.Builder animBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, false, false)
                            .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                    InvoiceInfoPopup popup = new InvoiceInfoPopup(getContext(), orderList.getTitleZj(), orderList.getTaxNoZj(), orderList.getEmailZj());
                    // AfterSalesActions is used again here, set on the invoice popup's binding
                    // field.
                    popup.binding = new AfterSalesActions(this, orderList);
                    animBuilder.asCustom(popup).show();
                } else if (type == 31) {
                    // Types 31 and 32 both request continue-store info for the order, passing 1 or
                    // 2 through to the result observer.
                    requestContinueStore(1, orderList.getOrderIdZj());
                } else if (type == 32) {
                    requestContinueStore(2, orderList.getOrderIdZj());
                } else if (type == 33) { // 点击“取消订单”
                    // The cancel-order listener also receives the row position along with the
                    // order.
                    new ConfigDialog(getContext()).builder()
                            .setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.is_clear_order))
                            .setConfirmAndCancelOnListener(new CancelOrderListener(this, orderList, position, 3)).show();
                }
            } else if (view.getId() == R.id.tv_contact_seller) {
                // The contact-seller button only shows a toast saying the feature is not open yet.
                ToastUtil.showIfNotEmpty(getContext(), "暂未开放");
            } else { // 点击“整条订单”
                // Taps anywhere else in the row open the order details by id.
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderList.getOrderIdZj());
                navigateTo(OrderDetailsActivity.class, bundle);
            }
        }
    }

    /**
     * 处理从下级页面返回的结果
     */
    public final androidx.activity.result.ActivityResultLauncher activityLauncher = registerForActivityResult(
            new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(),
            new CallbackDispatcher(this, 17)
    );

    @Override
    public final void onLazyLoad() {
        // With arguments, the "order_state" string replaces orderState and is marked in the filter
        // bar; a missing key gives null, which is then sent as queryState. Either branch loads
        // from page 1.
        Bundle args = getArguments();
        if (args != null) {
            orderState = args.getString("order_state");
            adapter2.setSelectedValue(orderState);
            pageNumber = 1;
            loadOrders();
        } else {
            pageNumber = 1;
            loadOrders();
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public final void onRefresh() {
        // Pull-to-refresh reloads the first page with the current filter.
        pageNumber = 1;
        loadOrders();
    }

    /**
     * 加载更多
     */
    @Override
    public final void onLoadMore() {
        // The page is advanced before the request, so loadOrders asks for the next page.
        pageNumber++;
        loadOrders();
    }

    public final void loadOrders() {
        // 存放参数
        HashMap<String, Object> hashMap = new HashMap<>();
        // classify 4 and size 10 are fixed; only queryState and page change between calls, so each
        // page holds at most 10 orders.
        hashMap.put("classify", 4);
        hashMap.put("queryState", orderState);
        hashMap.put("page", pageNumber);
        hashMap.put("size", 10);
        // The request stops at the fragment's DESTROY event and passes through threadTransformer
        // and a LoadingTransformer before subscription.
        Observable compose = ApiClient.indexService()
                .getOrderList(hashMap)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1));
        // The list response and its errors are handled by an OrderActionObserver created with code
        // 8.
        OrderActionObserver loadingObserver = new OrderActionObserver(this, getContext(), 8);
        compose.subscribe(loadingObserver);
    }

    /**
     * 按订单请求 getContinueStoreInfo，结果交给 ContinueStoreObserver 处理
     *
     * @param type 传给回调的类型
     * @param id   订单id
     */
    public final void requestContinueStore(int type, long id) {
        // 存放参数
        HashMap<String, Object> hashMap = new HashMap<>();
        // Only the order id is sent; type is not part of the request and reaches
        // CreateOrderPayObserver instead, together with the id and 0.
        hashMap.put("orderId", id);
        Observable compose = ApiClient.indexService()
                .getContinueStoreInfo(hashMap)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 1));
        CreateOrderPayObserver continueStoreObserver = new CreateOrderPayObserver(this, getContext(), id, type, 0);
        compose.subscribe(continueStoreObserver);
    }

    /**
     * Goes through activityLauncher so the confirm-payment result comes back to CallbackDispatcher
     * code 17.
     */
    public final void startConfirmPayment(long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        Intent intent = new Intent(getContext(), ConfirmPaymentActivity.class);
        intent.putExtras(bundle);
        activityLauncher.launch(intent);
    }


    @Override
    public final androidx.viewbinding.ViewBinding createContentBinding(LayoutInflater inflater, ViewGroup container) {
        // Inflates without attaching to the container, since the fragment's view is attached to
        // its parent later.
        View inflate = inflater.inflate(R.layout.fragment_store_order, container, false);
        int id = R.id.recycler_view_filter;
        RecyclerView rv = (RecyclerView) ViewFinder.findChildViewById(id, inflate);
        // A layout without recycler_view_filter fails at once with the missing id's resource name
        // instead of a later null dereference.
        if (rv == null) {
            String missingId = inflate.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the layout root to be a LinearLayout; any other root type throws
        // ClassCastException.
        return new RecyclerPanelBinding((LinearLayout) inflate, rv);
    }
}
