/*
 * Runs the phone-and-code login screen. createBinding inflates the layout and checks every
 * required view, then initViews wires click listeners, styles the agreement sentence and prefills
 * the phone number saved in shared preferences. refreshButtonStates derives the enabled state of
 * the send-code and login buttons from the two input fields, and initViews calls it once at the
 * end so the first state matches the prefilled number. hasSavedPhone records whether a number was
 * restored, and onDestroy cancels the send button's countdown.
 */
package com.example.barrel_sake.login;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.Toolbar;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.example.barrel_sake.R;
import com.example.barrel_sake.widget.ClearEditText;
import com.example.barrel_sake.widget.TimeCountDown;
import com.example.common.app.BCApplication;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.noober.background.view.BLLinearLayout;

import app.callback.CallbackDispatcher;
import app.databinding.LoginBinding;
import app.listeners.TextInputWatcher;
import app.login.AgreementSpan;
import app.login.CountDownListener;
import app.login.LoginClickListener;
import views.ViewFinder;

public class LoginActivity extends BaseActivity<LoginBinding> {

    /**
     * 是否有已保存的手机号
     */
    public boolean hasSavedPhone;

    /**
     * 活动结果启动器
     */
    public final ActivityResultLauncher resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackDispatcher(this, 5));

    /**
     * Looks up each required child in order and reassigns id before every lookup, so a missing
     * view is named exactly in the exception below. iv_logo, layout_phone and layout_phone_code
     * must exist even though the binding does not keep them.
     */
    @Override
    public final ViewBinding createBinding(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_login, null, false);
        int id = R.id.et_phone;
        ClearEditText etPhone = (ClearEditText) ViewFinder.findChildViewById(id, view);
        if (etPhone != null) {
            id = R.id.et_phone_code;
            ClearEditText etPhoneCode = (ClearEditText) ViewFinder.findChildViewById(id, view);
            if (etPhoneCode != null) {
                id = R.id.iv_agree_protocol;
                ImageView ivAgreeProtocol = (ImageView) ViewFinder.findChildViewById(id, view);
                if (ivAgreeProtocol != null) {
                    id = R.id.iv_logo;
                    if ((ImageView) ViewFinder.findChildViewById(id, view) != null) {
                        id = R.id.layout_phone;
                        if ((BLLinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                            id = R.id.layout_phone_code;
                            if ((BLLinearLayout) ViewFinder.findChildViewById(id, view) != null) {
                                id = R.id.layout_toolbar;
                                Toolbar layoutToolbar = (Toolbar) ViewFinder.findChildViewById(id, view);
                                if (layoutToolbar != null) {
                                    id = R.id.tv_login;
                                    MediumBoldTextView tvLogin = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                                    if (tvLogin != null) {
                                        id = R.id.tv_phone_code;
                                        TextView tvPhoneCode = (TextView) ViewFinder.findChildViewById(id, view);
                                        if (tvPhoneCode != null) {
                                            id = R.id.tv_phone_send;
                                            TimeCountDown tvPhoneSend = (TimeCountDown) ViewFinder.findChildViewById(id, view);
                                            if (tvPhoneSend != null) {
                                                id = R.id.tv_protocol;
                                                TextView tvProtocol = (TextView) ViewFinder.findChildViewById(id, view);
                                                if (tvProtocol != null) {
                                                    return new LoginBinding((FrameLayout) view, etPhone, etPhoneCode,
                                                            ivAgreeProtocol, layoutToolbar, tvLogin, tvPhoneCode,
                                                            tvPhoneSend, tvProtocol);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. id still holds that view's ID, so
        // getResourceName yields its full resource name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        setStatusBar(true, false);
        // The five LoginClickListener registrations differ only by their integer code (0 to 4),
        // one per view: toolbar navigation, code label, send, agreement icon and login.
        binding.layoutToolbar.setNavigationOnClickListener(new LoginClickListener(this, 0));

        binding.tvPhoneCode.setOnClickListener(new LoginClickListener(this, 1));

        // 获取验证码
        binding.tvPhoneSend.setOnClickListener(new LoginClickListener(this, 2));

        // The countdown listener goes on the same TimeCountDown view that onDestroy later cancels.
        binding.tvPhoneSend.setOnTimerCountDownListener(new CountDownListener(this));

        binding.ivAgreeProtocol.setOnClickListener(new LoginClickListener(this, 3));

        // 点击登陆按钮
        binding.tvLogin.setOnClickListener(new LoginClickListener(this, 4));

        binding.layoutToolbar.setTitle("");
        String u = getString(R.string.user_agreement);
        String p = getString(R.string.privacy_terms);
        String info = getString(R.string.login_agreement);

        TextView textView = binding.tvProtocol;
        // indexOf returns -1 when the sentence lacks a name, and setSpan then throws.
        // login_agreement must therefore contain user_agreement and privacy_terms verbatim in
        // every locale, and only the first occurrence of each is styled.
        int indexOfU = info.indexOf(u);
        int indexOfP = info.indexOf(p);

        SpannableString spanString = new SpannableString(info);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpanU = new ForegroundColorSpan(getColor(R.color.white));
        ForegroundColorSpan foregroundColorSpanP = new ForegroundColorSpan(getColor(R.color.white));
        // Both names get the same treatment: white colour, 12 dp size, an underline and an
        // AgreementSpan.
        spanString.setSpan(foregroundColorSpanU, indexOfU, indexOfU + u.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(foregroundColorSpanP, indexOfP, indexOfP + p.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体绝对大小
        AbsoluteSizeSpan absoluteSpanU = new AbsoluteSizeSpan(12, true);
        // The true flag makes 12 a density-independent size, so it scales with screen density.
        spanString.setSpan(absoluteSpanU, indexOfU, indexOfU + u.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpanU = new UnderlineSpan();
        // Underlines use EXCLUSIVE_EXCLUSIVE while the other spans use EXCLUSIVE_INCLUSIVE. The
        // flags only matter if text is inserted at a span's end, and no code here edits the string
        // afterwards.
        spanString.setSpan(underlineSpanU, indexOfU, indexOfU + u.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体绝对大小
        AbsoluteSizeSpan absoluteSpanP = new AbsoluteSizeSpan(12, true);
        spanString.setSpan(absoluteSpanP, indexOfP, indexOfP + p.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        UnderlineSpan underlineSpanP = new UnderlineSpan();
        spanString.setSpan(underlineSpanP, indexOfP, indexOfP + p.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Codes 0 and 1 tell the user agreement span from the privacy terms span.
        AgreementSpan agreementSpan0 = new AgreementSpan(this, 0);
        AgreementSpan agreementSpan1 = new AgreementSpan(this, 1);
        spanString.setSpan(agreementSpan0, indexOfU, indexOfU + u.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        spanString.setSpan(agreementSpan1, indexOfP, indexOfP + p.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        // Taps on the text reach clickable spans only once LinkMovementMethod is installed, which
        // the next call does.
        textView.setText(spanString);
        //必须要有
        binding.tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());

        // 手机号
        binding.etPhone.addTextChangedListener(new TextInputWatcher(this, 6));

        // 验证码
        binding.etPhoneCode.addTextChangedListener(new TextInputWatcher(this, 6));

        // 记住的手机号
        String isRemember = BCApplication.getApplication().getSharedPreferences("SEAL_BRIGADE",
                Context.MODE_PRIVATE).getString("HLL_PHONE_ACCOUNT", "");
        // Prefills the number stored under HLL_PHONE_ACCOUNT. When nothing is stored, the empty
        // default leaves the field blank.
        binding.etPhone.setText(isRemember);
        // 如果用户之前保存过手机号 则设置已经保存过手机号为true
        hasSavedPhone = !TextUtils.isEmpty(isRemember);
        // Uses icon_choose_options when a number was restored and icon_select_def otherwise.
        // hasSavedPhone keeps the same condition for later code.
        binding.ivAgreeProtocol.setImageResource(hasSavedPhone ?
                R.mipmap.icon_choose_options : R.mipmap.icon_select_def);
        // Runs after the prefill so the buttons reflect the restored number rather than an empty
        // field.
        refreshButtonStates();
    }

    /**
     * 刷新按钮转态
     */
    public final void refreshButtonStates() {
        // Both fields are trimmed, so blanks alone count as empty. Example: phone "138" with an
        // empty code field gives phoneState false, so login stays disabled while send is enabled.
        String phone = binding.etPhone.getText().toString().trim();

        // The phone field drives the send button only while its text equals get_verify_code. With
        // any other text, its enabled state is left unchanged.
        boolean showsGetCode = binding.tvPhoneSend.getText().equals(getString(R.string.get_verify_code));
        if (showsGetCode) {
            // 验证码
            binding.tvPhoneSend.setEnabled(!TextUtils.isEmpty(phone));
        }

        // 手机号
        boolean phoneState = !(TextUtils.isEmpty(phone) ||
                TextUtils.isEmpty(binding.etPhoneCode.getText().toString().trim()));
        // 登录按钮
        binding.tvLogin.setEnabled(phoneState);
    }

    @Override
    public final void onDestroy() {
        // super.onDestroy runs first. The null check then guards the cancel call on the send
        // button's TimeCountDown.
        super.onDestroy();
        if (binding.tvPhoneSend != null) {
            binding.tvPhoneSend.cancel();
        }
    }
}
