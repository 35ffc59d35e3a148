/*
 * Reacts to the version-check reply by building and showing the update dialog, or with a toast
 * when nothing is newer and the check came from settings. onNext fills the dialog and keeps url
 * and dialog in fields; onClick later reads them, so clicks only work after onNext has shown the
 * dialog. installedVersionCode decides whether the update is forced.
 */
package observer;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.VersionModel;
import com.example.barrel_sake.main.MainActivity;
import com.example.common.retrofit.CommonObserver;
import com.example.common.util.ToastUtil;

import java.util.ArrayList;
import java.util.Arrays;

import app.adapter.MultiTypeAdapter;

/**
 * Answers the version check. When the server says a newer version exists (statusZj), dialog_update
 * shows it with the release notes, one line per row; tv_update_now opens the download address. The
 * update is forced (no cancel, no back) while the installed version code is not above forcecodeZj.
 * With no newer version, a check the user asked for (fromSetting) says the app is up to date.
 */
public final class VersionCheckObserver extends CommonObserver implements View.OnClickListener {
    public final Context context;
    public final MainActivity activity;
    public final boolean fromSetting;
    public Dialog dialog;
    public String url;

    public VersionCheckObserver(Context context, MainActivity activity, boolean fromSetting) {
        this.context = context;
        this.activity = activity;
        this.fromSetting = fromSetting;
    }

    @Override
    public void onNext(Object object) {
        // A reply that is not a VersionModel counts as no update, so from settings it still shows
        // the up-to-date toast.
        if (!(object instanceof VersionModel) || !((VersionModel) object).isStatusZj()) {
            if (fromSetting) {
                ToastUtil.showIfNotEmpty(context, context.getString(R.string.already_the_latest_version));
            }
            return;
        }
        VersionModel model = (VersionModel) object;
        // Forced when the installed code is at or below the threshold; e.g. installed 12 with
        // forcecodeZj 12 is forced, 13 is not. An unreadable code gives 0, which forces any
        // threshold of 0 or more.
        boolean forced = installedVersionCode() <= model.getForcecodeZj();
        url = model.getUrlZj();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_update, null, false);
        ((TextView) view.findViewById(R.id.tv_version)).setText(model.getNumberZj());
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // A null description becomes one empty row, since splitting "" yields a single empty
        // string.
        String desc = model.getDescZj() == null ? "" : model.getDescZj();
        recyclerView.setAdapter(new MultiTypeAdapter(new ArrayList(Arrays.asList(desc.split("\n"))), 5));
        View cancel = view.findViewById(R.id.tv_cancel);
        cancel.setVisibility(forced ? View.GONE : View.VISIBLE);
        // The listener is set even when the cancel view is hidden, as a gone view takes no clicks.
        cancel.setOnClickListener(this);
        view.findViewById(R.id.tv_update_now).setOnClickListener(this);
        dialog = new Dialog(context, R.style.AlertDialogStyle);
        // A forced dialog ignores back; outside touches never dismiss it, forced or not.
        dialog.setCancelable(!forced);
        dialog.setCanceledOnTouchOutside(false);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setContentView(view);
        // The width is 80% of the screen width, e.g. 864 px on a 1080 px display; the height wraps
        // the content.
        window.setLayout((int) (window.getWindowManager().getDefaultDisplay().getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        // Update now opens the link but leaves the dialog showing; any other clicked view, the
        // cancel text, dismisses it.
        if (view.getId() == R.id.tv_update_now) {
            if (!TextUtils.isEmpty(url)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // CATEGORY_BROWSABLE limits the targets to apps that can open web links, such as
                // browsers.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    activity.startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                    // No installed app can view this link.
                }
            }
        } else {
            dialog.dismiss();
        }
    }

    private int installedVersionCode() {
        // versionCode is the integer build number; any failure reading it returns 0.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            return 0;
        }
    }
}
