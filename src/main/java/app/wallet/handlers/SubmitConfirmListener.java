/*
 * Builds and sends the merchant registration request once the user confirms the submit dialog. It
 * gathers edit-box text through CollectionUtils.putText. It also takes the codes and file ids that
 * OpenAccountObserver2 and ImageUploadObserver stored on the fragment. All of these are posted
 * with registerAuth, and the reply goes to ResultObserver.
 */
package app.wallet.handlers;

import http.ApiClient;
import app.goods.detail.ResultObserver;
import com.example.common.util.CollectionUtils;
import com.example.common.base.LoadingTransformer;
import com.example.common.widget.ConfigDialog;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.HashMap;

public final class SubmitConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {
    public final SubmitClickListener _submitClickListener;

    public SubmitConfirmListener(SubmitClickListener submitClickListener) {
        _submitClickListener = submitClickListener;
    }

    @Override
    public void onConfirmClick() {
        MerchantRegisterFragment fragment = _submitClickListener.fragment;
        HashMap<String, Object> params = new HashMap<>();
        CollectionUtils.putText(fragment.binding.etMerchantShortName, params, "merchantShortName");
        // These are codes, not the names shown on screen: industryCode holds the category code and
        // industryName the MCC code.
        params.put("merchantCategory", fragment.industryCode);
        params.put("mcc", fragment.industryName);
        // File-id fields are sent under keys that differ from their names, using the same pairing
        // both observers fill. Here cardAvatarUrl, set for imageType 3, carries the business
        // licence.
        params.put("businessLicense", fragment.cardAvatarUrl);
        CollectionUtils.putText(fragment.binding.etBusinessLicenseNo, params, "businessLicenseNo");
        CollectionUtils.putText(fragment.binding.etMerchantAddress, params, "merchantAddress");
        CollectionUtils.putText(fragment.binding.etBusinessLicenseStartTime, params, "businessLicenseStart");
        CollectionUtils.putText(fragment.binding.etBusinessLicenseEndTime, params, "businessLicenseValidity");
        CollectionUtils.putText(fragment.binding.etRegisterMoney, params, "registerMoney");
        CollectionUtils.putText(fragment.binding.etBusinessScope, params, "businessScope");
        params.put("accountOpeningPermit", fragment.cardEmblemUrl);
        params.put("accountLicense", fragment.doorHeadImageUrl);
        params.put("doorHeadImg", fragment.officeSpaceImageUrl);
        params.put("officeSpaceImg", fragment.businessLicenseUrl);
        CollectionUtils.putText(fragment.binding.etLegalRepName, params, "legalRepName");
        CollectionUtils.putText(fragment.binding.etLegalRepPhone, params, "legalRepPhoneNo");
        // subMerchantNo holds the ID-type value chosen in OpenAccountObserver2; the sub-merchant
        // number itself lives in registerInfo.
        params.put("legalRepIDType", fragment.subMerchantNo);
        CollectionUtils.putText(fragment.binding.etLegalRepIdNo, params, "legalRepIDNo");
        CollectionUtils.putText(fragment.binding.etStartTime, params, "legalIDCardStart");
        CollectionUtils.putText(fragment.binding.etEndTime, params, "legalIDCardValidity");
        params.put("legalIDCardAvatar", fragment.licenseImageUrl);
        params.put("legalIDCardEmblem", fragment.permitImageUrl);

        // Uses the same lifecycle and thread chain as the image upload, but LoadingTransformer
        // receives true here.
        ApiClient.userService().registerAuth(params)
                .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                .compose(fragment.threadTransformer)
                .compose(new LoadingTransformer(fragment, true, 1))
                .subscribe(new ResultObserver((Object) fragment, fragment.getContext(), 19));
    }

    @Override
    public void onCancelClick() {

    }
}
