/*
 * Receives the responses of BuyOrderFragment's order requests and updates the fragment, with the
 * caller's type code deciding what to do. Type 8 is the paged list load: it stops the refresh and
 * load-more spinners, adds the page to the adapter, toggles the empty view and decides whether
 * more pages can be loaded; on error it steps the page index back. Type 4 opens the
 * refund-requested screen before reloading. Every other code, such as 1 and 2 from the receive and
 * receipt confirmations, resets to page 1 and reloads the list.
 */
package app.buyorder;

import android.content.Context;

import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.order.RefundRequestedActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class OrderListObserver extends DialogObserver {
    public final int type;
    public final BuyOrderFragment fragment;

    public OrderListObserver(BuyOrderFragment buyOrderFragment, Context context, int type) {
        super(context);
        this.type = type;
        this.fragment = buyOrderFragment;
    }

    @Override
    public final void onNext(Object result) {
        // 8 delivers a page of orders; every other type reloads from the first page
        switch (this.type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 5:
            case 6:
            case 7:
            default: {
                BuyOrderFragment buyOrderFragment = this.fragment;
                buyOrderFragment.pageIndex = 1;
                buyOrderFragment.loadOrders();
                return;
            }
            case 4: {
                BuyOrderFragment buyOrderFragment = this.fragment;
                buyOrderFragment.navigateTo(RefundRequestedActivity.class, null);
                buyOrderFragment.pageIndex = 1;
                buyOrderFragment.loadOrders();
                return;
            }
            case 8: {
                BaseRecordModel baseRecordModel = (BaseRecordModel) result;
                BuyOrderFragment buyOrderFragment = this.fragment;
                buyOrderFragment.finishRefresh();
                buyOrderFragment.finishLoadMore();
                List recordsZj = baseRecordModel.getRecordsZj();
                // The second argument is true only on page 1, which separates the first page from
                // later pages appended by load-more.
                buyOrderFragment.adapter.addItems(recordsZj, buyOrderFragment.pageIndex == 1);
                // The empty view is shown only when page 1 left the adapter empty; an empty later
                // page keeps the earlier rows visible.
                if (buyOrderFragment.pageIndex == 1 && CollectionUtils.isEmpty(buyOrderFragment.adapter.items)) {
                    buyOrderFragment.showEmpty();
                } else {
                    buyOrderFragment.hideEmpty();
                }
                // Load-more stays on only if this page had records and the adapter still holds
                // fewer items than the reported total. For example, 20 of 35 keeps it on, while 35
                // of 35 or an empty page turns it off. setLoadMoreEnabled is always passed the
                // opposite flag.
                if (!CollectionUtils.isEmpty(recordsZj)) {
                    if (buyOrderFragment.adapter.getItemCount() < baseRecordModel.getTotalZj()) {
                        buyOrderFragment.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout) buyOrderFragment.layoutBinding.refreshLayout).setEnableLoadMore(true);
                        return;
                    }
                    buyOrderFragment.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout) buyOrderFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    return;
                }
                buyOrderFragment.setLoadMoreEnabled(true);
                ((SmartRefreshLayout) buyOrderFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                return;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.type) {
            case 8:
                super.onError(e);
                BuyOrderFragment buyOrderFragment = this.fragment;
                buyOrderFragment.finishRefresh();
                buyOrderFragment.finishLoadMore();
                // i keeps the number of the failed page: a failed page 3 rolls pageIndex back to
                // 2, while page 1 never drops below 1.
                int i = buyOrderFragment.pageIndex;
                if (i > 1) {
                    buyOrderFragment.pageIndex = i - 1;
                }
                if (buyOrderFragment.pageIndex != 1 || !CollectionUtils.isEmpty(buyOrderFragment.adapter.items)) {
                    buyOrderFragment.hideEmpty();
                } else {
                    buyOrderFragment.showEmpty();
                }
                ((SmartRefreshLayout) buyOrderFragment.layoutBinding.refreshLayout).setEnableLoadMore(i > 1);
                return;
            default:
                super.onError(e);
                return;
        }
    }
}
