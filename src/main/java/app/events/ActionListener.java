package app.events;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

/**
 * The pull-to-refresh listener role (CallbackRouter on the order details page): a pull calls
 * refresh().
 */
public interface ActionListener extends OnRefreshListener {
    void refresh();

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        refresh();
    }
}
