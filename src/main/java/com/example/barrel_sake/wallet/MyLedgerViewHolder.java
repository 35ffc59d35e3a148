/*
 * Binds one account-book entry to a list row. The constructor inflates the row layout and hands it
 * to bindView, which looks up every required child view and either builds a MyLedgerBinding or
 * throws naming the first ID it could not find. bindTo then copies the model's fields into the
 * bound views and works out the asset number and the state of the destroy-hash link. It also
 * attaches a fresh MyLedgerItemClickListener to each of the four links, tagged with codes 0 to 3.
 */
package com.example.barrel_sake.wallet;

import app.databinding.MyLedgerBinding;

import app.wallet.handlers.MyLedgerItemClickListener;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.files.ColorResolver;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AccountBookModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLTextView;

public class MyLedgerViewHolder extends BaseViewHolder<AccountBookModel, MyLedgerBinding> {

    /**
     * Inflates with attachToRoot false, so the row gets the parent's layout params but is left for
     * the RecyclerView to attach. bindView runs inside the super call, before the holder exists.
     */
    public MyLedgerViewHolder(Context context, ViewGroup parent) {
        super(context, bindView(LayoutInflater.from(context).inflate(R.layout.item_my_ledger, parent, false)));
    }

    /**
     * Static because Java allows no instance method calls in a constructor's super arguments. Each
     * lookup sets id before it searches, so a break out of the labeled block leaves id holding the
     * first ID that was not found, and the code after the block reports that ID.
     */
    private static MyLedgerBinding bindView(View view) {
        int id;
        missingId:
        {
            id = R.id.layout_asset;
            LinearLayout layoutAsset = ViewFinder.findChildViewById(id, view);
            if (layoutAsset == null) break missingId;
            id = R.id.layout_buy_price;
            LinearLayout layoutBuyPrice = ViewFinder.findChildViewById(id, view);
            if (layoutBuyPrice == null) break missingId;
            id = R.id.layout_fee;
            LinearLayout layoutFee = ViewFinder.findChildViewById(id, view);
            if (layoutFee == null) break missingId;
            id = R.id.layout_hold_num;
            LinearLayout layoutHoldNum = ViewFinder.findChildViewById(id, view);
            if (layoutHoldNum == null) break missingId;
            id = R.id.layout_nft_certificate;
            BLConstraintLayout layoutNftCertificate = ViewFinder.findChildViewById(id, view);
            if (layoutNftCertificate == null) break missingId;
            id = R.id.layout_trade_completed;
            LinearLayout layoutTradeCompleted = ViewFinder.findChildViewById(id, view);
            if (layoutTradeCompleted == null) break missingId;
            id = R.id.layout_trade_hash;
            BLConstraintLayout layoutTradeHash = ViewFinder.findChildViewById(id, view);
            if (layoutTradeHash == null) break missingId;
            id = R.id.tv_asset_no;
            TextView assetNo = ViewFinder.findChildViewById(id, view);
            if (assetNo == null) break missingId;
            id = R.id.tv_asset_no_tips;
            TextView assetNoTips = ViewFinder.findChildViewById(id, view);
            if (assetNoTips == null) break missingId;
            id = R.id.tv_buy_price;
            MediumBoldTextView buyPrice = ViewFinder.findChildViewById(id, view);
            if (buyPrice == null) break missingId;
            id = R.id.tv_evidence_info;
            TextView evidenceInfo = ViewFinder.findChildViewById(id, view);
            if (evidenceInfo == null) break missingId;
            id = R.id.tv_fee;
            MediumBoldTextView fee = ViewFinder.findChildViewById(id, view);
            if (fee == null) break missingId;
            id = R.id.tv_goods_name;
            MediumBoldTextView goodsName = ViewFinder.findChildViewById(id, view);
            if (goodsName == null) break missingId;
            id = R.id.tv_goods_no;
            TextView goodsNo = ViewFinder.findChildViewById(id, view);
            if (goodsNo == null) break missingId;
            id = R.id.tv_goods_no_tips;
            TextView goodsNoTips = ViewFinder.findChildViewById(id, view);
            if (goodsNoTips == null) break missingId;
            id = R.id.tv_goods_state;
            BLTextView goodsState = ViewFinder.findChildViewById(id, view);
            if (goodsState == null) break missingId;
            id = R.id.tv_hold_num;
            MediumBoldTextView holdNum = ViewFinder.findChildViewById(id, view);
            if (holdNum == null) break missingId;
            id = R.id.tv_look_asset;
            TextView lookAsset = ViewFinder.findChildViewById(id, view);
            if (lookAsset == null) break missingId;
            id = R.id.tv_look_destroy_hash;
            TextView lookDestroyHash = ViewFinder.findChildViewById(id, view);
            if (lookDestroyHash == null) break missingId;
            id = R.id.tv_look_hash;
            TextView lookHash = ViewFinder.findChildViewById(id, view);
            if (lookHash == null) break missingId;
            id = R.id.tv_look_nft_certificate;
            TextView lookNftCertificate = ViewFinder.findChildViewById(id, view);
            if (lookNftCertificate == null) break missingId;
            id = R.id.tv_origin;
            MediumBoldTextView origin = ViewFinder.findChildViewById(id, view);
            if (origin == null) break missingId;
            id = R.id.tv_origin_tips;
            TextView originTips = ViewFinder.findChildViewById(id, view);
            if (originTips == null) break missingId;
            id = R.id.tv_specification;
            MediumBoldTextView specification = ViewFinder.findChildViewById(id, view);
            if (specification == null) break missingId;
            id = R.id.tv_specification_tips;
            TextView specificationTips = ViewFinder.findChildViewById(id, view);
            if (specificationTips == null) break missingId;
            id = R.id.tv_trade_hash;
            TextView tradeHash = ViewFinder.findChildViewById(id, view);
            if (tradeHash == null) break missingId;
            id = R.id.tv_trade_hash_tips;
            TextView tradeHashTips = ViewFinder.findChildViewById(id, view);
            if (tradeHashTips == null) break missingId;
            id = R.id.tv_trade_time;
            TextView tradeTime = ViewFinder.findChildViewById(id, view);
            if (tradeTime == null) break missingId;
            id = R.id.tv_trade_time_tips;
            TextView tradeTimeTips = ViewFinder.findChildViewById(id, view);
            if (tradeTimeTips == null) break missingId;
            id = R.id.tv_year;
            MediumBoldTextView year = ViewFinder.findChildViewById(id, view);
            if (year == null) break missingId;
            id = R.id.tv_year_tips;
            TextView yearTips = ViewFinder.findChildViewById(id, view);
            if (yearTips == null) break missingId;
            id = R.id.view_line;
            View viewLine = ViewFinder.findChildViewById(id, view);
            if (viewLine == null) break missingId;
            // Reached only when every lookup succeeded. The root is cast to ConstraintLayout, so
            // the row layout's root must be one or this throws ClassCastException.
            return new MyLedgerBinding((ConstraintLayout) view, assetNo, buyPrice, fee, goodsName, goodsNo, goodsState,
                    holdNum, lookAsset, lookDestroyHash, lookHash, lookNftCertificate, origin, specification, tradeHash,
                    tradeTime, year);
        }
        // getResourceName returns the package:type/entry form, so a missing tv_fee gives a message
        // ending in com.example.barrel_sake:id/tv_fee.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Called each time a row is bound. Every view is set on each call, in both branches, because a
     * recycled holder still shows the previous row's values until they are overwritten.
     */
    @Override
    public void bindTo(int position, AccountBookModel data, MultiTypeAdapter adapter) {
        mBinding.goodsNo.setText(data.getSnZj());
        // INVISIBLE rather than GONE keeps the badge's space when the state name is null or empty,
        // so the row layout does not shift between rows with and without a state.
        mBinding.goodsState.setVisibility(TextUtils.isEmpty(data.getChainStateNameZj()) ? View.INVISIBLE : View.VISIBLE);
        mBinding.goodsState.setText(data.getChainStateNameZj());
        mBinding.goodsName.setText(data.getNameZj());
        mBinding.buyPrice.setText(data.getPriceZj());
        mBinding.fee.setText(data.getFeeZj());
        // String.valueOf turns the quantity into text so setText receives a CharSequence; a bare
        // int passed to setText is read as a string resource ID instead.
        mBinding.holdNum.setText(String.valueOf(data.getRemainingQuantityZj()));
        mBinding.tradeHash.setText(CollectionUtils.shorten(data.getTxHashZj(), 9, 9));

        // Prefers the first entry of the NFT ID list, so a list of A and B shows A. Only an empty
        // list falls back to the separate getNftIdsZj value.
        if (!data.getNftIdListZj().isEmpty()) {

                mBinding.assetNo.setText(data.getNftIdListZj().get(0));

        } else {
            mBinding.assetNo.setText(data.getNftIdsZj());
        }
        mBinding.specification.setText(data.getSpecificationZj());
        mBinding.year.setText(data.getYearZj());
        mBinding.origin.setText(data.getOriginZj());
        mBinding.tradeTime.setText(data.getCreateTimeZj());
        // Burn state 2 is the only value that gets the label 查看; every other value, 0 or 1
        // included, shows 待销毁. The next two lines use the same test, so the label, the enabled
        // state and the colour always agree.
        mBinding.lookDestroyHash.setText(data.getBurnStateZj() == 2 ? "查看" : "待销毁");
        mBinding.lookDestroyHash.setEnabled(data.getBurnStateZj() == 2);
        mBinding.lookDestroyHash.setTextColor(ColorResolver.getColor(mContext, data.getBurnStateZj() == 2 ? R.color.colorAmount : R.color.text_hint_color));

        // Each bind creates new listeners that capture the current data, and setOnClickListener
        // replaces the listeners from the previous bind, so a recycled row acts on the entry it
        // now shows. The codes 0 to 3 tell the shared listener class which of the four links was
        // tapped.
        mBinding.lookNftCertificate.setOnClickListener(new MyLedgerItemClickListener(this,data,0));
        mBinding.lookHash.setOnClickListener(new MyLedgerItemClickListener(this,data,1));
        mBinding.lookDestroyHash.setOnClickListener(new MyLedgerItemClickListener(this,data,2));
        mBinding.lookAsset.setOnClickListener(new MyLedgerItemClickListener(this,data,3));

    }
}
