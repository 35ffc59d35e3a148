/*
 * Shows a centered dialog with online recharge details read from a RechargeModel: account name,
 * bank, card number and transfer code. onCreate checks that eight child views exist, fills four
 * text views from recharge, and gives each of them an OnlineRechargeClickListener carrying its own
 * code. copyText copies a string to the clipboard and reports the result in a toast. Unlike the
 * offline dialog it wires no action buttons.
 */
package com.example.barrel_sake.dialog;

import app.listeners.OnlineRechargeClickListener;

import views.ViewFinder;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.RechargeModel;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.noober.background.view.BLConstraintLayout;

/**
 * 功能描述:在线充值
 */
public class OnlineRechargePopup extends CenterPopupView {

    /**
     * Must be assigned before onCreate, because onCreate reads its four getters with no null
     * check.
     */
    public RechargeModel recharge;

    public OnlineRechargePopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_online_recharge;
    }

    @Override
    public final void onCreate() {
        View inflate = this.getPopupImplView();
        // i holds the id of each lookup in turn, so the exception at the end names the missing
        // view.
        int i = R.id.iv_icon;
        ImageView imageView = (ImageView) ViewFinder.findChildViewById(i, inflate);
        if (imageView != null) {
            i = R.id.layout_top;
            BLConstraintLayout constraintLayout = (BLConstraintLayout) ViewFinder.findChildViewById(i, inflate);
            if (constraintLayout != null) {
                i = R.id.tv_bank_account;
                TextView textView1 = (TextView) ViewFinder.findChildViewById(i, inflate);
                if (textView1 != null) {
                    i = R.id.tv_card_no;
                    TextView textView2 = (TextView) ViewFinder.findChildViewById(i, inflate);
                    if (textView2 != null) {
                        i = R.id.tv_identification_code;
                        TextView textView3 = (TextView) ViewFinder.findChildViewById(i, inflate);
                        if (textView3 != null) {
                            i = R.id.tv_name;
                            TextView textView5 = (TextView) ViewFinder.findChildViewById(i, inflate);
                            if (textView5 != null) {
                                i = R.id.tv_tips;
                                TextView textView6 = (TextView) ViewFinder.findChildViewById(i, inflate);
                                if (textView6 != null) {
                                    i = R.id.tv_title;
                                    MediumBoldTextView textView7 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                                    if (textView7 != null) {
                                        ConstraintLayout constraintLayout1 = (ConstraintLayout) inflate;
                                        // Account name, bank, card number and transfer code fill
                                        // tv_name, tv_bank_account, tv_card_no and
                                        // tv_identification_code.
                                        textView5.setText(recharge.getAccountNameZj());
                                        textView1.setText(recharge.getBankZj());
                                        textView2.setText(recharge.getCardNoZj());
                                        textView3.setText(recharge.getTransferCodeZj());

                                        // Codes 0 to 3 follow the same order as the fields above,
                                        // so the listener knows which value was tapped.
                                        textView5.setOnClickListener(new OnlineRechargeClickListener(this,0));
                                        textView1.setOnClickListener(new OnlineRechargeClickListener(this,1));
                                        textView2.setOnClickListener(new OnlineRechargeClickListener(this,2));
                                        textView3.setOnClickListener(new OnlineRechargeClickListener(this,3));

                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of i tells which view the
        // layout lacks.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * 功能描述: 复制
     */
    public static void copyText(OnlineRechargePopup binding, String str) {
        // Null and "" both count as empty, so either skips the clipboard and shows copy_fail
        // instead.
        if (!TextUtils.isEmpty(str)){
            ClipboardManager clipboard = (ClipboardManager) binding.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // A plain-text clip with a null label; only the text is meant for pasting.
            android.content.ClipData clip = android.content.ClipData.newPlainText(null, str);
            clipboard.setPrimaryClip(clip);
            // Both messages are string resources read through the popup's Context.
            ToastUtil.showIfNotEmpty(binding.getContext(), CollectionUtils.getString(binding.getContext(), R.string.copy_success));
        }else {
            ToastUtil.showIfNotEmpty(binding.getContext(),CollectionUtils.getString(binding.getContext(), R.string.copy_fail));
        }
    }
    
}
