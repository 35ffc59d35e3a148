/*
 * Hands the outcome of one network request back to the screen that made it: caseId picks the type
 * target is cast to and what onNext and onError do with it. Paged lists (cases 0, 2, 3, 7, 8, 9
 * and 12) share one pattern: reset or append the adapter by page, toggle the empty view, and keep
 * load-more on only while fewer rows are shown than the reply's total; on error they step page
 * back. Other cases replace a whole list, store a model, post an EventBus message, set a result
 * code and finish, or open a dialog. Any unlisted id opens a recharge popup. The three
 * constructors pass different arguments to DialogObserver, and the third fixes caseId at 20.
 */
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

public final class ResultObserver extends DialogObserver {
    // selects which screen the result is delivered to
    public final int caseId;
    /**
     * Cast in each branch to the type its caseId names; a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;

    /**
     * Used by fragment callers such as GoodsListFragment with case 0; passes true, true to the
     * base observer.
     */
    public ResultObserver(BaseFragment fragment, Context context, int caseId) {
        super(context, true, true);
        this.caseId = caseId;
        this.target = fragment;
    }

    @Override
    public void onError(Throwable e) {
        // Each branch calls super.onError first and then undoes the list screen's state: stops the
        // refresh and load-more animations and rolls back page.
        switch(this.caseId) {
            case 0:
                super.onError(e);
                GoodsListFragment goodsFragment = (GoodsListFragment) this.target;
                goodsFragment.finishLoadMore();
                goodsFragment.finishRefresh();
                // Read before the decrement. If page 3 fails, page drops to 2 and load-more stays
                // on so the user can pull again for page 3; if page 1 fails, page stays at 1 and
                // load-more is switched off.
                boolean goodsLaterPage = goodsFragment.page > 1;
                if (goodsFragment.page > 1) {
                    --goodsFragment.page;
                }

                // The empty view appears only when the first page failed and the adapter holds no
                // rows; after a failed later page the rows already shown stay visible.
                if (goodsFragment.page == 1 && CollectionUtils.isEmpty(goodsFragment.adapter.items)) {
                    goodsFragment.showEmpty();
                } else {
                    goodsFragment.hideEmpty();
                }

                ((SmartRefreshLayout)goodsFragment.layoutBinding.refreshLayout).setEnableLoadMore(goodsLaterPage);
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
            // These ids, 20 and the recharge ids among them, need nothing beyond the base
            // handling.
            default:
                super.onError(e);
                break;
            case 2:
                super.onError(e);
                // Same rollback and empty-view rule as case 0, for the search screen.
                SearchActivity searchActivity = (SearchActivity) this.target;
                searchActivity.finishRefresh();
                searchActivity.finishLoadMore();
                boolean searchLaterPage = searchActivity.page > 1;
                if (searchActivity.page > 1) {
                    --searchActivity.page;
                }

                if (searchActivity.page == 1 && CollectionUtils.isEmpty(searchActivity.adapter.items)) {
                    searchActivity.showEmpty();
                } else {
                    searchActivity.hideEmpty();
                }

                ((SmartRefreshLayout)searchActivity.layoutBinding.refreshLayout).setEnableLoadMore(searchLaterPage);
                break;
            case 3:
                super.onError(e);
                // Same rollback as case 0, for the transfer market list.
                TransferMarketFragment transferFragment = (TransferMarketFragment) this.target;
                transferFragment.finishLoadMore();
                transferFragment.finishRefresh();
                boolean transferLaterPage = transferFragment.page > 1;
                if (transferFragment.page > 1) {
                    --transferFragment.page;
                }

                if (transferFragment.page == 1 && CollectionUtils.isEmpty(transferFragment.adapter.items)) {
                    transferFragment.showEmpty();
                } else {
                    transferFragment.hideEmpty();
                }

                ((SmartRefreshLayout)transferFragment.layoutBinding.refreshLayout).setEnableLoadMore(transferLaterPage);
                break;
            case 4:
                super.onError(e);
                ((SelectCountryActivity) this.target).finishLoadMore();
                break;
            case 7:
                super.onError(e);
                // Same rollback as case 0, for the fund flow list.
                FundFlowActivity fundFlowActivity = (FundFlowActivity) this.target;
                fundFlowActivity.finishRefresh();
                fundFlowActivity.finishLoadMore();
                boolean fundFlowLaterPage = fundFlowActivity.page > 1;
                if (fundFlowActivity.page > 1) {
                    --fundFlowActivity.page;
                }

                if (fundFlowActivity.page == 1 && CollectionUtils.isEmpty(fundFlowActivity.adapter.items)) {
                    fundFlowActivity.showEmpty();
                } else {
                    fundFlowActivity.hideEmpty();
                }

                ((SmartRefreshLayout)fundFlowActivity.layoutBinding.refreshLayout).setEnableLoadMore(fundFlowLaterPage);
                break;
            case 8:
                super.onError(e);
                // Same rollback as case 0, for the message list.
                MessageActivity messageActivity = (MessageActivity) this.target;
                messageActivity.finishRefresh();
                messageActivity.finishLoadMore();
                boolean messageLaterPage = messageActivity.page > 1;
                if (messageActivity.page > 1) {
                    --messageActivity.page;
                }

                if (messageActivity.page == 1 && CollectionUtils.isEmpty(messageActivity.adapter.items)) {
                    messageActivity.showEmpty();
                } else {
                    messageActivity.hideEmpty();
                }

                ((SmartRefreshLayout)messageActivity.layoutBinding.refreshLayout).setEnableLoadMore(messageLaterPage);
                break;
            case 9:
                super.onError(e);
                // Same rollback as case 0, for the points list.
                PointsDetailsActivity pointsActivity = (PointsDetailsActivity) this.target;
                pointsActivity.finishRefresh();
                pointsActivity.finishLoadMore();
                boolean pointsLaterPage = pointsActivity.page > 1;
                if (pointsActivity.page > 1) {
                    --pointsActivity.page;
                }

                if (pointsActivity.page == 1 && CollectionUtils.isEmpty(pointsActivity.adapter.items)) {
                    pointsActivity.showEmpty();
                } else {
                    pointsActivity.hideEmpty();
                }

                ((SmartRefreshLayout)pointsActivity.layoutBinding.refreshLayout).setEnableLoadMore(pointsLaterPage);
                break;
            case 12:
                super.onError(e);
                // Same rollback as case 0, for the delayed exchange list.
                DelayedExchangeActivity exchangeActivity = (DelayedExchangeActivity) this.target;
                exchangeActivity.finishRefresh();
                exchangeActivity.finishLoadMore();
                boolean exchangeLaterPage = exchangeActivity.page > 1;
                if (exchangeActivity.page > 1) {
                    --exchangeActivity.page;
                }

                if (exchangeActivity.page == 1 && CollectionUtils.isEmpty(exchangeActivity.adapter.items)) {
                    exchangeActivity.showEmpty();
                } else {
                    exchangeActivity.hideEmpty();
                }

                ((SmartRefreshLayout)exchangeActivity.layoutBinding.refreshLayout).setEnableLoadMore(exchangeLaterPage);
                break;
            case 13:
                super.onError(e);
                // Contracts load as one whole list, so there is no page to roll back; the empty
                // view depends only on the rows already in the adapter.
                ElectronicContractActivity contractActivity = (ElectronicContractActivity) this.target;
                contractActivity.finishLoadMore();
                if (CollectionUtils.isEmpty(contractActivity.adapter.items)) {
                    contractActivity.showEmpty();
                } else {
                    contractActivity.hideEmpty();
                }
                break;
            case 17:
                super.onError(e);
                // Bank cards also load whole; same rule as case 13.
                BankCardActivity bankCardActivity = (BankCardActivity) this.target;
                bankCardActivity.finishLoadMore();
                if (CollectionUtils.isEmpty(bankCardActivity.adapter.items)) {
                    bankCardActivity.showEmpty();
                } else {
                    bankCardActivity.hideEmpty();
                }
        }

    }

