/*
 * Receives the responses of requests made from TransferOrderFragment; requestType, fixed at
 * construction, picks how each response is handled. For every type but 8 a success resets the
 * fragment's page to 1 and reloads the list, and type 4 first opens RefundRequestedActivity. Type
 * 8 is the order list response: it ends refresh and load-more, hands the records to the adapter,
 * toggles the empty view and decides whether more pages can load. Errors go to DialogObserver, and
 * type 8 also rolls back the page and updates the same views.
 */
package app.buyorder;

import android.content.Context;

import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.order.RefundRequestedActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

/**
 * 转让订单页面请求的回调处理
 */
public final class OrderCallbackObserver extends DialogObserver {
    /**
     * Selects the branch in both onNext and onError; the listeners in this package pass 0 to 3 and
     * the fragment's list request uses 8.
     */
    public final int requestType;
    public final TransferOrderFragment fragment;

    public OrderCallbackObserver(TransferOrderFragment fragment, Context context, int requestType) {
        super(context);
        this.requestType = requestType;
        this.fragment = fragment;
    }

    @Override
    public final void onNext(Object t) {
        switch (this.requestType) {
            case 0 -> {  // 取消转让
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 1 -> {  // 确认收款
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 2 -> {  // 确认收货
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 3 -> {  // 取消交割
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            // Opens the refund-requested screen first, then still reloads page 1 so the list
            // reflects the refund when the user returns.
            case 4 -> {  // 申请退款
                TransferOrderFragment fragment = this.fragment;
                fragment.navigateTo(RefundRequestedActivity.class, null);
                fragment.page = 1;
                fragment.loadOrders();
            }
            case 5 -> {
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 6 -> {
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 7 -> {
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
            case 8 -> {  // 获取订单列表
                // Type 8 expects t to be a BaseRecordModel; any other value throws
                // ClassCastException here.
                BaseRecordModel baseRecordModel = (BaseRecordModel) t;
                this.fragment.finishRefresh();
                this.fragment.finishLoadMore();
                List<?> records = (List<?>) baseRecordModel.getRecordsZj();
                // The flag is true only on page 1, so addItems can tell a fresh first page from a
                // later page added to the rows already shown.
                this.fragment.adapter.addItems(records, this.fragment.page == 1);
                // The empty view appears only when the first page leaves the adapter empty; a
                // blank later page keeps the rows already shown.
                if (this.fragment.page == 1 && CollectionUtils.isEmpty(this.fragment.adapter.items)) {
                    this.fragment.showEmpty();
                } else {
                    this.fragment.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(records)) {
                    // More pages exist while the adapter holds fewer rows than the server total;
                    // e.g. total 25 in pages of 10: after page 2 the adapter has 20 < 25 so
                    // load-more stays on, after page 3 it has 25 and load-more is turned off.
                    if (this.fragment.adapter.getItemCount() < baseRecordModel.getTotalZj()) {
                        this.fragment.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout) this.fragment.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        this.fragment.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout) this.fragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    // An empty page ends paging, so load-more is turned off whatever the total
                    // says.
                    this.fragment.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout) this.fragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
            }
            default -> {
                this.fragment.page = 1;
                this.fragment.loadOrders();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        switch (this.requestType) {
            case 8 -> {
                super.onError(e);
                this.fragment.finishRefresh();
                this.fragment.finishLoadMore();
                // Captured before the rollback: a failed later page keeps load-more available,
                // while a failed first page turns it off.
                boolean loadingMore = this.fragment.page > 1;
                // Undoes the advance to the page that failed; e.g. page 3 fails and page goes back
                // to 2, so the next load-more asks for page 3 again.
                if (this.fragment.page > 1) this.fragment.page--;

                // After a rollback to page 1, or a failed first load, the empty view shows only if
                // no rows are left in the adapter.
                if (this.fragment.page == 1 && CollectionUtils.isEmpty(this.fragment.adapter.items)) {
                    this.fragment.showEmpty();
                } else {
                    this.fragment.hideEmpty();
                }
                // 设置 LoadMore 状态
                ((SmartRefreshLayout) this.fragment.layoutBinding.refreshLayout).setEnableLoadMore(loadingMore);
            }
            // Other request types only get DialogObserver's default error handling; the list is
            // not reloaded.
            default ->
                super.onError(e);
        }
    }
}
