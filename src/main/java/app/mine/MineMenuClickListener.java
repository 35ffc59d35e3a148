/*
 * Click handler for the fragment's menu rows, with each instance bound to one menuId. A click
 * opens an activity, opens a web page built from the config, or starts a certification request
 * whose reply UserInfoObserver type 0 handles.
 */
package app.mine;

import android.os.Bundle;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.AddressMangerActivity;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.barrel_sake.mine.BindBankActivity;
import com.example.barrel_sake.mine.FundFlowActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.barrel_sake.mine.PointsDetailsActivity;
import com.example.barrel_sake.mine.SecuritySetActivity;
import com.example.barrel_sake.wallet.BankCardActivity;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.barrel_sake.wallet.WalletActivity;
import com.example.common.base.LoadingTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import globals.AppGlobals;
import http.ApiClient;
import io.reactivex.Observable;

/**
 * Routes a menu entry by menuId. Each of 0 to 13 and 15 has its own target, and any other value
 * opens security settings.
 */
public final class MineMenuClickListener implements View.OnClickListener {

    public final MineFragment fragment;
    /**
     * Fixed for each instance. 14 and negative values have no case of their own and fall to the
     * default branch.
     */
    public final int menuId;

    public MineMenuClickListener(MineFragment fragment, int menuId) {
        this.menuId = menuId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (menuId) {
            case 0:
                // A null Bundle opens the screen with no extras.
                fragment.navigateTo(MyLedgerActivity.class, null);

                break;
            case 1:
                fragment.navigateTo(AddressMangerActivity.class, null);
                break;
            case 2:
                fragment.navigateTo(BankCardActivity.class, null);

                break;
            case 3:
                fragment.navigateTo(FundFlowActivity.class, null);

                break;
            case 4:
                fragment.navigateTo(BindBankActivity.class, null);
                break;
            case 5:
                // Cases 5 to 9 open a web page from the loaded config. While the config is null
                // the click does nothing and shows nothing.
                ConfigModel configModel0 = AppGlobals.INSTANCE.config;

                if (configModel0 != null) {
                    Bundle bundle0 = new Bundle();
                    // The url key carries the page address and title the heading text. Cases 6 to
                    // 9 fill the same two keys from different config fields.
                    bundle0.putString("url", configModel0.getHelpUrlZj());
                    bundle0.putString("title", fragment.getString(R.string.help));
                    fragment.navigateTo(BillWebActivity.class, bundle0);
                }

                break;

            case 6:
                // Each case reads AppGlobals.INSTANCE.config at click time, so a config loaded
                // after this listener was created is still used.
                ConfigModel configModel1 = AppGlobals.INSTANCE.config;

                if (configModel1 != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", configModel1.getLawAgreementZj());
                    bundle1.putString("title", fragment.getString(R.string.dispute_resolution_agreement));
                    fragment.navigateTo(BillWebActivity.class, bundle1);
                }

                break;

            case 7:
                ConfigModel configModel2 = AppGlobals.INSTANCE.config;

                if (configModel2 != null) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", configModel2.getPropertyAgreementZj());
                    bundle2.putString("title", fragment.getString(R.string.ip_agreement));
                    fragment.navigateTo(BillWebActivity.class, bundle2);
                }

                break;
            case 8:
                ConfigModel configModel3 = AppGlobals.INSTANCE.config;

                if (configModel3 != null) {
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("url", configModel3.getPolicyZj());
                    bundle3.putString("title", fragment.getString(R.string.privacy_policy));
                    fragment.navigateTo(BillWebActivity.class, bundle3);
                }

                break;

            case 9:
                ConfigModel configModel4 = AppGlobals.INSTANCE.config;

                if (configModel4 != null) {
                    Bundle bundle4 = new Bundle();
                    bundle4.putString("url", configModel4.getAboutUsZj());
                    bundle4.putString("title", fragment.getString(R.string.about_us));
                    fragment.navigateTo(BillWebActivity.class, bundle4);
                }

                break;
            case 10:
                fragment.navigateTo(MessageActivity.class, null);
                break;
            case 11:
                // The user is read at click time. A null user, or a certification flag other than
                // 0, makes the click do nothing.
                UserModel userModel = AppGlobals.INSTANCE.user;

                // Request the company certification page only for uncertified users
                if (userModel != null) {
                    if (userModel.getIsCertificationsZj() == 0) {
                        MineFragment mineFragment = fragment;
                        Observable observable = ApiClient.userService().companyCertification();
                        FragmentEvent event = FragmentEvent.DESTROY;
                        // The request is bound to the fragment's DESTROY event, so a reply
                        // arriving after destruction is dropped. The fragment's threadTransformer
                        // and then a LoadingTransformer are applied, in that order, before
                        // UserInfoObserver type 0 subscribes and opens the returned URL.
                        observable.compose(RxLifecycle.bindUntilEvent(mineFragment.lifecycleSubject, event)).compose(mineFragment.threadTransformer).compose(new LoadingTransformer(mineFragment, false, 1)).subscribe(new UserInfoObserver(mineFragment, mineFragment.getContext(), 0));
                    }
                }

                break;
            case 12:
                fragment.navigateTo(PointsDetailsActivity.class, null);
                break;
            case 13:
                fragment.navigateTo(WalletActivity.class, null);
                break;
            case 15:
                fragment.navigateTo(BecomeSupplierActivity.class, null);
                break;

            default:
                // Reached by 14 and by any value outside the listed cases.
                fragment.navigateTo(SecuritySetActivity.class, null);
        }
    }
}
