/*
 * Checks each server result's codeZj. Code 10000 yields a stream created from the result, and any
 * other code yields an error carrying messageZj; 34003 also clears the stored session and opens
 * LoginActivity from the host before the error is returned.
 */
package com.example.common.base;

import databinding.EmptyLayoutLoadingBinding;

import globals.AppGlobals;

import com.example.barrel_sake.login.LoginActivity;
import com.example.common.network.ResultModel;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

// type 0 serves a BaseActivity host, any other type a BaseFragment host
public final class ResultMapper implements Function {
    public final int type;
    /**
     * Must be a LoadingTransformer, whose host is read on the 34003 path; any other transformer
     * type fails the cast there.
     */
    public final ObservableTransformer transformer;

    public ResultMapper(ObservableTransformer transformer, int type) {
        this.type = type;
        this.transformer = transformer;
    }

    @Override
    public final Object apply(Object o) {
        switch (type) {
            case 0: {
                ResultModel result = (ResultModel) o;
                Observable observable;
                // Calling equals on the constant means a null code falls through to the error
                // branch instead of throwing.
                if ("10000".equals(result.codeZj)) {
                    observable = Observable.create(new EmptyLayoutLoadingBinding(this, result, 25, false));
                } else {
                    // "34003": clear the session and go back to login
                    if ("34003".equals(result.codeZj)) {
                        AppGlobals.INSTANCE.update(null);
                        ((BaseActivity) ((LoadingTransformer) transformer).host).navigateTo(
                                LoginActivity.class, null);
                    }
                    // The error is still returned after the login redirect, so subscribers always
                    // get onError; for example, code 34003 with message m gives Exception(m).
                    Exception causeException = new Exception(result.messageZj);
                    observable = Observable.error(causeException);
                }
                return observable;
            }
            default: {
                ResultModel result = (ResultModel) o;
                Observable observable;
                if ("10000".equals(result.codeZj)) {
                    // Same flow as type 0; only the int passed to EmptyLayoutLoadingBinding (26)
                    // and the host cast differ.
                    observable = Observable.create(new EmptyLayoutLoadingBinding(this, result, 26, false));
                } else {
                    if ("34003".equals(result.codeZj)) {
                        AppGlobals.INSTANCE.update(null);
                        ((BaseFragment) ((LoadingTransformer) transformer).host).navigateTo(
                                LoginActivity.class, null);
                    }
                    Exception causeException = new Exception(result.messageZj);
                    observable = Observable.error(causeException);
                }
                return observable;
            }
        }
    }
}
