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

import androidx.appcompat.app.AlertController;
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
 * Each constructor gives payload and page a different meaning: dialog parameters with a theme
 * value, a list with a position, an activity with a pay type, an array of I1.a_2 with a number, or
 * a SparseArray of states with the default state id. Every method casts payload to the type its
 * own constructor stored, so calling it on an instance built another way throws
 * ClassCastException.
 */
public final class PayloadDialogHolder implements OfflinePayCallback {
    public int page;
    public final Object payload;

    public PayloadDialogHolder(Context context) {
        // page keeps the result of the call with 0, and the wrapper's theme comes from a second
        // call that is passed that result.
        int i = androidx.appcompat.app.AlertDialog.resolveDialogTheme(context, 0);
        this.payload = new AlertController.AlertParams(new ContextThemeWrapper(context, androidx.appcompat.app.AlertDialog.resolveDialogTheme(context, i)));
        this.page = i;
    }

    public PayloadDialogHolder(ArrayList arrayList) {
        this.payload = arrayList;
    }

    public PayloadDialogHolder(BecomeSupplierActivity becomeSupplierActivity, int i) {
        this.payload = becomeSupplierActivity;
        this.page = i;
    }

    public PayloadDialogHolder(I1.a_2 first, I1.a_2 second) {
        // The two-element form sets page to 62 whatever the arguments are.
        this.page = 62;
        this.payload = new I1.a_2[]{first, second};
    }

    public PayloadDialogHolder(int i, I1.a_2 element) {
        this.page = i;
        this.payload = new I1.a_2[]{element};
    }

    public PayloadDialogHolder(int i, Object[] objects) {
        this.page = i;
        this.payload = objects;
    }

    @Override // app.listeners.OfflinePayCallback
    public void onEmptyAction() {
    }

    @Override // app.listeners.OfflinePayCallback
    public void submitPayMargin() {
        // Valid only for an instance built from BecomeSupplierActivity; page is sent as "payType".
        BecomeSupplierActivity becomeSupplierActivity = (BecomeSupplierActivity) this.payload;
        HashMap<String, Object> map = new HashMap<>();
        map.put("payType", this.page);
        Observable observable = ApiClient.getService().payMargin(map);
        ActivityEvent event = ActivityEvent.DESTROY;
        // Binding to DESTROY first ends the request when the activity is destroyed, so
        // SupplierApplyObserver does not run against a dead activity.
        observable.compose(RxLifecycle.bindUntilEvent(becomeSupplierActivity.lifecycleSubject, event)).compose(becomeSupplierActivity.threadTransformer)
                .compose(new LoadingTransformer(becomeSupplierActivity, false, 0)).subscribe(new SupplierApplyObserver(becomeSupplierActivity, becomeSupplierActivity, 2));
    }

    /**
     * Needs the Context constructor. A custom title view in params.mCustomTitleView takes precedence, and then
     * the title text and icon from params are not applied.
     */
    public androidx.appcompat.app.AlertDialog buildAlertDialog() {
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog(((AlertController.AlertParams) this.payload).mContext, this.page);
        AlertController.AlertParams params = (AlertController.AlertParams) this.payload;
        AlertController controller = dialog.mAlert;
        View view = params.mCustomTitleView;
        if (view != null) {
            controller.mCustomTitleView = view;
        } else {
            CharSequence charSequence = params.mTitle;
            if (charSequence != null) {
                controller.mTitle = charSequence;
                TextView textView = controller.mTitleView;
                // The title view may not be inflated yet. The text is stored on the controller
                // either way, and the view is updated only if it already exists.
                if (textView != null) {
                    textView.setText(charSequence);
                }
            }
            Drawable drawable = params.mIcon;
            if (drawable != null) {
                controller.mIcon = drawable;
                ImageView imageView = controller.mIconView;
                if (imageView != null) {
                    // 0 is View.VISIBLE. The icon view may have been hidden while it had no
                    // drawable.
                    imageView.setVisibility(0);
                    controller.mIconView.setImageDrawable(drawable);
                }
            }
        }
        if (params.mAdapter != null) {
            AlertController.RecycleListView listView = (AlertController.RecycleListView) params.mInflater.inflate(controller.mListLayout, null);
            // The params.mIsSingleChoice flag picks the layout here and also switches the list to single choice
            // below (choice mode 1 is CHOICE_MODE_SINGLE).
            int i = params.mIsSingleChoice ? controller.mSingleChoiceItemLayout : controller.mListItemLayout;
            Object obj = params.mAdapter;
            ListAdapter adapter = obj != null ? (ListAdapter) obj : new AlertController.CheckedItemAdapter(params.mContext, i, android.R.id.text1, null);
            controller.mAdapter = adapter;
            controller.mCheckedItem = params.mCheckedItem;
            // Items get a click listener only when params.mOnClickListener is set. Otherwise taps on the list do
            // nothing.
            if (params.mOnClickListener != null) {
                listView.setOnItemClickListener((parent, itemView, position, id) -> { params.mOnClickListener.onClick(dialog, position); if (!params.mIsSingleChoice) dialog.dismiss(); });
            }
            if (params.mIsSingleChoice) {
                listView.setChoiceMode(1);
            }
            controller.mListView = listView;
        }
        // Every built dialog can be cancelled by back and by a touch outside, and its cancel and
        // dismiss listeners are cleared.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        android.content.DialogInterface.OnKeyListener keyListener = ((AlertController.AlertParams) this.payload).mOnKeyListener;
        // A key listener is installed only when one was supplied.
        if (keyListener != null) {
            dialog.setOnKeyListener(keyListener);
        }
        return dialog;
    }

