/*
 * Opens one of two document links from MerchantRegisterFragment's openAccountOption in a viewing
 * app. Type 0 opens the letter-of-intent link and any other type opens the account-opening-permit
 * link. If the option model has not loaded or the chosen link is empty, a failure toast appears
 * and nothing opens. The link goes to the system as a browsable VIEW intent, so the device decides
 * which app handles it.
 */
package app.wallet.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.common.util.ToastUtil;

public final class DocumentLinkClickListener implements View.OnClickListener {
    public final MerchantRegisterFragment fragment;
    public final int type;

    public DocumentLinkClickListener(MerchantRegisterFragment merchantRegisterFragment, int type) {
        this.type = type;
        this.fragment = merchantRegisterFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                MerchantRegisterFragment merchantRegisterFragment = this.fragment;
                // Both a null and an empty link take this path. The toast text says the data could
                // not be fetched.
                if (merchantRegisterFragment.openAccountOption == null || TextUtils.isEmpty(merchantRegisterFragment.openAccountOption.getLetterOfIntentZj())) {
                    ToastUtil.showIfNotEmpty(merchantRegisterFragment.getContext(), "数据获取失败");
                    return;
                }
                String letterOfIntentZj = merchantRegisterFragment.openAccountOption.getLetterOfIntentZj();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                // Uri.parse does not validate the string, so a malformed link is not rejected
                // here.
                intent.setData(Uri.parse(letterOfIntentZj));
                try {
                    merchantRegisterFragment.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app can view this link.
                }
                return;
            }
            default: {
                MerchantRegisterFragment merchantRegisterFragment = this.fragment;
                // Same flow as case 0, but it reads the permit link.
                if (merchantRegisterFragment.openAccountOption == null || TextUtils.isEmpty(merchantRegisterFragment.openAccountOption.getAccountOpeningPermitZj())) {
                    ToastUtil.showIfNotEmpty(merchantRegisterFragment.getContext(), "数据获取失败");
                    return;
                }
                String accountOpeningPermitZj = merchantRegisterFragment.openAccountOption.getAccountOpeningPermitZj();
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setData(Uri.parse(accountOpeningPermitZj));
                try {
                    merchantRegisterFragment.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app can view this link.
                }
                return;
            }
        }
    }
}
