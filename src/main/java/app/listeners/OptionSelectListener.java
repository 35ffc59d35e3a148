/*
 * Single-method callback that is handed an OptionModel when an option is selected.
 */
package app.listeners;

import com.example.barrel_sake.bean.OptionModel;

public interface OptionSelectListener {
    void onOptionSelected(OptionModel model);
}
