/*
 * Binds a single-choice option list whose rows show a label and a check icon. labelType picks
 * which model field supplies the label, and the check icon is shown only on the row equal to
 * selectedPosition. Both fields are read at bind time, so a change takes effect on the next
 * rebind.
 */
package app.adapter;

import app.databinding.ItemOptionsBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.OptionModel;
import com.example.common.base.BindingViewHolder;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

import views.ViewFinder;

import base.ItemAdapter;

public final class OptionsAdapter extends ItemAdapter {

    /**
     * 0 shows getLabelZj, 1 shows getMerchantCategoryNameZj, and any other value shows
     * getMccNameZj.
     */
    public int labelType;

    /**
     * Starts at 0, so the first row is checked until this is changed.
     */
    public int selectedPosition;

    @Override
    public BindingViewHolder createViewHolder(Context context, ViewGroup viewGroup) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.item_options, viewGroup, false);
        // Both children are required; a missing one throws with its resource name rather than
        // leaving a null view in the binding.
        ImageView checkIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_choose, rootView);
        if (checkIcon == null) {
            String missingId = rootView.getResources().getResourceName(R.id.iv_choose);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        MediumBoldTextView labelText = (MediumBoldTextView) ViewFinder.findChildViewById(R.id.tv_options, rootView);
        if (labelText == null) {
            String missingId = rootView.getResources().getResourceName(R.id.tv_options);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        BLLinearLayout container = (BLLinearLayout) rootView;
        ItemOptionsBinding binding = new ItemOptionsBinding(container, checkIcon, labelText);
        BindingViewHolder holder = new BindingViewHolder(container);
        holder.binding = binding;
        return holder;
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, Object model) {
        BindingViewHolder h = (BindingViewHolder) holder;
        // Example: with labelType 2 and selectedPosition 3, every row shows its MCC name and only
        // row 3 shows the check icon.
        OptionModel m = (OptionModel) model;
        ((ItemOptionsBinding) h.binding).labelText.setText(this.labelType == 0 ? m.getLabelZj() : this.labelType == 1 ? m.getMerchantCategoryNameZj() : m.getMccNameZj());
        ((ItemOptionsBinding) h.binding).checkIcon.setVisibility(position == this.selectedPosition ? View.VISIBLE : View.GONE);
    }

}