    /**
     * Needs the list constructor, where page starts at 0 and acts as the next index. For an empty
     * list this returns false.
     */
    public boolean hasMoreItems() {
        return this.page < ((ArrayList) this.payload).size();
    }

    // Returns the constraint id of the first matching variant, else the state's own one.
    public int resolveStateId(int i) {
        androidx.constraintlayout.widget.StateSet.State state;
        Object obj = this.payload;
        int i2 = -1;
        // For -1 the first stored state by key order is used, and -1 comes back when none of its
        // variants matches.
        if (-1 == i) {
            int i3 = 0;
            if (i == -1) {
                state = (androidx.constraintlayout.widget.StateSet.State) ((SparseArray) obj).valueAt(0);
            } else {
                state = (androidx.constraintlayout.widget.StateSet.State) ((SparseArray) obj).get(-1);
            }
            if (state != null) {
                while (true) {
                    if (i3 >= state.mVariants.size()) {
                        i3 = -1;
                        break;
                    }
                    // Variants are tested against width and height of -1 in the order their tags
                    // appeared, and the first match wins.
                    if (((androidx.constraintlayout.widget.StateSet.Variant) state.mVariants.get(i3)).match(-1.0f, -1.0f)) {
                        break;
                    }
                    i3++;
                }
                if (-1 == i3) {
                    return i2;
                }
                return i3 == -1 ? state.mConstraintID : ((androidx.constraintlayout.widget.StateSet.Variant) state.mVariants.get(i3)).mConstraintID;
            }
        } else {
            // A state id that was never parsed gives -1.
            androidx.constraintlayout.widget.StateSet.State requestedState = (androidx.constraintlayout.widget.StateSet.State) ((SparseArray) obj).get(i);
            if (requestedState != null) {
                int i4 = 0;
                while (true) {
                    if (i4 < requestedState.mVariants.size()) {
                        if (((androidx.constraintlayout.widget.StateSet.Variant) requestedState.mVariants.get(i4)).match(-1.0f, -1.0f)) {
                            break;
                        }
                        i4++;
                    } else {
                        i4 = -1;
                        break;
                    }
                }
                return i4 == -1 ? requestedState.mConstraintID : ((androidx.constraintlayout.widget.StateSet.Variant) requestedState.mVariants.get(i4)).mConstraintID;
            }
        }
        return i2;
    }

    /**
     * page starts at -1 and becomes the defaultState resource id when that attribute is present.
     */
    public PayloadDialogHolder(Context context, XmlResourceParser xmlResourceParser) {
        this.page = -1;
        this.payload = new SparseArray();
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlResourceParser), R.styleable.StateSet);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == R.styleable.StateSet_defaultState) {
                this.page = typedArrayObtainStyledAttributes.getResourceId(index, this.page);
            }
        }
        // The attributes are recycled before parsing, because the loop below can return early.
        typedArrayObtainStyledAttributes.recycle();
        try {
            int eventType = xmlResourceParser.getEventType();
            androidx.constraintlayout.widget.StateSet.State state = null;
            while (true) {
                // c stays 1 for a StateSet tag. That case, LayoutDescription (0) and any other tag
                // (65535) are skipped without action.
                char c = 1;
                // Event 1 is END_DOCUMENT, 2 is START_TAG and 3 is END_TAG. Parsing stops at the
                // closing StateSet tag, so tags after it are left unread.
                if (eventType == 1) {
                    return;
                }
                if (eventType != 2) {
                    if (eventType == 3 && "StateSet".equals(xmlResourceParser.getName())) {
                        return;
                    }
                } else {
                    String name = xmlResourceParser.getName();
                    switch (name) {
                        case "State":
                            c = 2;
                            break;
                        case "LayoutDescription":
                            c = 0;
                            break;
                        case "StateSet":
                            break;
                        case "Variant":
                            c = 3;
                            break;
                        default:
                            c = 65535;
                            break;
                    }
                    if (c != 2) {
                        if (c == 3) {
                            androidx.constraintlayout.widget.StateSet.Variant variant = new androidx.constraintlayout.widget.StateSet.Variant(context, xmlResourceParser);
                            // A Variant that comes before any State is parsed and then dropped.
                            if (state != null) {
                                state.mVariants.add(variant);
                            }
                        }
                    } else {
                        androidx.constraintlayout.widget.StateSet.State newState = new androidx.constraintlayout.widget.StateSet.State(context, xmlResourceParser);
                        ((SparseArray) this.payload).put(newState.mId, newState);
                        state = newState;
                    }
                }
                eventType = xmlResourceParser.next();
            }
        } catch (XmlPullParserException e) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        } catch (IOException e) {
            Log.e("ConstraintLayoutStates", "Error parsing XML resource", e);
        }
    }
}
