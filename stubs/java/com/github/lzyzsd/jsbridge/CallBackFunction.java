// Stand-in for JsBridge (com.github.lzyzsd.jsbridge), which no registry serves: the answer of a
// bridge handler back to the calling page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
