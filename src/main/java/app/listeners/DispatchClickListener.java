/*
 * Serves as one shared click handler for many screens, where the kind fixed at construction
 * selects the type target is cast to and what the click does. Most kinds finish an activity or
 * dismiss a dialog, and some pass the click to a view holder's bindOtherListener. A few do more:
 * copy courier text, validate and confirm a bank card bind, step back through account-opening
 * pages, request a registration SMS code, or open the receipt picker. The target must match the
 * type its kind expects, or the cast throws ClassCastException.
 */
package app.listeners;

import app.databinding.AccountStepBinding;
import app.databinding.FragmentBindBankBinding;
import app.databinding.BannerImageLoader;
import app.databinding.CourierItemBinding;
import app.databinding.ActivitySearchBinding;
import app.adapter.PhotoGridAdapter;
import app.mine.UploadReceiptHolder;
import app.mine.UploadReceiptConfirmListener;
import app.wallet.handlers.AccountRegisterObserver;
import app.wallet.handlers.BindBankFragment;
import app.wallet.handlers.OpenAccountFragment;
import app.wallet.handlers.SmsCodeConfirmListener;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.example.barrel_sake.R;
import com.example.barrel_sake.dialog.ChooseOptionsPopup;
import com.example.barrel_sake.dialog.DelBankCardPopup;
import com.example.barrel_sake.goods.SearchActivity;
import com.example.barrel_sake.goods.TestReportActivity;
import com.example.barrel_sake.login.SelectCountryActivity;
import com.example.barrel_sake.login.SelectCountryViewHolder;
import com.example.barrel_sake.mine.FundFlowActivity;
import com.example.barrel_sake.mine.MessageActivity;
import com.example.barrel_sake.mine.PointsDetailsActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.ApplyDeliveryActivity;
import com.example.barrel_sake.order.BuyOrderViewHolder;
import com.example.barrel_sake.order.CourierDetailActivity;
import com.example.barrel_sake.order.CourierViewHolder;
import com.example.barrel_sake.order.DelayedExchangeActivity;
import com.example.barrel_sake.order.ElectronicContractActivity;
import com.example.barrel_sake.order.GoodsIdHashActivity;
import com.example.barrel_sake.order.OrderActivity;
import com.example.barrel_sake.wallet.BankCardViewHolder;
import com.example.barrel_sake.wallet.OpenAccountActivity;
import com.example.barrel_sake.wallet.RechargeActivity;
import com.example.common.base.LoadingTransformer;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;
import com.example.common.widget.ConfigDialog;
import com.google.android.material.internal.NavigationMenuItemView;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarMenuView;
import com.lxj.xpopup.XPopup;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;

import app.res.ColorStateListLoader;

import http.ApiClient;

import app.detection.DetectionDataBinding;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Locale;


