/*
 * Handles clicks in a map-choice popup: kind 0 closes it, and the other kinds pass the popup's
 * address to an external map app through a custom-scheme view intent. Each intent is tied to one
 * app package and checked against the package manager before launch. A missing app produces a
 * toast and the popup stays open, while a successful launch dismisses it. Any kind above two takes
 * the last branch.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.example.barrel_sake.dialog.ChooseMapPopup;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;

public final class MapNavigationClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 closes, 1 and 2 pick the first two map apps, and any other
     * value picks the third.
     */
    public final int kind;
    public final ChooseMapPopup popup;

    public MapNavigationClickListener(ChooseMapPopup popup, int kind) {
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onClick(View it) {
        Intent intent;
        switch (kind) {
            case 0:
                popup.dismiss();
                return;
            case 1:
                // The address goes through Uri.encode so that spaces or ampersands in it cannot
                // split the query; for example, "A & B" becomes "A%20%26%20B".
                String uri = "androidamap://keywordNavi?sourceApplication=" +
                        CollectionUtils.getAppName(popup.getContext()) +
                        "&keyword=" +
                        Uri.encode(popup.address) +
                        "&style=2";
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                // Tying the intent to one package keeps any other handler of the scheme out, and
                // resolveActivity returns null when that package is not installed.
                intent.setPackage("com.autonavi.minimap");
                if (intent.resolveActivity(popup.getContext().getPackageManager()) != null) {
                    popup.getContext().startActivity(intent);
                    popup.dismiss();
                } else {
                    // On this path the popup is not dismissed, so the user can pick a different
                    // map app.
                    ToastUtil.showToast(popup.getContext(), "请安装高德地图");
                }
                return;
            case 2:
                // This is a geocoder request rather than keyword navigation, and the app name goes
                // in the src parameter.
                String uri2 = "baidumap://map/geocoder?src=" +
                        CollectionUtils.getAppName(popup.getContext()) +
                        "&address=" +
                        Uri.encode(popup.address);
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri2));
                intent.setPackage("com.baidu.BaiduMap");
                if (intent.resolveActivity(popup.getContext().getPackageManager()) != null) {
                    popup.getContext().startActivity(intent);
                    popup.dismiss();
                } else {
                    ToastUtil.showToast(popup.getContext(), "请安装百度地图");
                }
                return;
            default:
                // This URI puts the encoded keyword first and the app name last, as referer.
                String uri3 = "qqmap://map/search?keyword=" +
                        Uri.encode(popup.address) +
                        "&referer=" +
                        CollectionUtils.getAppName(popup.getContext());
                intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri3));
                intent.setPackage("com.tencent.map");
                if (intent.resolveActivity(popup.getContext().getPackageManager()) != null) {
                    popup.getContext().startActivity(intent);
                    popup.dismiss();
                } else {
                    ToastUtil.showToast(popup.getContext(), "请安装腾讯地图");
                }
                return;
        }
    }
}
