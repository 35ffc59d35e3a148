/*
 * Routes taps on home-page banner images, with mode choosing how holder and payload are read. Mode
 * 0 is the ad popup. There the payload pair gives the link and the MainActivity, and the holder
 * pair gives the dialog to dismiss. Any other mode is a carousel item. There the holder is the
 * MediaBannerAdapter, whose listener's fragment opens BillWebActivity for the model's detail URL.
 * Each cast needs the caller to pass the types that match its mode.
 */
package app.listeners;

import app.databinding.BannerImageLoader;
import app.adapter.MediaBannerAdapter;
import app.goods.detail.HomeTabListener;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.bean.BannerModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.main.MainActivity;

/**
 * 首页广告图：点击事件
 */
public final class BannerClickListener implements View.OnClickListener {
    public final int mode;
    public final Object holder;
    public final Object payload;

    /**
     * @param mode =0：广告弹窗 其它：轮播图
     */
    public BannerClickListener(int mode, Object holder, Object payload) {
        this.mode = mode;
        this.holder = holder;
        this.payload = payload;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                BannerImageLoader target = (BannerImageLoader) payload;
                String url = (String) target.first;
                // A null or empty link skips both the browser launch and the activity finish, but
                // the dialog below is still dismissed.
                if (!TextUtils.isEmpty(url)) {
                    MainActivity activity = (MainActivity) target.second;
                    Intent intent = new Intent("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.BROWSABLE");
                    intent.setData(Uri.parse(url));
                    // If no installed app can view the link, the exception is swallowed and the
                    // code still goes on to finish the activity.
                    try {
                        activity.startActivity(intent);
                    } catch (ActivityNotFoundException ignored) {
                        // No installed app can view this link.
                    }
                    activity.finish();
                }

                ((Dialog) ((BannerImageLoader) holder).first).dismiss();
                break;
            }
            default: {
                HomeTabListener listener = (HomeTabListener) ((MediaBannerAdapter) holder).clickListener;
                // Nothing is opened without a listener or when the detail URL is empty. Otherwise
                // the URL goes into the bundle under key "url".
                if (listener != null) {
                    BannerModel model = (BannerModel) payload;
                    if (!TextUtils.isEmpty(model.getDetailsUrlZj())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", model.getDetailsUrlZj());
                        listener.fragment.navigateTo(BillWebActivity.class, bundle);
                    }
                }
                break;
            }
        }
    }
}
