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
    public final Banner banner;
    public final EditText etNum;
    public final EditText quantityInput;
    public final EditText quantityText;
    public final BLLinearLayout layoutInfo;
    public final BLLinearLayout layoutTestReport;
    public final ToolbarBinding toolbar;
    public final RecyclerView recyclerView;
    public final RecyclerView recyclerViewGoodsInfo;
    public final RecyclerView recyclerViewTwo;
    public final SmartRefreshLayout refreshLayout;
    public final CommonTabLayout tabLayout;
    public final MediumBoldTextView tvAdd;
    public final MediumBoldTextView increaseButton;
    public final TextView tvCautionMoney;
    public final TextView marginText;
    public final MediumBoldTextView tvDel;
    public final MediumBoldTextView decreaseButton;
    public final TextView tvDeposit;
    public final TextView payAmountText;
    public final TextView totalPriceText;
    public final TextView tvDepositRequiredTips;
    public final TextView payLabelText;
    public final MediumBoldTextView tvGoodsName;
    public final MediumBoldTextView nameText;
    public final TextView tvInventory;
    public final TextView remainingText;
    public final MediumBoldTextView tvLookOver;
    public final MediumBoldTextView announcementView;
    public final MediumBoldTextView tvPayment;
    public final TextView tvSpecification;
    public final TextView specificationText;
    public final TextView tvUnitPrice;
    public final TextView priceText;

    public ActivityGoodsDetailBinding(ConstraintLayout root, Banner banner, EditText etNum, BLLinearLayout layoutInfo, BLLinearLayout layoutTestReport, ToolbarBinding toolbar, RecyclerView recyclerView, RecyclerView recyclerViewGoodsInfo, RecyclerView recyclerViewTwo, SmartRefreshLayout refreshLayout, CommonTabLayout tabLayout, MediumBoldTextView tvAdd, TextView tvCautionMoney, MediumBoldTextView tvDel, TextView tvDeposit, TextView tvDepositRequiredTips, MediumBoldTextView tvGoodsName, TextView tvInventory, MediumBoldTextView tvLookOver, MediumBoldTextView tvPayment, TextView tvSpecification, TextView tvUnitPrice) {
        this.root = root;
        this.banner = banner;
        this.etNum = etNum;
        this.quantityInput = etNum;
        this.quantityText = etNum;
        this.layoutInfo = layoutInfo;
        this.layoutTestReport = layoutTestReport;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.recyclerViewGoodsInfo = recyclerViewGoodsInfo;
        this.recyclerViewTwo = recyclerViewTwo;
        this.refreshLayout = refreshLayout;
        this.tabLayout = tabLayout;
        this.tvAdd = tvAdd;
        this.increaseButton = tvAdd;
        this.tvCautionMoney = tvCautionMoney;
        this.marginText = tvCautionMoney;
        this.tvDel = tvDel;
        this.decreaseButton = tvDel;
        this.tvDeposit = tvDeposit;
        this.payAmountText = tvDeposit;
        this.totalPriceText = tvDeposit;
        this.tvDepositRequiredTips = tvDepositRequiredTips;
        this.payLabelText = tvDepositRequiredTips;
        this.tvGoodsName = tvGoodsName;
        this.nameText = tvGoodsName;
        this.tvInventory = tvInventory;
        this.remainingText = tvInventory;
        this.tvLookOver = tvLookOver;
        this.announcementView = tvLookOver;
        this.tvPayment = tvPayment;
        this.tvSpecification = tvSpecification;
        this.specificationText = tvSpecification;
        this.tvUnitPrice = tvUnitPrice;
        this.priceText = tvUnitPrice;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
