/*
 * Renders one deposit or withdrawal record row. createBinding requires four text views and fails
 * naming the first one missing. bindTo fills amount, time, style name and state name from the
 * record, with the amount's sign and color chosen by its type.
 */
package com.example.barrel_sake.wallet;

import databinding.ItemDepositWithdrawalBinding;
import views.ViewFinder;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.DepositWithdrawalRecordModel;
import com.example.common.base.BaseViewHolder;
import com.example.common.base.MultiTypeAdapter;

public class DepositWithdrawalRecordViewHolder extends BaseViewHolder<DepositWithdrawalRecordModel, ItemDepositWithdrawalBinding> {

    public DepositWithdrawalRecordViewHolder(Context context, ViewGroup parent) {
        super(context, createBinding(context, parent));
    }

    // Inflates the item layout and fails with the resource name of the first missing view
    private static ItemDepositWithdrawalBinding createBinding(Context context, ViewGroup parent) {
        // Inflated against parent without attaching, as RecyclerView requires for item views.
        View root = LayoutInflater.from(context).inflate(R.layout.item_deposit_withdrawal_record, parent, false);
        int id = R.id.tv_amount;
        TextView tvAmount = (TextView) ViewFinder.findChildViewById(id, root);
        if (tvAmount != null) {
            id = R.id.tv_state;
            TextView tvState = (TextView) ViewFinder.findChildViewById(id, root);
            if (tvState != null) {
                id = R.id.tv_style;
                TextView tvStyle = (TextView) ViewFinder.findChildViewById(id, root);
                if (tvStyle != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewFinder.findChildViewById(id, root);
                    if (tvTime != null) {
                        return new ItemDepositWithdrawalBinding((ConstraintLayout) root, tvAmount, tvState, tvStyle, tvTime);
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void bindTo(int position, DepositWithdrawalRecordModel data, MultiTypeAdapter adapter) {

        // Type 1 selects the first color and any other type value the second.
        mBinding.tvAmount.setTextColor(Color.parseColor(data.getTypeZj() == 1 ? "#6CC4A9" : "#CB5656"));

        // The sign follows the same test, for example type 1 with amount 100.00 shows +100.00 and
        // type 2 shows -100.00.
        mBinding.tvAmount.setText((data.getTypeZj() == 1 ? "+" : "-") + data.getAmountZj());
        // Time, style and state are shown as the model's strings, with no formatting here.
        mBinding.tvTime.setText(data.getCreateTimeZj());
        mBinding.tvStyle.setText(data.getStyleNameZj());

        mBinding.tvState.setText(data.getStateNameZj());

    }

}