public final class DispatchClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * This is kept as Object because its real type depends on kind; nothing checks that the two
     * agree.
     */
    public final Object target;

    public DispatchClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((ChooseOptionsPopup) target).dismiss();
                return;
            // Kinds 1 and 2 act the same, dismissing the Dialog held by a BannerImageLoader.
            case 1:
                ((Dialog) ((BannerImageLoader) target).dialog).dismiss();
                return;
            case 2:
                ((Dialog) ((BannerImageLoader) target).dialog).dismiss();
                return;
            case 3: {
                SearchActivity activity = (SearchActivity) target;
                ActivitySearchBinding binding = (ActivitySearchBinding) activity.binding;
                // The keyboard is hidden through the search field's window token before finish, so
                // it does not remain on screen after the activity closes.
                View focus = binding.etSearch;
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                activity.finish();
                return;
            }
            case 4:
                ((TestReportActivity) target).finish();
                return;
            case 5:
                ((SelectCountryActivity) target).finish();
                return;
            // The view holder kinds pass the clicked view and 0 to bindOtherListener, leaving the
            // action to the holder.
            case 6:
                ((SelectCountryViewHolder) target).bindOtherListener(view, 0);
                return;
            case 7:
                ((FundFlowActivity) target).finish();
                return;
            case 8:
                ((MessageActivity) target).finish();
                return;
            case 9:
                ((PointsDetailsActivity) target).finish();
                return;
            case 10:
                ((ApplyDeliveryActivity) target).finish();
                return;
            case 11:
                ((BuyOrderViewHolder) target).bindOtherListener(view, 0);
                return;
            case 12:
                ((CourierDetailActivity) target).finish();
                return;
            case 13: {
                CourierViewHolder holder = (CourierViewHolder) target;
                CourierItemBinding binding = (CourierItemBinding) holder.mBinding;
                // The courier text is trimmed first, so text made only of whitespace counts as
                // empty and shows the copy_fail toast instead of copying.
                String content = binding.courierInfo.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    ClipboardManager clipboard = (ClipboardManager) holder.mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip label is null; only the text is placed on the clipboard.
                    ClipData clip = ClipData.newPlainText(null, content);
                    clipboard.setPrimaryClip(clip);
                    ToastUtil.showIfNotEmpty(holder.mContext, ColorStateListLoader.getString(holder.mContext, R.string.copy_success));
                } else {
                    ToastUtil.showIfNotEmpty(holder.mContext, ColorStateListLoader.getString(holder.mContext, R.string.copy_fail));
                }
                return;
            }
            case 14:
                ((DelayedExchangeActivity) target).finish();
                return;
            case 15:
                ((ElectronicContractActivity) target).finish();
                return;
            case 16:
                ((GoodsIdHashActivity) target).finish();
                return;
            case 17:
                ((OrderActivity) target).finish();
                return;
            case 18:
                ((BankCardViewHolder) target).bindOtherListener(view, 0);
                return;
            case 19: {
                BindBankFragment fragment = (BindBankFragment) target;
                FragmentBindBankBinding b = (FragmentBindBankBinding) fragment.binding;
                // The first password is read through CollectionUtils.getText and the second is
                // trimmed here. On a mismatch only the toast is shown, and no dialog or popup
                // opens.
                String pwdFirst = CollectionUtils.getText(b.etPassword);
                String pwdSecond = b.etConfirmPassword.getText().toString().trim();
                if (!pwdFirst.equals(pwdSecond)) {
                    ToastUtil.showIfNotEmpty(fragment.getContext(), "两次密码不一致");
                    return;
                }
                // Card types other than "04" and "05" get the draggable DelBankCardPopup for SMS
                // entry. Those two instead get a ConfigDialog whose confirm is handled by
                // SmsCodeConfirmListener.
                if (!fragment.selectedCardType.equals("04") && !fragment.selectedCardType.equals("05")) {
                    // Spaces are stripped from the card number so the last-four slice counts
                    // characters of the number only.
                    String cardNo = fragment.binding.etCardNumber.getText().toString().replaceAll(" ", "");
                    String phone = fragment.binding.etPhone.getText().toString();
                    String bankName = fragment.binding.etBankName.getText().toString() + "(%s)";
                    // "6222 0000 1234" becomes "622200001234" and yields "1234"; a number of four
                    // or fewer characters is used whole.
                    String last4 = cardNo.length() > 4 ? cardNo.substring(cardNo.length() - 4, cardNo.length()) : cardNo;
                    // bankName ends with the "(%s)" appended above, so a bank name "Bank" and
                    // last4 "1234" display as "Bank(1234)".
                    String display = String.format(Locale.getDefault(), bankName, last4);

                    XPopup.Builder builder = new XPopup.Builder(fragment.getContext())
                            .dismissOnBackPressed(true)
                            .dismissOnTouchOutside(true)
                            .autoOpenSoftInput(false);
                    // applyStyle takes the builder configured so far and returns the one that is
                    // further configured and used to build the popup.
                    builder = CollectionUtils.applyStyle(fragment.getContext(), R.color.background_info_two, builder, true, false)
                            .enableDrag(true)
                            .isThreeDrag(false);
                    DelBankCardPopup popup = new DelBankCardPopup(fragment.getContext(), display, phone);
                    // The listener carries the fragment, phone and card number, so the popup's
                    // resend and submit clicks can call back into this fragment.
                    popup.listener = new DetectionDataBinding(fragment, phone, cardNo, 7, false);
                    // The result of asCustom is stored on the fragment as delCardPopup before it
                    // is shown, so the fragment holds a reference to the open popup.
                    fragment.delCardPopup = (DelBankCardPopup) builder.asCustom(popup);
                    fragment.delCardPopup.show();
                    return;
                }
                // The same number cleanup and last-four formatting are repeated for the "04" and
                // "05" card types.
                String visaCardNo = fragment.binding.etCardNumber.getText().toString().replaceAll(" ", "");
                String visaPhone = fragment.binding.etPhone.getText().toString();
                String visaBankName = fragment.binding.etBankName.getText().toString() + "(%s)";
                String visaLast4 = visaCardNo.length() > 4 ? visaCardNo.substring(visaCardNo.length() - 4, visaCardNo.length()) : visaCardNo;
                String visaDisplay = String.format(Locale.getDefault(), visaBankName, visaLast4);

                ConfigDialog dialog = new ConfigDialog(fragment.getContext()).builder()
                        .setTitle("绑定银行卡")
                        .setContent(visaDisplay);
                dialog.setConfirmAndCancelOnListener(new SmsCodeConfirmListener(fragment, visaPhone, visaCardNo));
                dialog.show();
                return;
            }
            // This handles back on the account-opening screen. The keyboard is hidden first. While
            // currentPage is above 0, it steps back one page and calls updateSeekBar, e.g. page 2
            // goes to 1; on page 0 the activity finishes.
            case 20: {
                OpenAccountActivity oa = (OpenAccountActivity) target;
                CollectionUtils.hideKeyboard(oa);
                int page = oa.currentPage;
                if (page > 0) {
                    oa.currentPage = page - 1;
                    oa.updateSeekBar();
                } else {
                    oa.finish();
                }
                return;
            }
            case 21: {
                OpenAccountFragment oaFragment = (OpenAccountFragment) target;
                // The registration SMS body takes merType and contactIdType from the fragment's
                // selected values, and the contact fields through CollectionUtils.putText.
                HashMap<String, Object> params = new HashMap<>();
                params.put("merType", oaFragment.selectedType);
                CollectionUtils.putText(oaFragment.binding.etName, params, "contactName");
                CollectionUtils.putText(oaFragment.binding.etContactIdNumber, params, "contactIdNo");
                CollectionUtils.putText(oaFragment.binding.etPhone, params, "contactPhone");
                CollectionUtils.putText(oaFragment.binding.etEmail, params, "contactEmail");
                params.put("contactIdType", oaFragment.selectedCode);
                AccountStepBinding authBinding = (AccountStepBinding) oaFragment.binding;
                // merchantName is sent only while layoutCompanyName is visible. A hidden merchant
                // field is left out even if it holds text.
                if (authBinding.layoutCompanyName.getVisibility() == View.VISIBLE) {
                    CollectionUtils.putText(oaFragment.binding.etCompanyName, params, "merchantName");
                }
                // The response goes to AccountRegisterObserver, and the subscription ends on the
                // fragment's DESTROY event.
                Observable smsObservable = ApiClient.userService().registerSmsCode(params);
                FragmentEvent event = FragmentEvent.DESTROY;
                smsObservable.compose(RxLifecycle.bindUntilEvent(oaFragment.lifecycleSubject, event))
                        .compose(oaFragment.threadTransformer)
                        .compose(new LoadingTransformer(oaFragment, true, 1))
                        .subscribe(new AccountRegisterObserver(oaFragment, oaFragment.getContext(), 0));
                return;
            }
            case 22:
                ((RechargeActivity) target).finish();
                return;
            // Kinds 23 to 25 have no case and fall to default, so they are treated as a
            // PhotoGridAdapter target.
            case 26:
                ((androidx.appcompat.view.ActionMode) target).finish();
                return;
            case 27: {
                Toolbar tb = (Toolbar) target;
                tb.collapseActionView();
                return;
            }
            // Default expects a PhotoGridAdapter. Without a listener the click does nothing. With
            // one, the picker opens directly when hasPermissions passes; otherwise a dialog about
            // the missing permissions appears and UploadReceiptConfirmListener handles its
            // buttons.
            default: {
                PhotoGridAdapter adapter = (PhotoGridAdapter) target;
                if (adapter.listener != null) {
                    UploadReceiptHolder handler = adapter.listener;
                    UploadPaymentReceiptActivity paymentActivity = handler.activity;
                    if (CollectionUtils.hasPermissions(paymentActivity, null)) {
                        UploadPaymentReceiptActivity.openPicker(paymentActivity);
                    } else {
                        ConfigDialog confirmDialog = new ConfigDialog(paymentActivity).builder()
                            .setTitle(paymentActivity.getString(R.string.insufficient_permissions))
                            .setContent(paymentActivity.getString(R.string.upload_payment_receipt_permissions_tips));
                        confirmDialog.setConfirmAndCancelOnListener(new UploadReceiptConfirmListener(handler));
                        confirmDialog.show();
                    }
                }
                return;
            }
        }
    }
}
