// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: a handler a page
// calls by name with a data string; it answers through the callback.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
