/*
 * On confirmation, shows a loading popup and deletes the app's cache directories. It then shows a
 * toast, hides the popup and writes the recomputed cache size into the fragment's label.
 */
package app.mine;

import app.databinding.FragmentMineBinding;
import app.files.ColorResolver;
import utils.CacheUtils;

import android.content.Context;
import android.os.Environment;

import com.example.barrel_sake.R;
import com.example.common.util.ToastUtil;
import com.example.common.widget.ConfigDialog;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;

public final class ClearCacheConfirmListener implements ConfigDialog.ConfirmAndCancelOnListener {

    public final ClearCacheClickListener owner;

    public ClearCacheConfirmListener(ClearCacheClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancelClick() {

    }

    @Override
    public final void onConfirmClick() {
        MineFragment mineFragment = owner.fragment;

        // The popup is built once and kept on the fragment, so later confirmations reuse it.
        if (mineFragment.loadingPopup == null) {
            mineFragment.loadingPopup = new XPopup.Builder(mineFragment.getContext()).dismissOnBackPressed(true).dismissOnTouchOutside(true).navigationBarColor(ColorResolver.getColor(mineFragment.getContext(), R.color.black)).hasShadowBg(false).isLightNavigationBar(false).isLightStatusBar(false).asLoading(mineFragment.getString(R.string.loading), R.layout.popup_loading, LoadingPopupView.Style.Spinner);
        }

        // Skips show when the popup is already showing.
        if (!mineFragment.loadingPopup.isShow()) {
            mineFragment.loadingPopup.show();
        }

        // Delete the app's internal and external cache directories
        Context context = owner.fragment.getContext();
        CacheUtils.deleteDir(context.getCacheDir());
        // getExternalCacheDir returns null while external storage is not mounted, so the external
        // directory is cleared only in the mounted state.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            CacheUtils.deleteDir(context.getExternalCacheDir());
        }

        ToastUtil.showToast(owner.fragment.getContext(), owner.fragment.getString(R.string.cleanup_complete));

        // Deletion runs synchronously before this point, so the popup is dismissed in the same
        // call that showed it.
        BasePopupView loadingPopup = mineFragment.loadingPopup;
        if (loadingPopup != null) {
            if (loadingPopup.isShow()) {
                mineFragment.loadingPopup.dismiss();
            }
        }

        FragmentMineBinding binding = (FragmentMineBinding) mineFragment.binding;
        // Recomputing after deletion makes the label show what remains rather than the old size.
        String cacheSize = CacheUtils.getCacheSize(mineFragment.getContext());
        binding.tvClearCache.setText(cacheSize);
    }
}
