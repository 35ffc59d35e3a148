/*
 * Holds the upload receipt screen's views as final fields set by the constructor. They are a
 * toolbar binding, a RecyclerView and an upload text view, under a BLLinearLayout root that
 * getRoot returns.
 */
package databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.databinding.ToolbarBinding;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

/**
 * View binding of activity_upload_payment_receipt (UploadPaymentReceiptActivity).
 */
public final class ActivityUploadPaymentReceiptBinding implements ViewBinding {
    public final BLLinearLayout root;
    public final ToolbarBinding toolbar;
    /**
     * A RecyclerView shows nothing until it gets a layout manager and adapter, and this binding
     * sets neither.
     */
    public final RecyclerView recyclerView;
    public final MediumBoldTextView tvUpload;

    /**
     * Arguments are stored as given, in field order.
     */
    public ActivityUploadPaymentReceiptBinding(BLLinearLayout root, ToolbarBinding toolbar,
            RecyclerView recyclerView, MediumBoldTextView tvUpload) {
        this.root = root;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
        this.tvUpload = tvUpload;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
