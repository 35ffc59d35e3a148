/*
 * Builds and drives a merchant registration form. createBinding inflates the layout and looks up
 * every required child view by id, stopping with an exception at the first one that is missing.
 * initView then wires click listeners, text watchers and observers on an activity-scoped
 * OptionViewModel, each of which is handed this fragment. The public fields hold the form's state
 * outside the views, such as the image URLs, the chosen industry and the status. updateNextEnabled
 * enables the next button only when all fourteen text fields and all seven image URLs are
 * non-empty. updateStatusViews switches between the form and the review panel according to status.
 */
package app.wallet.handlers;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import app.databinding.FragmentMerchantRegisterBinding;
import androidx.viewbinding.ViewBinding;
import com.example.common.util.CollectionUtils;
import views.ViewFinder;
import app.mine.BankCardTextWatcher;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OpenAccountOptionModel;
import com.example.barrel_sake.bean.OptionViewModel;
import com.example.barrel_sake.widget.GlideEngine;
import com.example.barrel_sake.widget.ImageFileCompressEngine;
import com.example.common.base.BaseFragment;
import com.example.common.widget.MediumBoldTextView;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.lxj.xpopup.core.BasePopupView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLConstraintLayout;
import com.noober.background.view.BLLinearLayout;
import com.noober.background.view.BLTextView;

import java.util.List;

/**
 * Every method here works through the binding field that BaseFragment holds, so none of them can
 * run before createBinding has produced it.
 */
public class MerchantRegisterFragment extends BaseFragment<FragmentMerchantRegisterBinding> {

    /**
     * Read by updateStatusViews. Values 0 to 3 and 6 show the form, and 4, 5, and 7 or more show
     * the review panel. It starts at 0, so the form is what first appears.
     */
    public int status = 0;
    public BasePopupView licensePopup;
    public BasePopupView permitPopup;
    public BasePopupView cardPopup;
    /**
     * These seven image URL fields all start null. TextUtils.isEmpty treats null as empty, so
     * updateNextEnabled keeps next disabled until every one of them holds text.
     */
    public String licenseImageUrl;
    public String permitImageUrl;
    public String cardAvatarUrl;
    public String cardEmblemUrl;
    public String doorHeadImageUrl;
    public String officeSpaceImageUrl;
    public String businessLicenseUrl;
    /**
     * The industry fields are not part of the enable check, which reads the industry text views
     * instead.
     */
    public String industryName;
    public String industryCode;
    /**
     * Assigned in initView and null before it. Because it comes from the activity's provider,
     * other fragments of the same activity get the same instance.
     */
    public OptionViewModel optionViewModel;
    public String subMerchantNo;
    public String registerInfo;
    public OpenAccountOptionModel openAccountOption;
    public List options;

