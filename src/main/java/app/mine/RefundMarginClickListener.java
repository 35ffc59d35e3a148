/*
 * Opens a confirmation dialog about the supplier margin on the supplier screen. The state in the
 * activity's application model decides whether the dialog offers a refund application or the
 * cancelling of one.
 */
package app.mine;

import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.FactoryApplyModel;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.common.widget.ConfigDialog;

public final class RefundMarginClickListener implements View.OnClickListener {
    public final BecomeSupplierActivity activity;

    public RefundMarginClickListener(BecomeSupplierActivity becomeSupplierActivity) {
        this.activity = becomeSupplierActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        BecomeSupplierActivity becomeSupplierActivity = this.activity;
        FactoryApplyModel factoryApplyModel = becomeSupplierActivity.applyModel;
        // Until the model has loaded, the click does nothing.
        if (factoryApplyModel == null) {
            return;
        }
        // Only a roleZj of 1 shows a dialog. A refundStateZj of 0 offers the refund request; any
        // other value offers to cancel it. Both dialog listeners reach the activity through this
        // listener's activity field.
        if (factoryApplyModel.getRoleZj() == 1) {
            if (becomeSupplierActivity.applyModel.getRefundStateZj() == 0) {
                new ConfigDialog(becomeSupplierActivity).builder().setTitle(becomeSupplierActivity.getString(R.string.hint)).setContent("退还保证金将不能再发布资产上架 确定退还吗？").setConfirmAndCancelOnListener(new ApplyRefundMarginDialogListener(this)).show();
            } else {
                new ConfigDialog(becomeSupplierActivity).builder().setTitle(becomeSupplierActivity.getString(R.string.hint)).setContent("是否取消申请").setConfirmAndCancelOnListener(new CancelRefundMarginDialogListener(this)).show();
            }
        }
    }
}
