/*
 * Hosts the app's three main pages (home, mall, mine) in a pager driven by a bottom tab bar, and
 * starts the launch-time network work: init config, user info when logged in, and a version check.
 * initViews builds the pager and tabs and registers with EventBus, and onDestroy unregisters. In
 * between, MessageEvent posts can restart the activity, jump to the mall tab, rerun the version
 * check or change the status bar style. Each request is bound to the DESTROY event through
 * lifecycleSubject, so its result is dropped once the activity is destroyed. The back key needs
 * two presses within one second to close the app.
 */
package com.example.barrel_sake.main;

import app.adapter.OrderPagerAdapter;
import app.layout.CallbackRouter;
import app.databinding.BannerImageLoader;
import app.databinding.MainBinding;
import app.goods.detail.HomeFragment;
import app.goods.detail.MallFragment;
import app.mine.MineFragment;

import observer.InitConfigObserver;
import observer.UserInfoObserver;
import observer.VersionCheckObserver;

import views.ViewFinder;

import globals.AppGlobals;
import app.event.MessageEvent;
import http.ApiClient;
import androidx.viewbinding.ViewBinding;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.TabEntity;
import com.example.barrel_sake.widget.CustomViewPager;
import com.example.common.base.BaseActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.ToastUtil;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends BaseActivity<MainBinding> {
    public static final int         DEFAULT_INDEX   = 0;
    /**
     * Last value received through a "tabViewStatus" event; it is passed as the second setStatusBar
     * flag.
     */
    public              boolean     tabViewStatus   = false;
    /**
     * Counts presses inside the current one-second window; it is reset to 1 whenever the gap since
     * lastBackPressTime exceeds 1000 ms.
     */
    public              int         backPressCount  = 0;
    /**
     * Starts at 0, so the first press always sees a large gap and begins a new window.
     */
    public              long        lastBackPressTime;
    public              BannerImageLoader unusedViewModel;
    public              int         selectedTab;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        // Inflated without a parent; the root is later cast to LinearLayout for the binding.
        View view = layoutInflater.inflate(R.layout.activity_main, null, false);
        // id always holds the last id looked up, so the exception below names the view that was
        // missing; e.g. if tab_main is absent, id has already been switched to R.id.tab_main.
        int id = R.id.custom_view_pager;
        CustomViewPager viewPager = (CustomViewPager) ViewFinder.findChildViewById(id, view);
        if (viewPager != null) {
            id = R.id.tab_main;
            CommonTabLayout tabLayout = (CommonTabLayout) ViewFinder.findChildViewById(id, view);
            if (tabLayout != null) {
                return new MainBinding((LinearLayout) view, viewPager, tabLayout);
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        assistAdjustResize = false;
        setStatusBar(true, false);
        // Registered here and unregistered in onDestroy; events posted before initViews runs are
        // not received.
        EventBus.getDefault().register(this);
        // Each request is composed the same way: cut off on DESTROY, passed through
        // threadTransformer and a loading transformer, then handed to its observer.
        ApiClient.userService().getInitConfig()
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject, ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new InitConfigObserver(this));

        // User info is requested only for a logged-in user; otherwise only the init config is
        // loaded here.
        if(AppGlobals.INSTANCE.isLoggedIn()){
            ApiClient.userService().getUserInfo()
                    .compose(RxLifecycle.bindUntilEvent(lifecycleSubject,ActivityEvent.DESTROY))
                    .compose(threadTransformer)
                    .compose(new LoadingTransformer(this, false, 0))
                    .subscribe(new UserInfoObserver(this, true, true));
        }

        binding.viewPager.setPagingEnabled(false);
        FragmentManager fragmentManager = getSupportFragmentManager();
        final ArrayList<Fragment> fragments = new ArrayList<>();
        HomeFragment homeFragment = new HomeFragment();
        MallFragment mallFragment = new MallFragment();
        MineFragment mineFragment = new MineFragment();
        // Positions 0, 1 and 2 must line up with the title order from getTabTitles and with both
        // icon arrays; the "to_mall" event relies on the mall sitting at index 1.
        fragments.add(DEFAULT_INDEX, homeFragment);
        fragments.add(DEFAULT_INDEX + 1, mallFragment);
        fragments.add(DEFAULT_INDEX + 2, mineFragment);
        final ArrayList<String> tabTitls = getTabTitles();
        OrderPagerAdapter adapter = new OrderPagerAdapter(fragmentManager, fragments, tabTitls);
        binding.viewPager.setAdapter(adapter);

        // Icons are indexed like the titles; the loop reads both arrays at index i, so a fourth
        // title without a fourth icon would throw ArrayIndexOutOfBoundsException.
        final int[] mIconUnCheckIds = new int[]{
                R.mipmap.icon_home_normal, R.mipmap.icon_mall_normal, R.mipmap.icon_mine_normal
        };
        final int[] mIconCheckIds = new int[]{
                R.mipmap.icon_home_pass, R.mipmap.icon_mall_pass, R.mipmap.icon_mine_pass
        };
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for (int i = 0; i < getTabTitles().size(); i++) {
            // TabEntity takes the title, then the selected icon, then the unselected one.
            tabEntities.add(new TabEntity((String) getTabTitles().get(i), mIconCheckIds[i], mIconUnCheckIds[i]));
        }
        binding.tabLayout.setTabData(tabEntities);
        binding.tabLayout.setOnTabSelectListener(new CallbackRouter(this, 10));
        // Opens on the home page at index 0.
        binding.viewPager.setCurrentItem(DEFAULT_INDEX);
        binding.viewPager.setOffscreenPageLimit(4);

        // The launch check runs with fromSetting false; the checked NameNotFoundException is
        // rethrown as a RuntimeException.
        try {
            //启动即请求版本更新
            checkVersion2(false);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Builds a new list of the three localized tab titles, in page order, on each call.
     */
    public final ArrayList getTabTitles(){
        ArrayList<String> titles = new ArrayList<>();
        titles.add(getResources().getString(R.string.home));
        titles.add(getResources().getString(R.string.mall));
        titles.add(getResources().getString(R.string.mine));
        return titles;
    }
    /**
     * Sends the installed versionName to the server with type "1". fromSetting is false for the
     * launch check and true when a "check_version" event asks, and it is passed on to
     * VersionCheckObserver.
     */
    public final void checkVersion2(boolean fromSetting) throws PackageManager.NameNotFoundException {
        // 获取当前版本号
        PackageManager packageManager = getPackageManager();
        PackageInfo packageInfo = null;
        packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        // String.valueOf turns a null versionName into the text "null" instead of throwing.
        String versionName = String.valueOf(packageInfo.versionName);

        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("number", versionName);
        ApiClient.userService().checkVersion(params)
                .compose(RxLifecycle.bindUntilEvent(lifecycleSubject,ActivityEvent.DESTROY))
                .compose(threadTransformer)
                .compose(new LoadingTransformer(this, false, 0))
                .subscribe(new VersionCheckObserver(this, this, fromSetting));
    }

    //页面释放监听
    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the view changes below can run directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(MessageEvent event) {
        String type = event.type;
        if ("login_userInfo".equals(type)) {
            // Restarts this activity in a fresh task. CLEAR_TASK together with NEW_TASK finishes
            // the existing stack, so the pages are rebuilt and the init and user-info requests run
            // again.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else if ("to_mall".equals(type)) {
            // The tab bar and the pager are set separately, so both move to the mall at index 1.
            binding.tabLayout.setCurrentTab(1);
            binding.viewPager.setCurrentItem(1);
        } else if ("check_version".equals(type)) {
            try {
                checkVersion2(true);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else if ("tabViewStatus".equals(type)) {
            // Without extras the event is ignored and the status bar stays as it was.
            BaseBundle data = event.extras;
            if (null != data) {
                tabViewStatus = data.getBoolean("tabViewStatus");
                setStatusBar(true, tabViewStatus);
            }
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Both back and home count as exit presses; returning true consumes the key, so the
        // default handling does not run for them.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            backPressCount++;

            // Example: a press at t=5000 ms with the last at 0 gives count 1 and a toast; a press
            // at 5600 (gap 600) gives count 2 and exits; had it come at 6200 (gap 1200), the count
            // resets to 1 and the toast shows again.
            if (Math.abs(System.currentTimeMillis() - lastBackPressTime) > 1000) {
                backPressCount = 1;
            }

            lastBackPressTime = System.currentTimeMillis();

            if (backPressCount == 1) {
                ToastUtil.showIfNotEmpty(this, getResources().getString(R.string.return_check_close));
            } else if (backPressCount == 2) {
                finish();
                // After finish, the whole process is also killed.
                Process.killProcess(Process.myPid());
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
