/*
 * Handles the decline and accept buttons of the policy dialog shown on the splash screen. Both
 * first dismiss the holder's dialog. The router's target is the SplashActivity: decline finishes
 * it, and accept uses it to record consent and open MainActivity.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.example.barrel_sake.login.SplashActivity;
import com.example.barrel_sake.main.MainActivity;
import app.layout.CallbackRouter;
import app.layout.PolicyDialogHolder;

public final class PolicyDialogClickListener
		implements View.OnClickListener {
	public final PolicyDialogHolder dialogHolder;
	public final int kind;

	public PolicyDialogClickListener(PolicyDialogHolder dialogHolder, int kind) {
		this.kind = kind;
		this.dialogHolder = dialogHolder;
	}

	@Override
	public void onClick(View v) {
		switch (kind) {
			case 0:
				// Policy declined: close the splash screen
				((Dialog) dialogHolder.dialog).dismiss();
				CallbackRouter router = (CallbackRouter) dialogHolder.router;
				// Without a router, the dialog closes but the splash screen stays.
				if (router != null) {
					((SplashActivity) router.target).finish();
				}
				break;
			default:
				// Policy accepted: remember it and open the main screen
				((Dialog) dialogHolder.dialog).dismiss();
				CallbackRouter callbackRouter = (CallbackRouter) dialogHolder.router;
				if (callbackRouter != null) {
					SplashActivity activity = (SplashActivity) callbackRouter.target;
					// The flag is stored in the private preferences file named here; apply writes
					// it in the background.
					SharedPreferences preferences = activity.getSharedPreferences("SEAL_BRIGADE", Context.MODE_PRIVATE);
					preferences.edit().putBoolean("barrel_sake_isReadPolicy", true).apply();
					// The splash activity is finished after MainActivity is requested, so going
					// back from the main screen does not return to it.
					activity.navigateTo(MainActivity.class, null);
					activity.finish();
				}
				break;
		}
	}
}
