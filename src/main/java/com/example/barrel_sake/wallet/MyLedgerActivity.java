/*
 * Shows the user's account books as a paged list with pull-to-refresh and load-more, a filter
 * popup anchored to the toolbar's right area, and the user's masked wallet address. initViews
 * wires the toolbar and jump listeners, configures the list, loads page 1 and then shows or hides
 * the wallet section based on the global user. onRefresh and onLoadMore only change page before
 * calling loadAccountBooks. That method reads page and keyword at call time, so both must be set
 * before it runs.
 */
package com.example.barrel_sake.wallet;

import http.ApiClient;
import globals.AppGlobals;
import app.databinding.LedgerBinding;
import app.databinding.ToolbarBinding;
import app.goods.detail.PopupCallback;
import app.wallet.handlers.LedgerClickListener;
import app.wallet.handlers.MyLedgerObserver;
import app.layout.CallbackRouter;
import views.ViewFinder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AccountBookModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.dialog.LedgerFilterPopup;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ListState;
import com.lxj.xpopup.XPopup;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 我的账本
 */
public class MyLedgerActivity extends BaseListActivity {
    /**
     * Passed to LedgerClickListener for the back button; the right icon uses 1 and tvJump uses 2.
     */
    public static final int DEFAULT_VALUE = 0;
    public final HashMap<String, Object> extraParams = new HashMap<>();
    /**
     * Handed to the filter popup once, when the popup is first built.
     */
    public List filterModels;
    /**
     * Sent as the params field only when non-empty; null or empty means no filter.
     */
    public String keyword;
    /**
     * Counts from 1; reset to 1 on refresh and raised by one on each load-more.
     */
    public int page = 1;
    /**
     * Built lazily by showFilterPopup and kept for reuse.
     */
    public LedgerFilterPopup filterPopup;

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_my_ledger, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, root);
        if (toolbarView != null) {
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.layout_wallet;
            LinearLayout layoutWallet = (LinearLayout) ViewFinder.findChildViewById(id, root);
            if (layoutWallet != null) {
                id = R.id.tv_jump;
                FrameLayout tvJump = (FrameLayout) ViewFinder.findChildViewById(id, root);
                if (tvJump != null) {
                    id = R.id.tv_my_wallet_address;
                    TextView tvWalletAddress = (TextView) ViewFinder.findChildViewById(id, root);
                    if (tvWalletAddress != null) {
                        return new LedgerBinding((LinearLayout) root, toolbar, layoutWallet, tvJump, tvWalletAddress);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {

        ((ImageView) ((LedgerBinding) binding).toolbar.ivBack).setOnClickListener(new LedgerClickListener(this, DEFAULT_VALUE));
        ((ImageView) ((LedgerBinding) binding).toolbar.ivRight).setOnClickListener(new LedgerClickListener(this, 1));

        ((LedgerBinding) binding).tvJump.setOnClickListener(new LedgerClickListener(this, 2));

        ((ImageView) ((LedgerBinding) binding).toolbar.ivRight).setVisibility(View.VISIBLE);

        ((TextView) ((LedgerBinding) binding).toolbar.taskJob).setText(getString(R.string.my_ledger));
        ((LinearLayout) ((LedgerBinding) binding).toolbar.layoutRight).setBackgroundResource(R.color.background_info);

        // AccountBookModel rows are rendered by MyLedgerViewHolder; the config is set before the
        // refresh layout and recycler view are set up.
        HashMap viewHolders = new HashMap<>();
        viewHolders.put(AccountBookModel.class, MyLedgerViewHolder.class);
        ListState listState = new ListState();
        listState.layoutManager = new LinearLayoutManager(this);
        listState.hashMap = viewHolders;
        listState.flag = true;

        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();

        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(true);
        // Set before the first load because loadAccountBooks reads page when building the request.
        this.page = 1;
        loadAccountBooks();

        // This overrides the visibility set above: review flag 1, or no logged-in user, hides both
        // the wallet section and the filter icon. The address is masked with the arguments 10 and
        // 10, and is left untouched when there is no user.
        UserModel user = AppGlobals.INSTANCE.user;
        if (user != null) {
            ((LedgerBinding) binding).layoutWallet.setVisibility(user.getAndroidSubmitReviewZj() == 1 ? View.GONE : View.VISIBLE);
            ((ImageView) ((LedgerBinding) binding).toolbar.ivRight).setVisibility(user.getAndroidSubmitReviewZj() == 1 ? View.GONE : View.VISIBLE);
            ((LedgerBinding) binding).tvWalletAddress.setText(CollectionUtils.mask(user.getAddressZj(), 10, 10));
        } else {
            ((LedgerBinding) binding).layoutWallet.setVisibility(View.GONE);
            ((ImageView) ((LedgerBinding) binding).toolbar.ivRight).setVisibility(View.GONE);
        }

    }

    @Override
    public final void onRefresh() {
        this.page = 1;
        loadAccountBooks();
    }

    @Override
    public final void onLoadMore() {
        // Increments before the request, so the first load-more after a refresh asks for page 2.
        this.page += 1;
        loadAccountBooks();
    }

    public final void loadAccountBooks() {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(keyword)) {
            params.put("params", keyword);
        }
        // Page and size go with every request; with size 10, page 3 is the third block of ten
        // rows.
        params.put("page", page);
        params.put("size", 10);
        //业务请求
        Observable observable = ApiClient.indexService().getAccountBookList(params);
        LoadingTransformer loadingTransformer = new LoadingTransformer(this, false, 0);
        // MyLedgerObserver gets the activity twice and the constant 1; how rows from each page are
        // merged or replaced is left to it.
        MyLedgerObserver myLedgerObserver = new MyLedgerObserver(this, this, 1);
        //处理生命周期
        observable.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(loadingTransformer)
                .subscribe(myLedgerObserver);
    }

    // 显示筛选框
    public static void showFilterPopup(MyLedgerActivity context) {
        // The popup is built only on the first call and later calls show the same instance, so it
        // keeps the filterModels list it got then, even if the field is later reassigned.
        if (context.filterPopup == null) {
            // Anchored to the toolbar's right area; popup lifecycle callbacks go through
            // PopupCallback with 2.
            XPopup.Builder builder = new XPopup.Builder(context).atView((LinearLayout) ((LedgerBinding) context.binding).toolbar.layoutRight)
                    .isViewMode(true)
                    .enableDrag(true)
                    .setPopupCallback(new PopupCallback(context, 2));
            List data = context.filterModels;
            LedgerFilterPopup popup = new LedgerFilterPopup(context);
            popup.models = data;
            // Item handling inside the popup goes through CallbackRouter with 29.
            popup.adapter = new CallbackRouter(context, 29);
            context.filterPopup = (LedgerFilterPopup) builder.asCustom(popup);
        }
        context.filterPopup.show();
    }
}
