/*
 * Holds the views of the goods detail screen: the picture banner, a refresh layout with tabs and
 * three lists, the goods name, price, stock and deposit texts, the count stepper and the payment
 * button. Every field is final and set once; getRoot returns the ConstraintLayout root.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

/**
 * View binding of activity_goods_detail. The root comes first, then the kept views in id order.
 */
public final class ActivityGoodsDetailBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Banner from the youth banner library, distinct from the RecyclerViews below it.
     */
    public final Banner banner;
    /**
     * A plain EditText for the count, which tvAdd and tvDel flank.
     */
    public final EditText etNum;
    public final BLLinearLayout layoutInfo;
    public final BLLinearLayout layoutTestReport;
    public final ToolbarBinding toolbar;
    /**
     * Three RecyclerViews (recyclerView, recyclerViewGoodsInfo, recyclerViewTwo) share one type,
     * so their order in the constructor matters.
     */
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewGoodsInfo;
    public final RecyclerView recyclerViewTwo;
    /**
     * The SmartRefreshLayout that drives pull-to-refresh.
     */
    public final SmartRefreshLayout refreshLayout;
    /**
     * A CommonTabLayout from the flyco library.
     */
    public final CommonTabLayout tabLayout;
    public final MediumBoldTextView tvAdd;
    public final TextView tvCautionMoney;
    public final MediumBoldTextView tvDel;
    public final TextView tvDeposit;
    public final TextView tvDepositRequiredTips;
    public final MediumBoldTextView tvGoodsName;
    public final TextView tvInventory;
    public final MediumBoldTextView tvLookOver;
    public final MediumBoldTextView tvPayment;
    public final TextView tvSpecification;
    public final TextView tvUnitPrice;

    /**
     * Twenty-two parameters with heavy type repetition (three RecyclerView, five
     * MediumBoldTextView, six TextView, two BLLinearLayout), so misordered arguments compile but
     * bind the wrong views.
     */
    public ActivityGoodsDetailBinding(ConstraintLayout root, Banner banner, EditText etNum, BLLinearLayout layoutInfo, BLLinearLayout layoutTestReport, ToolbarBinding toolbar, RecyclerView recyclerView, RecyclerView recyclerViewGoodsInfo, RecyclerView recyclerViewTwo, SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout, MediumBoldTextView tvAdd, TextView tvCautionMoney, MediumBoldTextView tvDel, TextView tvDeposit, TextView tvDepositRequiredTips, MediumBoldTextView tvGoodsName, TextView tvInventory, MediumBoldTextView tvLookOver, MediumBoldTextView tvPayment, TextView tvSpecification, TextView tvUnitPrice) {
        this.root = root;
        this.banner = banner;
        this.etNum = etNum;
        this.layoutInfo = layoutInfo;
        this.layoutTestReport = layoutTestReport;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.recyclerViewGoodsInfo = recyclerViewGoodsInfo;
        this.recyclerViewTwo = recyclerViewTwo;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvAdd = tvAdd;
        this.tvCautionMoney = tvCautionMoney;
        this.tvDel = tvDel;
        this.tvDeposit = tvDeposit;
        this.tvDepositRequiredTips = tvDepositRequiredTips;
        this.tvGoodsName = tvGoodsName;
        this.tvInventory = tvInventory;
        this.tvLookOver = tvLookOver;
        this.tvPayment = tvPayment;
        this.tvSpecification = tvSpecification;
        this.tvUnitPrice = tvUnitPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
