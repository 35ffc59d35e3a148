/*
 * Lists the user's bound bank cards in a pull-to-refresh list and lets the user unbind one or,
 * when opened for picking, return one to the caller. initViews configures the toolbar and the
 * list, reads the openBankCardType extra into cardType, then calls loadBankCards, which onRefresh
 * calls again. onItemClick branches on the tapped view: the delete button opens a confirmation
 * dialog, and any other tap returns the card only in picking mode.
 */
package com.example.barrel_sake.wallet;

import http.ApiClient;
import app.callback.CallbackDispatcher;
import app.databinding.CardBinding;
import app.databinding.ToolbarBinding;
import app.goods.detail.ResultObserver;
import app.wallet.handlers.AddBankCardClickListener;
import app.wallet.handlers.DeleteBankCardListener;
import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BankModel;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ListState;
import com.example.common.widget.ConfigDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 银行卡管理
 */
public class BankCardActivity extends BaseListActivity {
    /**
     * Passed to AddBankCardClickListener for the back button; the add-card button uses 1.
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays 0 unless the openBankCardType extra is present; only the value 1 makes a row tap
     * return the card.
     */
    public int cardType;
    /**
     * Registered in a field initializer so registration happens before the activity starts, which
     * AndroidX requires; results go to a CallbackDispatcher with the constant 19.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 19));

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        // Only the toolbar is required from this layout; the list itself comes from the base
        // class's layoutBinding.
        View root = inflater.inflate(R.layout.activity_bank_card, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, root);
        if (toolbarView == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        return new CardBinding((LinearLayout) root, toolbar);
    }

    @Override
    public final void initViews() {
        ((TextView) ((CardBinding) this.binding).toolbar.taskJob).setText(getString(R.string.card_management));
        ((TextView) ((CardBinding) this.binding).toolbar.taskRunner).setVisibility(View.GONE);
        ((TextView) ((CardBinding) this.binding).toolbar.taskRunner).setText(getString(R.string.add_card));

        ((ImageView) ((CardBinding) this.binding).toolbar.ivBack).setOnClickListener(new AddBankCardClickListener(this, DEFAULT_VALUE));
        ((TextView) ((CardBinding) this.binding).toolbar.taskRunner).setOnClickListener(new AddBankCardClickListener(this, 1));

        // Maps each row model class to the holder class that renders it, with BankModel the only
        // type here; the config is applied before the refresh layout and recycler view are set up.
        HashMap viewHolders = new HashMap<>();
        viewHolders.put(BankModel.class, BankCardViewHolder.class);
        ListState listState = new ListState();
        listState.layoutManager = new LinearLayoutManager(this);
        listState.hashMap = viewHolders;
        listState.flag = true;

        setPageConfig(listState);
        setupRefreshLayout();
        setupRecyclerView();

        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layoutBinding.refreshLayout;
        // Refresh reloads the whole list and load-more stays off, since loadBankCards requests no
        // page.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);
        Bundle intent = getIntent().getExtras();
        if (intent != null) {
            // Bundle.getInt returns 0 when the key is missing, so a bundle without it leaves the
            // screen in normal mode.
            cardType = intent.getInt("openBankCardType");
        }
        loadBankCards();
    }

    @Override
    public final void onRefresh() {
        loadBankCards();
    }

    public final void loadBankCards() {
        Observable bankCardList = ApiClient.userService().getBankCardList();
        LoadingTransformer loadingTransformer = new LoadingTransformer(this, false, 0);
        ResultObserver resultObserver = new ResultObserver(this, this, 17);
        //处理生命周期
        bankCardList.compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(loadingTransformer)
                .subscribe(resultObserver);
    }

    @Override
    public final void onItemClick(View view, int position, int extra) {
        // position indexes the adapter, and items that are not BankModel are ignored. The dialog
        // shows the card number masked with the arguments 4 and 4, and the actual unbind is left
        // to DeleteBankCardListener, which receives the card and its position.
        Object item = adapter.getItem(position);
        if (item instanceof BankModel) {
            BankModel bankModel = (BankModel) item;
            bankModel.getCardIdZj();
            if (view.getId() == R.id.tv_del) {
                DeleteBankCardListener deleteBankCardListener = new DeleteBankCardListener(this, bankModel, position);

                new ConfigDialog(this).builder()
                        .setTitle(getString(R.string.hint))
                        .setContent("是否解绑银行卡\n" + CollectionUtils.mask(bankModel.getBankCardZj(), 4, 4))
                        .setConfirmAndCancelOnListener(deleteBankCardListener)
                        .show();
            } else {
                // In picking mode the chosen card is sent back as a Serializable extra under
                // bankCard with result code 10019 and the screen closes; otherwise a row tap does
                // nothing.
                if (cardType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankCard", bankModel);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    setResult(10019, intent);
                    finish();
                }
            }
        }

    }

}
