// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a WebView that
// keeps the handlers registered on it by name, and a default handler for other names.
// callHandlerFromPage runs the handler a page's script would call, with its data, and passes the
// handler's answer to the given callback. (No script is injected into pages.)
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    /**
     * This is null until set, so a name with no handler gets no answer. The library's
     * BridgeWebView starts with its DefaultHandler here.
     */
    private BridgeHandler defaultHandler;

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String name, BridgeHandler handler) {
        handlers.put(name, handler);
    }

    public void setDefaultHandler(BridgeHandler handler) {
        defaultHandler = handler;
    }

    /** What a page does to call handler name with data; answer may be null. */
    public void callHandlerFromPage(String name, String data, CallBackFunction answer) {
        BridgeHandler handler = handlers.containsKey(name) ? handlers.get(name) : defaultHandler;
        if (handler != null) handler.handler(data, answer != null ? answer : reply -> {});
    }
}
