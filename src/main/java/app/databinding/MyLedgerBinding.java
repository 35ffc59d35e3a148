/*
 * Holds every view of one ledger entry: goods details, amounts, a state badge, hash texts, and the
 * look links for an asset, a hash, a destroy hash or an NFT certificate. The constructor only
 * stores the seventeen references, so the code that fills an entry decides what each shows.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLTextView;

/**
 * View binding of item_my_ledger, one ledger entry.
 */
public final class MyLedgerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView assetNo;
    public final MediumBoldTextView buyPrice;
    public final MediumBoldTextView fee;
    public final MediumBoldTextView goodsName;
    public final TextView goodsNo;
    public final BLTextView goodsState;
    public final MediumBoldTextView holdNum;
    /**
     * The look fields are plain TextViews. They react to taps only after some caller sets a click
     * listener on them.
     */
    public final TextView lookAsset;
    public final TextView lookDestroyHash;
    public final TextView lookHash;
    public final TextView lookNftCertificate;
    public final MediumBoldTextView origin;
    public final MediumBoldTextView specification;
    public final TextView tradeHash;
    public final TextView tradeTime;
    public final MediumBoldTextView year;

    /**
     * Neighbouring parameters often share a type: eight are TextView and seven are
     * MediumBoldTextView. An argument put in the wrong slot, for example tradeHash where tradeTime
     * belongs, still compiles and binds the wrong view, so keep call sites in this exact order.
     */
    public MyLedgerBinding(ConstraintLayout root, TextView assetNo, MediumBoldTextView buyPrice,
            MediumBoldTextView fee, MediumBoldTextView goodsName, TextView goodsNo, BLTextView goodsState,
            MediumBoldTextView holdNum, TextView lookAsset, TextView lookDestroyHash, TextView lookHash,
            TextView lookNftCertificate, MediumBoldTextView origin, MediumBoldTextView specification,
            TextView tradeHash, TextView tradeTime, MediumBoldTextView year) {
        this.root = root;
        this.assetNo = assetNo;
        this.buyPrice = buyPrice;
        this.fee = fee;
        this.goodsName = goodsName;
        this.goodsNo = goodsNo;
        this.goodsState = goodsState;
        this.holdNum = holdNum;
        this.lookAsset = lookAsset;
        this.lookDestroyHash = lookDestroyHash;
        this.lookHash = lookHash;
        this.lookNftCertificate = lookNftCertificate;
        this.origin = origin;
        this.specification = specification;
        this.tradeHash = tradeHash;
        this.tradeTime = tradeTime;
        this.year = year;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
