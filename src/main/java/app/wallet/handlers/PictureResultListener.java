/*
 * Either uploads a picked image or evaluates a periodic wave, depending on variant. The untyped
 * fields are cast to whatever the active role needs, so callers must use only that role's methods.
 * In the upload role, onResult sends the first picked file with the fragment's sub-merchant number
 * as a multipart form. The reply goes to ImageUploadObserver with the views and image type saved
 * at construction. In the wave role, addPoint builds sorted position and period arrays, getPhase
 * integrates the period curve into a phase, and getValue shapes that phase by waveform.
 */
package app.wallet.handlers;

import android.text.TextUtils;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.makeramen.roundedimageview.RoundedImageView;
import com.noober.background.view.BLTextView;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import http.ApiClient;
import androidx.constraintlayout.core.motion.utils.MonotonicCurveFit;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ToastUtil;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Serves two roles picked by {@link #variant}:
 * 0 uploads a picked image; 1 is a periodic wave whose fields hold
 * the positions (textView), periods (imageView), areas (buttonView) and custom curve (target).
 */
public final class PictureResultListener implements OnResultCallbackListener<LocalMedia> {
    public final int variant;

    public Object target;

    public int waveform;

    public Object imageView;

    public Object textView;

    public Object buttonView;

    /**
     * Sets the wave role but leaves every array null, so addPoint and getPhase throw until
     * textView, imageView and buttonView hold arrays.
     */
    public PictureResultListener() {
        variant = 1;
    }

    public PictureResultListener(MerchantRegisterFragment merchantRegisterFragment
            , int imageType
            , RoundedImageView merchantPortraitView
            , TextView merchantPortraitLoadingView
            , BLTextView merchantPortraitSuccessView) {
        variant = 0;
        target = merchantRegisterFragment;
        // waveform doubles here as the image type handed on to ImageUploadObserver.
        waveform = imageType;
        imageView = merchantPortraitView;
        textView = merchantPortraitLoadingView;
        buttonView = merchantPortraitSuccessView;
    }

    @Override
    public void onResult(ArrayList<LocalMedia> result) {
        // Only the first picked item is used. An empty list throws IndexOutOfBoundsException.
        LocalMedia media = result.get(0);

        media.getAvailablePath();

        String path = media.getRealPath();
        MerchantRegisterFragment fragment = (MerchantRegisterFragment) target;
        // Uploading needs the sub-merchant number stored by OpenAccountObserver2. Without it, a
        // toast asks the user to leave and try again.
        if (!TextUtils.isEmpty(fragment.registerInfo)) {
            File file = new File(path);
            // The map is sent empty; all data travels in the multipart parts.
            HashMap<String, RequestBody> hashMap = new HashMap<>();
            RequestBody image = RequestBody
                    .create(file, MediaType.parse("multipart/form-data"));
            String replace = file.getName();
            MultipartBody.Builder builder = new MultipartBody.Builder();
            builder.setType(MultipartBody.FORM);
            // The form has two parts: the file under "file" with its own file name, and
            // subMerchantNo.
            builder.addFormDataPart("file", replace, image);
            MultipartBody multipartBody =
                    builder.addFormDataPart("subMerchantNo", fragment.registerInfo).build();
            // The request ends at fragment DESTROY and goes through the fragment's
            // threadTransformer and a LoadingTransformer. ImageUploadObserver then handles the
            // reply.
            ApiClient.userService()
                    .registerUploadImage(hashMap, multipartBody.parts())
                    .compose(RxLifecycle.bindUntilEvent(fragment.lifecycleSubject, FragmentEvent.DESTROY))
                    .compose(fragment.threadTransformer)
                    .compose(new LoadingTransformer(fragment, false, 1))
                    .subscribe(new ImageUploadObserver(fragment, fragment.getContext()
                            , (TextView) textView
                            , (BLTextView) buttonView
                            , waveform
                            , (RoundedImageView) imageView
                    ));
        } else {
            ToastUtil.showIfNotEmpty(fragment.getContext(), "无法找到账户号，请退出重试！");
        }
    }

    @Override
    public void onCancel() {

    }

    /**
     * Inserts a position and period pair, keeping positions sorted. binarySearch finds the slot,
     * both arrays grow by one and the tail shifts right. For example, positions [0, 1] with d =
     * 0.5 give search result -2, slot 1, and positions [0, 0.5, 1]. buttonView becomes a zeroed
     * array of the new length.
     */
    public void addPoint(double d, float f) {
        int length = ((float[]) imageView).length + 1;
        int index = Arrays.binarySearch((double[]) textView, d);
        if (index < 0) index = -index - 1;
        textView = Arrays.copyOf((double[]) textView, length);
        imageView = Arrays.copyOf((float[]) imageView, length);
        buttonView = new double[length];
        double[] positions = (double[]) textView;
        System.arraycopy(positions, index, positions, index + 1, length - index - 1);
        System.arraycopy((float[]) imageView, index, (float[]) imageView, index + 1, length - index - 1);
        ((double[]) textView)[index] = d;
        ((float[]) imageView)[index] = f;
    }

    /**
     * Integrates the linearly interpolated period from the previous point up to d and adds
     * buttonView's value at that point. Inputs at or below 0 give 0, and at or above 1 give 1. A
     * position below d must exist, or index - 1 is out of range. For example, positions [0, 1],
     * periods [2, 2], buttonView [0, 0] and d = 0.25 give index 1, slope 0, result 0.25 × 2 = 0.5.
     */
    public double getPhase(double d) {
        if (d <= 0) {
            return 0;
        } else if (d >= 1) {
            return 1;
        } else {
            int index = Arrays.binarySearch((double[]) textView, d);
            if (index < 0) index = -index - 1;
            float[] periods = (float[]) imageView;
            float period = periods[index];
            float previousPeriod = periods[index - 1];
            double[] positions = (double[]) textView;
            double position = positions[index];
            double previousPosition = positions[index - 1];
            double slope = (period - previousPeriod) / (position - previousPosition);
            return (d * d - previousPosition * previousPosition) * slope / 2
                    + ((d - previousPosition) * (previousPeriod - slope * previousPosition)
                    + ((double[]) buttonView)[index - 1]);
        }
    }

    /**
     * d2 is added to the phase before shaping.
     */
    public double getValue(double d, double d2) {
        d = this.getPhase(d) + d2;
        double abs;
        switch (waveform) {
            // Square wave: +1 in the first half of each cycle, -1 in the second, and 0 exactly at
            // the half. d = 0.25 gives 1; d = 0.75 gives -1.
            case 1: {
                return Math.signum(0.5 - d % 1);
            }
            // Triangle wave, 1 - |((4d+1) mod 4) - 2|: d = 0 gives 0, d = 0.25 gives 1, d = 0.75
            // gives -1.
            case 2: {
                abs = Math.abs((d * 4 + 1) % 4 - 2);
                break;
            }
            case 3: {
                // Sawtooth wave: d = 0 gives 0, d = 0.4 gives 0.8, d = 0.5 wraps to -1.
                return (d * 2 + 1) % 2 - 1;
            }
            case 4: {
                // Falling sawtooth, 1 - ((2d+1) mod 2): d = 0 gives 0, d = 0.4 gives -0.8.
                abs = (d * 2 + 1) % 2;
                break;
            }
            case 5: {
                // Cosine of d2 plus the already shifted phase, with one full turn per unit.
                return Math.cos((d2 + d) * 6.283185307179586);
            }
            case 6: {
                // Result is 1 - x²: d = 0 gives 0, d = 0.25 gives 1, d = 0.5 gives 0.
                double x = 1 - Math.abs(d * 4 % 4 - 2);
                abs = x * x;
                break;
            }
            case 7: {
                // Requires target to be a MonotonicCurveFit.
                return ((MonotonicCurveFit) target).getPos(d % 1, 0);
            }
            default: {
                // Reached for waveform 0 and any value outside 1 to 7.
                return Math.sin(6.283185307179586 * d);
            }
        }
        return 1 - abs;
    }

    @Override
    public String toString() {
        // Only the wave role prints its arrays; the upload role uses Object's default.
        switch (variant) {
            case 1:
                return "pos =" + Arrays.toString((double[]) textView)
                        + " period=" + Arrays.toString((float[]) imageView);
            default:
                return super.toString();
        }
    }
}
