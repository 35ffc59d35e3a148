/*
 * Lists the electronic contracts of one order. Each row can open its download URL in a browser,
 * show its PDF in an in-app web screen, or start the invoice application screen. The result
 * launcher is registered in the constructor, and onItemClick chooses an action by the id of the
 * tapped view. The list is not paged: load-more is off, and a refresh reloads the whole list for
 * orderId. The first load happens only when the intent carries extras.
 */
package com.example.barrel_sake.order;

import app.databinding.ToolbarBinding;
import app.databinding.FooterBinding;

import app.callback.CallbackDispatcher;

import app.listeners.DispatchClickListener;

import app.goods.detail.ResultObserver;

import views.ViewFinder;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ContractModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.base.BaseListActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ListState;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import androidx.activity.result.ActivityResultLauncher;

import java.util.HashMap;

import http.ApiClient;

import androidx.viewbinding.ViewBinding;

public class ElectronicContractActivity extends BaseListActivity {
    public static final int NONE;
    public long orderId;
    /**
     * It is a final field set at construction, because registerForActivityResult must be called
     * before the activity reaches STARTED.
     */
    public final ActivityResultLauncher ticketLauncher;

    static {
        NONE = 0;
    }

    public ElectronicContractActivity() {
        // Results from the invoice screen go to a CallbackDispatcher that gets this activity and
        // the code 14.
        ticketLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 14));
    }

    @Override
    public final void onRefresh() {
        // There is no page parameter, so a refresh always fetches the full contract list again.
        loadContractList();
    }

    @Override
    public final void onItemClick(View view, int position, int index) {
        Object object = adapter.getItem(position);
        if (object instanceof ContractModel) {
            ContractModel item = (ContractModel) object;
            // Each branch has its own precondition and does nothing when it fails. An empty URL,
            // or a receipt state other than 1, makes the tap a no-op.
            if (view.getId() == R.id.tv_download) {
                if (!TextUtils.isEmpty(item.getDownloadUrlZj())) {
                    // ACTION_VIEW with the BROWSABLE category sends the URL to an app that can
                    // open web links. startActivity throws ActivityNotFoundException if no such
                    // app exists.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                    browserIntent.addCategory(Intent.CATEGORY_BROWSABLE);
                    browserIntent.setData(Uri.parse(item.getDownloadUrlZj()));
                    startActivity(browserIntent);
                }
            } else if (view.getId() == R.id.tv_look_over) {
                if (!TextUtils.isEmpty(item.getViewPdfUrlZj())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", item.getViewPdfUrlZj());
                    // The contract name goes with the PDF URL as the title of the web screen.
                    bundle.putString("title", item.getNameZj());
                    navigateTo(BillWebActivity.class, bundle);
                }
            } else if (view.getId() == R.id.tv_open) {
                // Only receipt state 1 can start an application. The row holder labels that state
                // "开票" and shows states 2 and 3 as already applied or invoiced.
                if (item.getReceiptStateZj() == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putString("price", item.getAmountZj());
                    bundle.putInt("type", 1);
                    bundle.putLong("cid", item.getCidZj());
                    // This goes through ticketLauncher rather than navigateTo, so the screen's
                    // result comes back to the callback registered in the constructor.
                    Intent intent = new Intent(this, ApplyOpenTicketActivity.class);
                    intent.putExtras(bundle);
                    ticketLauncher.launch(intent);
                }
            }
        }
    }

    @Override
    public final void initViews() {
        ((TextView) ((FooterBinding) binding).toolbar.taskJob).setText(getString(R.string.electronic_contract));
        ((ImageView) ((FooterBinding) binding).toolbar.ivBack).setOnClickListener(new DispatchClickListener(this, 15));
        HashMap hashMap = new HashMap<>();
        hashMap.put(ContractModel.class, ElectronicContractViewHolder.class);
        ListState config = new ListState();
        config.layoutManager = new LinearLayoutManager(this);
        config.hashMap = hashMap;
        config.flag = true;
        setPageConfig(config);
        setupRefreshLayout();
        setupRecyclerView();
        ((SmartRefreshLayout) layoutBinding.refreshLayout).setEnableLoadMore(false);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            orderId = bundle.getLong("orderId");
            // The load happens only inside this branch, so without extras the list is never
            // requested and orderId stays 0.
            loadContractList();
        }
    }

    @Override
    public final ViewBinding createContentBinding(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_electronic_contract, null, false);
        int i = R.id.layout_toolbar;
        View find = ViewFinder.findChildViewById(i, rootView);
        if (find != null) {
            return new FooterBinding((LinearLayout) rootView, ToolbarBinding.bind(find));
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
        }
    }

    public final void loadContractList() {
        HashMap<String, Object> map = new HashMap<>();
        // orderId is the only request key; no page or size is sent.
        map.put("orderId", orderId);
        // Uses userService, unlike the other lists in this package. The request is disposed on
        // destroy.
        ApiClient.userService().getContractList(map).compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY)).compose(threadTransformer).compose(new LoadingTransformer(this, false, 0))
                .subscribe(new ResultObserver(this, this, 13));
    }
}
