/*
 * One class is reused for a policy dialog's state, the privacy dialog's views and a list page's
 * views; kind tells the roles apart, and every other field stays null unless its role fills it.
 * bind is the only logic: it looks up three required children in a fixed order and returns a kind
 * 0 holder, or throws.
 */
package app.layout;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLConstraintLayout;

import databinding.EmptyLayoutLoadingBinding;
import views.ViewFinder;

/**
 * One holder, three roles. Kind 3 keeps the splash policy dialog state (activity, dialog, views,
 * router). Kind 2 is the dialog_privacy_policy binding: owner is the root, primary tv_cancel,
 * secondary tv_confirm and extra tv_policy. bind(root) finds the list views of a list page.
 */
public final class PolicyDialogHolder implements ViewBinding {
    public final int kind;
    /**
     * The fields are Object so one class can hold any role's types. Callers cast back to whatever
     * their role stored, and a wrong cast fails only at run time.
     */
    public Object owner;
    public Object primary;
    public Object secondary;
    public Object extra;
    public Object activity;
    public Object dialog;
    public Object router;
    public Object recyclerView;
    public Object refreshLayout;
    public Object emptyLayout;

    public PolicyDialogHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public PolicyDialogHolder(BLConstraintLayout root, MediumBoldTextView tvCancel, MediumBoldTextView tvConfirm,
            MediumBoldTextView tvPolicy, int kind) {
        this.kind = kind;
        this.owner = root;
        this.primary = tvCancel;
        this.secondary = tvConfirm;
        this.extra = tvPolicy;
    }

    /**
     * The list views of a content root: recycler_view, refreshLayout and the included empty_view.
     * Each is required; the exception names the first one missing.
     */
    public static PolicyDialogHolder bind(View rootView) {
        // The three lookups are nested so each runs only after the previous one found its view. id
        // is updated before each lookup, and the throw below reads it.
        int id = R.id.recycler_view;
        View recyclerView = ViewFinder.findChildViewById(id, rootView);
        if (recyclerView != null) {
            id = R.id.refreshLayout;
            View refreshLayout = ViewFinder.findChildViewById(id, rootView);
            if (refreshLayout != null) {
                id = R.id.empty_view;
                View emptyView = ViewFinder.findChildViewById(id, rootView);
                if (emptyView != null) {
                    // Kind 0 marks the list-page role. Here activity, dialog, router and the
                    // dialog view slots stay null.
                    PolicyDialogHolder holder = new PolicyDialogHolder(0, false);
                    holder.owner = rootView;
                    holder.recyclerView = recyclerView;
                    holder.refreshLayout = refreshLayout;
                    // emptyLayout holds the included layout's binding, not the raw view, so
                    // callers reach its children through EmptyLayoutLoadingBinding's fields.
                    holder.emptyLayout = EmptyLayoutLoadingBinding.bind(emptyView);
                    return holder;
                }
            }
        }
        // Reached only after a null lookup. getResourceName turns the numeric id into the full
        // resource name used in the message.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The (kind, unused) constructor leaves owner null, so getRoot returns null for holders built
     * that way unless owner is assigned later.
     */
    @Override
    public View getRoot() {
        return (View) owner;
    }
}
