/*
 * Lists the user's saved addresses in a refreshable list and acts on taps: deleting, editing,
 * making an address default, or, when opened with openAddressType 1, returning the tapped address
 * to the caller. initViews sets up the toolbar, the item-to-holder mapping and the refresh layout,
 * reads the launch extras, then loads. loadAddresses is the single fetch path, used at start and
 * on pull-to-refresh, and its result goes to AddressManagerObserver. The edit screen is started
 * through addAddressLauncher, whose result goes to a CallbackDispatcher.
 */
package com.example.barrel_sake.mine;

import app.callback.CallbackDispatcher;
import app.databinding.ContainerBinding;
import app.databinding.ToolbarBinding;
import app.mine.AddressManagerClickListener;
import app.mine.AddressManagerObserver;
import app.mine.DefaultAddressDialogListener;
import app.mine.DeleteAddressDialogListener;

import http.ApiClient;
import views.ViewFinder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AddressModel;
import com.example.common.base.BaseListActivity;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.example.common.widget.ConfigDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;

import androidx.viewbinding.ViewBinding;

public class AddressMangerActivity extends BaseListActivity {
    public static final int DEFAULT_INDEX = 0;
    /**
     * A value of 1 turns a plain row tap into selecting that address and closing; with any other
     * value, row taps do nothing.
     */
    public int openAddressType;

    /**
     * Registered in a field initializer, which runs before the activity starts, as
     * registerForActivityResult requires.
     */
    public final ActivityResultLauncher addAddressLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 7));

    @Override
    public final void initViews() {
        ((TextView) ((ContainerBinding) binding).toolbar.taskJob).setText(getString(R.string.address_manger));
        ((ImageView) ((ContainerBinding) binding).toolbar.ivBack).setOnClickListener(new AddressManagerClickListener(this, DEFAULT_INDEX));
        ((TextView) ((ContainerBinding) binding).toolbar.taskRunner).setText(getString(R.string.add_address));
        ((TextView) ((ContainerBinding) binding).toolbar.taskRunner).setVisibility(View.VISIBLE);
        ((TextView) ((ContainerBinding) binding).toolbar.taskRunner).setOnClickListener(new AddressManagerClickListener(this, DEFAULT_INDEX + 1));

        // Pairs the AddressModel item class with the holder class that renders it.
        final HashMap<Class<?>, Class<? extends BaseViewHolder>> hashMap = new HashMap<>();
        hashMap.put(AddressModel.class, AddressMangerViewHolder.class);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        ListState pageConfig = new ListState();
        pageConfig.layoutManager = layoutManager;
        pageConfig.hashMap = hashMap;
        pageConfig.flag = true;
        setPageConfig(pageConfig);
        setupRefreshLayout();
        setupRecyclerView();
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) layoutBinding.refreshLayout;
        // Pull-to-refresh reloads the full list; load-more stays off, and getAddressList takes no
        // paging arguments.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(false);

        Intent intent = this.getIntent();
        Bundle extras = intent.getExtras();
        // Without extras, openAddressType stays 0.
        if (null != extras) {
            openAddressType = extras.getInt("openAddressType");
        }

        loadAddresses();
    }

    public final void loadAddresses() {
        ApiClient.userService().getAddressList()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new AddressManagerObserver(this, this, DEFAULT_INDEX));
    }

    @Override
    public final void onItemClick(View view, int position, int type) {
        // Items that are not an AddressModel are ignored.
        Object data = adapter.getItem(position);
        if (data instanceof AddressModel) {
            AddressModel address = (AddressModel) data;
            long addressId = address.getAddressIdZj();
            int id = view.getId();
            // Branches on which child view was tapped; any other view counts as a tap on the row
            // itself.
            if (id == R.id.iv_del_address) {
                new ConfigDialog(this).builder()
                        .setTitle(getString(R.string.hint))
                        .setContent("是否删除当前地址")
                        .setConfirmAndCancelOnListener(new DeleteAddressDialogListener(this, addressId, position))
                        .show();
            } else if (id == R.id.iv_edit_address) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("address", address);
                Intent intent = new Intent(this, AddAddressActivity.class);
                intent.putExtras(bundle);
                // Launched for a result, so the outcome comes back through addAddressLauncher.
                addAddressLauncher.launch(intent);
            } else if (id == R.id.tv_default_address) {
                // An address already flagged 1 gets no dialog, so tapping its default label again
                // does nothing.
                if (address.getDefaultFlagZj() != 1) {
                    new ConfigDialog(this).builder()
                            .setTitle(getString(R.string.hint))
                            .setContent("是否设置当前地址为默认地址")
                            .setConfirmAndCancelOnListener(new DefaultAddressDialogListener(this, addressId))
                            .show();
                }
            } else {
                if (openAddressType == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("address", address);
                    Intent intent = new Intent();
                    intent.putExtras(bundle);
                    // Result code 10070 carries the chosen address under "address", the same key
                    // the edit screen reads.
                    setResult(10070, intent);
                    finish();
                }
            }
        }
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater layoutInflater) {
        // Only the toolbar is required in this layout; the refresh layout is reached through
        // layoutBinding instead.
        View view = layoutInflater.inflate(R.layout.activity_address_manger, null, false);
        int id = R.id.layout_toolbar;
        View toolbarView = ViewFinder.findChildViewById(id, view);
        if (toolbarView == null) {
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
        return new ContainerBinding((LinearLayout) view, toolbar);
    }

    @Override
    public final void onRefresh() {
        // Refresh fetches everything again through the same request as the first load.
        loadAddresses();
    }
}
