/*
 * Builds the goods detail screen from the bound layout, then loads the product detail for the
 * order ids passed in the launching intent. createBinding checks that every required view exists,
 * and initViews wires click, tab, refresh, focus and text listeners, sets up the three lists and
 * starts loadProductDetail when extras are present. The listener and observer classes call back
 * into this activity's public fields and methods. updateTotalPrice keeps the quantity field within
 * minQuantity..maxQuantity and recomputes the shown total from unitPrice, so unitPrice must hold a
 * decimal string before it runs.
 */
package com.example.barrel_sake.goods;

import app.databinding.ActivityGoodsDetailBinding;
import app.databinding.ToolbarBinding;

import app.callback.CallbackDispatcher;
import callback.FocusChangeDispatcher;

import app.listeners.KeyboardLayoutListener;
import com.example.common.util.CollectionUtils;
import app.listeners.TextInputWatcher;

import app.goods.detail.GoodsDetailClickListener;
import app.goods.detail.GoodsDetailObserver;
import app.goods.detail.GoodsDetailTabListener;

import views.ViewFinder;

import http.ApiClient;

import androidx.viewbinding.ViewBinding;

import androidx.activity.result.ActivityResultLauncher;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.TabEntity;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.MediumBoldTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.youth.banner.Banner;

import app.adapter.MultiTypeAdapter;
import app.adapter.GoodsLabelAdapter;
import app.adapter.GoodsPicAdapter;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;

public class GoodsDetailActivity extends BaseActivity<ActivityGoodsDetailBinding> {

    /**
     * Read from the launching intent's extras; Bundle.getLong gives 0 when a key is absent, and
     * both ids are sent as request parameters.
     */
    public long sellOrderId;
    public long delayOrderId;
    public long detailOrderId;
    /**
     * Current purchase count, set from the quantity field by updateTotalPrice; it starts at 1 and
     * is written into the field in initViews.
     */
    public long quantity = 1;
    /**
     * Bounds that updateTotalPrice clamps the typed quantity to; both start at 1, so any input
     * collapses to 1 until they are changed.
     */
    public long minQuantity = 1;
    public long maxQuantity = 1;
    /**
     * Decimal text multiplied by the quantity in updateTotalPrice; it must parse as a BigDecimal
     * or the total cannot be computed.
     */
    public String unitPrice;
    public String releaseAnnouncementUrl;
    public GoodsLabelAdapter goodsAdapter;
    public MultiTypeAdapter reportAdapter;
    public GoodsPicAdapter contentAdapter;

    public static final int TAB_INTRO = 0;

