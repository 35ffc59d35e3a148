package app.detection;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.Glide;
import com.example.barrel_sake.R;

import views.ViewFinder;

/**
 * One holder for several roles, picked by constructor and kind. (root, iv_back, recycler_view, 1):
 * the dialog_iot_detection_data binding. (root, input, iv_back, action, 3 | 4): the after-sale and
 * transfer-edit popup bindings. (host, phone, cardNo, 6 | 7, false): the bank card code popup
 * listener of AddBankCardActivity (6) or BindBankFragment (7). (16, false): the holder registry of
 * MultiTypeAdapter. (context): the pick-up code dialog of dialog_pick_up_qrcode, built by init().
 * animator is the running animator an animation listener clears.
 */
public final class DetectionDataBinding implements ViewBinding, View.OnClickListener {
    public final int kind;
    public Object root;
    public Object ivBack;
    public Object recyclerView;
    public Object inputView;
    public Object actionView;
    public Object target;
    public Object phone;
    public Object cardNo;
    public Object itemClasses;
    public Object bindingClasses;
    public Object context;
    public Object dialog;
    public Object codeView;
    public Object qrCodeView;
    public Object animator;

    public DetectionDataBinding(View root, View ivBack, View recyclerView, int kind) {
        this.kind = kind;
        this.root = root;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
    }

    public DetectionDataBinding(View root, View inputView, View ivBack, View actionView, int kind) {
        this.kind = kind;
        this.root = root;
        this.inputView = inputView;
        this.ivBack = ivBack;
        this.actionView = actionView;
    }

    public DetectionDataBinding(Object target, Object phone, Object cardNo, int kind, boolean unused) {
        this.kind = kind;
        this.target = target;
        this.phone = phone;
        this.cardNo = cardNo;
    }

    public DetectionDataBinding(int kind, boolean unused) {
        this.kind = kind;
    }

    public DetectionDataBinding(Context context) {
        this.kind = 0;
        this.context = context;
    }

    /**
     * Builds the pick-up code dialog: tv_close closes it, tv_code shows the code and iv_qr_code its
     * QR picture. It is 80% of the display wide and closes on an outside tap.
     */
    public void init() {
        View view = LayoutInflater.from((Context) context).inflate(R.layout.dialog_pick_up_qrcode, null, false);
        int id = R.id.tv_close;
        View back = ViewFinder.findChildViewById(id, view);
        if (back != null) {
            id = R.id.iv_qr_code;
            qrCodeView = ViewFinder.findChildViewById(id, view);
            if (qrCodeView != null) {
                id = R.id.tv_code;
                codeView = ViewFinder.findChildViewById(id, view);
                if (codeView != null) {
                    root = view;
                    ivBack = back;
                    back.setOnClickListener(this);
                    Dialog codeDialog = new Dialog((Context) context, R.style.AlertDialogStyle);
                    codeDialog.setCanceledOnTouchOutside(true);
                    codeDialog.setCancelable(true);
                    Window window = codeDialog.getWindow();
                    window.setGravity(Gravity.CENTER);
                    window.setContentView(view);
                    window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog = codeDialog;
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public void setPickCode(String code, String url) {
        ((TextView) codeView).setText(code);
        if (!TextUtils.isEmpty(url)) {
            Glide.with((Context) context).load(url).into((ImageView) qrCodeView);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the pick-up code dialog built by init() has a dialog to close.
        if (dialog != null) {
            ((Dialog) dialog).dismiss();
        }
    }

    @Override
    public View getRoot() {
        return (View) root;
    }
}
