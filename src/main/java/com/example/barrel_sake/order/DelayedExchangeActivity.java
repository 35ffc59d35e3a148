/*
 * Shows a paged vertical list of products for one order, and each product opens the goods detail
 * screen. initViews registers with EventBus, sets up the toolbar and list config, reads orderId
 * from the extras and asks for page 1. onRefresh, onLoadMore and the refresh event all change the
 * shared page counter and then call loadList, which sends orderId, page and a fixed size of 10.
 * Responses go to a ResultObserver built with this activity and the code 12. The EventBus
 * registration made in initViews is removed in onDestroy.
 */
package com.example.barrel_sake.order;

import app.databinding.HeaderBinding;
import app.databinding.ToolbarBinding;

import app.listeners.DispatchClickListener;

import app.goods.detail.ResultObserver;

import androidx.core.content.res.ResourcesCompat;

import app.event.MessageEvent;

import views.ViewFinder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ProductModel;
import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.example.barrel_sake.goods.GoodsListViewHolder;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.HashMap;

import http.ApiClient;

import androidx.viewbinding.ViewBinding;

public class DelayedExchangeActivity extends BaseListActivity {
    //订单id
    public long orderId;
    /**
     * Pages count from 1. A refresh or a refresh event resets page to 1, and load-more adds one
     * before the request. Example: after initViews and two load-more calls, page is 3.
     */
    public int page = 1;

    @Override
    public final void onRefresh() {
        page = 1;
        loadList();
    }

    @Override
    public final void onLoadMore() {
        page++;
        loadList();
    }

    @Override
    public final void onItemClick(View view, int position, int index) {
        // Items are looked up by adapter position, and anything that is not a ProductModel is
        // ignored.
        Object object = adapter.getItem(position);
        if (object instanceof ProductModel) {
            ProductModel data = (ProductModel) object;
            Bundle bundle = new Bundle();
            bundle.putLong("sellOrderId", data.getSellOrderIdZj());
            bundle.putLong("delayOrderId", data.getDelayOrderIdZj());
            // Both ids go to the detail screen in one bundle.
            navigateTo(GoodsDetailActivity.class, bundle);
        }
    }

    @Override
    public final void initViews() {
        // This pairs with the unregister in onDestroy. Without it, onEventMainThread would never
        // get refresh events.
        EventBus.getDefault().register(this);
        ((ImageView) ((HeaderBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 14));
        Typeface mTypeface = ResourcesCompat.getFont(this, R.font.alimamashuheiti);
        ((TextView) ((HeaderBinding) binding).toolbar.taskJob).setText("延迟兑付商品");
        ((TextView) ((HeaderBinding) binding).toolbar.taskJob).setTypeface(mTypeface);
        // This maps the model class to its holder class, so ProductModel items are set to render
        // with GoodsListViewHolder.
        HashMap hashMap = new HashMap<>();
        hashMap.put(ProductModel.class, GoodsListViewHolder.class);
        ListState config = new ListState();
        config.layoutManager = new LinearLayoutManager(this);
        config.hashMap = hashMap;
        config.flag = true;
        setPageConfig(config);
        // setPageConfig runs before the refresh layout and recycler are set up, so they are built
        // from this config.
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With no extras, orderId stays at its default of 0 and the first request is still
            // sent with that value.
            orderId = bundle.getLong("orderId");
        }
        page = 1;
        loadList();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus from holding and calling a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        // Calling equals on the constant avoids a NullPointerException when event.type is null.
        // Any other event type is ignored.
        if ("refresh_purchase_orders".equals(event.type)) {
            page = 1;
            loadList();
        }
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        // The view is inflated with a null parent, so the root gets no layout params from a parent
        // at this point.
        View rootView = inflater.inflate(R.layout.activity_delayed_exchange, null, false);
        int i = R.id.layout_toolbar;
        // Only the toolbar is required. If it is absent, the exception names layout_toolbar, and
        // the root must be a LinearLayout.
        View find = ViewFinder.findChildViewById(i, rootView);
        if (find != null) {
            return new HeaderBinding((LinearLayout) rootView, ToolbarBinding.bind(find));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
    }

    public final void loadList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        map.put("page", page);
        // The page size is fixed at 10 items per request.
        map.put("size", 10);
        // bindUntilEvent disposes the request on DESTROY, so a late response does not reach a
        // destroyed activity. The thread and loading transformers are applied in that order before
        // subscribing.
        ApiClient.indexService().getDelayCommodity(map).compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer).compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 12));
    }
}
