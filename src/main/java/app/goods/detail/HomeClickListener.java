/*
 * Handles taps on the home screen by kind: 0 opens messages, 1 opens search or login depending on
 * login state, and any other kind starts the filter flow. The filter flow needs searchItems from
 * the home info response, and without them it requests search criteria instead. With them it
 * collapses the app bar and leaves a pending flag and action on the fragment. HomeOffsetListener
 * consumes these once the offset reaches the full scroll range.
 */
package app.goods.detail;

import http.ApiClient;
import app.callback.CallbackDispatcher;
import globals.AppGlobals;

import android.view.View;

import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

public final class HomeClickListener implements View.OnClickListener {
    public final int kind;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int i) {
        this.kind = i;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                fragment.navigateTo(MessageActivity.class, null);
                return;
            case 1:
                if (AppGlobals.INSTANCE.isLoggedIn()) {
                    fragment.navigateTo(SearchActivity.class, null);
                    return;
                } else {
                    fragment.navigateTo(LoginActivity.class, null);
                    return;
                }
            default:
                HomeFragment homeFragment = fragment;
                if (CollectionUtils.isEmpty(homeFragment.searchItems)) {
                    // The request is bound to the fragment lifecycle, so its result is dropped
                    // after DESTROY. It runs through the fragment's thread transformer and shows a
                    // loading indicator.
                    ApiClient.indexService().searchCriteria().compose(RxLifecycle.bindUntilEvent(homeFragment.lifecycleSubject, FragmentEvent.DESTROY)).compose(homeFragment.threadTransformer).compose(new LoadingTransformer(homeFragment, false, 1)).subscribe(new ResultObserver(homeFragment, homeFragment.getContext(), 1));
                    return;
                } else {
                    // Collapse the header first; the filter popup opens once it is fully collapsed
                    homeFragment.binding.appBarLayout.setExpanded(false, true);
                    // Both fields must be set together. The offset listener acts only when
                    // filterPending is true, and it then builds and shows the popup on
                    // pendingAction's target.
                    homeFragment.filterPending = true;
                    homeFragment.pendingAction = new CallbackDispatcher(homeFragment, 3);
                    return;
                }
        }
    }
}
