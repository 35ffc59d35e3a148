/*
 * Fragment base that inflates a subclass binding in onCreateView, moves any toolbar below the
 * status bar and publishes every lifecycle step as a FragmentEvent on lifecycleSubject for
 * RxLifecycle. onResume and onPause drive a one-time lazy load through onLazyLoad. When
 * immersionEnabled is true, an ImmersionBar owned by the fragment is set up in onCreateView and
 * released in onDestroy.
 */
package com.example.common.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.common.util.BaseView;
import com.gyf.immersionbar.BarParams;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

public abstract class BaseFragment<T extends ViewBinding> extends Fragment implements LifecycleProvider, BaseView {
    public T binding;
    public final Boolean immersionEnabled = Boolean.FALSE;
    public ImmersionBar immersionBar;
    public LoadingPopupView loadingPopup;
    public final ThreadTransformer threadTransformer = new ThreadTransformer(1);
    public final BehaviorSubject lifecycleSubject = BehaviorSubject.create();
    /**
     * Set on the first resume and never cleared in this class, so onLazyLoad runs at most once per
     * fragment instance.
     */
    public boolean hasLoaded = false;
    /**
     * Flipped on each resume and cleared on pause; see onResume.
     */
    public boolean isVisibleToUser = false;
    /**
     * Captured in onCreate and null before then.
     */
    public FragmentActivity hostActivity;

    public abstract ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup);

    /**
     * Runs inside onCreateView after binding is set and before the view is returned, so it comes
     * before onViewCreated and the CREATE_VIEW event.
     */
    public abstract void initView();

    /**
     * Hook for the first load; it runs when the fragment first resumes.
     */
    public void onLazyLoad() {
    }

    public final void navigateTo(Class toClass, Bundle bundle) {
        Intent intent = new Intent();
        // Unlike BaseActivity.navigateTo, no flags are added, so each call stacks a new activity.
        intent.setClass(getContext(), toClass);
        if (bundle != null) intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public final Observable lifecycle() {
        return lifecycleSubject.hide();
    }

    @Override
    public final LifecycleTransformer bindUntilEvent(Object event) {
        // event must be a FragmentEvent, or the cast throws.
        return RxLifecycle.bindUntilEvent(lifecycleSubject, (FragmentEvent) event);
    }

    @Override
    public final LifecycleTransformer bindToLifecycle() {
        // Ends the stream at the matching teardown event; for example, a subscription made after
        // CREATE_VIEW ends at DESTROY_VIEW.
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Taken after super.onCreate, when the fragment is attached, so getActivity returns the
        // host.
        hostActivity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // binding is assigned before layout_toolbar is looked up in its root, so initView below
        // can use binding.
        View view = (binding = (T) createBinding(inflater, container)).getRoot().findViewById(R.id.layout_toolbar);
        if (view != null) {
            FragmentActivity activity = getActivity();
            View[] views = {view};
            ImmersionBar.setTitleBar(activity, ImmersionBar.getStatusBarHeight(activity), views);
        }
        initView();
        // When enabled, this colors the status bar, lets the bar handle the keyboard and also
        // styles the navigation bar.
        if (immersionEnabled) {
            if (getActivity() == null)
                throw new NullPointerException("fragment.getActivity() is null");
            // ImmersionBar keeps one bar per fragment; onDestroy releases it.
            ImmersionBar bar = ImmersionBar.with(this);
            int color = ContextCompat.getColor(getActivity(), R.color.background_info);
            bar.getBarParams().statusBarColor = color;
            bar.autoDarkModeEnable(true, 0.2F);
            immersionBar = bar;
            BarParams barParams = bar.getBarParams();
            bar.keyboardEnable(true);
            barParams.navigationBarEnable = true;
            bar.init();
        }
        return binding.getRoot();
    }

    @Override
    public final void onStart() {
        super.onStart();
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    // the first resume triggers the one-time lazy load
    @Override
    public final void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
        // Trace: on the first resume isVisibleToUser is false, so it becomes true, hasLoaded
        // becomes true and onLazyLoad runs; pause sets the flag back to false; later resumes find
        // hasLoaded true and load nothing.
        if (isVisibleToUser) {
            isVisibleToUser = false;
            if (!hasLoaded) {
                hasLoaded = true;
                onLazyLoad();
            }
        } else {
            isVisibleToUser = true;
            if (!hasLoaded) {
                hasLoaded = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public final void onPause() {
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
        // Pause usually finds hasLoaded already true, so in practice it only clears
        // isVisibleToUser.
        if (isVisibleToUser) {
            isVisibleToUser = false;
            if (!hasLoaded) {
                hasLoaded = true;
                onLazyLoad();
            }
        }
    }

    @Override
    public final void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public final void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        super.onDestroy();
        // Only a bar that was created in onCreateView is released.
        if (immersionBar != null) {
            ImmersionBar.destroy(this);
        }
    }

    @Override
    public final void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }
}
