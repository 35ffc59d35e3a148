/*
 * Forwards clicks from an address row to its view holder. Each action code, 0, 1 or any other,
 * makes the same call, bindOtherListener with the clicked view and 0, so the code passed to the
 * constructor does not change what a click does.
 */
package app.mine;

import android.view.View;

import com.example.barrel_sake.mine.AddressMangerViewHolder;

public final class AddressViewHolderClickListener implements View.OnClickListener {
    public final int action;
    public final AddressMangerViewHolder holder;

    public AddressViewHolderClickListener(AddressMangerViewHolder addressMangerViewHolder, int i) {
        this.action = i;
        this.holder = addressMangerViewHolder;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AddressMangerViewHolder addressMangerViewHolder = this.holder;
        switch (this.action) {
            case 0:
                addressMangerViewHolder.bindOtherListener(view, 0);
                return;
            case 1:
                addressMangerViewHolder.bindOtherListener(view, 0);
                return;
            default:
                addressMangerViewHolder.bindOtherListener(view, 0);
                return;
        }
    }
}
