/*
 * Forwards each click to the view holder's bindOtherListener with 0. The stored type does not
 * change the call, because all three switch branches are identical.
 */
package app.buyorder;

import android.view.View;

import com.example.barrel_sake.order.ElectronicContractViewHolder;

public final class ElectronicContractClickListener implements View.OnClickListener {

    public final int type;
    public final ElectronicContractViewHolder holder;

    public ElectronicContractClickListener(ElectronicContractViewHolder holder, int type) {
        this.type = type;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                holder.bindOtherListener(view, 0);
                break;
            case 1:
                holder.bindOtherListener(view, 0);
                break;
            default:
                holder.bindOtherListener(view, 0);
        }
    }
}
