/*
 * Each instance fills only the fields of its own role and leaves the rest null or 0. A source
 * instance has no container, so getRoot returns null. A binding instance has kind 0, so subscribe
 * emits nothing and never completes. Mixing the roles therefore fails quietly rather than with an
 * error.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.example.common.network.ResultModel;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Two roles, picked by the constructor. (mapper, result, 25 | 26, false): the source ResultMapper
 * builds for a successful result; it emits result.dataZj, or an empty Object when the result has
 * no data, and completes (25 serves an activity host, 26 a fragment host). (container): the
 * binding of the empty_view layout, whose root LinearLayout is container.
 */
public final class EmptyLayoutLoadingBinding implements ObservableOnSubscribe, ViewBinding {
    public final Object mapper;
    public final ResultModel result;
    /**
     * Only 25 and 26 emit; any other value, including 0 from the view constructor, makes subscribe
     * do nothing.
     */
    public final int kind;
    public final LinearLayout container;

    public EmptyLayoutLoadingBinding(Object mapper, ResultModel result, int kind, boolean unused) {
        this.mapper = mapper;
        this.result = result;
        this.kind = kind;
        this.container = null;
    }

    public EmptyLayoutLoadingBinding(LinearLayout container) {
        this.mapper = null;
        this.result = null;
        this.kind = 0;
        this.container = container;
    }

    /**
     * Casts directly, so a root that is not a LinearLayout throws ClassCastException.
     */
    public static EmptyLayoutLoadingBinding bind(View view) {
        return new EmptyLayoutLoadingBinding((LinearLayout) view);
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        switch (kind) {
            case 25:
            case 26:
                // RxJava takes no null item, so a result without data emits a placeholder.
                emitter.onNext(result.dataZj != null ? result.dataZj : new Object());
                // Completes right after the single item, so a subscriber sees exactly one onNext.
                emitter.onComplete();
                break;
            default:
                break;
        }
    }

    @Override
    public View getRoot() {
        return container;
    }
}