    /** Enables the next button only when every required field and image is filled in. */
    public static void updateNextEnabled(MerchantRegisterFragment fragment) {
        // Needs a live binding, so it may only be called once the view exists. The business scope
        // field is not read, so it never affects the button.
        FragmentMerchantRegisterBinding binding = fragment.binding;
        // The three text views are read with trim, so a label made only of spaces counts as empty.
        // The EditTexts are read through CollectionUtils.getText.
        String industryClassify = binding.tvIndustryClassify.getText().toString().trim();
        String industryCategories = binding.tvIndustryCategories.getText().toString().trim();
        String businessLicenseNo = CollectionUtils.getText(binding.etBusinessLicenseNo);
        String merchantAddress = CollectionUtils.getText(binding.etMerchantAddress);
        String businessLicenseStartTime = CollectionUtils.getText(binding.etBusinessLicenseStartTime);
        String businessLicenseEndTime = CollectionUtils.getText(binding.etBusinessLicenseEndTime);
        String registerMoney = CollectionUtils.getText(binding.etRegisterMoney);
        String merchantShortName = CollectionUtils.getText(binding.etMerchantShortName);
        String legalRepName = CollectionUtils.getText(binding.etLegalRepName);
        String legalRepPhone = CollectionUtils.getText(binding.etLegalRepPhone);
        String legalRepIdType = binding.tvLegalRepIdType.getText().toString().trim();
        String legalRepIdNo = CollectionUtils.getText(binding.etLegalRepIdNo);
        String startTime = CollectionUtils.getText(binding.etStartTime);
        String endTime = CollectionUtils.getText(binding.etEndTime);
        // All twenty-one checks must pass. For example, with every text field filled but
        // officeSpaceImageUrl still null, the whole expression is false and next stays disabled.
        binding.tvNext.setEnabled(!TextUtils.isEmpty(industryClassify)
                && !TextUtils.isEmpty(industryCategories)
                && !TextUtils.isEmpty(businessLicenseNo)
                && !TextUtils.isEmpty(merchantAddress)
                && !TextUtils.isEmpty(businessLicenseStartTime)
                && !TextUtils.isEmpty(businessLicenseEndTime)
                && !TextUtils.isEmpty(registerMoney)
                && !TextUtils.isEmpty(merchantShortName)
                && !TextUtils.isEmpty(legalRepName)
                && !TextUtils.isEmpty(legalRepPhone)
                && !TextUtils.isEmpty(legalRepIdType)
                && !TextUtils.isEmpty(legalRepIdNo)
                && !TextUtils.isEmpty(fragment.licenseImageUrl)
                && !TextUtils.isEmpty(fragment.permitImageUrl)
                && !TextUtils.isEmpty(fragment.cardAvatarUrl)
                && !TextUtils.isEmpty(fragment.cardEmblemUrl)
                && !TextUtils.isEmpty(fragment.doorHeadImageUrl)
                && !TextUtils.isEmpty(fragment.officeSpaceImageUrl)
                && !TextUtils.isEmpty(fragment.businessLicenseUrl)
                && !TextUtils.isEmpty(startTime)
                && !TextUtils.isEmpty(endTime));
    }

    /**
     * Opens an image-only gallery that uses Glide for display and ImageFileCompressEngine for
     * compression. The result goes to a new PictureResultListener that carries the type code and
     * the three views passed in, so each pick is tied to the slot that asked for it.
     */
    public static void pickImage(
            MerchantRegisterFragment fragment,
            int type,
            RoundedImageView imageView,
            TextView action,
            BLTextView actionConfirm) {
        // Uses the fragment's context, which Android returns as null while the fragment is
        // detached, so this should only be called while the fragment is attached.
        PictureSelector.create(fragment.getContext())
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
                .setSelectionMode(1)
                .setCompressEngine(new ImageFileCompressEngine())
                .isDirectReturnSingle(true)
                .setLanguage(0)
                .forResult(new PictureResultListener(fragment, type, imageView, action, actionConfirm));
    }

