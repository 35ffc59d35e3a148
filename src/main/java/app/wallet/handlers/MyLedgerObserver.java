/*
 * Receives the ledger screen's network results, with the mode fixed at construction picking the
 * request. Mode 0 takes the filter options, stores them on the activity and opens the filter
 * popup. Any other mode takes one page of records: it adds them to the adapter, toggles the empty
 * view and decides whether more pages can be loaded. On error, mode 1 moves page back by one and
 * restores the refresh state. Other modes use only the base error handling.
 */
package app.wallet.handlers;

import android.content.Context;

import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

public final class MyLedgerObserver extends DialogObserver {
    public final MyLedgerActivity activity;
    public final int mode;

    public MyLedgerObserver(MyLedgerActivity activity, Context context, int localMode) {
        super(context);

        this.mode = localMode;
        this.activity = activity;
    }

    @Override
    public void onNext(Object data) {
        switch (mode) {
            case 0:
                List list = (List) data;
                // The list is stored on the activity first, and then showFilterPopup is called with
                // that activity.
                activity.filterModels = list;
                com.example.barrel_sake.wallet.MyLedgerActivity.showFilterPopup(activity);
                break;
            default:
                // Paged record list
                MyLedgerActivity myLedgerActivity = activity;
                BaseRecordModel baseListModel = (BaseRecordModel) data;
                myLedgerActivity.finishRefresh();
                myLedgerActivity.dismissLoading();
                List list2 = baseListModel.getRecordsZj();
                // The second argument is true only when page is 1, which tells the adapter whether
                // this is the first page.
                myLedgerActivity.adapter.addItems(list2, myLedgerActivity.page == 1);
                // The empty view appears only when the first page leaves the adapter with no
                // items. An empty later page keeps the rows already shown.
                if (myLedgerActivity.page == 1 && CollectionUtils.isEmpty(myLedgerActivity.adapter.items)) {
                    myLedgerActivity.showEmpty();
                } else {
                    myLedgerActivity.hideEmpty();
                }
                // Load-more is switched off when the page came back empty or the adapter already
                // holds the total. For example, with a total of 45 and 40 items shown it stays on,
                // and at 45 it turns off.
                if (CollectionUtils.isEmpty(list2)) {
                    myLedgerActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout) myLedgerActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                } else if (myLedgerActivity.adapter.getItemCount() < baseListModel.getTotalZj()) {
                    myLedgerActivity.setLoadMoreEnabled(false);
                    ((SmartRefreshLayout) myLedgerActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                } else {
                    myLedgerActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout) myLedgerActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
        }
    }

    @Override
    public void onError(Throwable throwable) {
        switch (mode) {
            // Only the record-list mode resets the refresh and paging state. Errors in any other
            // mode reach only the base handler.
            case 1:
                MyLedgerActivity myLedgerActivity = activity;
                super.onError(throwable);
                myLedgerActivity.finishRefresh();
                myLedgerActivity.dismissLoading();
                // Step back to the page that was loaded last
                int i = myLedgerActivity.page;
                // page never drops below 1. A failed page 3 sets it back to 2, and a failed
                // page 1 stays at 1.
                if (i > 1) {
                    myLedgerActivity.page = i - 1;
                }
                if (myLedgerActivity.page == 1 && CollectionUtils.isEmpty(myLedgerActivity.adapter.items)) {
                    myLedgerActivity.showEmpty();
                } else {
                    myLedgerActivity.hideEmpty();
                }
                ((SmartRefreshLayout) myLedgerActivity.layoutBinding.refreshLayout).setEnableLoadMore(i > 1);
                break;
            default:
                super.onError(throwable);
                break;
        }
    }
}
