/*
 * Writes a picker choice into OpenAccountFragment, reaching the fragment through the click
 * listener that opened the picker. mode decides how that listener is cast: MerTypeClickListener
 * for 1, and IdTypeClickListener for every other value, 0 included.
 */
package app.wallet.handlers;

import android.view.View;

import com.example.barrel_sake.bean.OptionModel;

/**
 * The choice of a quick-registration picker. Mode 1 (merchant type) shows the label, keeps the
 * value as selectedType and hides the company row for type "04"; any other mode (contact ID type)
 * shows the label and keeps the value as selectedCode.
 */
public final class OptionSelectListener implements app.listeners.OptionSelectListener {
    /**
     * Must be a MerTypeClickListener when mode is 1 and an IdTypeClickListener otherwise, or the
     * cast in onOptionSelected fails.
     */
    public final Object clickListener;
    public final int mode;

    public OptionSelectListener(Object clickListener, int mode) {
        this.clickListener = clickListener;
        this.mode = mode;
    }

    @Override
    public void onOptionSelected(OptionModel model) {
        switch (mode) {
            case 1: {
                OpenAccountFragment fragment = ((MerTypeClickListener) clickListener).fragment;
                fragment.selectedType = model.getValueZj();
                // The row is set before the label, so the label's watcher checks the form with it.
                fragment.binding.layoutCompanyName.setVisibility(
                        "04".equals(fragment.selectedType) ? View.GONE : View.VISIBLE);
                fragment.binding.tvRegisterType.setText(model.getLabelZj());
                break;
            }
            default: {
                OpenAccountFragment fragment = ((IdTypeClickListener) clickListener).fragment;
                // In this branch the label is set before selectedCode changes, the reverse of mode
                // 1's order.
                fragment.binding.tvContactIdType.setText(model.getLabelZj());
                fragment.selectedCode = model.getValueZj();
                break;
            }
        }
    }
}
