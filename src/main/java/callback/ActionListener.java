/*
 * Turns the refresh layout's onRefresh into a call of onRetry and drops the RefreshLayout
 * argument. Implementers write only onRetry.
 */
package callback;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * A pull-to-refresh listener whose handler is onRetry (GoodsDetailTabListener, CallbackRouter 18).
 */
public interface ActionListener extends OnRefreshListener {
    void onRetry();

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        // Nothing here ends the refresh; onRetry's implementer does.
        onRetry();
    }
}
