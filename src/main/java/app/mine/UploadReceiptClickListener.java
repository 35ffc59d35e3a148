/*
 * Handles the receipt upload screen's back and submit clicks. Submitting resets the per-attempt
 * state on the activity. It then submits at once when the adapter holds no images, or otherwise
 * starts one upload request per selected image. Each upload response goes to UploadReceiptObserver
 * with code 4, which collects the returned URLs and calls the submit method chosen by submitType
 * once all have arrived. The two classes share uploadedImages, uploadIndex and uploadSucceeded on
 * the activity.
 */
package app.mine;

import android.text.TextUtils;
import android.view.View;

import http.ApiClient;
import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import com.example.barrel_sake.R;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public final class UploadReceiptClickListener implements View.OnClickListener {
    public final int action;
    public final UploadPaymentReceiptActivity activity;

    public UploadReceiptClickListener(UploadPaymentReceiptActivity uploadPaymentReceiptActivity, int i) {
        this.action = i;
        this.activity = uploadPaymentReceiptActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        UploadPaymentReceiptActivity uploadPaymentReceiptActivity = this.activity;
        switch (this.action) {
            case 0:
                uploadPaymentReceiptActivity.finish();
                return;
            default:
                // This check uses getItemCount, while the upload loop walks adapter.items. A count
                // below 2 shows a toast and leaves the previous attempt's state untouched.
                if (uploadPaymentReceiptActivity.adapter.getItemCount() < 2) {
                    ToastUtil.showIfNotEmpty(uploadPaymentReceiptActivity, "请上传凭证");
                    return;
                }
                // Per-attempt state is reset before any upload starts. UploadReceiptObserver
                // appends to uploadedImages and compares their count with the item count, so values
                // left from an earlier tap would mix in old URLs or trigger the submit too early.
                uploadPaymentReceiptActivity.showLoading();
                uploadPaymentReceiptActivity.uploadedImages.clear();
                uploadPaymentReceiptActivity.uploadIndex = 0;
                uploadPaymentReceiptActivity.uploadSucceeded = true;
                // With an empty item list no upload runs, and the submit method is chosen here
                // from submitType: 1 payment, 2 refund, 3 deposit, and any other value the
                // fallback.
                if (CollectionUtils.isEmpty(uploadPaymentReceiptActivity.adapter.items)) {
                    if (uploadPaymentReceiptActivity.submitType == 1) {
                        UploadPaymentReceiptActivity.submitPayment(uploadPaymentReceiptActivity);
                        return;
                    }
                    if (uploadPaymentReceiptActivity.submitType == 2) {
                        UploadPaymentReceiptActivity.submitRefund(uploadPaymentReceiptActivity);
                        return;
                    }
                    if (uploadPaymentReceiptActivity.submitType == 3) {
                        UploadPaymentReceiptActivity.submitDeposit(uploadPaymentReceiptActivity);
                        return;
                    } else {
                        UploadPaymentReceiptActivity.submitOther(uploadPaymentReceiptActivity);
                        return;
                    }
                }
                for (LocalMedia localMedia : (ArrayList<LocalMedia>) uploadPaymentReceiptActivity.adapter.items) {
                    // The failure flag is read before each request is built. Once an observer has
                    // set it to false, the remaining items are not sent, loading is dismissed and
                    // a failure toast is shown.
                    if (!uploadPaymentReceiptActivity.uploadSucceeded) {
                        uploadPaymentReceiptActivity.dismissLoading();
                        ToastUtil.showIfNotEmpty(uploadPaymentReceiptActivity, uploadPaymentReceiptActivity.getString(R.string.image_upload_failed));
                        return;
                    }
                    // uploadIndex counts every item the loop reaches, including those skipped
                    // below for a null entry or an empty path.
                    uploadPaymentReceiptActivity.uploadIndex++;
                    if (localMedia != null && !TextUtils.isEmpty(localMedia.getRealPath())) {
                        localMedia.getRealPath();
                        File file = new File(localMedia.getRealPath());
                        // An empty map of extra parts goes with the file. The multipart body sends
                        // the file under the form field "file" with the file's own name.
                        HashMap<String, RequestBody> hashMap = new HashMap<>();
                        MultipartBody.Builder builder = new MultipartBody.Builder();
                        builder.setType(MultipartBody.FORM);
                        RequestBody requestBody = RequestBody.create(file, MediaType.parse("multipart/form-data"));
                        builder.addFormDataPart("file", file.getName(), requestBody);
                        MultipartBody body = builder.build();
                        Observable observable = ApiClient.userService().fileUpload(hashMap, body.parts());
                        // Requests are started without waiting for earlier ones. The batch's
                        // loading indicator comes from the showLoading call above, and the
                        // observer dismisses it on a failure.
                        observable.compose(RxLifecycle.bindUntilEvent(uploadPaymentReceiptActivity.lifecycleSubject, ActivityEvent.DESTROY)).compose(uploadPaymentReceiptActivity.threadTransformer).subscribe(new UploadReceiptObserver(uploadPaymentReceiptActivity, uploadPaymentReceiptActivity, 4));
                    }
                }
                return;
        }
    }
}
