/*
 * Handles the reset and confirm buttons of the mall filter popup. The FilterAdapter's
 * selectedValue maps each filter key to the MallFilterTypeAdapter for that option group. Reset
 * clears every group's selection and sends an empty string to the popup's binding. Confirm builds
 * one key/valueList entry for each group that has a selection, turns the list into JSON with Gson,
 * and closes the popup.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.dialog.MallFilterPopup;
import com.example.common.util.CollectionUtils;
import com.google.gson.Gson;
import app.adapter.FilterAdapter;
import app.adapter.MallFilterTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class MallFilterClickListener
		implements View.OnClickListener {

	public final int kind;
	public final MallFilterPopup popup;
	public final FilterAdapter adapter;

	public MallFilterClickListener(MallFilterPopup popup, FilterAdapter adapter, int kind) {
		this.kind = kind;
		this.popup = popup;
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				// Reset: clear every option group and report an empty filter
				if (popup.binding != null) {
					// selectedValue is read as a map from filter key to that group's option
					// adapter.
					HashMap<String, MallFilterTypeAdapter> optionAdapterMap = (HashMap<String, MallFilterTypeAdapter>) adapter.selectedValue;
					if (!optionAdapterMap.isEmpty()) {
						Set<String> keys = optionAdapterMap.keySet();
						for (String key : keys) {
							MallFilterTypeAdapter optionAdapter = (MallFilterTypeAdapter) optionAdapterMap.get(key);
							if (optionAdapter != null) optionAdapter.selectPosition(-1);
						}
					}
					// This is sent whether or not any group exists, so the caller learns of the
					// reset; the popup stays open.
					popup.binding.onResult("");
				}
				break;
			default:
				// Confirm: report the selected value of each group as JSON
				if (popup.binding != null) {
					ArrayList<Map<String, String>> resultList = new ArrayList<>();
					HashMap<String, MallFilterTypeAdapter> optionAdapterMap = (HashMap<String, MallFilterTypeAdapter>) adapter.selectedValue;
					if (!optionAdapterMap.isEmpty()) {
						Set<String> keys = optionAdapterMap.keySet();
						for (String key : keys) {
							Map<String, String> itemMap = new HashMap<>();
							MallFilterTypeAdapter optionAdapter = (MallFilterTypeAdapter) optionAdapterMap.get(key);
							if (optionAdapter != null) {
								ArrayList<String> newList = new ArrayList<>();
								// Each group adds at most one value: the option at its
								// selectedPosition, if there is one.
								OptionModel option = optionAdapter.getItem(optionAdapter.selectedPosition);
								if (option != null) newList.add(option.getValueZj());
								if (!CollectionUtils.isEmpty(newList)) {
									String value = CollectionUtils.join(newList);
									itemMap.put("key", key);
									itemMap.put("valueList", value);
									resultList.add(itemMap);
								}
							}
						}
					}
					// If no group has a selection, nothing is sent, but the popup still closes.
					// For example, with two groups where only one has a selection, the JSON array
					// holds one object with that group's key and valueList.
					if (!resultList.isEmpty()) {
						String data = new Gson().toJson(resultList);
						popup.binding.onResult(data);
					}
					popup.dismiss();
				}
				break;
		}
	}
}
