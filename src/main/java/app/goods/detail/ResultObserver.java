package app.goods.detail;

import app.databinding.BannerImageLoader;
import app.databinding.FilterPanelBinding;
import app.databinding.NftCertificateBinding;

import app.buyorder.DeliveryFragment;
import app.buyorder.PickUpFragment;

import app.wallet.handlers.BindBankFragment;
import app.wallet.handlers.MerchantRegisterFragment;

import app.adapter.MultiTypeAdapter;
import app.detection.DetectionDataBinding;
import app.callback.CallbackDispatcher;
import app.event.MessageEvent;
import app.listeners.DispatchClickListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.BaseRecordModel;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.barrel_sake.bean.RechargeModel;
import com.example.barrel_sake.bean.RegisterAccountModel;
import com.example.barrel_sake.dialog.OnlineRechargePopup;
import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.barrel_sake.main.BindSuccessActivity;
import com.example.barrel_sake.mine.AddAddressActivity;
import com.example.barrel_sake.mine.BindBankActivity;
import com.example.barrel_sake.mine.FundFlowActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.barrel_sake.mine.PointsDetailsActivity;
import com.example.barrel_sake.order.ApplyDeliveryActivity;
import com.example.barrel_sake.order.ApplyOpenTicketActivity;
import com.example.barrel_sake.order.DelayedExchangeActivity;
import com.example.barrel_sake.order.ElectronicContractActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.wallet.NftCertificateActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.common.base.BaseFragment;
import com.example.common.retrofit.DialogObserver;
import com.example.common.util.CollectionUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupAnimation;
import com.noober.background.view.BLLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import androidx.viewbinding.ViewBindings;

import java.util.List;

/**
 * Routes a request's success or failure back to the screen that issued it. caseId picks both the
 * expected type of target and the expected type of the result, so a mismatched pair fails with a
 * ClassCastException on the first cast. Cases 0–20 are handled by name in onNext; any other caseId
 * falls to the recharge branch there.
 */
public final class ResultObserver extends DialogObserver {
    // selects which screen the result is delivered to
    public final int caseId;
    public final Object target;

    /**
     * Fragment callers use this constructor; the two extra flags go to DialogObserver unchanged.
     */
    public ResultObserver(BaseFragment fragment, Context context, int caseId) {
        super(context, true, true);
        this.caseId = caseId;
        this.target = fragment;
    }

