/*
 * Forwards tab selections to the activity's tab switch and retry requests to a new product detail
 * load; reselecting a tab does nothing.
 */
package app.goods.detail;

import callback.ActionListener;

import com.example.barrel_sake.goods.GoodsDetailActivity;
import com.flyco.tablayout.listener.OnTabSelectListener;

/**
 * 商品详情的 Tab 监听器
 */
public final class GoodsDetailTabListener implements ActionListener, OnTabSelectListener {

    public final GoodsDetailActivity activity;

    public GoodsDetailTabListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelect(int position) {
        // The position is passed on unchanged, so tab order must match the activity's indexing.
        activity.switchTab(position);
    }

    @Override
    public void onRetry() {
        activity.loadProductDetail();
    }

    @Override
    public void onTabReselect(int position) {
    }

}
