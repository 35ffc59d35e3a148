/*
 * Message center: a paged list of MessageModel items loaded through loadMessages, with refresh and
 * load-more handled like the other list screens by resetting or incrementing page. Tapping a
 * message opens BillWebActivity with the message's details URL and title, then sends a read
 * request with its newsId. The result of that request goes to MessageReadObserver together with
 * the tapped message and its list position.
 */
package com.example.barrel_sake.mine;

import app.databinding.FilterBinding;
import app.databinding.ToolbarBinding;
import app.goods.detail.ResultObserver;
import app.listeners.DispatchClickListener;
import app.mine.MessageReadObserver;

import views.ViewFinder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MessageModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import http.ApiClient;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class MessageActivity extends BaseListActivity {
    /**
     * Starts at 1; onRefresh resets it to 1 and each onLoadMore adds one before loading.
     */
    public int page = 1;

    @Override
    public final void onRefresh() {
        page = 1;
        loadMessages();
    }

    @Override
    public final void onLoadMore() {
        page++;
        loadMessages();
    }

    @Override
    public final void onItemClick(View view, int position, int viewType) {
        Object item = adapter.getItem(position);
        // Items of any other type, and a null item, fail the instanceof check, so the tap does
        // nothing.
        if (item instanceof MessageModel) {
            MessageModel message = (MessageModel) item;
            Bundle bundle = new Bundle();
            bundle.putString("url", message.getDetailsUrlZj());
            bundle.putString("title", message.getTitleZj());
            // Navigation happens before the read request is sent and does not wait for its result.
            navigateTo(BillWebActivity.class, bundle);
            HashMap<String, Object> args = new HashMap<>();
            args.put("newsId", message.getNewsIdZj());
            ApiClient.userService()
                    .readNews(args)
                    .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                    .compose(threadTransformer)
                    .compose(new LoadingTransformer(this, false, 0))
                    .subscribe(new MessageReadObserver(this, this, message, position));
        }
    }

    @Override
    public final void initViews() {
        ((LinearLayout) ((FilterBinding) binding).toolbar.layoutRight).setBackgroundColor(getColor(R.color.background_info));
        ((TextView) ((FilterBinding) binding).toolbar.taskJob).setText(getString(R.string.message_center));
        ((ImageView) ((FilterBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 8));
        HashMap hashMap = new HashMap<>();
        // MessageModel rows are rendered by MessageViewHolder from this package.
        hashMap.put(MessageModel.class, MessageViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState listState = new ListState();
        listState.layoutManager = layoutManager;
        listState.hashMap = hashMap;
        listState.flag = true;
        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        // Resetting page keeps the first request on page 1, the same as a refresh.
        page = 1;
        loadMessages();
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        // Only layout_toolbar is checked; its absence throws with that ID's resource name, and the
        // root is cast to LinearLayout.
        View view = layoutInflater.inflate(R.layout.activity_message, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
        return new FilterBinding((LinearLayout) view, toolbarBinding);
    }

    public final void loadMessages() {
        HashMap<String, Object> args = new HashMap<>();
        // Unlike the fund flow and points lists, no type or category key is sent, only the page
        // and a page size of 10.
        args.put("page", page);
        args.put("size", 10);
        ApiClient.userService()
                .getMessageList(args)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 8));
    }
}
