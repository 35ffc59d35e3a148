/*
 * Handles four buttons on the certificate screen, chosen by the mode fixed at construction. Mode 0
 * closes the screen. Mode 1 opens the certificate PDF link in an outside app. Mode 2 steps to the
 * previous certificate, and any other mode steps to the next one. Stepping moves the adapter's
 * selectedPosition, redraws the list so the highlight follows, and passes the newly selected item
 * to the activity's static showCertificate.
 */
package app.wallet.handlers;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.bean.NFTCertificateModel;
import com.example.barrel_sake.wallet.NftCertificateActivity;
import com.example.common.util.ToastUtil;

import app.adapter.NftOrPaymentAdapter;

public final class NftCertificateClickListener implements View.OnClickListener {
    public final NftCertificateActivity activity;
    public final int mode;

    public NftCertificateClickListener(NftCertificateActivity activity, int localMode) {
        this.mode = localMode;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
                activity.finish();
                break;

            case 1:
                NftCertificateActivity nftCertificateActivity = activity;
                // With no PDF link loaded, a toast is shown instead of firing an intent with an
                // empty URI.
                if (!TextUtils.isEmpty(nftCertificateActivity.pdfUrl)) {
                    String pdfUrl = nftCertificateActivity.pdfUrl;
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // CATEGORY_BROWSABLE limits the match to activities that can be opened from a
                    // link.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    Uri uri = Uri.parse(pdfUrl);
                    intent.setData(uri);
                    try {
                        nftCertificateActivity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No installed app can view this link.
                    }
                } else {
                    ToastUtil.showIfNotEmpty(nftCertificateActivity, "数据获取失败");
                }
                break;

            case 2:
                // Select the previous certificate
                NftCertificateActivity nftCertificateActivity2 = activity;
                NftOrPaymentAdapter adapter = nftCertificateActivity2.adapter;
                int position = adapter.selectedPosition;
                // The guard keeps selectedPosition at 0 or above, so a tap while the first item is
                // selected does nothing.
                if (position > 0) {
                    adapter.selectedPosition = position - 1;
                    // notifyDataSetChanged redraws every row, so both the old and the new
                    // selection repaint.
                    nftCertificateActivity2.adapter.notifyDataSetChanged();
                    // The item is read after selectedPosition changes, so the certificate shown is
                    // the new selection.
                    NftCertificateActivity.showCertificate(nftCertificateActivity2, (NFTCertificateModel) nftCertificateActivity2.adapter.getItem(nftCertificateActivity2.adapter.selectedPosition));
                }
                break;

            default:
                // Select the next certificate
                NftCertificateActivity nftCertificateActivity3 = activity;
                NftOrPaymentAdapter adapter2 = nftCertificateActivity3.adapter;
                int position2 = adapter2.selectedPosition;
                // The guard keeps selectedPosition at most getItemCount() - 1. With 5 items,
                // position 4 is the last one, and a tap there does nothing. With an empty adapter
                // the bound is -1, so nothing moves.
                if (position2 < adapter2.getItemCount() - 1) {
                    NftOrPaymentAdapter adapter3 = nftCertificateActivity3.adapter;
                    adapter3.selectedPosition = position2 + 1;
                    adapter3.notifyDataSetChanged();
                    NftCertificateActivity.showCertificate(nftCertificateActivity3, (NFTCertificateModel) nftCertificateActivity3.adapter.getItem(nftCertificateActivity3.adapter.selectedPosition));
                }
                break;
        }
    }
}
