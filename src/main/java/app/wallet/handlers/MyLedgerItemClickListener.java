/*
 * Routes a tap on a ledger row to one of four screens, chosen by the mode fixed at construction.
 * Each screen is started through the view holder with a Bundle built from that row's
 * AccountBookModel. Mode 0 opens the certificate screen for the order. Modes 1 and 2 open a web
 * page for the transaction hash link or the burn hash link. Any other mode opens the NFT ID list
 * for the order.
 */
package app.wallet.handlers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.bean.AccountBookModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.wallet.MyLedgerViewHolder;
import com.example.barrel_sake.wallet.NftCertificateActivity;

public final class MyLedgerItemClickListener implements View.OnClickListener {
    public final AccountBookModel model;
    public final MyLedgerViewHolder holder;
    public final int mode;

    public MyLedgerItemClickListener(MyLedgerViewHolder holder, AccountBookModel model, int localMode) {
        this.mode = localMode;
        this.holder = holder;
        this.model = model;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                MyLedgerViewHolder myLedgerViewHolder = holder;
                AccountBookModel accountBookModel = model;
                Bundle bundle = new Bundle();
                // The order ID goes under the key order_id here, but under orderId in the default
                // branch. Each key must match what its own target screen reads.
                bundle.putLong("order_id", accountBookModel.getOrderIdZj());
                myLedgerViewHolder.startActivity(NftCertificateActivity.class, bundle);
                break;
            case 1:
                AccountBookModel accountBookModel2 = model;
                // A null or empty link makes the tap do nothing, so no web page is opened without
                // a URL.
                if (!TextUtils.isEmpty(accountBookModel2.getTxHashUrlZj())) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", accountBookModel2.getTxHashUrlZj());
                    holder.startActivity(BillWebActivity.class, bundle2);
                    break;
                }
                break;
            case 2:
                AccountBookModel accountBookModel3 = model;
                // The burn hash link gets the same guard, so a row with no burn link ignores the
                // tap.
                if (!TextUtils.isEmpty(accountBookModel3.getBurnHashUrlZj())) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", accountBookModel3.getBurnHashUrlZj());
                    holder.startActivity(BillWebActivity.class, bundle3);
                    break;
                }
                break;
            default:
                MyLedgerViewHolder myLedgerViewHolder2 = holder;
                AccountBookModel accountBookModel4 = model;
                Bundle bundle4 = new Bundle();
                // The NFT ID list travels as a string ArrayList, next to the order ID, in the same
                // bundle.
                bundle4.putStringArrayList("nftList", accountBookModel4.getNftIdListZj());
                bundle4.putLong("orderId", accountBookModel4.getOrderIdZj());
                myLedgerViewHolder2.startActivity(GoodsIdHashActivity.class, bundle4);
                break;
        }
    }
}
