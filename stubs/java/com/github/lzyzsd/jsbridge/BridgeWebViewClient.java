// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the WebViewClient
// made for a BridgeWebView; it keeps the view and loads pages as a plain WebViewClient does.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
