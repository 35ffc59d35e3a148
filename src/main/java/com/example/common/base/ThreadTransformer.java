/*
 * Applies schedulers to a stream, so each subscription runs upstream on a newly created thread.
 * type selects a branch, but both branches apply the same pair of schedulers.
 */
package com.example.common.base;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

// subscribes on a new thread and delivers on the main thread
public final class ThreadTransformer implements ObservableTransformer {
    public final int type;

    /**
     * BaseActivity passes 0 and BaseFragment passes 1, and the result is the same for both.
     */
    public ThreadTransformer(int type) {
        this.type = type;
    }

    @Override
    public final ObservableSource apply(Observable observable) {
        switch (type) {
            case 0:
                return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
            default:
                return observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
