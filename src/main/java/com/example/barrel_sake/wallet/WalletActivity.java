/*
 * Shows the wallet. initViews wires the toolbar and the withdraw and recharge buttons, then checks
 * the stored user to either prompt for account opening, show a pending notice, or show the masked
 * address and load the balance. It also sets up a paged record list. onRefresh, onLoadMore and
 * initViews share the page field, which loadRecords sends with a fixed size of 10. Balance and
 * record results both go to WalletRecordObserver, told apart by its last argument, 0 or 1.
 */
package com.example.barrel_sake.wallet;

import app.callback.CallbackDispatcher;
import globals.AppGlobals;
import app.databinding.WalletBinding;
import http.ApiClient;
import app.wallet.handlers.WalletExitDialogListener;
import app.wallet.handlers.WalletNavClickListener;
import app.wallet.handlers.WalletOpenAccountListener;
import app.wallet.handlers.WalletRecordObserver;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.DepositWithdrawalRecordModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.common.base.LoadingTransformer;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.base.WalletActivity2;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ListState;
import com.example.common.widget.ConfigDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class WalletActivity  extends WalletActivity2 {

    public static final int DEFAULT_VALUE = 0;
    /**
     * One-based page fetched next. It is reset to 1 on refresh and at start, and raised by one on
     * each load-more.
     */
    public int page = 1;
    public String lastMessage, lastQuery;

    @Override
    public final void onRefresh() {
        page = 1;
        loadRecords();
    }

    @Override
    public final void onLoadMore() {
        // The page is raised before the request, so after the first load, load-more asks for page
        // 2.
        page++;
        loadRecords();
    }

    @Override
    public final void initViews() {

        ((ImageView)((WalletBinding) binding).toolbar.ivBack).setOnClickListener(new WalletNavClickListener(this, DEFAULT_VALUE));
        ((WalletBinding) binding).withdrawButton.setOnClickListener(new WalletNavClickListener(this, 1));
        ((WalletBinding) binding).rechargeButton.setOnClickListener(new WalletNavClickListener(this, 2));
        ((TextView)((WalletBinding) binding).toolbar.taskJob).setText(getString(R.string.wallet));
        ((WalletBinding) binding).balanceText.setText(getString(R.string.not_yet_opened));

        //The address and balance are shown only once the account is opened and the bank card is bound
        UserModel user = AppGlobals.INSTANCE.user;
        // With no user in AppGlobals, no dialog shows and no balance is loaded, but the record
        // list is still set up and loaded below.
        if (user != null) {
            // Any state other than 5 asks to open the account before the bind state is looked at.
            if (user.getLzStateZj() != 5) {
                showOpenAccountDialog();
            } else if (user.getBindStateZj() == 0 || user.getBindStateZj() == 4) {
                showOpenAccountDialog();
            } else if(user.getBindStateZj() == 1){
                new ConfigDialog(this)
                        .builder()
                        .setCancelable(false)
                        .setTitle(getString(R.string.hint))
                        .setContent("\u94f6\u884c\u5361\u7ed1\u5b9a\u5904\u7406\u4e2d\uff0c\u8bf7\u7a0d\u540e\u518d\u67e5\u770b")
                        .setConfirmAndCancelOnListener(new WalletExitDialogListener(this))
                        .show();
            }else{
                ((WalletBinding) binding).balanceText.setText(CollectionUtils.mask(user.getAddressZj(), 6, 6));
                // Only this branch requests the balance; the address text is set just before it.
                loadBalance();
            }
        }

        // Maps the record model class to the view holder class that draws it, and each entry is
        // registered on the adapter below.
        HashMap hashMap = new HashMap<>();
        hashMap.put(DepositWithdrawalRecordModel.class,DepositWithdrawalRecordViewHolder.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState listState = new ListState();
        listState.layoutManager = layoutManager;
        listState.hashMap = hashMap;
        listState.flag = true;
        (adapter = new MultiTypeAdapter(this)).itemClickListener = this;
        HashMap viewHolders = listState.hashMap;
        if (!viewHolders.isEmpty()) {
            for (Map.Entry entry : (Set<Map.Entry>) viewHolders.entrySet()) {
                adapter.registerViewHolder((Class) entry.getKey(), (Class) entry.getValue());
            }
        }
        // helper must be set before its layoutManager is read further down.
        helper = listState;
        // listState.flag turns pull-to-refresh on and, when true, makes this activity the refresh
        // and load-more listener.
        boolean refreshEnabled = listState.flag;
        SmartRefreshLayout layout = this.refreshLayout;
        layout.setEnableRefresh(refreshEnabled);
        if (refreshEnabled) {
            layout.setOnRefreshLoadMoreListener(this);
        }
        recyclerView.setAdapter(adapter);
        // Falls back to a new vertical LinearLayoutManager if helper holds none.
        LinearLayoutManager manager = helper.layoutManager;
        if (manager != null) {
            recyclerView.setLayoutManager(manager);
        } else {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        }
        // Load-more is turned on separately from refresh, whatever flag holds.
        this.refreshLayout.setEnableLoadMore(true);
        page = 1;
        loadRecords();
    }

    public final void loadBalance() {
        // Disposed at DESTROY; the balance result goes to WalletRecordObserver with code 0.
        ApiClient.userService().getBalance().compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject , ActivityEvent.DESTROY)).compose(threadTransformer).compose(new LoadingTransformer(this, false, 0)).subscribe(new WalletRecordObserver(this,this,0));
    }

    public final void loadRecords() {
        // Only page varies between calls, and size stays 10.
        HashMap<String ,Object> params = new HashMap<>();
        params.put("page" , page);
        params.put("size" , 10);
        ApiClient.userService().getDepositWithdrawalRecordList(params).compose(RxLifecycle.bindUntilEvent(this.lifecycleSubject , ActivityEvent.DESTROY)).compose(threadTransformer).compose(new LoadingTransformer(this, false, 0)).subscribe(new WalletRecordObserver(this, this, 1));
    }

    /**
     * Non-cancelable, so the dialog can only be closed through WalletOpenAccountListener.
     */
    public final void showOpenAccountDialog() {
        new ConfigDialog(this).builder()
                .setCancelable(false)
                .setTitle(getString(R.string.hint))
                .setContent(getString(R.string.need_open_account_hint))
                .setConfirmAndCancelOnListener(new WalletOpenAccountListener(this))
                .show();
    }

    /**
     * Registered in a field initializer so it exists before the activity starts, as the activity
     * result API requires. Results go to CallbackDispatcher with code 20.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),new CallbackDispatcher(this,20));
}
