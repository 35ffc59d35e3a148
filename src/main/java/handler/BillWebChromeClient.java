/*
 * Routes the web page's file-upload requests to the activity's image picker, passing along the
 * callback that must later receive the chosen picture's URIs.
 */
package handler;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.example.barrel_sake.main.BillWebActivity;

/**
 * The web page's chrome client: a file input opens the picture picker, whose choice goes back to
 * the page.
 */
public final class BillWebChromeClient extends WebChromeClient {
    public final BillWebActivity activity;

    public BillWebChromeClient(BillWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
            FileChooserParams fileChooserParams) {
        activity.openImagePicker(filePathCallback);
        // True tells the WebView the request is taken, so the callback must then be answered, or
        // the page's file input keeps waiting.
        return true;
    }
}
