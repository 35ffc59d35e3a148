/*
 * Shows a drop-down filter panel with two grids: one of filter categories taken from models, and
 * one of the options for a single category. onCreate looks up the four required child views, wraps
 * them with the root in an OverlayLayer, fills the category adapter, and opens with the category
 * at defaultIndex already loaded. setupOptions can be called again for another category: it
 * rebuilds the option grid and points both text buttons at the new option adapter and key. models
 * must be assigned before onCreate runs, and setupOptions needs the binding that onCreate creates.
 */
package com.example.barrel_sake.dialog;

import app.layout.CallbackRouter;

import app.databinding.OverlayLayer;
import app.databinding.BannerImageLoader;

import app.listeners.OptionSelectListener2;
import app.listeners.LedgerFilterClickListener;

import views.ViewFinder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.util.CollectionUtils;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;
import com.noober.background.view.BLLinearLayout;

import java.util.HashMap;
import java.util.List;

import app.adapter.LedgerFilterAdapter;
import app.adapter.MallFilterTypeAdapter;

public class LedgerFilterPopup extends PartShadowPopupView {

    /**
     * Raw list whose items are cast to MallFilterModel when read; it is read once, in onCreate, so
     * it must be set before the popup is created.
     */
    public List models;
    public CallbackRouter adapter;
    /**
     * Index of the category selected when the panel opens; it is also passed to the option and
     * button listeners as their first mode value.
     */
    public static final int defaultIndex = 0;
    /**
     * Created in onCreate; setupOptions dereferences it, so calling setupOptions earlier throws a
     * NullPointerException.
     */
    public OverlayLayer binding;

    public LedgerFilterPopup(Context context) {
        super(context);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.popup_ledger_filter;
    }

    @Override
    public final void onCreate() {
        View inflate = this.getPopupImplView();
        // i always holds the id being looked up, so a failed lookup falls through to the throw
        // with i naming the missing view.
        int i = R.id.recycler_view;
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
        if (recyclerView != null) {
            i = R.id.recycler_view_filter;
            RecyclerView recyclerView1 = (RecyclerView) ViewFinder.findChildViewById(i, inflate);
            if (recyclerView1 != null) {
                i = R.id.tv_define;
                MediumBoldTextView textView1 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                if (textView1 != null) {
                    i = R.id.tv_reset;
                    MediumBoldTextView textView2 = (MediumBoldTextView) ViewFinder.findChildViewById(i, inflate);
                    if (textView2 != null) {
                        // The layout's root must be a BLLinearLayout, or this cast throws
                        // ClassCastException.
                        BLLinearLayout linearLayout = (BLLinearLayout) inflate;
                        binding = new OverlayLayer(linearLayout, recyclerView, recyclerView1, textView1, textView2);

                        // The recycler_view_filter grid is fixed at three columns.
                        recyclerView1.setLayoutManager(new GridLayoutManager(getContext(), 3));
                        ((RecyclerView) binding.paint).addItemDecoration(new RecycleViewItemDivider(getContext(), 7, R.color.transparent));
                        LedgerFilterAdapter adapter1 = new LedgerFilterAdapter();
                        adapter1.labels = new HashMap<>();
                        // The selection starts at -1 and is then set to defaultIndex before the
                        // list is supplied, so the first category is shown as selected on opening.
                        adapter1.selectedPosition = -1;
                        ((RecyclerView) binding.paint).setAdapter(adapter1);
                        adapter1.onItemClickListener = new BannerImageLoader(this,adapter1,3,false);
                        adapter1.selectedPosition = defaultIndex;
                        adapter1.setList(models);
                        // When isEmpty reports no categories, the option grid is left without a
                        // layout manager, adapter or button listeners.
                        if (!CollectionUtils.isEmpty(models)){
                            MallFilterModel filterModel = (MallFilterModel) models.get(defaultIndex);
                            setupOptions(filterModel.getKeyZj(), filterModel.getOptionListZj());
                        }
                        // Returning here skips the missing-view exception below.
                        return;
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its resource name, so the message shows which
        // view the layout lacks.
        String missingId = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * key and list come from one MallFilterModel; each call replaces the decorations, layout
     * manager, adapter and button listeners of the option grid.
     */
    public final void setupOptions(String key, List list) {
        // Removes every old divider first; otherwise each category switch would stack one more
        // decoration and widen the gaps.
        while (((RecyclerView) binding.anchorView).getItemDecorationCount() > 0) {
            ((RecyclerView) binding.anchorView).removeItemDecorationAt(0);
        }
        // Columns follow the option count, one to four. For example, 2 options give 2 columns and 7
        // options give 4 columns across two rows.
        int spanCount = Math.max(1, Math.min(list.size(), 4));
        // An empty option list still gives 1 column because of the max(1, …) floor, since
        // GridLayoutManager throws on a span count below 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), spanCount);
        ((RecyclerView) binding.anchorView).setLayoutManager(layoutManager);
        ((RecyclerView) binding.anchorView).addItemDecoration(new RecycleViewItemDivider(getContext(), 9, R.color.transparent));
        // A fresh adapter per call means choices made under the previous category are not kept.
        MallFilterTypeAdapter recordAdapter = new MallFilterTypeAdapter(list);
        ((RecyclerView) binding.anchorView).setAdapter(recordAdapter);
        // The option listener receives defaultIndex as its mode value.
        recordAdapter.onItemClickListener = new OptionSelectListener2(recordAdapter,defaultIndex);
        ((MediumBoldTextView) binding.overlay).setOnClickListener(new LedgerFilterClickListener(this,recordAdapter,key,defaultIndex));
        ((MediumBoldTextView) binding.position).setOnClickListener(new LedgerFilterClickListener(this,recordAdapter,key, 1));
    }

}
