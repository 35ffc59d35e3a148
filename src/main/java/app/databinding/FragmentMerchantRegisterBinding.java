/*
 * Holds every view of the merchant certification form. That includes text inputs for licence,
 * legal representative and merchant details, the image slots, industry pickers, a review-state
 * panel and the next button. The constructor copies each of its fifty-two arguments into the final
 * field of the same name, and getRoot returns the outer LinearLayout. Nothing here reads,
 * validates, shows or hides views. Any rule about which slot or panel is visible lives in the code
 * that uses the binding.
 */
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
    /**
     * There are two pairs of date inputs: etBusinessLicenseStartTime and etBusinessLicenseEndTime,
     * and the unprefixed etStartTime and etEndTime. All four are EditText with no format or range
     * enforced here, so it is up to the caller to keep each value in its right pair.
     */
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
    /**
     * The seven slot images are listed in alphabetical order of their slot names, not in slot
     * order 1 to 7. So slot 1, card_avatar, is ivCardAvatar, fourth in this block.
     */
    public final RoundedImageView ivAccountLicense;
    public final RoundedImageView ivAccountOpeningPermit;
    public final RoundedImageView ivBusinessLicense;
    public final RoundedImageView ivCardAvatar;
    public final RoundedImageView ivCardEmblem;
    public final RoundedImageView ivDoorHeadImg;
    public final RoundedImageView ivOfficeSpaceImg;
    /**
     * The slot containers are BLConstraintLayout. Mixed into this alphabetical block are three
     * containers that belong to no slot: layoutIndustryCategories (LinearLayout), layoutInfo
     * (BLLinearLayout) and layoutUnderReview (ConstraintLayout).
     */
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
    /**
     * Only slots 4 and 5, account_opening_permit and account_license, have a download text; the
     * other five slots have none.
     */
    public final TextView tvDownloadAccountLicense;
    public final TextView tvDownloadAccountOpeningPermit;
    public final TextView tvIndustryCategories;
    public final BLTextView tvIndustryClassify;
    public final BLTextView tvLegalRepIdType;
    /**
     * tvNext and tvState are both MediumBoldTextView, so swapping them in the constructor still
     * compiles.
     */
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

    /**
     * Arguments map to fields of the same name, in field-list order. The list runs in blocks:
     * twelve EditText in a row, then seven RoundedImageView, then later seven BLTextView and seven
     * TextView. A slip of one place within a block still compiles and only shows up as the wrong
     * slot's view being filled. Check the argument list against this order when adding a slot.
     */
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
        // Assignments follow the parameter list with no null checks, so a missing view is accepted
        // here and only fails later, when its field is dereferenced.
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
        // The re-upload labels follow the same alphabetical slot order as the images.
        // tvAgainCardAvatar pairs with ivCardAvatar by name, not by slot number.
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
        // The upload hints again follow alphabetical slot order. Every slot has exactly one,
        // unlike the download texts.
        this.tvUpdateAccountLicense = tvUpdateAccountLicense;
        this.tvUpdateAccountOpeningPermit = tvUpdateAccountOpeningPermit;
        this.tvUpdateBusinessLicense = tvUpdateBusinessLicense;
        this.tvUpdateCardAvatar = tvUpdateCardAvatar;
        this.tvUpdateCardEmblem = tvUpdateCardEmblem;
        this.tvUpdateDoorHeadImg = tvUpdateDoorHeadImg;
        this.tvUpdateOfficeSpaceImg = tvUpdateOfficeSpaceImg;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