    /**
     * 绑定布局中的控件，缺少控件时抛出异常
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        // Inflated without a parent, so the root is not attached here and the layout's root params
        // come into effect only once it is set as content.
        View view = inflater.inflate(R.layout.activity_goods_detail, null, false);
        // Set before each lookup so that, after a break out of the labelled block, it still names
        // the view that was missing.
        int id;
        missing: {
            id = R.id.banner;
            Banner banner = (Banner) ViewFinder.findChildViewById(id, view);
            if (banner == null) break missing;
            id = R.id.et_num;
            EditText etNum = (EditText) ViewFinder.findChildViewById(id, view);
            if (etNum == null) break missing;
            id = R.id.iv_report_logo;
            // This view is only checked for presence and is not passed to the binding constructor,
            // like several others below.
            if ((ImageView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.layout_info;
            BLLinearLayout layoutInfo = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutInfo == null) break missing;
            id = R.id.layout_pay_info;
            if ((ConstraintLayout) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.layout_specification;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.layout_test_report;
            BLLinearLayout layoutTestReport = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutTestReport == null) break missing;
            id = R.id.layout_toolbar;
            View toolbarView = ViewFinder.findChildViewById(id, view);
            if (toolbarView == null) break missing;
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            id = R.id.layout_unit_price;
            if ((LinearLayout) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView == null) break missing;
            id = R.id.recycler_view_goods_info;
            RecyclerView recyclerViewGoodsInfo = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerViewGoodsInfo == null) break missing;
            id = R.id.recycler_view_two;
            RecyclerView recyclerViewTwo = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerViewTwo == null) break missing;
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = (SmartRefreshLayout) ViewFinder.findChildViewById(id, view);
            if (refreshLayout == null) break missing;
            id = R.id.tab_layout;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewFinder.findChildViewById(id, view);
            if (tabLayout == null) break missing;
            id = R.id.tv_add;
            MediumBoldTextView tvAdd = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvAdd == null) break missing;
            id = R.id.tv_caution_money;
            TextView tvCautionMoney = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvCautionMoney == null) break missing;
            id = R.id.tv_del;
            MediumBoldTextView tvDel = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvDel == null) break missing;
            id = R.id.tv_deposit;
            TextView tvDeposit = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvDeposit == null) break missing;
            id = R.id.tv_deposit_required_tips;
            TextView tvDepositRequiredTips = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvDepositRequiredTips == null) break missing;
            id = R.id.tv_deposit_unit;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_goods_name;
            MediumBoldTextView tvGoodsName = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvGoodsName == null) break missing;
            id = R.id.tv_inventory;
            TextView tvInventory = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvInventory == null) break missing;
            id = R.id.tv_look_over;
            MediumBoldTextView tvLookOver = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvLookOver == null) break missing;
            id = R.id.tv_payment;
            MediumBoldTextView tvPayment = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvPayment == null) break missing;
            id = R.id.tv_specification;
            TextView tvSpecification = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvSpecification == null) break missing;
            id = R.id.tv_test_report;
            if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) == null) break missing;
            id = R.id.tv_unit_price;
            TextView tvUnitPrice = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUnitPrice == null) break missing;
            id = R.id.view_bg;
            if ((BLView) ViewFinder.findChildViewById(id, view) == null) break missing;
            // Only reached when every lookup succeeded; the root is cast to ConstraintLayout, so
            // the layout's root must be of that type.
            return new ActivityGoodsDetailBinding((ConstraintLayout) view, banner, etNum, layoutInfo,
                    layoutTestReport, toolbar, recyclerView, recyclerViewGoodsInfo, recyclerViewTwo, refreshLayout,
                    tabLayout, tvAdd, tvCautionMoney, tvDel, tvDeposit, tvDepositRequiredTips, tvGoodsName,
                    tvInventory, tvLookOver, tvPayment, tvSpecification, tvUnitPrice);
        }
        // Any break lands here, and the resource name of the last id tried is put into the
        // exception message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The same click listener class is reused with a different code for each control, so the code
     * alone decides which action runs.
     */
    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new GoodsDetailClickListener(this, 1));
        binding.tvLookOver.setOnClickListener(new GoodsDetailClickListener(this, 2));
        binding.tvAdd.setOnClickListener(new GoodsDetailClickListener(this, 3));
        binding.tvDel.setOnClickListener(new GoodsDetailClickListener(this, 4));
        binding.tvPayment.setOnClickListener(new GoodsDetailClickListener(this, 0));

        binding.recyclerViewTwo.setLayoutManager(new LinearLayoutManager(this));
        contentAdapter = new GoodsPicAdapter();
        binding.recyclerViewTwo.setAdapter(contentAdapter);
        ArrayList<CustomTabEntity> contentTab = new ArrayList<>();
        contentTab.add(new TabEntity(getString(R.string.contents_introduction)));
        contentTab.add(new TabEntity(getString(R.string.product_details)));
        binding.tabLayout.setTabData(contentTab);
        binding.tabLayout.setOnTabSelectListener(new GoodsDetailTabListener(this));
        // Selecting the intro tab and calling switchTab directly makes the initial visibility
        // match the tab from the start.
        binding.tabLayout.setCurrentTab(TAB_INTRO);
        switchTab(TAB_INTRO);

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.details));

        // Pull-to-refresh is on and load-more is off; the refresh callback is a second instance of
        // the tab listener class.
        binding.refreshLayout.setEnableRefresh(true);
        binding.refreshLayout.setEnableLoadMore(false);
        binding.refreshLayout.setOnRefreshListener(new GoodsDetailTabListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerView.setLayoutManager(linearLayoutManager);
        // Adds a transparent divider of size 5 between the horizontal label items.
        binding.recyclerView.addItemDecoration(new RecycleViewItemDivider(this, 5, R.color.transparent));
        goodsAdapter = new GoodsLabelAdapter();
        binding.recyclerView.setAdapter(goodsAdapter);

        binding.recyclerViewGoodsInfo.setLayoutManager(new LinearLayoutManager(this));
        reportAdapter = new MultiTypeAdapter(0);
        binding.recyclerViewGoodsInfo.setAdapter(reportAdapter);


        EditText etNum = binding.etNum;
        View decorView = getWindow().getDecorView();
        View rootView = decorView.getRootView();
        // Watches every global layout pass of the window's root view, with the quantity field
        // passed in for the keyboard handling.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(rootView, etNum, 2));

        etNum.setOnFocusChangeListener(new FocusChangeDispatcher(this, 4));
        etNum.addTextChangedListener(new TextInputWatcher(this, 5));

        // The field is filled with the default quantity before extras are read, so it shows 1 even
        // when no detail load follows.
        binding.etNum.setText(String.valueOf(quantity));

        Bundle bundle = getIntent().getExtras();
        // Without extras, no request is made and the ids keep their zero defaults.
        if (bundle != null) {
            sellOrderId = bundle.getLong("sellOrderId");
            delayOrderId = bundle.getLong("delayOrderId");
            loadProductDetail();
        }
    }

    /**
     * 获取商品详情数据
     */
    public final void loadProductDetail() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sellOrderId", sellOrderId);
        map.put("delayOrderId", delayOrderId);
        // The request is bound to DESTROY so it stops with the activity, then moved through the
        // thread transformer, then wrapped with a loading indicator, and the observer handles the
        // result.
        ApiClient.indexService().getProductDetail(map)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new GoodsDetailObserver(this, this, 1));
    }

    /**
     * 显示 Tab 对应的视图
     */
    public final void switchTab(int tab) {
        // Tab 0 shows only the picture list, tab 1 shows the info block and the goods info list,
        // and any other value hides all three.
        binding.recyclerViewTwo.setVisibility(tab == 0 ? View.VISIBLE : View.GONE);
        binding.layoutInfo.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
        binding.recyclerViewGoodsInfo.setVisibility(tab == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 校正购买数量并更新总价
     */
    public final void updateTotalPrice() {
        // An empty field is reset to the minimum and the method returns early, so no total is
        // computed on that pass.
        String inputText = CollectionUtils.getText(binding.etNum);
        if (inputText.isEmpty()) {
            binding.etNum.setText(String.valueOf(minQuantity));
            return;
        } else {
            try {
                // Integer.parseInt throws for text beyond the int range as well as for non-digits,
                // and both cases fall to the minimum; for example, with bounds 1..10, "15" becomes
                // "10" and "abc" becomes "1".
                long value = Integer.parseInt(inputText);
                if (value < minQuantity) {
                    binding.etNum.setText(String.valueOf(minQuantity));
                } else if (value > maxQuantity) {
                    binding.etNum.setText(String.valueOf(maxQuantity));
                }
            } catch (NumberFormatException e) {
                binding.etNum.setText(String.valueOf(minQuantity));
            }
        }
        // Moves the cursor to the end so that a reset value does not leave it in the middle of the
        // text.
        binding.etNum.setSelection(binding.etNum.getText().length());

        String qtyStr = binding.etNum.getText().toString().trim();
        // Re-reads the field after any correction, so quantity always holds the clamped value.
        quantity = Integer.parseInt(qtyStr);
        // For example, "12.50" × 3 gives 37.50, which stripTrailingZeros turns into 37.5.
        BigDecimal totalPriceBD = new BigDecimal(unitPrice).multiply(new BigDecimal(String.valueOf(quantity)));
        if (totalPriceBD.signum() == 0) {
            // A zero product such as 0.00 is replaced by a plain scale-0 zero so that it shows as
            // "0".
            totalPriceBD = new BigDecimal(BigInteger.ZERO, 0);
        } else {
            totalPriceBD = totalPriceBD.stripTrailingZeros();
        }
        // toPlainString avoids exponent form: 100 stripped becomes 1E+2 internally but still
        // prints as "100".
        binding.tvDeposit.setText(totalPriceBD.toPlainString());

        // Each step button is drawn in the lighter colour when the quantity sits at its bound and
        // in the darker colour otherwise.
        binding.tvDel.setTextColor(Color.parseColor(quantity == minQuantity ? "#AEBECD" : "#394653"));
        binding.tvAdd.setTextColor(Color.parseColor(quantity == maxQuantity ? "#AEBECD" : "#394653"));


    }



    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, which registerForActivityResult requires; results are routed to the
     * dispatcher with code 2.
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 2));


}
