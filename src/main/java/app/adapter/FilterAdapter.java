/*
 * Renders filter options in one of two modes, fixed at construction. In mode 0 each item is a
 * MallFilterModel group: a title plus a nested grid whose own MallFilterTypeAdapter is recorded in
 * a HashMap under the group key. In mode 1 each item is an OptionModel shown as a fixed-width
 * label, selected when its value equals selectedValue. createViewHolder and onBind switch on the
 * same type, so each holder's binding class matches the cast that onBind applies.
 */
package app.adapter;

import app.databinding.BoldTextPairBinding;
import app.databinding.FilterBaseBinding;

import android.content.Context;
import android.support.v4.media.session.ScreenUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.widget.RecycleViewItemDivider;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import app.listeners.OptionSelectListener2;
import base.ItemAdapter;
import views.ViewFinder;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public final class FilterAdapter extends ItemAdapter {
    /**
     * 0 for the list constructor (filter groups) and 1 for the no-argument constructor (option
     * labels); it never changes after construction.
     */
    public final int type;

    /**
     * Holds a different kind of value per mode. In mode 0 it is a HashMap from group key to that
     * group's option adapter, and it must be assigned before binding because onBind casts it and
     * writes into it. In mode 1 it is the selected option value that onBind compares against.
     */
    public Serializable selectedValue;

    public void setSelectedValue(String selectedValue) {
        this.selectedValue = selectedValue;
        // Rebinds every row so that only the label whose value matches is shown as selected; a
        // null value matches none.
        notifyDataSetChanged();
    }

    public FilterAdapter(List list) {
        super(list);
        type = 0;
    }

    public FilterAdapter() {
        super();
        type = 1;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object item) {
        switch (type) {
            case 0:
                BindingViewHolder viewHolder = (BindingViewHolder) holder;
                MallFilterModel bean = (MallFilterModel) item;
                ((FilterBaseBinding) viewHolder.binding).typeText.setText(bean.getNameZj());

                // Column count is capped at 4: 3 options give 3 columns and 7 give 4. An empty
                // option list gives 1, since GridLayoutManager needs at least one
                // column.
                int mColCount = bean.getOptionListZj().size() <= 4 ? Math.max(1, bean.getOptionListZj().size()) : 4;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), mColCount);
                ((FilterBaseBinding) viewHolder.binding).recyclerView.setLayoutManager(gridLayoutManager);
                // Holders are reused and onBind runs again on the same RecyclerView, so adding the
                // divider only when none exists keeps the spacing from stacking on each rebind.
                if (((FilterBaseBinding) viewHolder.binding).recyclerView.getItemDecorationCount() == 0) {
                    ((FilterBaseBinding) viewHolder.binding).recyclerView.addItemDecoration(new RecycleViewItemDivider(getContext(), 9, R.color.transparent));
                }
                // A new inner adapter is made on every bind, so binding the same key again
                // replaces its map entry and the map keeps only the latest adapter.
                MallFilterTypeAdapter adapter = new MallFilterTypeAdapter(bean.getOptionListZj());
                ((FilterBaseBinding) viewHolder.binding).recyclerView.setAdapter(adapter);

                ((HashMap) selectedValue).put(bean.getKeyZj(), adapter);
                adapter.onItemClickListener = new OptionSelectListener2(adapter, 1);

                break;
            default:
                viewHolder = (BindingViewHolder) holder;
                // Label width is the screen width minus ScreenUtils.dp2px(64), split five ways,
                // minus one pixel; e.g. a 1080 px screen with dp2px(64) = 192 gives 888 / 5 = 177,
                // then 176.
                OptionModel optionModel = (OptionModel) item;
                ((BoldTextPairBinding) viewHolder.binding).secondaryLabel.setText(optionModel.getLabelZj());
                ((BoldTextPairBinding) viewHolder.binding).secondaryLabel.setSelected((optionModel.getValueZj()).equals(selectedValue));
                ((BoldTextPairBinding) viewHolder.binding).secondaryLabel.getLayoutParams().width = (ScreenUtils.getScreenWidth() - ScreenUtils.dp2px(64)) / 5 - 1;
                break;
        }
    }


    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup parent) {

        // Every branch either assigns holder or throws, so the method never returns null.
        BindingViewHolder holder = null;
        View view;
        int id;
        BindingViewHolder viewHolder;
        switch (type) {
            case 0:
                view = LayoutInflater.from(context).inflate(R.layout.item_filter_base, parent, false);
                // id follows the lookup in progress so that the exception message names the
                // missing child.
                id = R.id.recycler_view;
                RecyclerView recyclerView = (RecyclerView) ViewFinder.findChildViewById(id,view);
                if (recyclerView != null) {
                    id = R.id.tv_type;
                    TextView typeText = (TextView) ViewFinder.findChildViewById(id,view);
                    if (typeText != null) {
                        LinearLayout rootView = (LinearLayout) view;
                        FilterBaseBinding viewBinding = new FilterBaseBinding(rootView, recyclerView, typeText);
                        viewHolder = new BindingViewHolder(rootView);
                        viewHolder.binding = viewBinding;
                        holder = viewHolder;
                    }else {
                        String missingId = view.getResources().getResourceName(id);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                }else {
                    String missingId = view.getResources().getResourceName(id);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }

                break;
            default:
                view = LayoutInflater.from(context).inflate(R.layout.item_order_filter, parent, false);
                if (view == null) {
                    throw new NullPointerException("rootView");
                }
                MediumBoldTextView rootView = (MediumBoldTextView) view;

                // The layout root is itself the label, so the same MediumBoldTextView is passed as
                // both the root and the label.
                BoldTextPairBinding viewBinding = new BoldTextPairBinding((MediumBoldTextView) view, rootView);
                viewHolder = new BindingViewHolder(rootView);
                viewHolder.binding = viewBinding;

                holder = viewHolder;
                break;
        }

        return holder;
    }
}
