/*
 * Turns each emitted server result into its own stream through ResultMapper. Type 0 picks the
 * mapper branch that casts host to BaseActivity, and any other type picks the BaseFragment branch.
 */
package com.example.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public final class LoadingTransformer implements ObservableTransformer {
    public final int type;
    /**
     * host must match type, since ResultMapper casts it on the 34003 path.
     */
    public final Object host;
    public final boolean showLoading;

    public LoadingTransformer(Object object, boolean showLoading, int type) {
        this.type = type;
        this.host = object;
        this.showLoading = showLoading;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (type) {
            case 0:
                return observable.flatMap(new ResultMapper(this, 0));
            default:
                return observable.flatMap(new ResultMapper(this, 1));
        }
    }
}
