/*
 * Receives observed values for the merchant registration screen, with code choosing how each value
 * is read. Code 0 stores the option lists and code 1 stores the sub-merchant number string. Any
 * other code takes a saved registration record: it updates the status views, refills the edit
 * boxes and images, and sets the hidden codes and file ids that SubmitConfirmListener later sends.
 * Name and label lookups use the option lists from code 0. If those have not arrived yet, the
 * boxes keep the raw codes from the record.
 */
package app.wallet.handlers;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.bean.RegisterAuthDTO;
import com.example.barrel_sake.bean.RegisterInfoModel;
import com.example.common.util.ToastUtil;

import java.util.List;

public final class OpenAccountObserver2 implements Observer<Object> {

    public final int code;
    public final MerchantRegisterFragment fragment;

    public OpenAccountObserver2(MerchantRegisterFragment fragment, int code) {
        this.code = code;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.code) {
            case 0: {
                OpenAccountOptionModel openAccountOptionModel = (OpenAccountOptionModel) o;
                fragment.openAccountOption = openAccountOptionModel;
                break;
            }
            case 1: {
                // registerInfo is the sub-merchant number that PictureResultListener needs before
                // it uploads. An empty value blocks every upload.
                String ZJ = (String) o;
                fragment.registerInfo = ZJ;
                break;
            }
            default: {
                RegisterInfoModel registerInfoModel = (RegisterInfoModel) o;
                // A null record, or one with no auth data, skips all filling but still reaches the
                // enable check below.
                if (null != registerInfoModel) {
                    if (null != registerInfoModel.getRegisterAuthZj()) {
                        RegisterAuthDTO authDTO = registerInfoModel.getRegisterAuthZj();
                        //更新状态
                        fragment.status = registerInfoModel.getStateZj();
                        fragment.updateStatusViews();
                        //错误信息提示
                        if (fragment.status == 6) {
                            if (!TextUtils.isEmpty(authDTO.getMessageZj())) {
                                ToastUtil.showIfNotEmpty(fragment.getContext(), authDTO.getMessageZj());
                            }
                        }
                        //更新账户信息
                        fragment.registerInfo = registerInfoModel.getSubMerchantNoZj();
                        //放数据与填写编辑框
                        fragment.binding.etMerchantShortName.setText(authDTO.getMerchantShortNameZj());
                        // Category, MCC and ID type are first shown as raw codes. The lookups
                        // below replace them with display names when a matching option is found.
                        fragment.binding.tvIndustryClassify.setText(authDTO.getMerchantCategoryZj());
                        fragment.binding.etBusinessScope.setText(authDTO.getBusinessScopeZj());
                        fragment.binding.tvIndustryCategories.setText(authDTO.getMccZj());
                        fragment.binding.etBusinessLicenseNo.setText(authDTO.getBusinessLicenseNoZj());
                        fragment.binding.etMerchantAddress.setText(authDTO.getMerchantAddressZj());
                        fragment.binding.etBusinessLicenseStartTime.setText(authDTO.getBusinessLicenseStartZj());
                        fragment.binding.etBusinessLicenseEndTime.setText(authDTO.getBusinessLicenseValidityZj());
                        fragment.binding.etRegisterMoney.setText(authDTO.getRegisterMoneyZj());
                        fragment.binding.etLegalRepName.setText(authDTO.getLegalRepNameZj());
                        fragment.binding.etLegalRepPhone.setText(authDTO.getLegalRepPhoneNoZj());
                        fragment.binding.tvLegalRepIdType.setText(authDTO.getLegalRepIDTypeZj());
                        fragment.binding.etLegalRepIdNo.setText(authDTO.getLegalRepIDNoZj());
                        fragment.binding.etStartTime.setText(authDTO.getLegalIDCardStartZj());
                        fragment.binding.etEndTime.setText(authDTO.getLegalIDCardValidityZj());
                        //经营行业
                        if (!TextUtils.isEmpty(authDTO.getMerchantCategoryZj())
                                && null != fragment.openAccountOption && !fragment.openAccountOption.getIdTypeListZj().isEmpty()) {
                            // Runs only when the record has a category, the option set exists and
                            // its ID-type list is non-empty. On a match, the category's MCC list
                            // becomes fragment.options, the category name is shown and the MCC row
                            // is revealed. industryCode keeps the category code, which is later
                            // sent as merchantCategory.
                            for (OptionModel model : fragment.openAccountOption.getMccOptListZj()) {
                                if (model.getMerchantCategoryZj().equals(authDTO.getMerchantCategoryZj())) {
                                    fragment.options = model.getMccListZj();
                                    fragment.binding.tvIndustryClassify.setText(model.getMerchantCategoryNameZj());
                                    fragment.binding.layoutIndustryCategories.setVisibility(View.VISIBLE);
                                    fragment.industryCode = model.getMerchantCategoryZj();
                                    // Shows the MCC name but stores the MCC code in industryName,
                                    // which is sent as mcc. The loop does not stop early, so if
                                    // several entries match, the last one wins.
                                    if (!TextUtils.isEmpty(authDTO.getMccZj()) && !fragment.options.isEmpty()) {
                                        for (OptionModel optionModel : (List<OptionModel>) fragment.options) {
                                            if (optionModel.getMccZj().equals(authDTO.getMccZj())) {
                                                fragment.binding.tvIndustryCategories.setText(optionModel.getMccNameZj());
                                                fragment.industryName = optionModel.getMccZj();
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        //证件类型
                        if (!TextUtils.isEmpty(authDTO.getLegalRepIDTypeZj())
                                && null != fragment.openAccountOption && !fragment.openAccountOption.getIdTypeListZj().isEmpty()) {
                            // Shows the ID-type label and keeps its value in subMerchantNo, which
                            // is sent as legalRepIDType. With no match, the raw value stays on
                            // screen and subMerchantNo is unchanged.
                            for (OptionModel model : fragment.openAccountOption.getIdTypeListZj()) {
                                if (model.getValueZj().equals(authDTO.getLegalRepIDTypeZj())) {
                                    fragment.binding.tvLegalRepIdType.setText(model.getLabelZj());
                                    fragment.subMerchantNo = model.getValueZj();
                                }
                            }
                        }
                        //营业执照
                        if (!TextUtils.isEmpty(authDTO.getBusinessLicenseZj())) {
                            // Each image block below runs only when its file id is non-empty. It
                            // loads the URL at original size, stores the id and swaps the upload
                            // label for the re-upload label. The business licence id goes to
                            // cardAvatarUrl (imageType 3), sent as businessLicense.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getBusinessLicenseUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivBusinessLicense);
                            fragment.cardAvatarUrl = authDTO.getBusinessLicenseZj();
                            fragment.binding.tvUpdateBusinessLicense.setVisibility(View.GONE);
                            fragment.binding.tvAgainBusinessLicense.setVisibility(View.VISIBLE);
                        }
                        //开户许可证
                        if (!TextUtils.isEmpty(authDTO.getAccountOpeningPermitZj())) {
                            // Opening permit id goes to cardEmblemUrl (imageType 4), sent as
                            // accountOpeningPermit.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getAccountOpeningPermitUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivAccountOpeningPermit);
                            fragment.cardEmblemUrl = authDTO.getAccountOpeningPermitZj();
                            fragment.binding.tvUpdateAccountOpeningPermit.setVisibility(View.GONE);
                            fragment.binding.tvAgainAccountOpeningPermit.setVisibility(View.VISIBLE);
                        }
                        //账户证照
                        if (!TextUtils.isEmpty(authDTO.getAccountLicenseZj())) {
                            // Account licence id goes to doorHeadImageUrl (imageType 5), sent as
                            // accountLicense.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getAccountLicenseUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivAccountLicense);
                            fragment.doorHeadImageUrl = authDTO.getAccountLicenseZj();
                            fragment.binding.tvUpdateAccountLicense.setVisibility(View.GONE);
                            fragment.binding.tvAgainAccountLicense.setVisibility(View.VISIBLE);
                        }
                        //门店照
                        if (!TextUtils.isEmpty(authDTO.getDoorHeadImgZj())) {
                            // Door-head photo id goes to officeSpaceImageUrl (imageType 6), sent
                            // as doorHeadImg.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getDoorHeadImgUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivDoorHeadImg);
                            fragment.officeSpaceImageUrl = authDTO.getDoorHeadImgZj();
                            fragment.binding.tvUpdateDoorHeadImg.setVisibility(View.GONE);
                            fragment.binding.tvAgainDoorHeadImg.setVisibility(View.VISIBLE);
                        }
                        //经营场所照
                        if (!TextUtils.isEmpty(authDTO.getOfficeSpaceImgZj())) {
                            // Office-space photo id goes to businessLicenseUrl (imageType 7), sent
                            // as officeSpaceImg.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getOfficeSpaceImgUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivOfficeSpaceImg);
                            fragment.businessLicenseUrl = authDTO.getOfficeSpaceImgZj();
                            fragment.binding.tvUpdateOfficeSpaceImg.setVisibility(View.GONE);
                            fragment.binding.tvAgainOfficeSpaceImg.setVisibility(View.VISIBLE);
                        }
                        //身份证正面
                        if (!TextUtils.isEmpty(authDTO.getLegalIDCardAvatarZj())) {
                            // ID card front id goes to licenseImageUrl (imageType 1), sent as
                            // legalIDCardAvatar.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getLegalIDCardAvatarUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivCardAvatar);
                            fragment.licenseImageUrl = authDTO.getLegalIDCardAvatarZj();
                            fragment.binding.tvUpdateCardAvatar.setVisibility(View.GONE);
                            fragment.binding.tvAgainCardAvatar.setVisibility(View.VISIBLE);
                        }
                        //身份证反面
                        if (!TextUtils.isEmpty(authDTO.getLegalIDCardEmblemZj())) {
                            // ID card back id goes to permitImageUrl (imageType 2), sent as
                            // legalIDCardEmblem.
                            Glide.with(fragment.getContext())
                                    .load(authDTO.getLegalIDCardEmblemUrlZj())
                                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                                    .placeholder(R.mipmap.icon_medium_empty)
                                    .error(R.mipmap.icon_medium_empty)
                                    .into(fragment.binding.ivCardEmblem);
                            fragment.permitImageUrl = authDTO.getLegalIDCardEmblemZj();
                            fragment.binding.tvUpdateCardEmblem.setVisibility(View.GONE);
                            fragment.binding.tvAgainCardEmblem.setVisibility(View.VISIBLE);
                        }
                    }
                }
                // Runs for every code other than 0 and 1, even with a null record, so the
                // next-step state is rechecked after each record.
                MerchantRegisterFragment.updateNextEnabled(fragment);
                break;
            }
        }
    }
}
