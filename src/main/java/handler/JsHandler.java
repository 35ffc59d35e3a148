/*
 * Handles calls from the page's JavaScript: kind 1 first sets the activity result, then both kinds
 * answer the page with an empty callback and close the activity.
 */
package handler;

import android.text.TextUtils;

import com.example.barrel_sake.main.BillWebActivity;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

/**
 * The page's calls to the app. Kind 0 ("Win_Back") closes the page. Kind 1 ("Win_Success") closes
 * it with the result the callers wait for: 10090 when the page's work is done (signed, certified),
 * or the code the page passes as data (10091, or 10077 when it has paid).
 */
public final class JsHandler implements BridgeHandler {
    public final BillWebActivity activity;
    public final int kind;

    public JsHandler(BillWebActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void handler(String data, CallBackFunction function) {
        if (kind == 1) {
            int resultCode = 10090;
            // Only the exact texts 10091 and 10077, after trimming, replace the default; e.g. "
            // 10077 " gives 10077, while "abc" or an empty value keeps 10090, so parseInt never
            // sees bad input.
            if (!TextUtils.isEmpty(data) && ("10091".equals(data.trim()) || "10077".equals(data.trim()))) {
                resultCode = Integer.parseInt(data.trim());
            }
            activity.setResult(resultCode);
        }
        // The page may call without a callback, so a null one is skipped.
        if (function != null) {
            function.onCallBack("");
        }
        activity.finish();
    }
}
