/*
 * A bottom popup that shows a title and a vertical list of options, using a RecyclerView with an
 * OptionsAdapter. Its height is capped at half the longer screen side. The constructor stores the
 * title, the options and selectedIndex. onCreate passes them to the binding and the adapter, then
 * installs a BannerImageLoader, built with this popup and the adapter, as the item click listener,
 * plus a listener on the back icon. Nothing in this class calls optionSelectListener; it is public
 * for callers and listeners.
 */
package com.example.barrel_sake.dialog;

import databinding.PopupChooseOptionsBinding;
import app.databinding.BannerImageLoader;

import app.listeners.DispatchClickListener;
import app.listeners.OptionSelectListener;

import views.ViewFinder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.MyBottomPopupView;
import com.noober.background.view.BLLinearLayout;

import java.util.List;

import app.adapter.OptionsAdapter;

public class ChooseOptionsPopup extends MyBottomPopupView<PopupChooseOptionsBinding> {

    public final String title;
    /**
     * Handed to the adapter as labelType, not as its selected position.
     */
    public final int selectedIndex;
    public final List options;
    public OptionSelectListener optionSelectListener;

    public ChooseOptionsPopup(Context context, String title, List options, int selectedIndex) {
        super(context);
        this.options = options;
        this.title = title;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_choose_options;
    }

    @Override
    public int getMaxHeight() {
        // Uses the system display metrics, so the size is that of the whole display, not this
        // window. For example, 1080x2340 in portrait and 2340x1080 in landscape both give 1170.
        int width = Resources.getSystem().getDisplayMetrics().widthPixels;
        int height = Resources.getSystem().getDisplayMetrics().heightPixels;
        return width > height ? width / 2 : height / 2;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        mBinding.tvTitle.setText(title);
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        OptionsAdapter adapter = new OptionsAdapter();
        // selectedPosition starts at -1, and the constructor's selectedIndex goes to labelType
        // instead.
        adapter.selectedPosition = -1;
        adapter.labelType = selectedIndex;
        mBinding.recyclerView.setAdapter(adapter);
        // The list is set after the adapter is attached. The click listener is added afterwards,
        // with the arguments 1 and false passed through unchanged.
        adapter.setList(options);
        adapter.onItemClickListener = new BannerImageLoader(this, adapter, 1, false);

        mBinding.ivBack.setOnClickListener(new DispatchClickListener(this, 0));
    }

    @Override
    public PopupChooseOptionsBinding getViewBinding() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.popup_choose_options, bottomPopupContainer, false);
        // id tracks the current lookup, so the exception names the first missing view among
        // iv_back, recycler_view and tv_title.
        int id = R.id.iv_back;
        ImageView ivBack = (ImageView) ViewFinder.findChildViewById(id, view);
        if (ivBack != null) {
            id = R.id.recycler_view;
            RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id, view);
            if (recyclerView != null) {
                id = R.id.tv_title;
                TextView tvTitle = (TextView) ViewFinder.findChildViewById(id, view);
                if (tvTitle != null) {
                    // The inflated root must be a BLLinearLayout or this cast throws
                    // ClassCastException.
                    return new PopupChooseOptionsBinding((BLLinearLayout) view, ivBack, recyclerView, tvTitle);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDismiss() {

    }
}
