/*
 * Item click listener for a filter option list. Whatever kind it was built with, it moves the
 * MallFilterTypeAdapter's selection to the tapped position.
 */
package app.listeners;

import android.view.View;

import com.example.barrel_sake.bean.OptionModel;
import base.ItemAdapter;
import base.ItemClickListener;
import app.adapter.MallFilterTypeAdapter;

public final class OptionSelectListener2
		implements ItemClickListener {
	public final int kind;
	public final MallFilterTypeAdapter adapter;

	public OptionSelectListener2(MallFilterTypeAdapter adapter, int kind) {
		this.kind = kind;
		this.adapter = adapter;
	}

	@Override
	public void onItemClick(ItemAdapter adapter, View view, int position) {
		switch (kind) {
			case 0:
				// The selection goes to the adapter given at construction, not the adapter passed
				// into the callback.
				this.adapter.selectPosition(position);
				break;
			default:
				OptionModel filter = (OptionModel) adapter.getItem(position);
				this.adapter.selectPosition(position);
				break;
		}
	}
}
