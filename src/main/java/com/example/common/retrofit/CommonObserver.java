/*
 * Base RxJava observer that checks connectivity when a subscription starts and turns errors into a
 * delayed toast. onSubscribe reads mobile and Wi-Fi state and then calls onComplete whichever way
 * the check goes. onError maps the Throwable through ExceptionEnv.handleException. Subclasses
 * supply onNext, and any onComplete override also runs at subscription time.
 */
package com.example.common.retrofit;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.text.TextUtils;

import com.example.barrel_sake.R;
import com.example.common.app.BCApplication;
import com.example.common.okhttp.utils.ExceptionEnv;
import com.example.common.okhttp.utils.MyException;
import com.example.common.util.BaseView;
import com.example.common.util.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public abstract class CommonObserver<T> implements Observer<T> {

    private final int timeElapse = 5000;//自定义时间间隔
    private static int errorCode;
    private static long errorTime = -1;
    /**
     * Static, so the offline throttle is shared by every observer; -1 means no offline
     * subscription has been seen yet.
     */
    private static long checkNetTime = -1;
    private BaseView mNetErrorListener;

    public CommonObserver() {
    }

    public CommonObserver(BaseView netErrorListener) {
        mNetErrorListener = netErrorListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        Object systemService = BCApplication.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ConnectivityManager cm = (ConnectivityManager) systemService;
        NetworkInfo gprs = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        Boolean internet = (gprs != null && gprs.isConnected()) || (wifi != null && wifi.isConnected());
        if (internet) {
            onComplete();
        } else {
            // Shows a toast only if the previous offline subscription was at least 5000 ms ago,
            // and the timestamp is refreshed every time. Offline starts at 0, 3000 and 9000 ms
            // toast only at 9000, because 3000 < 5000 and 9000 - 3000 >= 5000.
            if (checkNetTime > 0) {
                if (System.currentTimeMillis() - checkNetTime >= timeElapse) {
                    Context application = BCApplication.getApplication();
                    ToastUtil.showToast(application, application.getResources().getText(R.string.network_request_timeout).toString());
                }
            }
            checkNetTime = System.currentTimeMillis();
            onComplete();
        }

    }

    @Override
    public void onError(Throwable e) {
        MyException e1 = ExceptionEnv.handleException(e);
        errorCode = e1.code;

        // new Handler() binds to the calling thread's Looper, so onError must run on a thread that
        // has one. The toast appears 500 ms later, and only if the mapped message is non-empty.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(e1.message)) {
                    ToastUtil.showIfNotEmpty(BCApplication.getApplication(), e1.message);
                }
            }
        }, 500);
    }

    @Override
    public void onComplete() {
    }


}
