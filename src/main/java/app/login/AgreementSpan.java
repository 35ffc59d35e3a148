/*
 * A clickable text span on the login screen that opens a web page in BillWebActivity: kind 0 opens
 * the user agreement and any other kind opens the privacy terms. On click it clears the text
 * view's highlight, takes the URL from the global config or falls back to a built-in address, and
 * sends the URL and a title in a Bundle. Both kinds are drawn without underline.
 */
package app.login;

import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.ConfigModel;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.BillWebActivity;

import app.files.ColorResolver;
import globals.AppGlobals;

public final class AgreementSpan extends ClickableSpan {
    public final int kind;
    public final LoginActivity activity;

    public AgreementSpan(LoginActivity loginActivity, int i) {
        this.kind = i;
        this.activity = loginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(ColorResolver.getColor(this.activity, R.color.transparent));
                }
                ConfigModel configModel = AppGlobals.INSTANCE.config;
                String str = "https://h5.app.example/protocol";
                // The built-in URL is used only while the global config is null. Once a config
                // exists, its getter's value is used, even if it is null or empty.
                if (configModel != null) {
                    str = configModel.getAgreementZj();
                }
                Bundle bundle = new Bundle();
                // The opened activity receives the page under the "url" and "title" keys.
                bundle.putString("url", str);
                bundle.putString("title", this.activity.getString(R.string.user_agreement));
                this.activity.navigateTo(BillWebActivity.class, bundle);
                break;
            default:
                if (view instanceof TextView) {
                    ((TextView) view).setHighlightColor(ColorResolver.getColor(this.activity, R.color.transparent));
                }
                // Same steps as kind 0, with the privacy URL and the privacy title.
                Bundle bundle2 = new Bundle();
                ConfigModel config = AppGlobals.INSTANCE.config;
                String str2 = "https://h5.app.example/privacy";
                if (config != null) {
                    str2 = config.getPolicyZj();
                }
                bundle2.putString("url", str2);
                bundle2.putString("title", this.activity.getString(R.string.privacy_terms));
                this.activity.navigateTo(BillWebActivity.class, bundle2);
                break;
        }
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        switch (this.kind) {
            case 0:
                // super is not called, so ClickableSpan's default link color is not applied
                // either; both kinds only turn the underline off.
                textPaint.setUnderlineText(false);
                break;
            default:
                textPaint.setUnderlineText(false);
                break;
        }
    }
}
