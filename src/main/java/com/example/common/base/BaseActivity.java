/*
 * Base screen for activities that inflate a ViewBinding supplied by the subclass, set the font
 * scale and locale before resources load, style the status bar through ImmersionBar and share one
 * loading popup. Each lifecycle callback pushes its ActivityEvent into lifecycleSubject, which
 * RxLifecycle transformers read so a stream can end at a chosen event. onCreate fixes the order:
 * binding, content view, immersionBar, status bar style, then initViews, so subclasses can use
 * binding and immersionBar inside initViews.
 */
package com.example.common.base;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.LocaleList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.LanguageModel;
import com.example.barrel_sake.widget.AndroidBug5497Workaround;
import com.example.common.app.BCApplication;
import com.example.common.util.BaseView;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity implements LifecycleProvider, BaseView {
    public T binding;

    /**
     * Always TRUE, so onCreate always applies the default status bar style.
     */
    public final Boolean trueValue = Boolean.TRUE;
    /**
     * When true, onCreate hands the activity to AndroidBug5497Workaround after initViews has run.
     */
    public Boolean assistAdjustResize = trueValue;

    public final Boolean falseValue = trueValue;
    public ImmersionBar immersionBar;
    public LoadingPopupView loadingPopup;
    /**
     * Scheduler transformer for this activity's streams; it is built with type 0.
     */
    public final ThreadTransformer threadTransformer = new ThreadTransformer(0);
    /**
     * A BehaviorSubject replays the latest ActivityEvent to each new subscriber, so a stream bound
     * late still knows the current lifecycle state.
     */
    public final BehaviorSubject lifecycleSubject = BehaviorSubject.create();

    /**
     * Called once from onCreate; the returned binding is cast to T and its root becomes the
     * content view.
     */
    public abstract ViewBinding createBinding(LayoutInflater inflater);

    /**
     * Hook run near the end of onCreate, after binding and immersionBar are set and the status bar
     * is styled.
     */
    public void initViews() {}

    // pins the font scale to 1 and applies the saved app language
    @Override
    public final void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        // The configuration is copied before fontScale changes, so the base context's own
        // Configuration object is not altered; for example, a system scale of 1.3 becomes 1 here.
        if (configuration.fontScale != 1) {
            configuration = new Configuration(configuration);
            configuration.fontScale = 1;
        }
        newBase = newBase.createConfigurationContext(configuration);
        Resources resources = newBase.getResources();
        // This is the new context's live resources configuration; it is changed in place and a
        // second context is then created from it.
        Configuration configuration1 = resources.getConfiguration();
        SharedPreferences sharedPreferences = BCApplication.getApplication().getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
        String prefLanguage = sharedPreferences.getString("hll_HBJ_LANGUAGE", "");
        // With no saved choice, the abbreviation of the first entry in this list is used, so the
        // list order decides the default language.
        if (TextUtils.isEmpty(prefLanguage)) {
            List<LanguageModel> data = new ArrayList<>();
            data.add(new LanguageModel("English", 1, "en"));
            data.add(new LanguageModel("日本語", 6, "jp"));
            data.add(new LanguageModel("한국어", 2, "ko"));
            data.add(new LanguageModel("ภาษาไทย", 3, "th"));
            data.add(new LanguageModel("Tiêng Viêt", 7, "vi"));
            data.add(new LanguageModel("Malaysia", 8, "ms"));
            data.add(new LanguageModel("Indonesia", 9, "id"));
            data.add(new LanguageModel("繁體中文", 4, "ct"));
            prefLanguage = data.get(0).getAbbr();
        }
        Locale locale;
        // Each saved code maps to a locale; ko gives Locale.KOREA, which also carries a country,
        // ct gives Locale.TRADITIONAL_CHINESE, and any unknown code falls back to English.
        switch (prefLanguage) {
            case "en":
                locale = Locale.ENGLISH;
                break;
            case "jp":
                locale = Locale.JAPANESE;
                break;
            case "ko":
                locale = Locale.KOREA;
                break;
            case "ct":
                locale = Locale.TRADITIONAL_CHINESE;
                break;
            case "th":
                locale = new Locale("th");
                break;
            case "vi":
                locale = new Locale("vi");
                break;
            case "ms":
                locale = new Locale("ms");
                break;
            case "id":
                locale = new Locale("id");
                break;
            default:
                locale = Locale.ENGLISH;
                break;
        }
        configuration1.setLocale(locale);
        LocaleList localeList = new LocaleList(locale);
        // LocaleList.setDefault changes the default for the whole app process, not just this
        // context, so later locale-based formatting follows the chosen language too.
        LocaleList.setDefault(localeList);
        configuration1.setLocales(localeList);
        // The activity is attached to this locale-bearing context, so strings and layouts resolve
        // in the chosen language.
        newBase = newBase.createConfigurationContext(configuration1);
        super.attachBaseContext(newBase);
    }

    public final void navigateTo(Class toClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, toClass);
        // With SINGLE_TOP and CLEAR_TOP, an instance of the target that is already in the task is
        // reused, and the activities above it are finished instead of a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Does nothing until onCreate has created immersionBar. For example, onCreate passes FALSE,
     * which picks background_info_two as the status bar color, and true for dark text.
     */
    public final void setStatusBar(Boolean isPureBackground, boolean isTextDark) {
        if (immersionBar != null) {
            int id;
            if (isPureBackground) {
                id = R.color.colorAmount;
            } else {
                id = R.color.background_info_two;
            }
            int color = ContextCompat.getColor(this, id);
            BarParams barParams = immersionBar.getBarParams();
            barParams.statusBarColor = color;
            barParams.autoStatusBarDarkModeEnable = true;
            barParams.autoNavigationBarDarkModeEnable = true;
            barParams.autoStatusBarDarkModeAlpha = 0.2F;
            immersionBar.statusBarDarkFont(isTextDark);
            // The auto dark-mode values are written again after statusBarDarkFont, so init() sees
            // them whatever statusBarDarkFont leaves in them.
            barParams = immersionBar.getBarParams();
            barParams.autoStatusBarDarkModeEnable = true;
            barParams.autoNavigationBarDarkModeEnable = true;
            barParams.autoStatusBarDarkModeAlpha = 0.2F;
            immersionBar.init();
        }
    }

    public final void showLoading() {
        // The message is read on every call but used only when the popup is first built; later
        // calls reuse the same popup.
        final String loadingMessage = getString(R.string.loading);
        if (loadingPopup == null)
            loadingPopup = new XPopup.Builder(this)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(true)
                    .navigationBarColor(ContextCompat.getColor(this, R.color.background_info))
                    .hasShadowBg(false)
                    .isLightNavigationBar(true)
                    .isLightStatusBar(true)
                    .asLoading(loadingMessage, R.layout.popup_loading, LoadingPopupView.Style.Spinner);
        // The isShow check keeps repeated calls from showing the popup a second time.
        if (!loadingPopup.isShow()) loadingPopup.show();
    }

    public final void dismissLoading() {
        // Does nothing when the popup was never built or is already hidden.
        if (loadingPopup != null && loadingPopup.isShow()) loadingPopup.dismiss();
    }

    @Override
    public final LifecycleTransformer bindUntilEvent(Object event) {
        // event must be an ActivityEvent; any other type fails the cast with a ClassCastException.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, (ActivityEvent) event);
    }

    @Override
    public final LifecycleTransformer bindToLifecycle() {
        // Ends the stream at the event that pairs with the current one; for example, a
        // subscription made after RESUME ends at PAUSE.
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public final Observable lifecycle() {
        // hide() exposes a read-only view, so callers can observe lifecycle events but cannot emit
        // them.
        return lifecycleSubject.hide();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        // CREATE is emitted before the binding exists, so streams that react to it cannot rely on
        // binding yet.
        lifecycleSubject.onNext(ActivityEvent.CREATE);
        binding = (T) createBinding(getLayoutInflater());
        setContentView(binding.getRoot());
        immersionBar = ImmersionBar.with(this);
        View view = findViewById(R.id.layout_toolbar);
        if (view != null) {
            View[] views = {view};
            // A view with id layout_toolbar is moved below the status bar by
            // ImmersionBar.setTitleBar, using the measured status bar height.
            ImmersionBar.setTitleBar(this, ImmersionBar.getStatusBarHeight(this), views);
        }
        if (trueValue) setStatusBar(Boolean.FALSE, true);
        initViews();
        if (assistAdjustResize) AndroidBug5497Workaround.assistActivity(this);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Start and resume events are emitted after super, while pause, stop and destroy events
        // are emitted before it, so bound streams end before the framework tears the screen down.
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    public void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    public final void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow finishes this activity instead of navigating to a parent screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
