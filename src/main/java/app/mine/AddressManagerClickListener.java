/*
 * Handles the two clicks of the address list screen: code 0 closes it, and any other code opens
 * the add-address screen through the activity's result launcher.
 */
package app.mine;

import android.content.Intent;
import android.view.View;

import com.example.barrel_sake.mine.AddAddressActivity;
import com.example.barrel_sake.mine.AddressMangerActivity;

public final class AddressManagerClickListener implements View.OnClickListener {
    public final int action;
    public final AddressMangerActivity activity;

    public AddressManagerClickListener(AddressMangerActivity addressMangerActivity, int i) {
        this.action = i;
        this.activity = addressMangerActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        AddressMangerActivity addressMangerActivity = this.activity;
        switch (this.action) {
            case 0:
                addressMangerActivity.finish();
                return;
            default:
                // Launching through addAddressLauncher rather than startActivity lets the activity
                // receive a result when the add screen returns.
                addressMangerActivity.addAddressLauncher.launch(new Intent(addressMangerActivity, AddAddressActivity.class));
                return;
        }
    }
}
