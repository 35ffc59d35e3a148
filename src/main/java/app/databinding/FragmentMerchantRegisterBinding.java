package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.common.widget.MediumBoldTextView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

/**
 * View binding of fragment_certify_register, the merchant certification step of opening an account
 * (MerchantRegisterFragment). Image slots 1 to 7 are card_avatar, card_emblem, business_license,
 * account_opening_permit, account_license, door_head_img and office_space_img; each has an image
 * (iv_), an upload hint (tv_update_) and a re-upload label shown once an image is set (tv_again_).
 */
public final class FragmentMerchantRegisterBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText etBusinessLicenseEndTime;
    public final EditText etBusinessLicenseNo;
    public final EditText etBusinessLicenseStartTime;
    public final EditText etBusinessScope;
    public final EditText etEndTime;
    public final EditText etLegalRepIdNo;
    public final EditText etLegalRepName;
    public final EditText etLegalRepPhone;
    public final EditText etMerchantAddress;
    public final EditText etMerchantShortName;
    public final EditText etRegisterMoney;
    public final EditText etStartTime;
    public final RoundedImageView ivAccountLicense;
    public final RoundedImageView ivAccountOpeningPermit;
    public final RoundedImageView ivBusinessLicense;
    public final RoundedImageView ivCardAvatar;
    public final RoundedImageView ivCardEmblem;
    public final RoundedImageView ivDoorHeadImg;
    public final RoundedImageView ivOfficeSpaceImg;
    public final BLConstraintLayout layoutAccountLicense;
    public final BLConstraintLayout layoutAccountOpeningPermit;
    public final BLConstraintLayout layoutBusinessLicense;
    public final BLConstraintLayout layoutCardAvatar;
    public final BLConstraintLayout layoutCardEmblem;
    public final BLConstraintLayout layoutDoorHeadImg;
    public final LinearLayout layoutIndustryCategories;
    public final BLLinearLayout layoutInfo;
    public final BLConstraintLayout layoutOfficeSpaceImg;
    public final ConstraintLayout layoutUnderReview;
    public final BLTextView tvAgainAccountLicense;
    public final BLTextView tvAgainAccountOpeningPermit;
    public final BLTextView tvAgainBusinessLicense;
    public final BLTextView tvAgainCardAvatar;
    public final BLTextView tvAgainCardEmblem;
    public final BLTextView tvAgainDoorHeadImg;
    public final BLTextView tvAgainOfficeSpaceImg;
    public final TextView tvDownloadAccountLicense;
    public final TextView tvDownloadAccountOpeningPermit;
    public final TextView tvIndustryCategories;
    public final BLTextView tvIndustryClassify;
    public final BLTextView tvLegalRepIdType;
    public final MediumBoldTextView tvNext;
    public final MediumBoldTextView tvState;
    public final TextView tvStateTips;
    public final TextView tvUpdateAccountLicense;
    public final TextView tvUpdateAccountOpeningPermit;
    public final TextView tvUpdateBusinessLicense;
    public final TextView tvUpdateCardAvatar;
    public final TextView tvUpdateCardEmblem;
    public final TextView tvUpdateDoorHeadImg;
    public final TextView tvUpdateOfficeSpaceImg;
    /** The same view as etBusinessLicenseEndTime, under the name other callers read. */
    public final EditText licenseEndInput;
    /** The same view as etBusinessLicenseEndTime, under the name other callers read. */
    public final EditText businessLicenseValidityText;
    /** The same view as etBusinessLicenseNo, under the name other callers read. */
    public final EditText businessLicenseNoText;
    /** The same view as etBusinessLicenseStartTime, under the name other callers read. */
    public final EditText licenseStartInput;
    /** The same view as etBusinessLicenseStartTime, under the name other callers read. */
    public final EditText businessLicenseStartText;
    /** The same view as etBusinessScope, under the name other callers read. */
    public final EditText businessScopeText;
    /** The same view as etEndTime, under the name other callers read. */
    public final EditText idEndInput;
    /** The same view as etEndTime, under the name other callers read. */
    public final EditText legalIdCardValidityText;
    /** The same view as etLegalRepIdNo, under the name other callers read. */
    public final EditText legalRepIdNoText;
    /** The same view as etLegalRepName, under the name other callers read. */
    public final EditText legalRepNameText;
    /** The same view as etLegalRepPhone, under the name other callers read. */
    public final EditText legalRepPhoneNoText;
    /** The same view as etMerchantAddress, under the name other callers read. */
    public final EditText merchantAddressText;
    /** The same view as etMerchantShortName, under the name other callers read. */
    public final EditText merchantShortNameText;
    /** The same view as etRegisterMoney, under the name other callers read. */
    public final EditText registerMoneyText;
    /** The same view as etStartTime, under the name other callers read. */
    public final EditText idStartInput;
    /** The same view as etStartTime, under the name other callers read. */
    public final EditText legalIdCardStartText;
    /** The same view as ivAccountLicense, under the name other callers read. */
    public final RoundedImageView accountLicenseImage;
    /** The same view as ivAccountOpeningPermit, under the name other callers read. */
    public final RoundedImageView accountOpeningPermitImage;
    /** The same view as ivBusinessLicense, under the name other callers read. */
    public final RoundedImageView businessLicenseImage;
    /** The same view as ivCardAvatar, under the name other callers read. */
    public final RoundedImageView imageOne;
    /** The same view as ivCardAvatar, under the name other callers read. */
    public final RoundedImageView legalIdCardAvatarImage;
    /** The same view as ivCardEmblem, under the name other callers read. */
    public final RoundedImageView imageTwo;
    /** The same view as ivCardEmblem, under the name other callers read. */
    public final RoundedImageView legalIdCardEmblemImage;
    /** The same view as ivDoorHeadImg, under the name other callers read. */
    public final RoundedImageView imageSix;
    /** The same view as ivDoorHeadImg, under the name other callers read. */
    public final RoundedImageView doorHeadImage;
    /** The same view as ivOfficeSpaceImg, under the name other callers read. */
    public final RoundedImageView imageSeven;
    /** The same view as ivOfficeSpaceImg, under the name other callers read. */
    public final RoundedImageView officeSpaceImage;
    /** The same view as layoutIndustryCategories, under the name other callers read. */
    public final LinearLayout mccLayout;
    /** The same view as layoutIndustryCategories, under the name other callers read. */
    public final LinearLayout layoutMcc;
    /** The same view as tvAgainAccountLicense, under the name other callers read. */
    public final BLTextView accountLicenseSuccess;
    /** The same view as tvAgainAccountOpeningPermit, under the name other callers read. */
    public final BLTextView accountOpeningPermitSuccess;
    /** The same view as tvAgainBusinessLicense, under the name other callers read. */
    public final BLTextView businessLicenseSuccess;
    /** The same view as tvAgainCardAvatar, under the name other callers read. */
    public final BLTextView blOne;
    /** The same view as tvAgainCardAvatar, under the name other callers read. */
    public final BLTextView legalIdCardAvatarSuccess;
    /** The same view as tvAgainCardEmblem, under the name other callers read. */
    public final BLTextView blTwo;
    /** The same view as tvAgainCardEmblem, under the name other callers read. */
    public final BLTextView legalIdCardEmblemSuccess;
    /** The same view as tvAgainDoorHeadImg, under the name other callers read. */
    public final BLTextView blSix;
    /** The same view as tvAgainDoorHeadImg, under the name other callers read. */
    public final BLTextView doorHeadSuccess;
    /** The same view as tvAgainOfficeSpaceImg, under the name other callers read. */
    public final BLTextView blSeven;
    /** The same view as tvAgainOfficeSpaceImg, under the name other callers read. */
    public final BLTextView officeSpaceSuccess;
    /** The same view as tvIndustryCategories, under the name other callers read. */
    public final TextView mccText;
    /** The same view as tvIndustryCategories, under the name other callers read. */
    public final TextView tvMcc;
    /** The same view as tvIndustryClassify, under the name other callers read. */
    public final BLTextView merchantCategoryText;
    /** The same view as tvIndustryClassify, under the name other callers read. */
    public final BLTextView tvMerchantCategory;
    /** The same view as tvLegalRepIdType, under the name other callers read. */
    public final BLTextView legalRepIdTypeText;
    /** The same view as tvLegalRepIdType, under the name other callers read. */
    public final BLTextView tvLabel;
    /** The same view as tvUpdateAccountLicense, under the name other callers read. */
    public final TextView accountLicenseHint;
    /** The same view as tvUpdateAccountOpeningPermit, under the name other callers read. */
    public final TextView accountOpeningPermitHint;
    /** The same view as tvUpdateBusinessLicense, under the name other callers read. */
    public final TextView businessLicenseHint;
    /** The same view as tvUpdateCardAvatar, under the name other callers read. */
    public final TextView textOne;
    /** The same view as tvUpdateCardAvatar, under the name other callers read. */
    public final TextView legalIdCardAvatarHint;
    /** The same view as tvUpdateCardEmblem, under the name other callers read. */
    public final TextView textTwo;
    /** The same view as tvUpdateCardEmblem, under the name other callers read. */
    public final TextView legalIdCardEmblemHint;
    /** The same view as tvUpdateDoorHeadImg, under the name other callers read. */
    public final TextView textSix;
    /** The same view as tvUpdateDoorHeadImg, under the name other callers read. */
    public final TextView doorHeadHint;
    /** The same view as tvUpdateOfficeSpaceImg, under the name other callers read. */
    public final TextView textSeven;
    /** The same view as tvUpdateOfficeSpaceImg, under the name other callers read. */
    public final TextView officeSpaceHint;

    public FragmentMerchantRegisterBinding(LinearLayout root, EditText etBusinessLicenseEndTime,
            EditText etBusinessLicenseNo, EditText etBusinessLicenseStartTime, EditText etBusinessScope,
            EditText etEndTime, EditText etLegalRepIdNo, EditText etLegalRepName, EditText etLegalRepPhone,
            EditText etMerchantAddress, EditText etMerchantShortName, EditText etRegisterMoney,
            EditText etStartTime, RoundedImageView ivAccountLicense, RoundedImageView ivAccountOpeningPermit,
            RoundedImageView ivBusinessLicense, RoundedImageView ivCardAvatar, RoundedImageView ivCardEmblem,
            RoundedImageView ivDoorHeadImg, RoundedImageView ivOfficeSpaceImg,
            BLConstraintLayout layoutAccountLicense, BLConstraintLayout layoutAccountOpeningPermit,
            BLConstraintLayout layoutBusinessLicense, BLConstraintLayout layoutCardAvatar,
            BLConstraintLayout layoutCardEmblem, BLConstraintLayout layoutDoorHeadImg,
            LinearLayout layoutIndustryCategories, BLLinearLayout layoutInfo,
            BLConstraintLayout layoutOfficeSpaceImg, ConstraintLayout layoutUnderReview,
            BLTextView tvAgainAccountLicense, BLTextView tvAgainAccountOpeningPermit,
            BLTextView tvAgainBusinessLicense, BLTextView tvAgainCardAvatar, BLTextView tvAgainCardEmblem,
            BLTextView tvAgainDoorHeadImg, BLTextView tvAgainOfficeSpaceImg,
            TextView tvDownloadAccountLicense, TextView tvDownloadAccountOpeningPermit,
            TextView tvIndustryCategories, BLTextView tvIndustryClassify, BLTextView tvLegalRepIdType,
            MediumBoldTextView tvNext, MediumBoldTextView tvState, TextView tvStateTips,
            TextView tvUpdateAccountLicense, TextView tvUpdateAccountOpeningPermit,
            TextView tvUpdateBusinessLicense, TextView tvUpdateCardAvatar, TextView tvUpdateCardEmblem,
            TextView tvUpdateDoorHeadImg, TextView tvUpdateOfficeSpaceImg) {
        this.root = root;
        this.etBusinessLicenseEndTime = etBusinessLicenseEndTime;
        this.etBusinessLicenseNo = etBusinessLicenseNo;
        this.etBusinessLicenseStartTime = etBusinessLicenseStartTime;
        this.etBusinessScope = etBusinessScope;
        this.etEndTime = etEndTime;
        this.etLegalRepIdNo = etLegalRepIdNo;
        this.etLegalRepName = etLegalRepName;
        this.etLegalRepPhone = etLegalRepPhone;
        this.etMerchantAddress = etMerchantAddress;
        this.etMerchantShortName = etMerchantShortName;
        this.etRegisterMoney = etRegisterMoney;
        this.etStartTime = etStartTime;
        this.ivAccountLicense = ivAccountLicense;
        this.ivAccountOpeningPermit = ivAccountOpeningPermit;
        this.ivBusinessLicense = ivBusinessLicense;
        this.ivCardAvatar = ivCardAvatar;
        this.ivCardEmblem = ivCardEmblem;
        this.ivDoorHeadImg = ivDoorHeadImg;
        this.ivOfficeSpaceImg = ivOfficeSpaceImg;
        this.layoutAccountLicense = layoutAccountLicense;
        this.layoutAccountOpeningPermit = layoutAccountOpeningPermit;
        this.layoutBusinessLicense = layoutBusinessLicense;
        this.layoutCardAvatar = layoutCardAvatar;
        this.layoutCardEmblem = layoutCardEmblem;
        this.layoutDoorHeadImg = layoutDoorHeadImg;
        this.layoutIndustryCategories = layoutIndustryCategories;
        this.layoutInfo = layoutInfo;
        this.layoutOfficeSpaceImg = layoutOfficeSpaceImg;
        this.layoutUnderReview = layoutUnderReview;
        this.tvAgainAccountLicense = tvAgainAccountLicense;
        this.tvAgainAccountOpeningPermit = tvAgainAccountOpeningPermit;
        this.tvAgainBusinessLicense = tvAgainBusinessLicense;
        this.tvAgainCardAvatar = tvAgainCardAvatar;
        this.tvAgainCardEmblem = tvAgainCardEmblem;
        this.tvAgainDoorHeadImg = tvAgainDoorHeadImg;
        this.tvAgainOfficeSpaceImg = tvAgainOfficeSpaceImg;
        this.tvDownloadAccountLicense = tvDownloadAccountLicense;
        this.tvDownloadAccountOpeningPermit = tvDownloadAccountOpeningPermit;
        this.tvIndustryCategories = tvIndustryCategories;
        this.tvIndustryClassify = tvIndustryClassify;
        this.tvLegalRepIdType = tvLegalRepIdType;
        this.tvNext = tvNext;
        this.tvState = tvState;
        this.tvStateTips = tvStateTips;
        this.tvUpdateAccountLicense = tvUpdateAccountLicense;
        this.tvUpdateAccountOpeningPermit = tvUpdateAccountOpeningPermit;
        this.tvUpdateBusinessLicense = tvUpdateBusinessLicense;
        this.tvUpdateCardAvatar = tvUpdateCardAvatar;
        this.tvUpdateCardEmblem = tvUpdateCardEmblem;
        this.tvUpdateDoorHeadImg = tvUpdateDoorHeadImg;
        this.tvUpdateOfficeSpaceImg = tvUpdateOfficeSpaceImg;
        this.licenseEndInput = etBusinessLicenseEndTime;
        this.businessLicenseValidityText = etBusinessLicenseEndTime;
        this.businessLicenseNoText = etBusinessLicenseNo;
        this.licenseStartInput = etBusinessLicenseStartTime;
        this.businessLicenseStartText = etBusinessLicenseStartTime;
        this.businessScopeText = etBusinessScope;
        this.idEndInput = etEndTime;
        this.legalIdCardValidityText = etEndTime;
        this.legalRepIdNoText = etLegalRepIdNo;
        this.legalRepNameText = etLegalRepName;
        this.legalRepPhoneNoText = etLegalRepPhone;
        this.merchantAddressText = etMerchantAddress;
        this.merchantShortNameText = etMerchantShortName;
        this.registerMoneyText = etRegisterMoney;
        this.idStartInput = etStartTime;
        this.legalIdCardStartText = etStartTime;
        this.accountLicenseImage = ivAccountLicense;
        this.accountOpeningPermitImage = ivAccountOpeningPermit;
        this.businessLicenseImage = ivBusinessLicense;
        this.imageOne = ivCardAvatar;
        this.legalIdCardAvatarImage = ivCardAvatar;
        this.imageTwo = ivCardEmblem;
        this.legalIdCardEmblemImage = ivCardEmblem;
        this.imageSix = ivDoorHeadImg;
        this.doorHeadImage = ivDoorHeadImg;
        this.imageSeven = ivOfficeSpaceImg;
        this.officeSpaceImage = ivOfficeSpaceImg;
        this.mccLayout = layoutIndustryCategories;
        this.layoutMcc = layoutIndustryCategories;
        this.accountLicenseSuccess = tvAgainAccountLicense;
        this.accountOpeningPermitSuccess = tvAgainAccountOpeningPermit;
        this.businessLicenseSuccess = tvAgainBusinessLicense;
        this.blOne = tvAgainCardAvatar;
        this.legalIdCardAvatarSuccess = tvAgainCardAvatar;
        this.blTwo = tvAgainCardEmblem;
        this.legalIdCardEmblemSuccess = tvAgainCardEmblem;
        this.blSix = tvAgainDoorHeadImg;
        this.doorHeadSuccess = tvAgainDoorHeadImg;
        this.blSeven = tvAgainOfficeSpaceImg;
        this.officeSpaceSuccess = tvAgainOfficeSpaceImg;
        this.mccText = tvIndustryCategories;
        this.tvMcc = tvIndustryCategories;
        this.merchantCategoryText = tvIndustryClassify;
        this.tvMerchantCategory = tvIndustryClassify;
        this.legalRepIdTypeText = tvLegalRepIdType;
        this.tvLabel = tvLegalRepIdType;
        this.accountLicenseHint = tvUpdateAccountLicense;
        this.accountOpeningPermitHint = tvUpdateAccountOpeningPermit;
        this.businessLicenseHint = tvUpdateBusinessLicense;
        this.textOne = tvUpdateCardAvatar;
        this.legalIdCardAvatarHint = tvUpdateCardAvatar;
        this.textTwo = tvUpdateCardEmblem;
        this.legalIdCardEmblemHint = tvUpdateCardEmblem;
        this.textSix = tvUpdateDoorHeadImg;
        this.doorHeadHint = tvUpdateDoorHeadImg;
        this.textSeven = tvUpdateOfficeSpaceImg;
        this.officeSpaceHint = tvUpdateOfficeSpaceImg;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
