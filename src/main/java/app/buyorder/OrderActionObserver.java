/*
 * Observer for order requests made from the store order fragment. It writes straight into that
 * fragment's pageNumber, adapter, empty view and refresh layout. Each action except 8 ends by
 * setting pageNumber to 1 and calling loadOrders; action 4 first opens the refund-requested
 * screen. Action 8 applies one page of results, and on failure it is the only action that does
 * more than the base error handling.
 */
package app.buyorder;

import android.content.Context;

import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.bean.OrderModel;
import com.example.barrel_sake.order.RefundRequestedActivity;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

// Action 8 delivers a page of orders; every other action reloads the list from the first page.
public final class OrderActionObserver extends DialogObserver {

    private final int action;
    private final StoreOrderFragment owner;

    public OrderActionObserver(final StoreOrderFragment owner, final Context context, final int action) {
        super(context);
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onNext(final Object result) {
        switch (action) {
            case 0: {
                // pageNumber is reset before loadOrders so the reload asks for the first page.
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 1: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 2: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 3: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 4: {
                // navigateTo runs with no extras before the list reload starts.
                owner.navigateTo(RefundRequestedActivity.class, null);
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 5: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 6: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 7: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
            case 8: {
                BaseRecordModel recordModel = (BaseRecordModel) result;
                owner.finishRefresh();
                owner.finishLoadMore();
                List<OrderModel> list = recordModel.getRecordsZj();
                // The second argument tells addItems whether this response is for page 1.
                owner.adapter.addItems(list, owner.pageNumber == 1);
                // The empty view shows only when page 1 leaves the adapter with no rows; after a
                // later page it stays hidden.
                if (owner.pageNumber == 1 && CollectionUtils.isEmpty(owner.adapter.items)) {
                    owner.showEmpty();
                } else {
                    owner.hideEmpty();
                }
                if (!CollectionUtils.isEmpty(list)) {
                    // Once the adapter holds at least getTotalZj items, SmartRefreshLayout
                    // load-more is turned off. For example, a total of 25 with 20 rows keeps it
                    // on, and 25 rows turns it off.
                    if (owner.adapter.getItemCount() >= recordModel.getTotalZj()) {
                        owner.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout) owner.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    } else {
                        owner.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout) owner.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    }
                } else {
                    // An empty page turns load-more off, whatever the total says.
                    owner.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout) owner.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }

                return;
            }
            default: {
                owner.pageNumber = 1;
                owner.loadOrders();
                return;
            }
        }
    }

    @Override
    public void onError(final Throwable throwable) {
        switch (action) {
            case 8: {
                super.onError(throwable);
                owner.finishRefresh();
                owner.finishLoadMore();
                // laterPage is taken before the decrement. For example, a failure on page 3 steps
                // pageNumber back to 2 and keeps load-more on, while a failure on page 1 leaves it
                // at 1 and turns load-more off.
                final boolean laterPage = owner.pageNumber > 1;
                if (owner.pageNumber > 1) {
                    owner.pageNumber = owner.pageNumber - 1;
                }
                // A failed first page with no rows shows the empty view; otherwise the rows
                // already loaded stay visible.
                if (owner.pageNumber == 1 && CollectionUtils.isEmpty(owner.adapter.items)) {
                    owner.showEmpty();
                } else {
                    owner.hideEmpty();
                }
                ((SmartRefreshLayout) owner.layoutBinding.refreshLayout).setEnableLoadMore(laterPage);
                return;
            }
            default:
                // Other actions get only the DialogObserver error handling, and the list is not
                // reloaded.
                super.onError(throwable);
                return;
        }
    }
}