    @Override
    public final void onNext(Object result) {
        // Ids match those in onError; the default branch handles recharge and catches every id not
        // listed.
        switch(this.caseId) {
            case 0:
                BaseRecordModel goodsRecords = (BaseRecordModel)result;

                GoodsListFragment goodsFragment = (GoodsListFragment)this.target;
                goodsFragment.finishLoadMore();
                goodsFragment.finishRefresh();
                // The records hold only this page's rows, while getTotalZj is the row count across
                // all pages.
                List goodsList = goodsRecords.getRecordsZj();
                // The second argument is true only for page 1, which marks a fresh first page
                // apart from an appended later page.
                goodsFragment.adapter.addItems(goodsList, goodsFragment.page == 1);
                // Checked after addItems, so it reflects the rows now in the adapter and not
                // just this response.
                if (goodsFragment.page == 1 && CollectionUtils.isEmpty(goodsFragment.adapter.items)) {
                    goodsFragment.showEmpty();
                } else {
                    goodsFragment.hideEmpty();
                }

                // Load-more follows the adapter's size against the total. With a total of 23 and
                // pages of 10, after page 1 the adapter holds 10 < 23, so the layout keeps
                // load-more on; after page 3 it holds 23, which is not less, so load-more turns
                // off. An empty page turns it off even when the total claims more rows.
                if (!CollectionUtils.isEmpty(goodsList)) {
                    if (goodsFragment.adapter.getItemCount() < goodsRecords.getTotalZj()) {
                        goodsFragment.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)goodsFragment.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        goodsFragment.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)goodsFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    goodsFragment.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)goodsFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 1:
                // Case 1 gets a plain list rather than a paged record.
                List searchItems = (List)result;

                HomeFragment homeFragment = (HomeFragment)this.target;
                homeFragment.searchItems = searchItems;
                ((FilterPanelBinding)homeFragment.binding).appBarLayout.setExpanded(false, true);
                // The flag and the CallbackDispatcher with tag 3 are only stored here; nothing in
                // this branch runs them.
                homeFragment.filterPending = true;
                homeFragment.pendingAction = new CallbackDispatcher(homeFragment, 3);
                break;
            case 2:
                BaseRecordModel searchRecords = (BaseRecordModel)result;

                // Same flow as case 0, for search results.
                SearchActivity searchActivity = (SearchActivity)this.target;
                searchActivity.finishRefresh();
                searchActivity.finishLoadMore();
                List searchList = searchRecords.getRecordsZj();
                searchActivity.adapter.addItems(searchList, searchActivity.page == 1);
                if (searchActivity.page == 1 && CollectionUtils.isEmpty(searchActivity.adapter.items)) {
                    searchActivity.showEmpty();
                } else {
                    searchActivity.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(searchList)) {
                    if (searchActivity.adapter.getItemCount() < searchRecords.getTotalZj()) {
                        searchActivity.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)searchActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        searchActivity.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)searchActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    searchActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)searchActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 3:
                BaseRecordModel transferRecords = (BaseRecordModel)result;

