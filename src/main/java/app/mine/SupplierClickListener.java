/*
 * Handles the supplier screen's clicks by action code: 0 closes the screen, 1 opens the settlement
 * agreement, 2 toggles the agreement checkbox, and any other code starts payment. Every branch
 * except closing reads the application model or the protocolAgreed flag kept on the activity. The
 * payment branch does nothing until that model has loaded.
 */
package app.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.FactoryApplyModel;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;

public final class SupplierClickListener implements View.OnClickListener {
    public final int action;
    public final BecomeSupplierActivity activity;

    public SupplierClickListener(BecomeSupplierActivity becomeSupplierActivity, int i) {
        this.action = i;
        this.activity = becomeSupplierActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        BecomeSupplierActivity becomeSupplierActivity = this.activity;
        switch (this.action) {
            case 0:
                becomeSupplierActivity.finish();
                return;
            case 1:
                FactoryApplyModel factoryApplyModel = becomeSupplierActivity.applyModel;
                // With no model, or an empty agreement URL, the click is ignored. Otherwise the
                // URL and a fixed page title go to BillWebActivity.
                if (factoryApplyModel != null && !TextUtils.isEmpty(factoryApplyModel.getSettlementAgreementZj())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", becomeSupplierActivity.applyModel.getSettlementAgreementZj());
                    bundle.putString("title", "入驻协议条款");
                    becomeSupplierActivity.navigateTo(BillWebActivity.class, bundle);
                    return;
                }
                return;
            case 2:
                // The flag and its icon change together, so the payment branch, which reads
                // protocolAgreed, matches what the user sees.
                boolean agreed = !becomeSupplierActivity.protocolAgreed;
                becomeSupplierActivity.protocolAgreed = agreed;
                becomeSupplierActivity.binding.ivAgreeProtocol.setImageResource(agreed ? R.mipmap.icon_supplier_choose : R.mipmap.icon_supplier_choose_def);
                return;
            default:
                FactoryApplyModel factoryApplyModel2 = becomeSupplierActivity.applyModel;
                if (factoryApplyModel2 != null) {
                    // Three cases are checked in order. roleZj 1 with refundStateZj 2 needs the
                    // agreement and then shows payment info. Otherwise, stateZj 4 opens the
                    // receipt upload screen with no agreement check. Anything else needs the
                    // agreement and then shows payment info. For example, roleZj 1, refundStateZj
                    // 2 and stateZj 4 together take the first case, not the upload.
                    if (factoryApplyModel2.getRoleZj() == 1 && becomeSupplierActivity.applyModel.getRefundStateZj() == 2) {
                        if (!becomeSupplierActivity.protocolAgreed) {
                            // Without agreement, layoutAgreeProtocol is shaken instead of going on
                            // to payment.
                            BecomeSupplierActivity.shakeLayout(becomeSupplierActivity, becomeSupplierActivity.binding.layoutAgreeProtocol);
                            return;
                        }
                        FactoryApplyModel factoryApplyModel3 = becomeSupplierActivity.applyModel;
                        if (factoryApplyModel3 != null) {
                            // The amount and the list of pay types come straight from the model.
                            BecomeSupplierActivity.showPayInfo(becomeSupplierActivity, factoryApplyModel3.getAmountZj(), becomeSupplierActivity.applyModel.getPayTypeListZj());
                            return;
                        }
                        return;
                    } else if (becomeSupplierActivity.applyModel.getStateZj() == 4) {
                        Intent intent = new Intent(becomeSupplierActivity, UploadPaymentReceiptActivity.class);
                        Bundle bundle2 = new Bundle();
                        // A type of 0 goes in the extras. Launching through payLauncher lets the
                        // activity act on the upload screen's result.
                        bundle2.putInt("type", 0);
                        intent.putExtras(bundle2);
                        becomeSupplierActivity.payLauncher.launch(intent);
                        return;
                    } else if (!becomeSupplierActivity.protocolAgreed) {
                        BecomeSupplierActivity.shakeLayout(becomeSupplierActivity, becomeSupplierActivity.binding.layoutAgreeProtocol);
                        return;
                    } else {
                        FactoryApplyModel factoryApplyModel4 = becomeSupplierActivity.applyModel;
                        if (factoryApplyModel4 != null) {
                            BecomeSupplierActivity.showPayInfo(becomeSupplierActivity, factoryApplyModel4.getAmountZj(), becomeSupplierActivity.applyModel.getPayTypeListZj());
                            return;
                        }
                        return;
                    }
                }
                return;
        }
    }
}
