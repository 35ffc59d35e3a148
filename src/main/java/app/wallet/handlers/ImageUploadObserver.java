/*
 * Handles the server reply to one merchant-registration image upload. It swaps the loading label
 * for the success label and stores the returned file id in the fragment field chosen by imageType.
 * It then shows the returned URL in the image view and asks the fragment to recheck whether the
 * next step can be enabled.
 */
package app.wallet.handlers;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.RegisterAccountModel;
import com.example.common.retrofit.DialogObserver;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;

public final class ImageUploadObserver extends DialogObserver {
    /**
     * Views and target field come from the PictureResultListener that started the upload, so each
     * reply updates only the slot that was picked.
     */
    public final TextView loadingView;
    public final BLTextView resultView;
    public final int imageType;
    public final RoundedImageView imageView;
    public final MerchantRegisterFragment fragment;

    public ImageUploadObserver(MerchantRegisterFragment fragment, Context context, TextView merchantPortraitLoadingView, BLTextView merchantPortraitSuccessView, int imageType, RoundedImageView merchantPortraitView) {
        super(context);
        this.fragment = fragment;
        loadingView = merchantPortraitLoadingView;
        resultView = merchantPortraitSuccessView;
        this.imageType = imageType;
        imageView = merchantPortraitView;
    }

    @Override
    public void onNext(Object result) {
        //图片上传
        RegisterAccountModel accountModel = (RegisterAccountModel) result;
        loadingView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        // imageType picks the field that gets the file id: 1 licenseImageUrl, 2 permitImageUrl, 3
        // cardAvatarUrl, 4 cardEmblemUrl, 5 doorHeadImageUrl, 6 officeSpaceImageUrl, 7
        // businessLicenseUrl. Any other value stores nothing, but the image is still shown and the
        // check still runs.
        if (imageType == 1) {
            fragment.licenseImageUrl = accountModel.getFileIdZj();
        } else if (imageType == 2) {
            fragment.permitImageUrl = accountModel.getFileIdZj();
        } else if (imageType == 3) {
            fragment.cardAvatarUrl = accountModel.getFileIdZj();
        } else if (imageType == 4) {
            fragment.cardEmblemUrl = accountModel.getFileIdZj();
        } else if (imageType == 5) {
            fragment.doorHeadImageUrl = accountModel.getFileIdZj();
        } else if (imageType == 6) {
            fragment.officeSpaceImageUrl = accountModel.getFileIdZj();
        } else if (imageType == 7) {
            fragment.businessLicenseUrl = accountModel.getFileIdZj();
        }
        // Integer.MIN_VALUE is Glide's original-size marker, so the image is not resized. The same
        // empty icon covers both loading and failure.
        Glide.with(fragment.getContext())
                .load(accountModel.getUrlZj())
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .placeholder(R.mipmap.icon_medium_empty)
                .error(R.mipmap.icon_medium_empty)
                .into(imageView);
        // Runs after the id is stored, so the enable check sees the new upload.
        MerchantRegisterFragment.updateNextEnabled(fragment);
    }
}