                // Same flow as case 0, for the transfer market.
                TransferMarketFragment transferFragment = (TransferMarketFragment)this.target;
                transferFragment.finishLoadMore();
                transferFragment.finishRefresh();
                List transferList = transferRecords.getRecordsZj();
                transferFragment.adapter.addItems(transferList, transferFragment.page == 1);
                if (transferFragment.page == 1 && CollectionUtils.isEmpty(transferFragment.adapter.items)) {
                    transferFragment.showEmpty();
                } else {
                    transferFragment.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(transferList)) {
                    if (transferFragment.adapter.getItemCount() < transferRecords.getTotalZj()) {
                        transferFragment.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)transferFragment.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        transferFragment.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)transferFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    transferFragment.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)transferFragment.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 4:
                List countries = (List)result;

                // The whole list replaces the adapter's items and is also kept in countryList;
                // emptiness is judged on the reply itself.
                SelectCountryActivity countryActivity = (SelectCountryActivity)this.target;
                countryActivity.finishLoadMore();
                countryActivity.countryList = countries;
                countryActivity.adapter.setItems(countries);
                if (CollectionUtils.isEmpty(countries)) {
                    countryActivity.showEmpty();
                } else {
                    countryActivity.hideEmpty();
                }
                break;
            case 5:
                // Ends the address screen with result 10010 so the screen that opened it can tell
                // the save succeeded.
                Activity addressActivity = (AddAddressActivity)this.target;
                addressActivity.setResult(10010);
                addressActivity.finish();
                break;
            case 6:
                BindBankActivity bindBankActivity = (BindBankActivity)this.target;
                // The success screen is opened before this one finishes, and update_userInfo is
                // posted to any EventBus subscribers.
                bindBankActivity.navigateTo(BindSuccessActivity.class, null);
                EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                bindBankActivity.finish();
                break;
            case 7:
                BaseRecordModel fundRecords = (BaseRecordModel)result;

                // Same flow as case 0, for fund flow records.
                FundFlowActivity fundFlowActivity = (FundFlowActivity)this.target;
                fundFlowActivity.finishRefresh();
                fundFlowActivity.finishLoadMore();
                List fundList = fundRecords.getRecordsZj();
                fundFlowActivity.adapter.addItems(fundList, fundFlowActivity.page == 1);
                if (fundFlowActivity.page == 1 && CollectionUtils.isEmpty(fundFlowActivity.adapter.items)) {
                    fundFlowActivity.showEmpty();
                } else {
                    fundFlowActivity.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(fundList)) {
                    if (fundFlowActivity.adapter.getItemCount() < fundRecords.getTotalZj()) {
                        fundFlowActivity.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)fundFlowActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        fundFlowActivity.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)fundFlowActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    fundFlowActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)fundFlowActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 8:
                BaseRecordModel messageRecords = (BaseRecordModel)result;

                // Same flow as case 0, for messages.
                MessageActivity messageActivity = (MessageActivity)this.target;
                messageActivity.finishRefresh();
                messageActivity.finishLoadMore();
                List messageList = messageRecords.getRecordsZj();
                messageActivity.adapter.addItems(messageList, messageActivity.page == 1);
                if (messageActivity.page == 1 && CollectionUtils.isEmpty(messageActivity.adapter.items)) {
                    messageActivity.showEmpty();
                } else {
                    messageActivity.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(messageList)) {
                    if (messageActivity.adapter.getItemCount() < messageRecords.getTotalZj()) {
                        messageActivity.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)messageActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        messageActivity.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)messageActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    messageActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)messageActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 9:
                BaseRecordModel pointsRecords = (BaseRecordModel)result;

                // Same flow as case 0, for points records.
                PointsDetailsActivity pointsActivity = (PointsDetailsActivity)this.target;
                pointsActivity.finishRefresh();
                pointsActivity.finishLoadMore();
                List pointsList = pointsRecords.getRecordsZj();
                pointsActivity.adapter.addItems(pointsList, pointsActivity.page == 1);
                if (pointsActivity.page == 1 && CollectionUtils.isEmpty(pointsActivity.adapter.items)) {
                    pointsActivity.showEmpty();
                } else {
                    pointsActivity.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(pointsList)) {
                    if (pointsActivity.adapter.getItemCount() < pointsRecords.getTotalZj()) {
                        pointsActivity.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)pointsActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        pointsActivity.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)pointsActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    pointsActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)pointsActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 10:
                // The reply model is handed to the delivery screen's view model.
                DeliveryModel deliveryModel = (DeliveryModel)result;

                ((ApplyDeliveryActivity)this.target).viewModel.setDeliveryModel(deliveryModel);
                break;
            case 11:
                // Ends the invoice screen with result 10013.
                Activity ticketActivity = (ApplyOpenTicketActivity)this.target;
                ticketActivity.setResult(10013);
                ticketActivity.finish();
                break;
            case 12:
                BaseRecordModel exchangeRecords = (BaseRecordModel)result;

                // Same flow as case 0, for delayed exchange records.
                DelayedExchangeActivity exchangeActivity = (DelayedExchangeActivity)this.target;
                exchangeActivity.finishRefresh();
                exchangeActivity.finishLoadMore();
                List exchangeList = exchangeRecords.getRecordsZj();
                exchangeActivity.adapter.addItems(exchangeList, exchangeActivity.page == 1);
                if (exchangeActivity.page == 1 && CollectionUtils.isEmpty(exchangeActivity.adapter.items)) {
                    exchangeActivity.showEmpty();
                } else {
                    exchangeActivity.hideEmpty();
                }

                if (!CollectionUtils.isEmpty(exchangeList)) {
                    if (exchangeActivity.adapter.getItemCount() < exchangeRecords.getTotalZj()) {
                        exchangeActivity.setLoadMoreEnabled(false);
                        ((SmartRefreshLayout)exchangeActivity.layoutBinding.refreshLayout).setEnableLoadMore(true);
                    } else {
                        exchangeActivity.setLoadMoreEnabled(true);
                        ((SmartRefreshLayout)exchangeActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                    }
                } else {
                    exchangeActivity.setLoadMoreEnabled(true);
                    ((SmartRefreshLayout)exchangeActivity.layoutBinding.refreshLayout).setEnableLoadMore(false);
                }
                break;
            case 13:
                List contracts = (List)result;

                ElectronicContractActivity contractActivity = (ElectronicContractActivity)this.target;
                contractActivity.finishLoadMore();
                // setItems replaces the list instead of appending, so this case needs no page
                // logic.
                contractActivity.adapter.setItems(contracts);
                if (CollectionUtils.isEmpty(contractActivity.adapter.items)) {
                    contractActivity.showEmpty();
                } else {
                    contractActivity.hideEmpty();
                }
                break;
            case 14:
                // refresh_orders is posted before the host activity is finished with result 10016;
                // getActivity must not be null, so the fragment has to be attached when the reply
                // arrives.
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                DeliveryFragment deliveryFragment = (DeliveryFragment)this.target;
                deliveryFragment.getActivity().setResult(10016);
                deliveryFragment.getActivity().finish();
                break;
            case 15:
                List detectionData = (List)result;

                GoodsIdHashActivity hashActivity = (GoodsIdHashActivity)this.target;
                // The holder keeps both the binding and the dialog, and the back button's listener
                // is given the holder.
                BannerImageLoader dialogHolder = new BannerImageLoader(2, false);
                View dialogView = LayoutInflater.from((Context)hashActivity).inflate(R.layout.dialog_iot_detection_data, null, false);
                // viewId always holds the view being looked up, so the exception thrown below
                // names the first view that was missing.
                int viewId = R.id.iv_back;
                ImageView ivBack = (ImageView)ViewBindings.findChildViewById(dialogView, viewId);
                if (ivBack != null) {
                    viewId = R.id.recycler_view;
                    RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(dialogView, viewId);
                    if (recyclerView != null) {
                        dialogHolder.binding = new DetectionDataBinding((BLLinearLayout)dialogView, ivBack, recyclerView, 1);
                        dialogHolder.dialog = new Dialog((Context)hashActivity, R.style.AlertDialogStyle);
                        ((Dialog)dialogHolder.dialog).setCanceledOnTouchOutside(true);
                        ((Dialog)dialogHolder.dialog).setCancelable(true);
                        Window window = ((Dialog)dialogHolder.dialog).getWindow();
                        // 17 is Gravity.CENTER; the width is 80% of the display, so 1080 px gives
                        // 864, and -2 is WRAP_CONTENT for the height.
                        window.setGravity(17);
                        window.setContentView((BLLinearLayout)((DetectionDataBinding)dialogHolder.binding).root);
                        window.setLayout((int)(window.getWindowManager().getDefaultDisplay().getWidth() * 0.8D), -2);
                        ((ImageView)((DetectionDataBinding)dialogHolder.binding).ivBack).setOnClickListener(new DispatchClickListener(dialogHolder, 1));
                        ((RecyclerView)((DetectionDataBinding)dialogHolder.binding).recyclerView).setLayoutManager(new LinearLayoutManager(hashActivity));
                        ((RecyclerView)((DetectionDataBinding)dialogHolder.binding).recyclerView).setAdapter(new MultiTypeAdapter(detectionData, 1));
                        ((Dialog)dialogHolder.dialog).show();
                        // Returns so that a dialog built in full skips the throw below.
                        return;
                    }
                }

                // Reached only when iv_back or recycler_view is missing from the inflated layout.
                String resourceName = dialogView.getResources().getResourceName(viewId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 16:
                // Same as case 14, for the pick-up fragment.
                EventBus.getDefault().post(new MessageEvent("refresh_orders"));
                PickUpFragment pickUpFragment = (PickUpFragment)this.target;
                pickUpFragment.getActivity().setResult(10016);
                pickUpFragment.getActivity().finish();
                break;
            case 17:
                List bankCards = (List)result;

                BankCardActivity bankCardActivity = (BankCardActivity)this.target;
                bankCardActivity.finishLoadMore();
                // Bank cards replace the list whole; same rule as case 13.
                bankCardActivity.adapter.setItems(bankCards);
                if (CollectionUtils.isEmpty(bankCardActivity.adapter.items)) {
                    bankCardActivity.showEmpty();
                } else {
                    bankCardActivity.hideEmpty();
                }
                break;
            case 18:
                BindBankFragment bindBankFragment
                        = (BindBankFragment)this.target;
                ((BindBankFragment)bindBankFragment).delCardPopup.dismiss();
                EventBus.getDefault().post(new MessageEvent("update_userInfo"));
                ((BindBankFragment)bindBankFragment).getActivity().finish();
                break;
            case 19:
                RegisterAccountModel registerAccount = (RegisterAccountModel)result;

                ((MerchantRegisterFragment)this.target).status = registerAccount.getStateZj();
                ((MerchantRegisterFragment)this.target).updateStatusViews();
                break;
            case 20:
                NFTCertificateModel certificateModel = (NFTCertificateModel)result;

                NftCertificateActivity certificateActivity = (NftCertificateActivity)this.target;
                ((NftCertificateBinding)certificateActivity.binding).tvGoodsName.setText(certificateModel.getNameZj());
                // The selection is read only after setList, so selectedPosition indexes the new
                // list. An empty or null list instead shows the empty view (0 is VISIBLE), and
                // nothing is selected.
                if (!CollectionUtils.isEmpty(certificateModel.getNftListZj())) {
                    certificateActivity.adapter.setList(certificateModel.getNftListZj());
                    NFTCertificateModel selectedModel = (NFTCertificateModel)certificateActivity.adapter.getItem(certificateActivity.adapter.selectedPosition);
                    ((LinearLayout) ((NftCertificateBinding)certificateActivity.binding).emptyView.container).setVisibility(8);
                    NftCertificateActivity.showCertificate((NftCertificateActivity)certificateActivity, selectedModel);
                } else {
                    ((LinearLayout) ((NftCertificateBinding)certificateActivity.binding).emptyView.container).setVisibility(0);
                }
                break;
            default:
                // Reached by any caseId not listed above, so the result must be a RechargeModel
                // and the target a RechargeActivity.
                RechargeModel rechargeModel = (RechargeModel)result;

                RechargeActivity rechargeActivity = (RechargeActivity)this.target;
                // The PopupCallback with tag 3 ends RechargeActivity with result 10051 when the
                // popup closes; turning the enum into its name and back yields the same
                // ScrollAlphaFromBottom constant.
                XPopup.Builder builder = (new XPopup.Builder((Context)rechargeActivity)).autoOpenSoftInput(false).hasShadowBg(true).isLightStatusBar(false).setPopupCallback(new PopupCallback(rechargeActivity, 3)).popupAnimation(PopupAnimation.valueOf(String.valueOf(PopupAnimation.ScrollAlphaFromBottom)));
                OnlineRechargePopup rechargePopup = new OnlineRechargePopup(rechargeActivity);
                ((OnlineRechargePopup)rechargePopup).recharge = rechargeModel;
                builder.asCustom(rechargePopup).show();
        }

    }

    /**
     * For targets that are not fragments; uses the base observer's context-only constructor.
     */
    public ResultObserver(Object target, Context context, int caseId) {
        super(context);
        this.caseId = caseId;
        this.target = target;
    }

    /**
     * Used only by the NFT certificate screen, which is both target and context; caseId is fixed
     * at 20 and false, false goes to the base observer.
     */
    public ResultObserver(NftCertificateActivity activity, NftCertificateActivity context) {
        super(context, false, false);
        this.caseId = 20;
        this.target = activity;
    }
}
