/*
 * Keeps a filter icon in step with a popup: showing swaps in the open icon and dismissing swaps in
 * the close icon, on a home fragment, a mall fragment or a ledger screen chosen by tag. Any other
 * tag marks a recharge popup, whose dismissal ends RechargeActivity with result 10051;
 * ResultObserver builds that one with tag 3.
 */
package app.goods.detail;

import app.databinding.CriteriaBinding;
import app.databinding.FilterPanelBinding;
import app.databinding.LedgerBinding;

import android.app.Activity;
import android.widget.ImageView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

public final class PopupCallback extends SimpleCallback {
    // selects the screen whose filter icon or result this callback handles
    public final int tag;
    /**
     * Cast to the screen type its tag names, so a target that does not match its tag throws
     * ClassCastException.
     */
    public final Object target;

    public PopupCallback(Object target, int tag) {
        this.tag = tag;
        this.target = target;
    }

    @Override
    public final void onDismiss(BasePopupView popupView) {
        switch(this.tag) {
            case 0:
                ((FilterPanelBinding)((HomeFragment)this.target).binding).ivFilter.setImageResource(R.mipmap.icon_filter_close);
                break;
            case 1:
                ((CriteriaBinding)((MallFragment)this.target).binding).ivFilter.setImageResource(R.mipmap.icon_filter_close);
                break;
            case 2:
                ((ImageView)((LedgerBinding)((MyLedgerActivity)this.target).binding).toolbar.ivRight).setImageResource(R.mipmap.icon_filter_close);
                break;
            // Tag 3 and any other unlisted tag reach this branch; the target must be a
            // RechargeActivity.
            default:
                Activity activity = ((RechargeActivity)this.target);
                activity.setResult(10051);
                activity.finish();
        }

    }

    @Override
    public void onShow(BasePopupView popupView) {
        switch(this.tag) {
            case 0:
                ((FilterPanelBinding)((HomeFragment)this.target).binding).ivFilter.setImageResource(R.mipmap.icon_filter_open);
                break;
            case 1:
                ((CriteriaBinding)((MallFragment)this.target).binding).ivFilter.setImageResource(R.mipmap.icon_filter_open);
                break;
            case 2:
                ((ImageView)((LedgerBinding)((MyLedgerActivity)this.target).binding).toolbar.ivRight).setImageResource(R.mipmap.icon_filter_open);
                break;
            default:
                // For the recharge tag no icon changes; only the base callback runs.
                super.onShow(popupView);
        }

    }
}