    /**
     * Most cases call super.onError first and then restore the target's list state. The request
     * failed, so no data is added here.
     */
    @Override
    public void onError(Throwable e) {
        switch(this.caseId) {
            case 0:
                super.onError(e);
                GoodsListFragment goodsFragment = (GoodsListFragment) this.target;
                ((GoodsListFragment)goodsFragment).finishLoadMore();
                ((GoodsListFragment)goodsFragment).finishRefresh();
                // Rolls back the page number that onLoadMore advanced before the request, so the
                // next load-more asks for the same page again. For example, page 3 fails, page
                // returns to 2, and the next load-more requests 3. The page never drops below 1.
                boolean goodsLaterPage = ((GoodsListFragment)goodsFragment).page > 1;
                if (((GoodsListFragment)goodsFragment).page > 1) {
                    --((GoodsListFragment)goodsFragment).page;
                }

                // The empty view appears only when the first page failed and nothing is on screen.
                // A failed later page keeps the rows already shown.
                if (((GoodsListFragment)goodsFragment).page == 1 && CollectionUtils.isEmpty(((GoodsListFragment)goodsFragment).adapter.items)) {
                    ((GoodsListFragment)goodsFragment).showEmpty();
                } else {
                    ((GoodsListFragment)goodsFragment).hideEmpty();
                }

                ((SmartRefreshLayout)((GoodsListFragment)goodsFragment).layoutBinding.refreshLayout).setEnableLoadMore(goodsLaterPage);
                break;
            case 1:
            case 5:
            case 6:
            case 10:
            case 11:
            case 14:
            case 15:
            case 16:
            case 18:
            case 19:
            // Cases 1, 5, 6, 10, 11, 14–16, 18–20 and any unknown caseId only get the base error
            // handling. Their screens have no list state to undo.
            default:
                super.onError(e);
                break;
            case 2:
                super.onError(e);
                SearchActivity searchActivity = (SearchActivity) this.target;
                ((SearchActivity)searchActivity).finishRefresh();
                ((SearchActivity)searchActivity).finishLoadMore();
                // Same page rollback as the goods list, so a retried load-more refetches the
                // failed page.
                boolean searchLaterPage = ((SearchActivity)searchActivity).page > 1;
                if (((SearchActivity)searchActivity).page > 1) {
                    --((SearchActivity)searchActivity).page;
                }

                if (((SearchActivity)searchActivity).page == 1 && CollectionUtils.isEmpty(((SearchActivity)searchActivity).adapter.items)) {
                    ((SearchActivity)searchActivity).showEmpty();
                } else {
                    ((SearchActivity)searchActivity).hideEmpty();
                }

                ((SmartRefreshLayout)((SearchActivity)searchActivity).layoutBinding.refreshLayout).setEnableLoadMore(searchLaterPage);
                break;
            case 3:
                super.onError(e);
                TransferMarketFragment transferFragment = (TransferMarketFragment) this.target;
                ((TransferMarketFragment)transferFragment).finishLoadMore();
                ((TransferMarketFragment)transferFragment).finishRefresh();
                // Same page rollback as the goods list.
                boolean transferLaterPage = ((TransferMarketFragment)transferFragment).page > 1;
                if (((TransferMarketFragment)transferFragment).page > 1) {
                    --((TransferMarketFragment)transferFragment).page;
                }

                if (((TransferMarketFragment)transferFragment).page == 1 && CollectionUtils.isEmpty(((TransferMarketFragment)transferFragment).adapter.items)) {
                    ((TransferMarketFragment)transferFragment).showEmpty();
                } else {
                    ((TransferMarketFragment)transferFragment).hideEmpty();
                }

                ((SmartRefreshLayout)((TransferMarketFragment)transferFragment).layoutBinding.refreshLayout).setEnableLoadMore(transferLaterPage);
                break;
            // Only the load-more indicator is stopped. This list has no page counter and no
            // empty-state check on error.
            case 4:
                super.onError(e);
                ((SelectCountryActivity) this.target).finishLoadMore();
                break;
            case 7:
                super.onError(e);
                FundFlowActivity fundFlowActivity = (FundFlowActivity) this.target;
                ((FundFlowActivity)fundFlowActivity).finishRefresh();
                ((FundFlowActivity)fundFlowActivity).finishLoadMore();
                // Same page rollback as the goods list.
                boolean fundFlowLaterPage = ((FundFlowActivity)fundFlowActivity).page > 1;
                if (((FundFlowActivity)fundFlowActivity).page > 1) {
                    --((FundFlowActivity)fundFlowActivity).page;
                }

                if (((FundFlowActivity)fundFlowActivity).page == 1 && CollectionUtils.isEmpty(((FundFlowActivity)fundFlowActivity).adapter.items)) {
                    ((FundFlowActivity)fundFlowActivity).showEmpty();
                } else {
                    ((FundFlowActivity)fundFlowActivity).hideEmpty();
                }

                ((SmartRefreshLayout)((FundFlowActivity)fundFlowActivity).layoutBinding.refreshLayout).setEnableLoadMore(fundFlowLaterPage);
                break;
            case 8:
                super.onError(e);
                MessageActivity messageActivity = (MessageActivity) this.target;
                ((MessageActivity)messageActivity).finishRefresh();
                ((MessageActivity)messageActivity).finishLoadMore();
                // Same page rollback as the goods list.
                boolean messageLaterPage = ((MessageActivity)messageActivity).page > 1;
                if (((MessageActivity)messageActivity).page > 1) {
                    --((MessageActivity)messageActivity).page;
                }

                if (((MessageActivity)messageActivity).page == 1 && CollectionUtils.isEmpty(((MessageActivity)messageActivity).adapter.items)) {
                    ((MessageActivity)messageActivity).showEmpty();
                } else {
                    ((MessageActivity)messageActivity).hideEmpty();
                }

                ((SmartRefreshLayout)((MessageActivity)messageActivity).layoutBinding.refreshLayout).setEnableLoadMore(messageLaterPage);
                break;
            case 9:
                super.onError(e);
                PointsDetailsActivity pointsActivity = (PointsDetailsActivity) this.target;
                ((PointsDetailsActivity)pointsActivity).finishRefresh();
                ((PointsDetailsActivity)pointsActivity).finishLoadMore();
                // Same page rollback as the goods list.
                boolean pointsLaterPage = ((PointsDetailsActivity)pointsActivity).page > 1;
                if (((PointsDetailsActivity)pointsActivity).page > 1) {
                    --((PointsDetailsActivity)pointsActivity).page;
                }

                if (((PointsDetailsActivity)pointsActivity).page == 1 && CollectionUtils.isEmpty(((PointsDetailsActivity)pointsActivity).adapter.items)) {
                    ((PointsDetailsActivity)pointsActivity).showEmpty();
                } else {
                    ((PointsDetailsActivity)pointsActivity).hideEmpty();
                }

                ((SmartRefreshLayout)((PointsDetailsActivity)pointsActivity).layoutBinding.refreshLayout).setEnableLoadMore(pointsLaterPage);
                break;
            case 12:
                super.onError(e);
                DelayedExchangeActivity exchangeActivity = (DelayedExchangeActivity) this.target;
                ((DelayedExchangeActivity)exchangeActivity).finishRefresh();
                ((DelayedExchangeActivity)exchangeActivity).finishLoadMore();
                // Same page rollback as the goods list.
                boolean exchangeLaterPage = ((DelayedExchangeActivity)exchangeActivity).page > 1;
                if (((DelayedExchangeActivity)exchangeActivity).page > 1) {
                    --((DelayedExchangeActivity)exchangeActivity).page;
                }

                if (((DelayedExchangeActivity)exchangeActivity).page == 1 && CollectionUtils.isEmpty(((DelayedExchangeActivity)exchangeActivity).adapter.items)) {
                    ((DelayedExchangeActivity)exchangeActivity).showEmpty();
                } else {
                    ((DelayedExchangeActivity)exchangeActivity).hideEmpty();
                }

                ((SmartRefreshLayout)((DelayedExchangeActivity)exchangeActivity).layoutBinding.refreshLayout).setEnableLoadMore(exchangeLaterPage);
                break;
            // This list has no paging, so there is no page to roll back. The empty view depends
            // only on whether the adapter holds data.
            case 13:
                super.onError(e);
                ElectronicContractActivity contractActivity = (ElectronicContractActivity) this.target;
                ((ElectronicContractActivity)contractActivity).finishLoadMore();
                if (CollectionUtils.isEmpty(((ElectronicContractActivity)contractActivity).adapter.items)) {
                    ((ElectronicContractActivity)contractActivity).showEmpty();
                } else {
                    ((ElectronicContractActivity)contractActivity).hideEmpty();
                }
                break;
            // Unpaged like case 13. This is the last case, so no break is needed.
            case 17:
                super.onError(e);
                BankCardActivity bankCardActivity = (BankCardActivity) this.target;
                ((BankCardActivity)bankCardActivity).finishLoadMore();
                if (CollectionUtils.isEmpty(((BankCardActivity)bankCardActivity).adapter.items)) {
                    ((BankCardActivity)bankCardActivity).showEmpty();
                } else {
                    ((BankCardActivity)bankCardActivity).hideEmpty();
                }
        }

    }

