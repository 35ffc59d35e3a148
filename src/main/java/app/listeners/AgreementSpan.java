/*
 * Makes a stretch of text in the policy dialog clickable: kind 0 opens the user agreement, and any
 * other kind opens the privacy terms. Each one opens in BillWebActivity with a "url" and a "title"
 * extra. The dialog holder's activity is used as a SplashActivity for colors, strings and the
 * launch.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.login.SplashActivity;
import com.example.barrel_sake.main.BillWebActivity;
import com.example.common.util.CollectionUtils;
import app.files.ColorResolver;
import globals.AppGlobals;
import app.layout.PolicyDialogHolder;

public final class AgreementSpan extends ClickableSpan {
	/**
	 * A value of 0 selects the user agreement, and any other value selects the privacy terms.
	 */
	public final int kind;
	public final PolicyDialogHolder holder;

	public AgreementSpan(PolicyDialogHolder holder, int kind) {
		this.kind = kind;
		this.holder = holder;
	}

	@Override
	public void onClick(View widget) {
		switch (kind) {
			case 0:
				// A transparent highlight hides the colored block that a TextView draws behind a
				// link while it is pressed.
				if (widget instanceof TextView) {
					((TextView) widget).setHighlightColor(ColorResolver.getColor((SplashActivity) holder.activity, R.color.transparent));
				}
				ConfigModel config = AppGlobals.INSTANCE.config;
				// If AppGlobals has no config loaded yet, a fixed agreement address is used
				// instead.
				String url = config != null ? config.getAgreementZj() : "https://h5.policy.example/protocol";
				Bundle bundle = new Bundle();
				bundle.putString("url", url);
				bundle.putString("title", CollectionUtils.getString((SplashActivity) holder.activity, R.string.user_agreement));
				// The cast throws if the holder's activity is not a SplashActivity.
				Intent intent = new Intent((SplashActivity) holder.activity, BillWebActivity.class);
				intent.putExtras(bundle);
				((SplashActivity) holder.activity).startActivity(intent);
				break;
			default:
				if (widget instanceof TextView) {
					((TextView) widget).setHighlightColor(ColorResolver.getColor((SplashActivity) holder.activity, R.color.transparent));
				}
				Bundle bundle1 = new Bundle();
				ConfigModel model = AppGlobals.INSTANCE.config;
				String urlZj = model != null ? model.getPolicyZj() : "https://h5.policy.example/privacy";
				bundle1.putString("url", urlZj);
				bundle1.putString("title", CollectionUtils.getString((SplashActivity) holder.activity, R.string.privacy_terms));
				Intent intent1 = new Intent((SplashActivity) holder.activity, BillWebActivity.class);
				intent1.putExtras(bundle1);
				((SplashActivity) holder.activity).startActivity(intent1);
				break;
		}
	}

	@Override
	public void updateDrawState(TextPaint ds) {
		switch (kind) {
			case 0:
				ds.setUnderlineText(false);
				break;
			default:
				ds.setUnderlineText(false);
				break;
		}
	}
}
