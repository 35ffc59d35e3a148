// Stand-in for JsBridge's DefaultHandler (com.github.lzyzsd.jsbridge), which no registry serves,
// under the name the app gives it (BillWebActivity sets it as the bridge's default handler): it
// answers a page's call to a name no handler is registered under with an empty reply.
package bridge;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;

public class ConfirmPaymentListener implements BridgeHandler {
    @Override
    public void handler(String data, CallBackFunction function) {
        if (function != null) function.onCallBack("");
    }
}