    /**
     * Builds the binding by hand from one inflated layout. The view is inflated with attachToRoot
     * false, as fragment views must be, so container only supplies layout parameters.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // The root view must be a LinearLayout, because the constructor call below casts it to
        // one.
        View view = inflater.inflate(R.layout.fragment_certify_register, container, false);
        // id is reassigned just before each lookup. At a break it therefore still names the view
        // that was not found, and the code after the block uses it to build the error message.
        int id = R.id.et_business_license_end_time;
        // Every required child view is looked up; the first missing one ends the block with its id.
        missingId:
        {
            // Each result is cast to its declared type before the null check. A view of a
            // different class throws ClassCastException rather than taking the break.
            EditText etBusinessLicenseEndTime = (EditText) ViewFinder.findChildViewById(id, view);
            if (etBusinessLicenseEndTime == null) {
                break missingId;
            }
            // The lookups run in the same order as the arguments of the binding constructor call
            // below. A new view needs a lookup here, a null check with a break, and an argument in
            // the matching position.
            id = R.id.et_business_license_no;
            EditText etBusinessLicenseNo = (EditText) ViewFinder.findChildViewById(id, view);
            if (etBusinessLicenseNo == null) {
                break missingId;
            }
            id = R.id.et_business_license_start_time;
            EditText etBusinessLicenseStartTime = (EditText) ViewFinder.findChildViewById(id, view);
            if (etBusinessLicenseStartTime == null) {
                break missingId;
            }
            id = R.id.et_business_scope;
            EditText etBusinessScope = (EditText) ViewFinder.findChildViewById(id, view);
            if (etBusinessScope == null) {
                break missingId;
            }
            id = R.id.et_end_time;
            EditText etEndTime = (EditText) ViewFinder.findChildViewById(id, view);
            if (etEndTime == null) {
                break missingId;
            }
            id = R.id.et_legal_rep_id_no;
            EditText etLegalRepIdNo = (EditText) ViewFinder.findChildViewById(id, view);
            if (etLegalRepIdNo == null) {
                break missingId;
            }
            id = R.id.et_legal_rep_name;
            EditText etLegalRepName = (EditText) ViewFinder.findChildViewById(id, view);
            if (etLegalRepName == null) {
                break missingId;
            }
            id = R.id.et_legal_rep_phone;
            EditText etLegalRepPhone = (EditText) ViewFinder.findChildViewById(id, view);
            if (etLegalRepPhone == null) {
                break missingId;
            }
            id = R.id.et_merchant_address;
            EditText etMerchantAddress = (EditText) ViewFinder.findChildViewById(id, view);
            if (etMerchantAddress == null) {
                break missingId;
            }
            id = R.id.et_merchant_short_name;
            EditText etMerchantShortName = (EditText) ViewFinder.findChildViewById(id, view);
            if (etMerchantShortName == null) {
                break missingId;
            }
            id = R.id.et_register_money;
            EditText etRegisterMoney = (EditText) ViewFinder.findChildViewById(id, view);
            if (etRegisterMoney == null) {
                break missingId;
            }
            id = R.id.et_start_time;
            EditText etStartTime = (EditText) ViewFinder.findChildViewById(id, view);
            if (etStartTime == null) {
                break missingId;
            }
            // The image slots start here. Each of the seven has a RoundedImageView, a layout, a
            // tv_again view and a tv_update view, all found further down.
            id = R.id.iv_account_license;
            RoundedImageView ivAccountLicense = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivAccountLicense == null) {
                break missingId;
            }
            id = R.id.iv_account_opening_permit;
            RoundedImageView ivAccountOpeningPermit = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivAccountOpeningPermit == null) {
                break missingId;
            }
            id = R.id.iv_business_license;
            RoundedImageView ivBusinessLicense = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivBusinessLicense == null) {
                break missingId;
            }
            id = R.id.iv_card_avatar;
            RoundedImageView ivCardAvatar = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivCardAvatar == null) {
                break missingId;
            }
            id = R.id.iv_card_emblem;
            RoundedImageView ivCardEmblem = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivCardEmblem == null) {
                break missingId;
            }
            id = R.id.iv_door_head_img;
            RoundedImageView ivDoorHeadImg = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivDoorHeadImg == null) {
                break missingId;
            }
            id = R.id.iv_office_space_img;
            RoundedImageView ivOfficeSpaceImg = (RoundedImageView) ViewFinder.findChildViewById(id, view);
            if (ivOfficeSpaceImg == null) {
                break missingId;
            }
            // These seven layouts are the click targets that initView wires to the image
            // listeners.
            id = R.id.layout_account_license;
            BLConstraintLayout layoutAccountLicense = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutAccountLicense == null) {
                break missingId;
            }
            id = R.id.layout_account_opening_permit;
            BLConstraintLayout layoutAccountOpeningPermit = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutAccountOpeningPermit == null) {
                break missingId;
            }
            id = R.id.layout_business_license;
            BLConstraintLayout layoutBusinessLicense = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutBusinessLicense == null) {
                break missingId;
            }
            id = R.id.layout_card_avatar;
            BLConstraintLayout layoutCardAvatar = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutCardAvatar == null) {
                break missingId;
            }
            id = R.id.layout_card_emblem;
            BLConstraintLayout layoutCardEmblem = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutCardEmblem == null) {
                break missingId;
            }
            id = R.id.layout_door_head_img;
            BLConstraintLayout layoutDoorHeadImg = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutDoorHeadImg == null) {
                break missingId;
            }
            id = R.id.layout_industry_categories;
            LinearLayout layoutIndustryCategories = (LinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutIndustryCategories == null) {
                break missingId;
            }
            // layoutInfo and layoutUnderReview are the two panels updateStatusViews toggles;
            // exactly one of them is visible after each call.
            id = R.id.layout_info;
            BLLinearLayout layoutInfo = (BLLinearLayout) ViewFinder.findChildViewById(id, view);
            if (layoutInfo == null) {
                break missingId;
            }
            id = R.id.layout_office_space_img;
            BLConstraintLayout layoutOfficeSpaceImg = (BLConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutOfficeSpaceImg == null) {
                break missingId;
            }
            id = R.id.layout_under_review;
            ConstraintLayout layoutUnderReview = (ConstraintLayout) ViewFinder.findChildViewById(id, view);
            if (layoutUnderReview == null) {
                break missingId;
            }
            id = R.id.tv_again_account_license;
            BLTextView tvAgainAccountLicense = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainAccountLicense == null) {
                break missingId;
            }
            id = R.id.tv_again_account_opening_permit;
            BLTextView tvAgainAccountOpeningPermit = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainAccountOpeningPermit == null) {
                break missingId;
            }
            id = R.id.tv_again_business_license;
            BLTextView tvAgainBusinessLicense = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainBusinessLicense == null) {
                break missingId;
            }
            id = R.id.tv_again_card_avatar;
            BLTextView tvAgainCardAvatar = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainCardAvatar == null) {
                break missingId;
            }
            id = R.id.tv_again_card_emblem;
            BLTextView tvAgainCardEmblem = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainCardEmblem == null) {
                break missingId;
            }
            id = R.id.tv_again_door_head_img;
            BLTextView tvAgainDoorHeadImg = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainDoorHeadImg == null) {
                break missingId;
            }
            id = R.id.tv_again_office_space_img;
            BLTextView tvAgainOfficeSpaceImg = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvAgainOfficeSpaceImg == null) {
                break missingId;
            }
            // The two download texts each get a DocumentLinkClickListener and an underline in
            // initView.
            id = R.id.tv_download_account_license;
            TextView tvDownloadAccountLicense = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvDownloadAccountLicense == null) {
                break missingId;
            }
            id = R.id.tv_download_account_opening_permit;
            TextView tvDownloadAccountOpeningPermit = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvDownloadAccountOpeningPermit == null) {
                break missingId;
            }
            id = R.id.tv_industry_categories;
            TextView tvIndustryCategories = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvIndustryCategories == null) {
                break missingId;
            }
            id = R.id.tv_industry_classify;
            BLTextView tvIndustryClassify = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvIndustryClassify == null) {
                break missingId;
            }
            id = R.id.tv_legal_rep_id_type;
            BLTextView tvLegalRepIdType = (BLTextView) ViewFinder.findChildViewById(id, view);
            if (tvLegalRepIdType == null) {
                break missingId;
            }
            // tvNext is the view that updateNextEnabled enables or disables and that
            // updateStatusViews relabels.
            id = R.id.tv_next;
            MediumBoldTextView tvNext = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvNext == null) {
                break missingId;
            }
            // tvState and tvStateTips are set only by updateStatusViews, from status.
            id = R.id.tv_state;
            MediumBoldTextView tvState = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvState == null) {
                break missingId;
            }
            id = R.id.tv_state_tips;
            TextView tvStateTips = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvStateTips == null) {
                break missingId;
            }
            id = R.id.tv_title;
            MediumBoldTextView tvTitle = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_update_account_license;
            TextView tvUpdateAccountLicense = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateAccountLicense == null) {
                break missingId;
            }
            id = R.id.tv_update_account_opening_permit;
            TextView tvUpdateAccountOpeningPermit = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateAccountOpeningPermit == null) {
                break missingId;
            }
            id = R.id.tv_update_business_license;
            TextView tvUpdateBusinessLicense = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateBusinessLicense == null) {
                break missingId;
            }
            id = R.id.tv_update_card_avatar;
            TextView tvUpdateCardAvatar = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateCardAvatar == null) {
                break missingId;
            }
            id = R.id.tv_update_card_emblem;
            TextView tvUpdateCardEmblem = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateCardEmblem == null) {
                break missingId;
            }
            id = R.id.tv_update_door_head_img;
            TextView tvUpdateDoorHeadImg = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateDoorHeadImg == null) {
                break missingId;
            }
            id = R.id.tv_update_office_space_img;
            TextView tvUpdateOfficeSpaceImg = (TextView) ViewFinder.findChildViewById(id, view);
            if (tvUpdateOfficeSpaceImg == null) {
                break missingId;
            }
            // Reached only when every lookup above returned a view of the right type.
            return new FragmentMerchantRegisterBinding(
                    (LinearLayout) view,
                    etBusinessLicenseEndTime,
                    etBusinessLicenseNo,
                    etBusinessLicenseStartTime,
                    etBusinessScope,
                    etEndTime,
                    etLegalRepIdNo,
                    etLegalRepName,
                    etLegalRepPhone,
                    etMerchantAddress,
                    etMerchantShortName,
                    etRegisterMoney,
                    etStartTime,
                    ivAccountLicense,
                    ivAccountOpeningPermit,
                    ivBusinessLicense,
                    ivCardAvatar,
                    ivCardEmblem,
                    ivDoorHeadImg,
                    ivOfficeSpaceImg,
                    layoutAccountLicense,
                    layoutAccountOpeningPermit,
                    layoutBusinessLicense,
                    layoutCardAvatar,
                    layoutCardEmblem,
                    layoutDoorHeadImg,
                    layoutIndustryCategories,
                    layoutInfo,
                    layoutOfficeSpaceImg,
                    layoutUnderReview,
                    tvAgainAccountLicense,
                    tvAgainAccountOpeningPermit,
                    tvAgainBusinessLicense,
                    tvAgainCardAvatar,
                    tvAgainCardEmblem,
                    tvAgainDoorHeadImg,
                    tvAgainOfficeSpaceImg,
                    tvDownloadAccountLicense,
                    tvDownloadAccountOpeningPermit,
                    tvIndustryCategories,
                    tvIndustryClassify,
                    tvLegalRepIdType,
                    tvNext,
                    tvState,
                    tvStateTips,
                    tvUpdateAccountLicense,
                    tvUpdateAccountOpeningPermit,
                    tvUpdateBusinessLicense,
                    tvUpdateCardAvatar,
                    tvUpdateCardEmblem,
                    tvUpdateDoorHeadImg,
                    tvUpdateOfficeSpaceImg);
        }
        // Turns the id left by the break into its full name in package:type/entry form. For
        // example, a missing tv_next gives a message ending in the id entry tv_next.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Wires the form first, then calls updateStatusViews, then registers the observers. LiveData
     * passes any value it already holds to a new observer once the view lifecycle has started, so
     * the listeners and watchers are in place before such a value arrives.
     */
    @Override
    public final void initView() {
        // Each listener is built with this fragment, which gives it the binding and the public
        // fields.
        binding.tvIndustryClassify.setOnClickListener(new IndustryClassifyClickListener(this));
        binding.tvIndustryCategories.setOnClickListener(new IndustryCategoriesClickListener(this));
        binding.tvLegalRepIdType.setOnClickListener(new LegalRepIdTypeClickListener(this));
        binding.layoutBusinessLicense.setOnClickListener(new BusinessLicenseClickListener(this));
        binding.layoutAccountOpeningPermit.setOnClickListener(new AccountOpeningPermitClickListener(this));
        binding.layoutAccountLicense.setOnClickListener(new AccountLicenseClickListener(this));
        binding.layoutDoorHeadImg.setOnClickListener(new ClickPermission6Listener(this));
        binding.layoutOfficeSpaceImg.setOnClickListener(new ClickPermission7Listener(this));
        binding.layoutCardAvatar.setOnClickListener(new ClickPermission1Listener(this));
        binding.layoutCardEmblem.setOnClickListener(new ClickPermission2Listener(this));
        // One listener class serves both download links, and the int passed in tells them apart.
        binding.tvDownloadAccountLicense.setOnClickListener(new DocumentLinkClickListener(this, 0));
        binding.tvDownloadAccountOpeningPermit.setOnClickListener(new DocumentLinkClickListener(this, 1));
        binding.tvNext.setOnClickListener(new SubmitClickListener(this));
        // Underline the download links.
        binding.tvDownloadAccountLicense.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDownloadAccountOpeningPermit.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        // Watchers go on exactly the fourteen text views that updateNextEnabled reads, and the
        // business scope field gets none.
        watchInput(binding.tvIndustryClassify);
        watchInput(binding.tvIndustryCategories);
        watchInput(binding.etBusinessLicenseNo);
        watchInput(binding.etMerchantAddress);
        watchInput(binding.etBusinessLicenseStartTime);
        watchInput(binding.etBusinessLicenseEndTime);
        watchInput(binding.etRegisterMoney);
        watchInput(binding.etMerchantShortName);
        watchInput(binding.etLegalRepName);
        watchInput(binding.etLegalRepPhone);
        watchInput(binding.tvLegalRepIdType);
        watchInput(binding.etLegalRepIdNo);
        watchInput(binding.etStartTime);
        watchInput(binding.etEndTime);
        // With status still at its initial 0, this shows the form and hides the review panel,
        // unless status was changed before initView ran.
        updateStatusViews();
        // getActivity must return the host activity here, so the fragment has to be attached when
        // initView runs.
        optionViewModel = (OptionViewModel) new ViewModelProvider(getActivity()).get(OptionViewModel.class);
        // The observers are tied to the view lifecycle, so they stop at onDestroyView, and a
        // recreated view registers fresh ones. The int tells OpenAccountObserver2 which of the
        // three LiveData values it is handling.
        optionViewModel.mOptionModel.observe(getViewLifecycleOwner(), new OpenAccountObserver2(this, 0));
        optionViewModel.mSubMerchantNo.observe(getViewLifecycleOwner(), new OpenAccountObserver2(this, 1));
        optionViewModel.mRegisterInfoModel.observe(getViewLifecycleOwner(), new OpenAccountObserver2(this, 2));
    }

