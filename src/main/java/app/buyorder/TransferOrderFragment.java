/*
 * Shows a paged, filterable list of orders requested with classify 2, and turns taps on an order's
 * action button into the matching screen, popup or confirmation dialog. A horizontal FilterAdapter
 * holds the filter options, and orderState goes to the server as queryState with the current page.
 * Refresh, the lazy load and a "refresh_orders" EventBus message reset page to 1, while load-more
 * increments it. Screens opened through resultLauncher report back to a CallbackDispatcher; other
 * actions are handed to listener and observer classes that receive this fragment. EventBus
 * registration happens in initView and is undone in onDestroy.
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

import app.adapter.FilterAdapter;
import http.ApiClient;
import app.callback.CallbackDispatcher;
import app.databinding.FragmentTransferOrderBinding;
import app.event.MessageEvent;
import app.goods.detail.OrderPaymentAction;
import app.layout.CallbackRouter;
import com.example.common.util.CollectionUtils;
import app.res.ColorStateListLoader;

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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TransferOrderFragment extends BaseBindingFragment<FragmentTransferOrderBinding> {

    /**
     * Created as a field initializer because AndroidX requires registerForActivityResult before
     * the fragment is started; results from every screen launched through it reach the
     * CallbackDispatcher.
     */
    public final androidx.activity.result.ActivityResultLauncher resultLauncher = registerForActivityResult(new androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 18));

    @Override
    public final androidx.viewbinding.ViewBinding createContentBinding(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_transfer_order, container, false);
        LinearLayout root = (LinearLayout) view;
        int recyclerViewFilter = R.id.recycler_view_filter;
        RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, recyclerViewFilter);
        // The binding is built by hand, so a layout without the filter RecyclerView fails here
        // with the missing id's resource name.
        if (recyclerView == null) {
            String resourceName = view.getResources().getResourceName(recyclerViewFilter);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new FragmentTransferOrderBinding(root, recyclerView);
    }

    /**
     * Set to the tapped order each time its action button is pressed, before the type is checked,
     * so it holds the last order acted on even when no branch matches.
     */
    public OrderModel selectedOrder;

    /**
     * 1-based page sent to getOrderList; reset to 1 by refresh, lazy load and refresh events,
     * increased by one on load-more.
     */
    public int page = 1;

    /**
     * Sent as queryState; "0" equals the value of the first filter option added in initView.
     */
    public String orderState = "0";

    public final void loadOrders()
    {
        // Each request asks for 10 orders in the current orderState and page, and the reply goes
        // to an OrderCallbackObserver holding this fragment.
        HashMap<String,Object> map = new HashMap();
        map.put("classify", 2);
        map.put("queryState", orderState);
        map.put("page",page);
        map.put("size", 10);
        ApiClient.indexService()
                .getOrderList(map)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY ) )
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false,1))
                .subscribe(new OrderCallbackObserver(this,getContext(),8));
    }

    @Override
    public final void onItemClick(View view, int data, int type) {
        // data is the adapter position; only OrderModel rows react, and any other item is ignored.
        Object obj = adapter.getItem(data);

        if (obj instanceof OrderModel) {
            OrderModel orderModel = (OrderModel) obj;

            // Action-button taps dispatch on type, the code passed with the click. Contact-seller
            // only shows a toast, and any other view opens OrderDetailsActivity with the order id.
            if (view.getId() == R.id.tv_button_name) {
                // The bundle starts with the order id, and each branch adds its own keys before
                // using it.
                Bundle bundle = new Bundle();
                selectedOrder = orderModel;
                bundle.putLong("orderId", orderModel.getOrderIdZj());
                // Types 1 and 2 open BillWebActivity on the order's sign URL, and its result comes
                // back through resultLauncher.
                if (type == 1 || type == 2) {
                    bundle.putString("url", orderModel.getSignUrlZj());
                    Intent intent = new Intent(getContext(), BillWebActivity.class);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (type == 3 || type == 5) {
                    //待付款
                    toConfirmPayment(orderModel.getOrderIdZj());
                }  else if (type == 7) {
                    // Type 7 passes the order's pay amount as "price" to ApplyOpenTicketActivity.
                    bundle.putString("price", orderModel.getPayAmountZj());
                    Intent intent = new Intent(getContext(), ApplyOpenTicketActivity.class);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                }else if (type == 8) {
                    // Opened with navigateTo rather than resultLauncher, unlike the branches
                    // above.
                    navigateTo(ApplyDeliveryActivity.class, bundle);
                } else if (type == 9) {
                    //交割转让
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(true)
                            .moveUpToKeyboard(true);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    // Type 9 fills the popup with the order's cover image, name, price, remaining
                    // quantity, market price and service fee.
                    ProductTransferPopup productTransferPopup = new ProductTransferPopup(getContext(),
                            orderModel.getCoverImageZj(),
                            orderModel.getNameZj(),
                            orderModel.getPriceZj(),
                            orderModel.getRemainingQuantityZj(),
                           orderModel.getMarketPriceZj(),
                            orderModel.getServerFeeValueZj());

                    productTransferPopup.textWatcher = new TransferPromptListener(this, orderModel);

                    popupBuilder.asCustom(productTransferPopup).show();
                } else if (type == 10) {
                    //交割转让
                    long orderId = orderModel.getOrderIdZj();
                    // Type 10 differs from type 9 in leaving out moveUpToKeyboard and in giving
                    // TransferEditPopup only the price.
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(true);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    TransferEditPopup id_pop_transfer_edit = new TransferEditPopup(getContext(), orderModel.getPriceZj()
                    );


                    // The handler gets the order id and 5, not the model.
                    id_pop_transfer_edit.textWatcher = new OrderPaymentAction(this,orderId,5);
                    popupBuilder.asCustom(id_pop_transfer_edit ).show();
                } else if (type == 11) {
                    //取消交割
                    long orderId = orderModel.getOrderIdZj();
                    // Types 11, 13, 17, 18 and 19 all open a ConfigDialog whose confirm listener
                    // is built from this fragment and the order id alone.
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setContent("是否取消交割？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelDeliveryListener2(this,orderId))
                            .show();
                } else if (type == 12) {
                    //售后
                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(false);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    ApplyAfterSalePopup afterSalePopup = new ApplyAfterSalePopup(getContext());
                    // Type 12 shows ApplyAfterSalePopup, whose callback is an AfterSalesListener
                    // for this order.
                    afterSalePopup.callback = new AfterSalesListener(this, orderModel);
                    popupBuilder.asCustom(afterSalePopup).show();
                } else if (type == 13) {
                    //确认收货
                    long orderId = orderModel.getOrderIdZj();
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setContent("是否确认收货？请确保货物真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ConfirmReceiptListener2(this,orderId))
                            .show();
                } else if (type == 14 || type == 16) {

                } else if (type == 17) {
                    //确认收款
                    long orderId = orderModel.getOrderIdZj();
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setContent("是否确认收款？请确保款项真实收到后确认，防止财产损失！")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new ConfirmReceiveListener2(this,orderId))
                            .show();
                } else if (type == 18) {
                    //取消转让
                    long orderId = orderModel.getOrderIdZj();
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setContent("是否取消转让？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new CancelTransferListener2(this,orderId))
                            .show();
                } else if (type == 19) {
                    //申请退款
                    long orderId = orderModel.getOrderIdZj();
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setContent("是否申请退款？")
                            .setTitle(getString(R.string.hint))
                            .setConfirmAndCancelOnListener(new RefundConfirmListener(this,orderId))
                            .show();
                } else if (type == 20) {

                } else if (type == 21) {
                    //上传第一笔水单
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    // Types 21 and 22 open the same receipt-upload screen and differ only in the
                    // "type" extra, 1 or 2.
                    bundle.putInt("type", 1);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (type == 22) {
                    Intent intent = new Intent(getContext(), UploadPaymentReceiptActivity.class);
                    bundle.putInt("type", 2);
                    intent.putExtras(bundle);
                    resultLauncher.launch(intent);
                } else if (type == 26) {
                    //开票信息确认

                    XPopup.Builder builder = new XPopup.Builder(getContext())
                            .autoOpenSoftInput(false)
                            .hasShadowBg(true);
                    XPopup.Builder popupBuilder = CollectionUtils.applyStyle(getContext(), R.color.background_info, builder, false, false)
                            .popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                    InvoiceInfoPopup invoiceInfoPopup = new InvoiceInfoPopup(getContext(),
                            orderModel.getTitleZj(),
                           orderModel.getTaxNoZj(),
                            orderModel.getEmailZj());

                    // The invoice popup is filled with the order's title, tax number and email,
                    // and gets the same AfterSalesListener class used for type 12.
                    invoiceInfoPopup.binding = new AfterSalesListener(this, orderModel);
                    popupBuilder.asCustom(invoiceInfoPopup).show();
                } else if (type == 28) {
                    //延期提货

                    navigateTo(DelayedExchangeActivity.class, bundle);

                } else if (type == 31) {
                    // Types 31 and 32 both call getContinueStoreInfo for the order and differ only
                    // in the 1 or 2 passed to the observer.
                    requestStoreInfo(1,orderModel.getOrderIdZj());
                } else if (type == 32) {
                    requestStoreInfo(2,orderModel.getOrderIdZj());
                } else if (type == 33) {
                    ConfigDialog dialog = new ConfigDialog(getContext());
                    dialog.builder()
                            .setTitle(getString(R.string.hint))
                            .setContent(getString(R.string.is_clear_order))
                            .setConfirmAndCancelOnListener(new CancelOrderListener(this, orderModel, data, 4))
                            .show();
                }
            } else if (view.getId() == R.id.tv_contact_seller) {
                ToastUtil.showToast(getContext(), "暂未开放");
            }  else {
                Bundle bundle = new Bundle();
                bundle.putLong("orderId", orderModel.getOrderIdZj());
                navigateTo(OrderDetailsActivity.class, bundle);
            }
        }
    }


    @Override
    public final void onLazyLoad() {
        // Uses adapter3, which initView creates, so it must run after initView. When arguments
        // exist, "order_state" replaces orderState and is marked selected before loading; in both
        // cases the first page loads.
        if (getArguments() != null) {
            orderState = getArguments().getString("order_state");
            adapter3.setSelectedValue(orderState);
            page = 1;
            loadOrders();
        } else {
            page = 1;
            loadOrders();
        }
    }


    @Override
    public final void onRefresh() {
        page = 1;
        loadOrders();
    }


    @Override
    public final void onLoadMore() {
        // Requests the next page with the same orderState; the page is not rolled back if that
        // request fails.
        page +=1;
        loadOrders();
    }

    @Override
    public final void initView() {
        // Checked first because EventBus throws when the same subscriber is registered twice.
        if (!org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().register(this);
        }
        // BuyOrderViewHolder is the only row mapping, matching the OrderModel check in
        // onItemClick.
        HashMap map = new HashMap<>();
        map.put(OrderModel.class, BuyOrderViewHolder.class);
        ListState listState = new ListState();
        listState.layoutManager = new LinearLayoutManager(getContext());
        listState.hashMap = map;
        listState.flag = true;
        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableRefresh(true);

        CenterLayoutManager layoutManager = new CenterLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        binding.recycler.setLayoutManager(layoutManager);
        adapter3 = new FilterAdapter();

        binding.recycler.setAdapter(adapter3);
        binding.recycler.addItemDecoration(new RecycleViewItemDivider(getContext(), 7, R.color.transparent));

        // Filter taps go to a CallbackRouter bound to this fragment.
        adapter3.onItemClickListener = new CallbackRouter(this, 21);

        // Option values run "0" to "5" in list order, and "0" equals the initial orderState.
        List<OptionModel> items = new ArrayList<>();
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.all), "0", 0));
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.waite_payment), "1", 0));
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.under_review), "2", 0));
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(),  R.string.wait_invoice), "3", 0));
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.in_storage), "4", 0));
        items.add(new OptionModel(ColorStateListLoader.getString(getContext(), R.string.already_invoice), "5", 0));
        adapter3.setList(items);

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(this)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(this); // 取消注册EventBus
        }
    }

    /**
     * Delivered on the main thread; only the "refresh_orders" type reloads, from page 1, with the
     * current filter.
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String key = event.type;
        if ("refresh_orders".equals(key)) {
            page = 1;
            loadOrders();
        }
    }

    public FilterAdapter adapter3;

    /**
     * The type and the order id are forwarded to PayResultObserver along with a trailing 0.
     */
    public final void requestStoreInfo(int type,long orderId) {
        HashMap<String, Object> paramMap = new HashMap();
        paramMap.put("orderId", orderId);

        ApiClient.indexService()
                .getContinueStoreInfo(paramMap)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY ))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false,1))
                .subscribe(new PayResultObserver(this,getContext(),orderId,type,0));
    }

    /**
     * Used by types 3 and 5, and its result returns through resultLauncher.
     */
    public final void toConfirmPayment(long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("orderId", orderId);
        Intent intent = new Intent(getContext(), ConfirmPaymentActivity.class);
        intent.putExtras(bundle);
        resultLauncher.launch(intent);
    }
}
