/*
 * Handles clicks on the ledger screen, with one listener instance per control and the
 * constructor's action code picking the behavior. Code 0 closes the activity. Code 1 opens the
 * filter popup, loading the filter criteria from the server first when the activity has none. Any
 * other code opens the user's wallet bill page in BillWebActivity.
 */
package app.wallet.handlers;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.UserModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import http.ApiClient;
import globals.AppGlobals;

public final class LedgerClickListener implements android.view.View.OnClickListener {
  /**
   * Fixed at construction and read only by the switch in onClick, so any code other than 0 or 1
   * falls into the default branch.
   */
  public final int action;
  public final MyLedgerActivity activity;
  public LedgerClickListener(MyLedgerActivity activity, int action) {
    this.action = action;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    var activity = this.activity;
    switch (action) {
      case 0:
        {
          activity.finish();
          return;
        }
      case 1:
        {
          // Load the search criteria first if none are cached yet.
          if (CollectionUtils.isEmpty(activity.filterModels)) {
            // The request is bound to the activity's lifecycle until DESTROY, so its result is
            // dropped once the activity is gone; MyLedgerObserver, built with code 0, receives the
            // criteria.
            ApiClient.indexService()
                .assetsSearchCriteria()
                .compose(RxLifecycle.bindUntilEvent(activity.lifecycleSubject, ActivityEvent.DESTROY))
                .compose(activity.threadTransformer)
                .compose(new LoadingTransformer(activity, false, 0))
                .subscribe(new MyLedgerObserver(activity, activity, 0));
          } else {
            MyLedgerActivity.showFilterPopup(activity);
          }
          return;
        }
      // Nothing happens when no user is stored or the user's address URL is empty.
      default:
        {
          UserModel user = AppGlobals.INSTANCE.user;
          if (user != null) {
            if (!TextUtils.isEmpty(user.getAddressUrlZj())) {
              // The page is opened with two extras: the wallet title string under "title" and the
              // user's URL under "url".
              Bundle bundle = new Bundle();
              bundle.putString("title", activity.getString(R.string.my_wallet));
              bundle.putString("url", user.getAddressUrlZj());
              activity.navigateTo(BillWebActivity.class, bundle);
              return;
            }
          }
          return;
        }
    }
  }
}