    /**
     * Each list case stops the refresh and load-more indicators first. Then it hands the page to
     * the adapter, updates the empty view, and finally sets the load-more state from the adapter
     * count against the server total.
     */
    @Override
    public final void onNext(Object result) {
        switch(this.caseId) {
            case 0:
                BaseRecordModel goodsRecords = (BaseRecordModel)result;

                GoodsListFragment goodsFragment = (GoodsListFragment)this.target;
                ((GoodsListFragment)goodsFragment).finishLoadMore();
                ((GoodsListFragment)goodsFragment).finishRefresh();
                // Records for this page; the list may be empty on the last page.
                List goodsList = goodsRecords.getRecordsZj();
                ((GoodsListFragment)goodsFragment).adapter.addItems(goodsList, ((GoodsListFragment)goodsFragment).page == 1);
                // Checked after addItems, so it reflects the rows now in the adapter and not
                // just this response.
                if (((GoodsListFragment)goodsFragment).page == 1 && CollectionUtils.isEmpty(((GoodsListFragment)goodsFragment).adapter.items)) {
                    ((GoodsListFragment)goodsFragment).showEmpty();
                } else {
                    ((GoodsListFragment)goodsFragment).hideEmpty();
                }

                // An empty page and a non-empty page that brings the adapter up to the total both
                // take the second branch. Only a non-empty page with the count still below the
                // total takes the first. For example, with a total of 25 and pages of 10, the
                // adapter holds 20 after page 2 and 20 < 25, so the first branch runs; after page
                // 3 it holds 25, so the second branch runs.
                if (!CollectionUtils.isEmpty(goodsList)) {
                    if (((GoodsListFragment)goodsFragment).adapter.getItemCount() < goodsRecords.getTotalZj()) {
                        ((GoodsListFragment)goodsFragment).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((GoodsListFragment)goodsFragment).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((GoodsListFragment)goodsFragment).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((GoodsListFragment)goodsFragment).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((GoodsListFragment)goodsFragment).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((GoodsListFragment)goodsFragment).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // The result is a plain list, not a paged record. It is stored on HomeFragment
            // together with filterPending = true and a CallbackDispatcher with tag 3 for later
            // use.
            case 1:
                List searchItems = (List)result;

                HomeFragment homeFragment = (HomeFragment)this.target;
                ((HomeFragment)homeFragment).searchItems = searchItems;
                ((FilterPanelBinding)((HomeFragment)homeFragment).binding).appBarLayout.setExpanded(false, true);
                ((HomeFragment)homeFragment).filterPending = true;
                ((HomeFragment)homeFragment).pendingAction = new CallbackDispatcher(homeFragment, 3);
                break;
            // Same paging flow as case 0, applied to the search screen.
            case 2:
                BaseRecordModel searchRecords = (BaseRecordModel)result;

                SearchActivity searchActivity = (SearchActivity)this.target;
                ((SearchActivity)searchActivity).finishRefresh();
                ((SearchActivity)searchActivity).finishLoadMore();
                List searchList = searchRecords.getRecordsZj();
                ((SearchActivity)searchActivity).adapter.addItems(searchList, ((SearchActivity)searchActivity).page == 1);
                if (((SearchActivity)searchActivity).page == 1 && CollectionUtils.isEmpty(((SearchActivity)searchActivity).adapter.items)) {
                    ((SearchActivity)searchActivity).showEmpty();
                } else {
                    ((SearchActivity)searchActivity).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(searchList)) {
                    if (((SearchActivity)searchActivity).adapter.getItemCount() < searchRecords.getTotalZj()) {
                        ((SearchActivity)searchActivity).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((SearchActivity)searchActivity).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((SearchActivity)searchActivity).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((SearchActivity)searchActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((SearchActivity)searchActivity).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((SearchActivity)searchActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // Same paging flow as case 0, applied to the transfer market list.
            case 3:
                BaseRecordModel transferRecords = (BaseRecordModel)result;

                TransferMarketFragment transferFragment = (TransferMarketFragment)this.target;
                ((TransferMarketFragment)transferFragment).finishLoadMore();
                ((TransferMarketFragment)transferFragment).finishRefresh();
                List transferList = transferRecords.getRecordsZj();
                ((TransferMarketFragment)transferFragment).adapter.addItems(transferList, ((TransferMarketFragment)transferFragment).page == 1);
                if (((TransferMarketFragment)transferFragment).page == 1 && CollectionUtils.isEmpty(((TransferMarketFragment)transferFragment).adapter.items)) {
                    ((TransferMarketFragment)transferFragment).showEmpty();
                } else {
                    ((TransferMarketFragment)transferFragment).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(transferList)) {
                    if (((TransferMarketFragment)transferFragment).adapter.getItemCount() < transferRecords.getTotalZj()) {
                        ((TransferMarketFragment)transferFragment).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((TransferMarketFragment)transferFragment).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((TransferMarketFragment)transferFragment).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((TransferMarketFragment)transferFragment).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((TransferMarketFragment)transferFragment).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((TransferMarketFragment)transferFragment).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // The country list is kept on the activity as well as given to the adapter. The empty
            // state is judged from the response itself.
            case 4:
                List countries = (List)result;

                SelectCountryActivity countryActivity = (SelectCountryActivity)this.target;
                ((SelectCountryActivity)countryActivity).finishLoadMore();
                ((SelectCountryActivity)countryActivity).countryList = countries;
                ((SelectCountryActivity)countryActivity).adapter.setItems(countries);
                if (CollectionUtils.isEmpty(countries)) {
                    ((SelectCountryActivity)countryActivity).showEmpty();
                } else {
                    ((SelectCountryActivity)countryActivity).hideEmpty();
                }
                break;
            // 10010 is the result code the caller of AddAddressActivity receives. It must match
            // the value checked there.
            case 5:
                Activity addressActivity = (AddAddressActivity)this.target;
                addressActivity.setResult(10010);
                addressActivity.finish();
                break;
            // Opens the success screen before finishing this one, so the user lands on it. The
            // update_userInfo event goes out in between.
            case 6:
                BindBankActivity bindBankActivity = (BindBankActivity)this.target;
                bindBankActivity.navigateTo(BindSuccessActivity.class, null);
                EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                bindBankActivity.finish();
                break;
            // Same paging flow as case 0, applied to the fund flow list.
            case 7:
                BaseRecordModel fundRecords = (BaseRecordModel)result;

                FundFlowActivity fundFlowActivity = (FundFlowActivity)this.target;
                ((FundFlowActivity)fundFlowActivity).finishRefresh();
                ((FundFlowActivity)fundFlowActivity).finishLoadMore();
                List fundList = fundRecords.getRecordsZj();
                ((FundFlowActivity)fundFlowActivity).adapter.addItems(fundList, ((FundFlowActivity)fundFlowActivity).page == 1);
                if (((FundFlowActivity)fundFlowActivity).page == 1 && CollectionUtils.isEmpty(((FundFlowActivity)fundFlowActivity).adapter.items)) {
                    ((FundFlowActivity)fundFlowActivity).showEmpty();
                } else {
                    ((FundFlowActivity)fundFlowActivity).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(fundList)) {
                    if (((FundFlowActivity)fundFlowActivity).adapter.getItemCount() < fundRecords.getTotalZj()) {
                        ((FundFlowActivity)fundFlowActivity).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((FundFlowActivity)fundFlowActivity).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((FundFlowActivity)fundFlowActivity).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((FundFlowActivity)fundFlowActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((FundFlowActivity)fundFlowActivity).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((FundFlowActivity)fundFlowActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // Same paging flow as case 0, applied to the message list.
            case 8:
                BaseRecordModel messageRecords = (BaseRecordModel)result;

                MessageActivity messageActivity = (MessageActivity)this.target;
                ((MessageActivity)messageActivity).finishRefresh();
                ((MessageActivity)messageActivity).finishLoadMore();
                List messageList = messageRecords.getRecordsZj();
                ((MessageActivity)messageActivity).adapter.addItems(messageList, ((MessageActivity)messageActivity).page == 1);
                if (((MessageActivity)messageActivity).page == 1 && CollectionUtils.isEmpty(((MessageActivity)messageActivity).adapter.items)) {
                    ((MessageActivity)messageActivity).showEmpty();
                } else {
                    ((MessageActivity)messageActivity).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(messageList)) {
                    if (((MessageActivity)messageActivity).adapter.getItemCount() < messageRecords.getTotalZj()) {
                        ((MessageActivity)messageActivity).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((MessageActivity)messageActivity).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((MessageActivity)messageActivity).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((MessageActivity)messageActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((MessageActivity)messageActivity).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((MessageActivity)messageActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // Same paging flow as case 0, applied to the points list.
            case 9:
                BaseRecordModel pointsRecords = (BaseRecordModel)result;

                PointsDetailsActivity pointsActivity = (PointsDetailsActivity)this.target;
                ((PointsDetailsActivity)pointsActivity).finishRefresh();
                ((PointsDetailsActivity)pointsActivity).finishLoadMore();
                List pointsList = pointsRecords.getRecordsZj();
                ((PointsDetailsActivity)pointsActivity).adapter.addItems(pointsList, ((PointsDetailsActivity)pointsActivity).page == 1);
                if (((PointsDetailsActivity)pointsActivity).page == 1 && CollectionUtils.isEmpty(((PointsDetailsActivity)pointsActivity).adapter.items)) {
                    ((PointsDetailsActivity)pointsActivity).showEmpty();
                } else {
                    ((PointsDetailsActivity)pointsActivity).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(pointsList)) {
                    if (((PointsDetailsActivity)pointsActivity).adapter.getItemCount() < pointsRecords.getTotalZj()) {
                        ((PointsDetailsActivity)pointsActivity).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((PointsDetailsActivity)pointsActivity).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((PointsDetailsActivity)pointsActivity).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((PointsDetailsActivity)pointsActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((PointsDetailsActivity)pointsActivity).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((PointsDetailsActivity)pointsActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 10:
                DeliveryModel deliveryModel = (DeliveryModel)result;

                ((ApplyDeliveryActivity)this.target).viewModel.setDeliveryModel(deliveryModel);
                break;
            // 10013 is the result code that the caller of ApplyOpenTicketActivity must check.
            case 11:
                Activity ticketActivity = (ApplyOpenTicketActivity)this.target;
                ticketActivity.setResult(10013);
                ticketActivity.finish();
                break;
            // Same paging flow as case 0, applied to the delayed exchange list.
            case 12:
                BaseRecordModel exchangeRecords = (BaseRecordModel)result;

                DelayedExchangeActivity exchangeActivity = (DelayedExchangeActivity)this.target;
                ((DelayedExchangeActivity)exchangeActivity).finishRefresh();
                ((DelayedExchangeActivity)exchangeActivity).finishLoadMore();
                List exchangeList = exchangeRecords.getRecordsZj();
                ((DelayedExchangeActivity)exchangeActivity).adapter.addItems(exchangeList, ((DelayedExchangeActivity)exchangeActivity).page == 1);
                if (((DelayedExchangeActivity)exchangeActivity).page == 1 && CollectionUtils.isEmpty(((DelayedExchangeActivity)exchangeActivity).adapter.items)) {
                    ((DelayedExchangeActivity)exchangeActivity).showEmpty();
                } else {
                    ((DelayedExchangeActivity)exchangeActivity).hideEmpty();
                }

                if (!CollectionUtils.isEmpty(exchangeList)) {
                    if (((DelayedExchangeActivity)exchangeActivity).adapter.getItemCount() < exchangeRecords.getTotalZj()) {
                        ((DelayedExchangeActivity)exchangeActivity).setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)((DelayedExchangeActivity)exchangeActivity).layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        ((DelayedExchangeActivity)exchangeActivity).setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)((DelayedExchangeActivity)exchangeActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    ((DelayedExchangeActivity)exchangeActivity).setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)((DelayedExchangeActivity)exchangeActivity).layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            // The whole list is replaced on every response, so there is no paging here.
            case 13:
                List contracts = (List)result;

                ElectronicContractActivity contractActivity = (ElectronicContractActivity)this.target;
                ((ElectronicContractActivity)contractActivity).finishLoadMore();
                ((ElectronicContractActivity)contractActivity).adapter.setItems(contracts);
                if (CollectionUtils.isEmpty(((ElectronicContractActivity)contractActivity).adapter.items)) {
                    ((ElectronicContractActivity)contractActivity).showEmpty();
                } else {
                    ((ElectronicContractActivity)contractActivity).hideEmpty();
                }
                break;
            // The refresh_orders event is sent before the host activity finishes with result
            // 10016. Case 16 follows the same order for the pick-up flow.
            case 14:
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                DeliveryFragment deliveryFragment = (DeliveryFragment)this.target;
                ((DeliveryFragment)deliveryFragment).getActivity().setResult(10016);
                ((DeliveryFragment)deliveryFragment).getActivity().finish();
                break;
            // Builds the detection data dialog by hand. Both views are looked up before any
            // binding is made.
            case 15:
                List detectionData = (List)result;

                GoodsIdHashActivity hashActivity = (GoodsIdHashActivity)this.target;
                BannerImageLoader dialogHolder = new BannerImageLoader(2, false);
                View dialogView = LayoutInflater.from((Context)hashActivity).inflate(R.layout.dialog_iot_detection_data, null, false);
                // viewId tracks the lookup in progress, so the exception below names whichever
                // view was missing.
                int viewId = R.id.iv_back;
                ImageView ivBack = (ImageView)ViewBindings.findChildViewById(dialogView, viewId);
                if (ivBack != null) {
                    viewId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(dialogView, viewId);
                    if (recyclerView != null) {
                        // Reached only when both iv_back and recycler_view exist in
                        // dialog_iot_detection_data.
                        dialogHolder.binding = new DetectionDataBinding((BLLinearLayout)dialogView, ivBack, recyclerView, 1);
                        dialogHolder.dialog = new Dialog((Context)hashActivity, R.style.AlertDialogStyle);
                        ((Dialog)dialogHolder.dialog).setCanceledOnTouchOutside(true);
                        ((Dialog)dialogHolder.dialog).setCancelable(true);
                        Window window = ((Dialog)dialogHolder.dialog).getWindow();
                        // 17 is Gravity.CENTER, which is CENTER_HORIZONTAL (1) combined with
                        // CENTER_VERTICAL (16).
                        window.setGravity(17);
                        window.setContentView((BLLinearLayout)((DetectionDataBinding)dialogHolder.binding).root);
                        // Width is 80% of the display and height is WRAP_CONTENT (-2). For
                        // example, a 1080 px wide display gives 864 px.
                        window.setLayout((int)(window.getWindowManager().getDefaultDisplay().getWidth() * 0.8D), -2);
                        ((ImageView)((DetectionDataBinding)dialogHolder.binding).ivBack).setOnClickListener(new DispatchClickListener(dialogHolder, 1));
                        ((RecyclerView)((DetectionDataBinding)dialogHolder.binding).recyclerView).setLayoutManager(new LinearLayoutManager(hashActivity));
                        ((RecyclerView)((DetectionDataBinding)dialogHolder.binding).recyclerView).setAdapter(new MultiTypeAdapter(detectionData, 1));
                        ((Dialog)dialogHolder.dialog).show();
                        // Returns rather than breaks, so the throw below is reached only on a
                        // missing view.
                        return;
                    }
                }

                // Thrown when either required view is absent from the layout. It names the missing
                // resource.
                String resourceName = dialogView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 16:
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                PickUpFragment pickUpFragment = (PickUpFragment)this.target;
                ((PickUpFragment)pickUpFragment).getActivity().setResult(10016);
                ((PickUpFragment)pickUpFragment).getActivity().finish();
                break;
            // Unpaged like case 13; the adapter data decides the empty view.
            case 17:
                List bankCards = (List)result;

                BankCardActivity bankCardActivity = (BankCardActivity)this.target;
                ((BankCardActivity)bankCardActivity).finishLoadMore();
                ((BankCardActivity)bankCardActivity).adapter.setItems(bankCards);
                if (CollectionUtils.isEmpty(((BankCardActivity)bankCardActivity).adapter.items)) {
                    ((BankCardActivity)bankCardActivity).showEmpty();
                } else {
                    ((BankCardActivity)bankCardActivity).hideEmpty();
                }
                break;
            // The delete-card popup is dismissed before the activity finishes.
            case 18:
                BindBankFragment bindBankFragment
                        = (BindBankFragment)this.target;
                ((BindBankFragment)bindBankFragment).delCardPopup.dismiss();
                EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                ((BindBankFragment)bindBankFragment).getActivity().finish();
                break;
            // Stores the account state first, because updateStatusViews reads status.
            case 19:
                RegisterAccountModel registerAccount = (RegisterAccountModel)result;

                ((MerchantRegisterFragment)this.target).status = registerAccount.getStateZj();
                ((MerchantRegisterFragment)this.target).updateStatusViews();
                break;
            case 20:
                NFTCertificateModel certificateModel = (NFTCertificateModel)result;

                NftCertificateActivity certificateActivity = (NftCertificateActivity)this.target;
                ((NftCertificateBinding)((NftCertificateActivity)certificateActivity).binding).tvGoodsName.setText(certificateModel.getNameZj());
                // The selection is read only after setList, so selectedPosition indexes the new
                // list. An empty or null list instead shows the empty view (0 is VISIBLE), and
                // nothing is selected.
                if (!CollectionUtils.isEmpty(certificateModel.getNftListZj())) {
                    ((NftCertificateActivity)certificateActivity).adapter.setList(certificateModel.getNftListZj());
                    NFTCertificateModel selectedModel = (NFTCertificateModel)((NftCertificateActivity)certificateActivity).adapter.getItem(((NftCertificateActivity)certificateActivity).adapter.selectedPosition);
                    ((LinearLayout) ((NftCertificateBinding)((NftCertificateActivity)certificateActivity).binding).emptyView.container).setVisibility(8);
                    NftCertificateActivity.showCertificate((NftCertificateActivity)certificateActivity, selectedModel);
                } else {
                    ((LinearLayout) ((NftCertificateBinding)((NftCertificateActivity)certificateActivity).binding).emptyView.container).setVisibility(0);
                }
                break;
            // Taken for any caseId not handled above, so target must be a RechargeActivity and the
            // result must be a RechargeModel.
            default:
                RechargeModel rechargeModel = (RechargeModel)result;

                RechargeActivity rechargeActivity = (RechargeActivity)this.target;
                // The popup callback uses tag 3, so dismissing this popup finishes
                // RechargeActivity with result 10051. The valueOf(String.valueOf(...)) pair yields
                // the same ScrollAlphaFromBottom constant.
                XPopup.Builder builder = (new XPopup.Builder((Context)rechargeActivity)).autoOpenSoftInput(false).hasShadowBg(true).isLightStatusBar(false).setPopupCallback(new PopupCallback(rechargeActivity, 3)).popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                OnlineRechargePopup rechargePopup = new OnlineRechargePopup(rechargeActivity);
                ((OnlineRechargePopup)rechargePopup).recharge = rechargeModel;
                builder.asCustom(rechargePopup).show();
        }

    }

    /**
     * Generic constructor for activity targets; only the context goes to DialogObserver.
     */
    public ResultObserver(Object target, Context context, int caseId) {
        super(context);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Always uses caseId 20, the NFT certificate branch, with both DialogObserver flags false.
     */
    public ResultObserver(NftCertificateActivity activity, NftCertificateActivity context) {
        super(context, false, false);
        this.caseId = 20;
        this.target = activity;
    }
}
