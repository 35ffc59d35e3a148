package app.mine;

import android.content.Context;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.Xml;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.constraintlayout.widget.R;

import app.listeners.OfflinePayCallback;
import http.ApiClient;

import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Each constructor gives payload and page a different meaning: a list with a position, an
 * activity with a pay type, or an array with a number. Every method casts payload to the type its
 * own constructor stored, so calling it on an instance built another way throws
 * ClassCastException.
 */
public final class PayloadDialogHolder implements OfflinePayCallback {
    public int page;
    public final Object payload;

    public PayloadDialogHolder(ArrayList arrayList) {
        this.payload = arrayList;
    }

    public PayloadDialogHolder(BecomeSupplierActivity becomeSupplierActivity, int i) {
        this.payload = becomeSupplierActivity;
        this.page = i;
    }

    public PayloadDialogHolder(int i, Object[] objects) {
        this.page = i;
        this.payload = objects;
    }

    @Override // app.listeners.OfflinePayCallback
    public void onCancel() {
    }

    @Override // app.listeners.OfflinePayCallback
    public void onConfirm() {
        // Valid only for an instance built from BecomeSupplierActivity; page is sent as "payType".
        BecomeSupplierActivity becomeSupplierActivity = (BecomeSupplierActivity) this.payload;
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", this.page);
        Observable observable = ApiClient.userService().payMargin(map);
        ActivityEvent event = ActivityEvent.DESTROY;
        // Binding to DESTROY first ends the request when the activity is destroyed, so
        // SupplierApplyObserver does not run against a dead activity.
        observable.compose(RxLifecycle.bindUntilEvent(becomeSupplierActivity.lifecycleSubject, event)).compose(becomeSupplierActivity.threadTransformer)
                .compose(new LoadingTransformer(becomeSupplierActivity, false, 0)).subscribe(new SupplierApplyObserver(becomeSupplierActivity, becomeSupplierActivity, 2));
    }

    /**
     * Needs the list constructor, where page starts at 0 and acts as the next index. For an empty
     * list this returns false.
     */
    public boolean hasMoreItems() {
        return this.page < ((ArrayList) this.payload).size();
    }
}
