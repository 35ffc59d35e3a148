/*
 * Inflates and binds the rows of a filter list. Each row shows either a per-position override
 * label or the model's own name. The row at selectedPosition gets a highlight color and the
 * selected state. createViewHolder wraps the inflated layout in a binding kept on the holder, and
 * onBind casts that binding back to reach the text and container.
 */
package app.adapter;

import app.databinding.ItemLedgerFilterBinding;

import views.ViewFinder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.MallFilterModel;
import com.example.common.base.BindingViewHolder;
import com.noober.background.view.BLLinearLayout;

import java.util.HashMap;

import base.ItemAdapter;
import app.files.ColorResolver;

public final class LedgerFilterAdapter extends ItemAdapter {

    /**
     * Override text keyed by row position; a missing or empty entry falls back to the model's
     * name. It has to be assigned before binding, since onBind calls get on it directly.
     */
    public HashMap labels;
    /**
     * Row index drawn as selected; an int field starts at 0, so the first row is highlighted until
     * this is changed.
     */
    public int selectedPosition;

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_ledger_filter, viewGroup, false);
        BLLinearLayout container = (BLLinearLayout) rootView;
        // Fails fast with the resource name of tv_filter if the layout lacks that child, rather
        // than building a binding around a null view.
        TextView filterText = (TextView) ViewFinder.findChildViewById(R.id.tv_filter, rootView);
        if (filterText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_filter);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        ItemLedgerFilterBinding binding = new ItemLedgerFilterBinding((BLLinearLayout) rootView, container, filterText);
        BindingViewHolder holder = new BindingViewHolder(container);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object model) {
        BindingViewHolder h = (BindingViewHolder) holder;
        MallFilterModel m = (MallFilterModel) model;
        // The position is boxed to an Integer key. Example: with labels {2: "All"}, row 2 shows
        // "All" while row 0, having no entry, shows getNameZj().
        String label = (String) labels.get(position);
        ((ItemLedgerFilterBinding) h.binding).filterText.setText(TextUtils.isEmpty(label) ? m.getNameZj() : label);
        // Text color and the container's selected state both come from the same comparison, so the
        // two stay in step for every row.
        int colorRes = this.selectedPosition == position ? R.color.colorAmount : R.color.text_hint_color;
        ((ItemLedgerFilterBinding) h.binding).filterText.setTextColor(ColorResolver.getColor(getContext(), colorRes));
        ((ItemLedgerFilterBinding) h.binding).container.setSelected(this.selectedPosition == position);
    }
}
