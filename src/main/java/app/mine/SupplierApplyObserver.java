/*
 * Applies supplier-application responses to the supplier screen. Every action code, 0 to 3 or any
 * other, runs the same two steps: it stores the returned FactoryApplyModel on the activity, then
 * refreshes the screen from it through updateApplyState. Code 0 follows an apply-refund request
 * and code 3 follows a cancel request.
 */
package app.mine;

import android.content.Context;

import com.example.barrel_sake.bean.FactoryApplyModel;
import com.example.barrel_sake.mine.BecomeSupplierActivity;
import com.example.common.retrofit.DialogObserver;

public final class SupplierApplyObserver extends DialogObserver {
    public final int action;
    public final BecomeSupplierActivity activity;

    public SupplierApplyObserver(BecomeSupplierActivity becomeSupplierActivity, Context context, int i) {
        super(context);
        this.action = i;
        this.activity = becomeSupplierActivity;
    }

    @Override
    public final void onNext(Object obj) {
        int i = this.action;
        BecomeSupplierActivity becomeSupplierActivity = this.activity;
        switch (i) {
            case 0:
                // The model is stored before updateApplyState runs, so click listeners that read
                // applyModel later see the same state the screen shows.
                becomeSupplierActivity.applyModel = (FactoryApplyModel) obj;
                BecomeSupplierActivity.updateApplyState(becomeSupplierActivity, becomeSupplierActivity.applyModel);
                return;
            case 1:
                becomeSupplierActivity.applyModel = (FactoryApplyModel) obj;
                BecomeSupplierActivity.updateApplyState(becomeSupplierActivity, becomeSupplierActivity.applyModel);
                return;
            case 2:
                becomeSupplierActivity.applyModel = (FactoryApplyModel) obj;
                BecomeSupplierActivity.updateApplyState(becomeSupplierActivity, becomeSupplierActivity.applyModel);
                return;
            default:
                becomeSupplierActivity.applyModel = (FactoryApplyModel) obj;
                BecomeSupplierActivity.updateApplyState(becomeSupplierActivity, becomeSupplierActivity.applyModel);
                return;
        }
    }
}
