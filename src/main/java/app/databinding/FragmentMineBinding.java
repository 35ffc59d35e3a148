/*
 * Holds the views of the Mine tab: avatar, name and phone, account state, entry texts for ledger,
 * funds, cards and settings, agreement links, cache clearing, a message icon, a tab bar, a
 * RecyclerView and a refresh layout. The constructor stores each of its twenty-five arguments in
 * the final field of the same name, and getRoot returns the outer LinearLayout. The binding holds
 * references only. Loading data, handling clicks and refreshing are done by its user.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.flyco.tablayout.CommonTabLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * View binding of fragment_mine (the Mine tab). MineFragment.createBinding builds it.
 */
public final class FragmentMineBinding implements ViewBinding {
    public final LinearLayout root;
    public final RoundedImageView ivAvatar;
    public final ImageView ivMessage;
    public final ConstraintLayout layoutBusinessCertification;
    /**
     * Clear cache has both a container and a text here, so code that shows, hides or listens on
     * that entry has to choose which one to act on.
     */
    public final BLLinearLayout layoutClearCache;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * tabMain is stored as passed; this class gives it no tabs.
     */
    public final CommonTabLayout tabMain;
    public final BLTextView tvAboutUs;
    public final BLTextView tvAccountState;
    public final TextView tvAddressManger;
    public final TextView tvCardManagement;
    public final BLTextView tvClearCache;
    public final BLTextView tvDisputeResolutionAgreement;
    public final TextView tvFundFlow;
    public final BLTextView tvHelp;
    public final TextView tvIntegral;
    public final BLTextView tvIpAgreement;
    public final TextView tvMyLedger;
    public final MediumBoldTextView tvName;
    public final TextView tvOnlineBank;
    public final TextView tvPayeeBankCard;
    public final TextView tvPhone;
    public final BLTextView tvPrivacyPolicy;
    public final TextView tvSecuritySetting;

    /**
     * Fields and parameters run in alphabetical order, mixing TextView and BLTextView. Same-typed
     * neighbours such as tvOnlineBank, tvPayeeBankCard and tvPhone can be swapped without a
     * compile error. When adding an entry, insert it at the matching place in the parameters, the
     * fields and the assignments.
     */
    public FragmentMineBinding(LinearLayout root, RoundedImageView ivAvatar, ImageView ivMessage,
            ConstraintLayout layoutBusinessCertification, BLLinearLayout layoutClearCache,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, CommonTabLayout tabMain,
            BLTextView tvAboutUs, BLTextView tvAccountState, TextView tvAddressManger,
            TextView tvCardManagement, BLTextView tvClearCache, BLTextView tvDisputeResolutionAgreement,
            TextView tvFundFlow, BLTextView tvHelp, TextView tvIntegral, BLTextView tvIpAgreement,
            TextView tvMyLedger, MediumBoldTextView tvName, TextView tvOnlineBank, TextView tvPayeeBankCard,
            TextView tvPhone, BLTextView tvPrivacyPolicy, TextView tvSecuritySetting) {
        this.root = root;
        this.ivAvatar = ivAvatar;
        this.ivMessage = ivMessage;
        this.layoutBusinessCertification = layoutBusinessCertification;
        this.layoutClearCache = layoutClearCache;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.tabMain = tabMain;
        this.tvAboutUs = tvAboutUs;
        this.tvAccountState = tvAccountState;
        this.tvAddressManger = tvAddressManger;
        this.tvCardManagement = tvCardManagement;
        this.tvClearCache = tvClearCache;
        this.tvDisputeResolutionAgreement = tvDisputeResolutionAgreement;
        this.tvFundFlow = tvFundFlow;
        this.tvHelp = tvHelp;
        this.tvIntegral = tvIntegral;
        this.tvIpAgreement = tvIpAgreement;
        this.tvMyLedger = tvMyLedger;
        this.tvName = tvName;
        this.tvOnlineBank = tvOnlineBank;
        this.tvPayeeBankCard = tvPayeeBankCard;
        this.tvPhone = tvPhone;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvSecuritySetting = tvSecuritySetting;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
