/*
 * Shows a list of option labels in bold text views, with at most one marked as selected. The
 * selection lives in selectedPosition, which onBind compares against each row. selectPosition
 * changes it and redraws the whole list.
 */
package app.adapter;

import app.databinding.BoldLabelBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OptionModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;

import java.util.ArrayList;
import java.util.List;

import base.ItemAdapter;

public final class MallFilterTypeAdapter extends ItemAdapter {
    /**
     * -1 means no row is selected, so no view is marked until selectPosition is called with a real
     * index.
     */
    public int selectedPosition = -1;

    public MallFilterTypeAdapter(List list) {
        super(list);
    }

    /**
     * Cleared only when selectPosition receives -1; nothing in this class adds to it.
     */
    public final ArrayList selectedItems = new ArrayList();

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_mall_filter_type, viewGroup, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        MediumBoldTextView container = (MediumBoldTextView) rootView;
        BoldLabelBinding binding = new BoldLabelBinding((MediumBoldTextView) rootView, container);
        BindingViewHolder holder = new BindingViewHolder(container);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object model) {
        BindingViewHolder h = (BindingViewHolder) holder;
        OptionModel m = (OptionModel) model;
        ((BoldLabelBinding) h.binding).secondaryText.setSelected(position == this.selectedPosition);
        ((BoldLabelBinding) h.binding).secondaryText.setText(m.getLabelZj());
    }

    /**
     * Passing -1 resets both the selection and selectedItems; any other index just moves the
     * highlight. notifyDataSetChanged rebinds every row, so the previously chosen row also loses
     * its selected state.
     */
    public final void selectPosition(int position) {
        if (position == -1) {
            selectedItems.clear();
            this.selectedPosition = position;
        } else {
            this.selectedPosition = position;
        }

        notifyDataSetChanged();
    }
}
