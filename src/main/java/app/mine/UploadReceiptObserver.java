/*
 * Receives responses for the receipt upload screen's requests. Codes 0 to 3 behave alike: success
 * dismisses loading and closes the screen with result 10077, and failure only dismisses loading.
 * Any other code, such as the 4 that UploadReceiptClickListener uses for each image, reads a
 * file-upload result and appends the returned URL to uploadedImages. When every selected image has
 * a URL, it calls the submit method chosen by submitType.
 */
package app.mine;

import com.example.barrel_sake.bean.FileModel;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.common.network.ResultModel;
import com.example.common.retrofit.CommonObserver;
import com.example.common.util.BaseView;
import com.google.gson.Gson;

public final class UploadReceiptObserver extends CommonObserver {
    public final int action;
    public final UploadPaymentReceiptActivity activity;

    public UploadReceiptObserver(UploadPaymentReceiptActivity uploadPaymentReceiptActivity, BaseView baseView, int i) {
        super(baseView);
        this.action = i;
        this.activity = uploadPaymentReceiptActivity;
    }

    @Override
    public final void onError(Throwable th) {
        UploadPaymentReceiptActivity uploadPaymentReceiptActivity = this.activity;
        switch (this.action) {
            case 0: {
                super.onError(th);
                uploadPaymentReceiptActivity.dismissLoading();
                return;
            }
            case 1: {
                super.onError(th);
                uploadPaymentReceiptActivity.dismissLoading();
                return;
            }
            case 2: {
                super.onError(th);
                uploadPaymentReceiptActivity.dismissLoading();
                return;
            }
            case 3: {
                super.onError(th);
                uploadPaymentReceiptActivity.dismissLoading();
                return;
            }
            // A failed image upload marks the batch as failed and dismisses loading. No submit
            // follows from this response.
            default:
                super.onError(th);
                // Uploads that UploadReceiptClickListener's loop has not yet started are skipped
                // once this flag is false.
                uploadPaymentReceiptActivity.uploadSucceeded = false;
                uploadPaymentReceiptActivity.dismissLoading();
                return;
        }
    }

    @Override
    public final void onNext(Object obj) {
        UploadPaymentReceiptActivity uploadPaymentReceiptActivity = this.activity;
        switch (this.action) {
            case 0: {
                uploadPaymentReceiptActivity.dismissLoading();
                // 10077 is the result code the caller receives when the screen closes.
                uploadPaymentReceiptActivity.setResult(10077);
                uploadPaymentReceiptActivity.finish();
                return;
            }
            case 1: {
                uploadPaymentReceiptActivity.dismissLoading();
                uploadPaymentReceiptActivity.setResult(10077);
                uploadPaymentReceiptActivity.finish();
                return;
            }
            case 2: {
                uploadPaymentReceiptActivity.dismissLoading();
                uploadPaymentReceiptActivity.setResult(10077);
                uploadPaymentReceiptActivity.finish();
                return;
            }
            case 3: {
                uploadPaymentReceiptActivity.dismissLoading();
                uploadPaymentReceiptActivity.setResult(10077);
                uploadPaymentReceiptActivity.finish();
                return;
            }
            default:
                ResultModel resultModel = (ResultModel) obj;
                // Only the code 10000 counts as success; any other code is handled below as a
                // failed upload.
                if ("10000".equals(resultModel.codeZj)) {
                    Gson gson = new Gson();
                    // dataZj is serialized back to JSON and parsed as FileModel, which turns
                    // whatever Gson built for it into the typed model. URLs are appended in the
                    // order the responses arrive, not in the order of the selected items.
                    uploadPaymentReceiptActivity.uploadedImages.add(gson.fromJson(gson.toJson(resultModel.dataZj), FileModel.class).getUrlZj());
                    // Submit once the last selected image has been uploaded
                    if (uploadPaymentReceiptActivity.uploadedImages.size() == uploadPaymentReceiptActivity.adapter.items.size()) {
                        // Example: with three selected images, the third successful response
                        // brings the size to 3, equal to items.size, and triggers one submit; the
                        // first two return without action. Routing: 1 payment, 2 refund, 3
                        // deposit, and any other value the fallback.
                        if (uploadPaymentReceiptActivity.submitType == 1) {
                            UploadPaymentReceiptActivity.submitPayment(uploadPaymentReceiptActivity);
                            return;
                        }
                        if (uploadPaymentReceiptActivity.submitType == 2) {
                            UploadPaymentReceiptActivity.submitRefund(uploadPaymentReceiptActivity);
                            return;
                        } else if (uploadPaymentReceiptActivity.submitType == 3) {
                            UploadPaymentReceiptActivity.submitDeposit(uploadPaymentReceiptActivity);
                            return;
                        } else {
                            UploadPaymentReceiptActivity.submitOther(uploadPaymentReceiptActivity);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    // A non-success code clears uploadSucceeded and dismisses loading, as a
                    // transport error does. Its URL is not added, so within this attempt the count
                    // can no longer reach the item count.
                    uploadPaymentReceiptActivity.uploadSucceeded = false;
                    uploadPaymentReceiptActivity.dismissLoading();
                    return;
                }
        }
    }
}
