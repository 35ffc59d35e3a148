/*
 * Extends the jsbridge client over the activity's web view so bridge messages keep working, and on
 * page finish marks the activity loaded and hides its loading popup.
 */
package handler;

import android.webkit.WebView;

import com.example.barrel_sake.main.BillWebActivity;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * The web page's client: once the page has loaded, the loading popup goes away.
 */
public final class BillWebViewClient extends BridgeWebViewClient {
    public final BillWebActivity activity;

    public BillWebViewClient(BillWebActivity activity) {
        super(activity.binding.webView);
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Keeps the jsbridge client's own page-finished work ahead of the activity updates.
        super.onPageFinished(view, url);
        activity.isLoaded = true;
        activity.dismissLoading();
    }
}
