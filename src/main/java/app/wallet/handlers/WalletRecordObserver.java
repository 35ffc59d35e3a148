/*
 * Receives wallet network results; mode 0 handles the wallet summary and other modes handle the
 * paged record list. The summary path shows the balance and stores the minimum recharge and
 * withdrawal amounts that WalletNavClickListener passes on as hints. The record path ends the
 * refresh and load-more animations, hands the records to the adapter, toggles the empty view, and
 * keeps load-more on only while fewer items are shown than the server's total. In mode 1 an error
 * moves the page counter back by one, never below 1, and sets load-more from the page number
 * before that rollback.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.bean.WalletModel;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import app.databinding.WalletBinding;

public final class WalletRecordObserver extends DialogObserver {
    public final int mode;
    public final WalletActivity activity;

    /**
     * The second argument becomes the DialogObserver context; the first is the activity whose
     * state the results update.
     */
    public WalletRecordObserver(WalletActivity activityinner, WalletActivity context, int modeinner) {
        super(context);
        this.mode = modeinner;
        this.activity = activityinner;
    }

    @Override
    public void onError(Throwable record) {
        // Only mode 1 has extra error handling; every other mode just uses the base behaviour.
        switch (this.mode) {
            case 1: {
                super.onError(record);
                WalletActivity walletActivity = this.activity;
                // Both animations are ended, covering whichever of refresh or load-more started
                // the request.
                SmartRefreshLayout smartRefreshLayout = walletActivity.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
                SmartRefreshLayout smartRefreshLayout2 = walletActivity.refreshLayout;
                if (smartRefreshLayout2 != null) {
                    smartRefreshLayout2.finishRefresh();
                }
                // n keeps the page number from before the rollback. If page 3 fails, page becomes
                // 2 and load-more stays enabled because n was 3. If page 1 fails, page stays 1 and
                // load-more is disabled.
                int n = walletActivity.page;
                if (n > 1) {
                    walletActivity.page = n - 1;
                }
                // The empty view appears only on page 1 with no items. Otherwise it is hidden with
                // View.GONE (8), so records already loaded stay visible after a later page fails.
                if (walletActivity.page == 1 && CollectionUtils.isEmpty(walletActivity.adapter.items)) {
                    walletActivity.showEmptyView();
                } else {
                    View view = walletActivity.emptyView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                walletActivity.refreshLayout.setEnableLoadMore(n > 1);
                break;
            }
            default: {
                super.onError(record);
            }
        }
    }

    @Override
    public final void onNext(Object object) {
        switch (this.mode) {
            case 0: {
                WalletModel walletModel = (WalletModel)object;
                WalletActivity walletActivity = this.activity;
                ((WalletBinding)walletActivity.binding).balanceView.setText(walletModel.getBalanceZj());
                // These two fields feed the "hint" extras that WalletNavClickListener puts on the
                // recharge and withdrawal screens.
                walletActivity.lastQuery = walletModel.getMinRechargeZj();
                walletActivity.lastMessage = walletModel.getMinWithdrawalZj();
                break;
            }
            default: {
                BaseRecordModel baseRecordModel = (BaseRecordModel)object;
                WalletActivity walletActivity = this.activity;
                SmartRefreshLayout smartRefreshLayout = walletActivity.refreshLayout;
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishLoadMore();
                }
                SmartRefreshLayout smartRefreshLayout2 = walletActivity.refreshLayout;
                if (smartRefreshLayout2 != null) {
                    smartRefreshLayout2.finishRefresh();
                }
                List list = baseRecordModel.getRecordsZj();
                // The second argument is true only for page 1, so the adapter is told whether this
                // is the first page or a later one.
                walletActivity.adapter.addItems(list, walletActivity.page == 1);
                if (walletActivity.page == 1 && CollectionUtils.isEmpty(walletActivity.adapter.items)) {
                    walletActivity.showEmptyView();
                } else {
                    View view = walletActivity.emptyView;
                    if (view != null) {
                        view.setVisibility(8);
                    }
                }
                // An empty page always ends paging. Otherwise paging continues while the adapter
                // count is below the total. For example, total 25 with 20 items shown keeps
                // load-more on, while 25 shown sets no-more-data.
                if (!CollectionUtils.isEmpty(list)) {
                    if (walletActivity.adapter.getItemCount() < baseRecordModel.getTotalZj()) {
                        SmartRefreshLayout smartRefreshLayout3 = walletActivity.refreshLayout;
                        if (smartRefreshLayout3 != null) {
                            smartRefreshLayout3.finishLoadMore();
                        }
                        // Clearing no-more-data undoes the flag left by an earlier response, so
                        // load-more can fire again.
                        walletActivity.refreshLayout.setNoMoreData(false);
                        walletActivity.refreshLayout.setEnableLoadMore(true);
                    } else {
                        SmartRefreshLayout smartRefreshLayout4 = walletActivity.refreshLayout;
                        if (smartRefreshLayout4 != null) {
                            smartRefreshLayout4.finishLoadMore();
                        }
                        walletActivity.refreshLayout.setNoMoreData(true);
                        walletActivity.refreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    SmartRefreshLayout smartRefreshLayout5 = walletActivity.refreshLayout;
                    if (smartRefreshLayout5 != null) {
                        smartRefreshLayout5.finishLoadMore();
                    }
                    walletActivity.refreshLayout.setNoMoreData(true);
                    walletActivity.refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }
}