    /**
     * Each call adds a new BankCardTextWatcher in mode 3 for the given view. Calling it twice on
     * one view attaches two watchers, because addTextChangedListener keeps every watcher it is
     * given.
     */
    public final void watchInput(TextView view) {
        view.addTextChangedListener(new BankCardTextWatcher(this, view, 3));
    }

    /**
     * Sets every status-dependent view from status alone, so it can be called again whenever
     * status changes.
     */
    public final void updateStatusViews() {
        // Status 4 and above, except 6, shows the review state instead of the form.
        binding.layoutInfo.setVisibility(
                status < 4 || status == 6
                        ? View.VISIBLE
                        : View.GONE);
        binding.layoutUnderReview.setVisibility(
                status < 4 || status == 6
                        ? View.GONE
                        : View.VISIBLE);
        // Traced for each value: 2 or 6 gives next, 4 gives i_know, and 5 or 7 give next again
        // while the review panel is showing.
        binding.tvNext.setText(
                getString(
                        status < 4 || status == 6
                                ? R.string.next
                                : status == 4 ? R.string.i_know : R.string.next));
        // Only status 5 selects the success label and hides the tips. Every other value, 0
        // included, shows the in-review label and the tips.
        binding.tvState.setText(
                status == 5 ? "审核成功" : "审核中");
        binding.tvStateTips.setVisibility(
                status == 5 ? View.GONE : View.VISIBLE);
    }
}
