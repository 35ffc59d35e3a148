/*
 * Base screen for a wallet page with a pull-to-refresh list. createBinding inflates the wallet
 * layout, confirms that each required child view exists and keeps the list, refresh layout and
 * empty view in fields for subclasses; adapter and helper are left for subclasses to set. The
 * refresh layout's refresh and load-more callbacks are forwarded to no-argument hooks that
 * subclasses override, and showEmptyView reveals the empty layout.
 */
package com.example.common.base;

import app.databinding.BannerImageLoader;
import app.databinding.ToolbarBinding;
import app.databinding.WalletBinding;

import views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.common.util.ListState;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public abstract class WalletActivity2 extends BaseActivity implements OnItemClickListener, OnRefreshLoadMoreListener {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public MultiTypeAdapter adapter;
    public ListState helper;
    public LinearLayout emptyView;

    @Override
    public final void onItemClick(View view, int position, int data) {
    }

    /**
     * Called from onRefresh(RefreshLayout); does nothing unless a subclass overrides it, and the
     * same holds for onLoadMore below.
     */
    public void onRefresh() {
    }

    public void onLoadMore() {
    }

    /**
     * Final, so subclasses react only through the no-argument hooks; the RefreshLayout argument is
     * not passed on.
     */
    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        onRefresh();
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        onLoadMore();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // With a null parent, the root's layout parameters from the XML are not applied here; the
        // root must be a LinearLayout, as it is cast below.
        View rootView = inflater.inflate(R.layout.activity_wallet, (ViewGroup) null, false);
        // id always holds the view being checked, so when a lookup returns null, the exception
        // after the nested checks names that view's resource, for example the recycler view if
        // only it is missing.
        int id = R.id.empty_view;
        View emptyLayout = ViewFinder.findChildViewById(id, rootView);
        if (emptyLayout != null) {
            BannerImageLoader.bind(emptyLayout);
            id = R.id.iv_logo;
            if (((ImageView) ViewFinder.findChildViewById(id, rootView)) != null) {
                id = R.id.layout_recharge;
                BLLinearLayout rechargeLayout = (BLLinearLayout) ViewFinder.findChildViewById(id, rootView);
                if (rechargeLayout != null) {
                    id = R.id.layout_toolbar;
                    View toolbarView = ViewFinder.findChildViewById(id, rootView);
                    if (toolbarView != null) {
                        ToolbarBinding toolbarBinding = ToolbarBinding.bind(toolbarView);
                        id = R.id.layout_withdraw;
                        BLLinearLayout withdrawLayout = (BLLinearLayout) ViewFinder.findChildViewById(id, rootView);
                        if (withdrawLayout != null) {
                            id = R.id.recycler_view;
                            if (((RecyclerView) ViewFinder.findChildViewById(id, rootView)) != null) {
                                id = R.id.refreshLayout;
                                if (((SmartRefreshLayout) ViewFinder.findChildViewById(id, rootView)) != null) {
                                    id = R.id.tv_account_balance;
                                    TextView balanceText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                    if (balanceText != null) {
                                        id = R.id.tv_account_balance_tips;
                                        if (((TextView) ViewFinder.findChildViewById(id, rootView)) != null) {
                                            id = R.id.tv_account_balance_unit;
                                            if (((TextView) ViewFinder.findChildViewById(id, rootView)) != null) {
                                                id = R.id.tv_recharge;
                                                if (((TextView) ViewFinder.findChildViewById(id, rootView)) != null) {
                                                    id = R.id.tv_wallet_address;
                                                    TextView addressText = (TextView) ViewFinder.findChildViewById(id, rootView);
                                                    if (addressText != null) {
                                                        id = R.id.tv_withdraw;
                                                        if (((TextView) ViewFinder.findChildViewById(id, rootView)) != null) {
                                                            LinearLayout linearLayout = (LinearLayout) rootView;
                                                            // The binding takes only some of the checked views;
                                                            // the rest are checked for presence only.
                                                            WalletBinding binding = new WalletBinding(linearLayout, rechargeLayout, toolbarBinding, withdrawLayout, balanceText, addressText);

                                                            // Looked up again by id and stored in fields, since
                                                            // WalletBinding is not given the list, the refresh
                                                            // layout or the empty view.
                                                            recyclerView = linearLayout.findViewById(R.id.recycler_view);
                                                            refreshLayout = linearLayout.findViewById(R.id.refreshLayout);
                                                            emptyView = linearLayout.findViewById(R.id.empty_view);
                                                            return binding;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the last checked id into its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    public final void showEmptyView() {
        // Does nothing before createBinding has run; nothing in this class hides the view again.
        if (emptyView != null) {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
