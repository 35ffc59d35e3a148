/*
 * Routes many UI callbacks (item clicks, media-picker results, tab selection, observed data,
 * option picks, retry) through one class, choosing the branch by the int kind fixed at
 * construction. Each branch casts target to the type that kind expects and then writes into that
 * object's fields, views or adapters, so a kind paired with the wrong target throws
 * ClassCastException. Several branches reach through a listener's activity or fragment and cast
 * its binding to a specific generated binding class. An instance made by inflateGoodsList also
 * serves as a ViewBinding whose root is the inflated layout.
 */
package app.layout;

import app.databinding.ActivityConfirmPaymentBinding;
import app.databinding.FragmentBindBankBinding;
import app.databinding.DeliveryBinding;
import app.databinding.DetailBinding;
import app.databinding.FormBinding;
import app.databinding.FragmentPickUpBinding;
import app.databinding.MainBinding;
import app.databinding.FragmentMerchantRegisterBinding;

import app.listeners.OpenTransferPricePopupListener;
import app.listeners.OptionSelectListener;

import app.buyorder.BuyOrderFragment;
import app.buyorder.DeliveryFragment;
import app.buyorder.OrderButtonClickListener;
import app.buyorder.PickUpFragment;
import app.buyorder.StoreOrderFragment;
import app.buyorder.TransferOrderFragment;

import app.wallet.handlers.BankTypeClickListener;
import app.wallet.handlers.CardTypeClickListener;
import app.wallet.handlers.IdTypeClickListener2;
import app.wallet.handlers.IdTypeClickListener3;
import app.wallet.handlers.LegalRepIdTypeClickListener;
import app.wallet.handlers.IndustryCategoriesClickListener;
import app.wallet.handlers.IndustryClassifyClickListener;

import app.adapter.PhotoGridAdapter;
import globals.AppGlobals;
import callback.ActionListener;
import app.goods.detail.PaymentMethodsClickListener;
import base.ItemAdapter;
import base.ItemClickListener;
import com.google.zxing.Result;
import androidx.viewbinding.ViewBinding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.Target;
import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AddressModel;
import com.example.barrel_sake.bean.ButtonListModel;
import com.example.barrel_sake.bean.DeliveryModel;
import com.example.barrel_sake.bean.OptionModel;
import com.example.barrel_sake.bean.PayTypeModel;
import com.example.barrel_sake.dialog.OrderButtonPopup;
import com.example.barrel_sake.dialog.PaymentMethodsPopup;
import com.example.barrel_sake.dialog.ProductTransferPopup;
import com.example.barrel_sake.login.LoginActivity;
import com.example.barrel_sake.main.CaptureActivity;
import com.example.barrel_sake.main.MainActivity;
import com.example.barrel_sake.mine.UploadPaymentReceiptActivity;
import com.example.barrel_sake.order.BuyOrderViewHolder;
import com.example.barrel_sake.order.OrderDetailsActivity;
import com.example.barrel_sake.wallet.MyLedgerActivity;
import com.example.common.util.CollectionUtils;
import com.example.common.util.ToastUtil;
import com.example.common.widget.MediumBoldTextView;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.noober.background.view.BLEditText;
import com.noober.background.view.BLTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Set;

public final class CallbackRouter implements ViewBinding, ItemClickListener, OnResultCallbackListener, OnTabSelectListener, Observer, ActionListener, OptionSelectListener {

    /**
     * Selects the branch each callback runs and so the type target is cast to; the no-argument
     * constructor fixes it at 7 and inflateGoodsList at 1.
     */
    public final int kind;
    /**
     * The object every branch acts on; it is never checked, so its runtime type must match kind.
     */
    public Object target;

	public CallbackRouter() {
		this.kind = 7;
	}

	public CallbackRouter(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	/**
	 * Inflates the goods-list layout without attaching it to viewGroup and wraps the LinearLayout
	 * root as a kind-1 router, so getRoot returns that layout.
	 */
	public static CallbackRouter inflateGoodsList(LayoutInflater layoutInflater, ViewGroup viewGroup) {
		View root = layoutInflater.inflate(R.layout.fragment_goods_list, viewGroup, false);
		if (root == null) {
			throw new NullPointerException("rootView");
		} else {
			LinearLayout layout = (LinearLayout)root;
			return new CallbackRouter(layout, 1);
		}
	}

	@Override
	public void onItemClick(ItemAdapter adapter, View view, int position) {
		// Any kind other than 2, 3, 14, 16 or 20 falls to the default branch, whose target must be
		// a TransferOrderFragment.
		switch (kind) {
			case 2: {
				ButtonListModel model = (ButtonListModel)adapter.getItem(position);
				OrderButtonPopup popup = (OrderButtonPopup) target;
				// With no adapter on the popup the click does nothing and, unlike kind 3, the
				// popup stays open.
				if (popup.adapter != null) {
					((OrderButtonClickListener)popup.adapter.target).holder.bindOtherListener(view, model.getCodeZj());
				}
				break;
			}
			case 3: {
				PayTypeModel model = (PayTypeModel)adapter.getItem(position);
				PaymentMethodsPopup popup = (PaymentMethodsPopup)target;
				if (popup.adapter != null) {
					// Adapter kind 5 means its target is the goods-detail listener whose activity
					// uses ActivityConfirmPaymentBinding; any other kind is taken as the buy-order
					// listener whose activity uses DetailBinding.
					switch (popup.adapter.kind) {
						case 5: {
							PaymentMethodsClickListener listener = (PaymentMethodsClickListener)popup.adapter.target;
							listener.activity.payType = model;
							((ActivityConfirmPaymentBinding) listener.activity.binding).tvPaymentMethods.setText((CharSequence)model.getPayTypeNameZj());
							break;
						}
						default: {
							app.buyorder.PaymentMethodsClickListener listener = (app.buyorder.PaymentMethodsClickListener)popup.adapter.target;
							listener.activity.selectedPayType = model;
							((DetailBinding) listener.activity.binding).secondaryLabel.setText(model.getPayTypeNameZj());
						}
					}
				}
				// Runs whether or not an adapter was set, so every pick closes the popup.
				popup.dismiss();
				break;
			}
			case 14: {
				String tag = ((OptionModel)adapter.getItem(position)).getValueZj();
				BuyOrderFragment fragment = (BuyOrderFragment)target;
				fragment.orderState = tag;
				fragment.filterAdapter.setSelectedValue(tag);
				// The page goes back to 1 before loadOrders so the newly chosen state is listed
				// from its first page rather than from the last page reached.
				fragment.pageIndex = 1;
				fragment.loadOrders();
				break;
			}
			case 16: {
				ButtonListModel model = (ButtonListModel)adapter.getItem(position);
				BuyOrderViewHolder holder = (BuyOrderViewHolder)target;
				// Same call as kind 2, but the holder is the target itself instead of being found
				// through a popup's adapter.
				holder.bindOtherListener(view, model.getCodeZj());
				break;
			}
			case 20: {
				String tag = ((OptionModel)adapter.getItem(position)).getValueZj();
				StoreOrderFragment fragment = (StoreOrderFragment)target;
				fragment.orderState = tag;
				fragment.adapter2.setSelectedValue(tag);
				// Same state, highlight and page reset as kind 14, on this fragment's own fields.
				fragment.pageNumber = 1;
				fragment.loadOrders();
				break;
			}
			default: {
				String tag = ((OptionModel)adapter.getItem(position)).getValueZj();
				TransferOrderFragment fragment = (TransferOrderFragment)target;
				fragment.orderState = tag;
				fragment.adapter3.setSelectedValue(tag);
				// Same reset again for the transfer-order fragment.
				fragment.page = 1;
				fragment.loadOrders();
				break;
			}
		}
	}

	@Override
	public void onResult(ArrayList list) {
		// The default branch serves every kind other than 8 and 9 and expects an
		// UploadPaymentReceiptActivity target.
		switch (kind) {
			default: {
				int size = list.size();
				UploadPaymentReceiptActivity activity = (UploadPaymentReceiptActivity) target;
				PhotoGridAdapter photoAdapter = activity.adapter;
				// When the picked count equals maxCount, one position beyond the old items is also
				// removed; e.g. maxCount 9, 3 old items and 9 picked gives a removal of 4
				// positions from 0, then an insertion of 9.
				int full = (size == photoAdapter.maxCount) ? 1 : 0;
				int oldSize = photoAdapter.items.size();
				// Removal is announced before clearing and insertion after adding, so each
				// notification matches the list contents at that moment.
				activity.adapter.notifyItemRangeRemoved(0, full != 0 ? oldSize + 1 : oldSize);
				activity.adapter.items.clear();
				activity.adapter.items.addAll(list);
				activity.adapter.notifyItemRangeInserted(0, list.size());
				break;
			}
			case 8: {
				Uri[] uris = new Uri[1];
				// Only the first picked item is used; an empty list throws
				// IndexOutOfBoundsException.
				LocalMedia media = (LocalMedia)list.get(0);
				media.getAvailablePath();
				media.getRealPath();
				// The callback receives a one-element array holding the URI parsed from getPath.
				uris[0] = Uri.parse(media.getPath());
				((ValueCallback)target).onReceiveValue(uris);
				break;

			}
			case 9: {
				String realPath = ((LocalMedia)list.get(0)).getRealPath();
				// An empty real path ends the branch with no toast and no result set.
				if (!TextUtils.isEmpty(realPath)) {
					CaptureActivity activity = (CaptureActivity)target;
					Result result = activity.decodeQrCode(realPath);
					if (result == null) {
						ToastUtil.showIfNotEmpty(activity, "Scan failed!");
					} else {
						Intent intent = new Intent();
						Bundle bundle = new Bundle();
						// The decoded text goes back to the caller under qr_scan_result with
						// result code 161, and the scanner activity then closes.
						bundle.putString("qr_scan_result", result.getText());
						intent.putExtras(bundle);
						activity.setResult(161, intent);
						activity.finish();
					}
				}
			}

		}
	}

	@Override
	public void onCancel() {
	}

	@Override
	public void onTabSelect(int position) {
		// target is cast to MainActivity whatever the kind.
		MainActivity activity = (MainActivity)target;
		if (position > 0) {
			// A logged-out user tapping any tab past 0 is sent to login and selectedTab is left as
			// it was, so the two setCurrent calls below snap back; e.g. on tab 0, tapping tab 2
			// opens login and the pager stays on 0.
			if (!AppGlobals.INSTANCE.isLoggedIn()) {
				activity.navigateTo(LoginActivity.class, null);
			} else {
				// The second status-bar flag is true only for tab 1; tab 0 takes it from
				// tabViewStatus instead.
				activity.setStatusBar(true, position == 1);
				activity.selectedTab = position;
			}
		} else {
			activity.setStatusBar(true, activity.tabViewStatus);
			activity.selectedTab = position;
		}

		((MainBinding) activity.binding).viewPager.setCurrentItem(activity.selectedTab);
		((MainBinding) activity.binding).tabLayout.setCurrentTab(activity.selectedTab);
	}

	@Override
	public void onTabReselect(int position) {

	}

	@Override
	public void onRetry() {
		int requestPay = OrderDetailsActivity.REQUEST_PAY;
		((OrderDetailsActivity)target).loadOrderDetails();
	}

	public void onSelect(int type) {
		OpenTransferPricePopupListener listener = (OpenTransferPricePopupListener)target;
		ProductTransferPopup popup = listener.popup;
		// transferMode is stored first because the lines below read it back: mode 2 shows
		// frameContainer, mode 1 shows searchBar, and the button shows the first of two fixed
		// labels for mode 1 and the second otherwise.
		popup.transferMode = type;
		((BLEditText) popup.binding.frameContainer).setVisibility(type == 2 ? View.VISIBLE : View.GONE);
		ProductTransferPopup current = listener.popup;
		((MediumBoldTextView) current.binding.searchBar).setVisibility(current.transferMode == 1 ? View.VISIBLE : View.GONE);
		((BLTextView) current.binding.navigationButton).setText(current.transferMode == 1 ? "\u5e02\u4ef7\u8f6c\u8ba9" : "\u9650\u4ef7\u8f6c\u8ba9");
		// Recomputes the amount only after mode, visibility and label are set.
		ProductTransferPopup.updateTransferAmount(current);
	}

	/**
	 * Stores or clears the filter value for the given key and rebuilds the filter JSON before reloading.
	 */
	public void updateLedgerFilter(String key, OptionModel optionModel) {
		ArrayList list = new ArrayList<>();
		MyLedgerActivity activity = (MyLedgerActivity)target;
		if (optionModel != null) {
			activity.extraParams.put(key, optionModel.getValueZj());
		} else {
			activity.extraParams.remove(key);
		}
		// Each key with a non-empty value becomes one {key, valueList} map; e.g. extraParams
		// {type:"1", status:""} yields [{"key":"type","valueList":"1"}], and list order follows
		// the map's key iteration.
		for (String name : (Set<String>) activity.extraParams.keySet()) {
			HashMap map = new HashMap<>();
			String value = (String) activity.extraParams.get(name);
			if (!TextUtils.isEmpty(value)) {
				map.put("key", name);
				map.put("valueList", value);
				list.add(map);
			}
		}
		if (!list.isEmpty()) {
			activity.keyword = new Gson().toJson(list);
		} else {
			// With no non-empty filter left, keyword becomes "" rather than "[]".
			activity.keyword = "";
		}
		// A new filter lists from its first page.
		activity.page = 1;
		activity.loadAccountBooks();
	}

	@Override
	public void onOptionSelected(OptionModel optionModel) {
		// Each kind shows the option's display text in one view and stores its value in one field
		// of the listener's activity or fragment; unlisted kinds go to the legal-representative
		// default.
		switch (kind) {
			case 22: {
				BankTypeClickListener listener = (BankTypeClickListener)target;
				((FormBinding) listener.activity.binding).label.setText(optionModel.getLabelZj());
				listener.activity.cardType = optionModel.getValueZj();
				break;
			}
			case 23: {

				IdTypeClickListener2 listener = (IdTypeClickListener2)target;
				listener.activity.contactIdType = optionModel.getValueZj();
				((FormBinding) listener.activity.binding).footer.setText(optionModel.getLabelZj());
				break;

			}
			case 24: {

				CardTypeClickListener listener = (CardTypeClickListener)target;
				((FragmentBindBankBinding) listener.fragment.binding).tvBankCardType.setText(optionModel.getLabelZj());
				listener.fragment.selectedCardType = optionModel.getValueZj();
				break;

			}
			case 25: {

				IdTypeClickListener3 listener = (IdTypeClickListener3)target;
				((FragmentBindBankBinding) listener.fragment.binding).tvIdType.setText(optionModel.getLabelZj());
				listener.fragment.selectedIdType = optionModel.getValueZj();
				break;

			}
			case 26: {

				IndustryClassifyClickListener listener = (IndustryClassifyClickListener)target;
				// Also shows layoutIndustryCategories, so the MCC picker appears only after a
				// merchant category is chosen.
				listener.fragment.options = optionModel.getMccListZj();
				((FragmentMerchantRegisterBinding) listener.fragment.binding).tvIndustryClassify.setText(optionModel.getMerchantCategoryNameZj());
				((FragmentMerchantRegisterBinding) listener.fragment.binding).layoutIndustryCategories.setVisibility(View.VISIBLE);
				// The stored industryCode is the merchant category code, while the view shows its
				// name.
				listener.fragment.industryCode = optionModel.getMerchantCategoryZj();
				break;

			}
			case 27: {

				IndustryCategoriesClickListener listener = (IndustryCategoriesClickListener)target;
				((FragmentMerchantRegisterBinding) listener.fragment.binding).tvIndustryCategories.setText(optionModel.getMccNameZj());
				// industryName receives the MCC code; the MCC name goes only to the view.
				listener.fragment.industryName = optionModel.getMccZj();
				break;

			}
			default: {

				LegalRepIdTypeClickListener listener = (LegalRepIdTypeClickListener)target;
				((FragmentMerchantRegisterBinding) listener.fragment.binding).tvLegalRepIdType.setText(optionModel.getLabelZj());
				// The chosen option's value is stored in subMerchantNo.
				listener.fragment.subMerchantNo = optionModel.getValueZj();

			}
		}
	}

	@Override
	public void onChanged(Object delivery) {
		// Kind 17 fills the delivery page; every other kind is treated as the pick-up page.
		switch (kind) {
			case 17: {
				DeliveryFragment fragment = (DeliveryFragment)target;
				DeliveryModel model = (DeliveryModel) delivery;
				// A null value from the observed source leaves the page as it is.
				if (model != null) {
					fragment.deliveryModel = model;
					DeliveryBinding binding = (DeliveryBinding) fragment.binding;
					if (!model.getAddressListZj().isEmpty()) {
						binding.layoutAddress.setVisibility(View.VISIBLE);
						binding.tvChooseAddress.setVisibility(View.GONE);
						// Each address with flag 1 overwrites the shown fields and addressId, so
						// with several flagged the last wins; with none, layoutAddress is shown
						// but no default address is filled and addressId keeps its previous value.
						for (AddressModel address : model.getAddressListZj()) {
							if (address.getDefaultFlagZj() == 1) {
								binding.layoutDefaultAddress.setVisibility(View.VISIBLE);
								binding.tvLinker.setText((CharSequence)address.getLinkerZj());
								binding.tvRegion.setText((CharSequence)(address.getProvinceZj() + " " + address.getCityZj() + " " + address.getRegionZj()));
								binding.tvAddress.setText((CharSequence)address.getAddressZj());
								binding.tvPhone.setText((CharSequence)address.getPhoneZj());
								fragment.addressId = address.getAddressIdZj();
							}
						}
					} else {
						binding.layoutAddress.setVisibility(View.GONE);
						binding.tvChooseAddress.setVisibility(View.VISIBLE);
					}

					// Loads the cover at original size with the empty icon as placeholder and
					// error image, caching the decoded resource on disk.
					Glide.with(fragment.getContext()).load(model.getCoverImageZj()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).placeholder(R.mipmap.icon_medium_empty).error(R.mipmap.icon_medium_empty).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivCover);
					binding.tvName.setText((CharSequence)model.getNameZj());
					binding.tvType.setText((CharSequence)(model.getTypeNameZj()));
					binding.tvType.setSelected(model.getTypeZj() == 2);
					// Hidden when the credit is empty, though the text is still set to the
					// integral suffix alone.
					binding.tvCredit.setVisibility(TextUtils.isEmpty(model.getCreditZj())?View.GONE:View.VISIBLE);
					binding.tvCredit.setText(model.getCreditZj()+CollectionUtils.getString(fragment.getContext(), R.string.integral));
					binding.tvCount.setText("\u00d7" + model.getRemainingQuantityZj());
					binding.tvPayAmount.setText(model.getPayAmountZj());
					// A delivery end equal to this fixed literal is shown as a fixed text in place
					// of the end date.
					if (model.getDeliveryEndZj().equals("9999-12-31")) {
						binding.tvDeliveryDate.setText(CollectionUtils.getString(fragment.getContext(), R.string.delivery_date) + model.getDeliveryStartZj() + " ~ " + "\u957f\u671f\u6709\u6548");
					} else {
						binding.tvDeliveryDate.setText(CollectionUtils.getString(fragment.getContext(), R.string.delivery_date) + model.getDeliveryStartZj() + " ~ " + model.getDeliveryEndZj());
					}

					binding.tvPrice.setText(("\u00a5" + model.getPriceZj()));
					// tvCount and tvQuantity both show the remaining quantity, tvCount with a
					// prefix sign.
					binding.tvQuantity.setText((CharSequence)(String.valueOf(model.getRemainingQuantityZj())));
				}
				break;
			}
			default: {
				// Unlike kind 17, this branch has no null check on the observed value.
				PickUpFragment fragment = (PickUpFragment)target;
				DeliveryModel model = (DeliveryModel) delivery;
				fragment.deliveryModel = model;
				FragmentPickUpBinding binding = (FragmentPickUpBinding) fragment.binding;
				binding.tvPickCode.setText(model.getPickCodeZj());
				Glide.with(fragment.getContext()).load(model.getCoverImageZj()).override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).placeholder(R.mipmap.icon_medium_empty).error(R.mipmap.icon_medium_empty).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(binding.ivCover);
				binding.tvName.setText((CharSequence)model.getNameZj());
				binding.tvType.setText(model.getTypeNameZj());
				binding.tvType.setSelected(model.getTypeZj() == 2);
				binding.tvCredit.setVisibility(TextUtils.isEmpty(model.getCreditZj())?View.GONE:View.VISIBLE);
				binding.tvCredit.setText(model.getCreditZj()+CollectionUtils.getString(fragment.getContext(), R.string.integral));
				binding.tvCount.setText(("\u00d7" + model.getRemainingQuantityZj()));
				binding.tvPayAmount.setText(model.getPayAmountZj());
				if (model.getDeliveryEndZj().equals("9999-12-31")) {
					binding.tvDeliveryDate.setText(((fragment.getString(R.string.delivery_date) + model.getDeliveryStartZj()) + " ~ \u957f\u671f\u6709\u6548"));
				} else {
					binding.tvDeliveryDate.setText(CollectionUtils.getString(fragment.getContext(), R.string.delivery_date) + model.getDeliveryStartZj() + " ~ " + model.getDeliveryEndZj());
				}
				// Pick-up address and phone come from the nested self-pickup info.
				binding.tvPickAddress.setText(model.getSelfPickupInfoZj().getPickAddressZj());
				binding.tvPhone.setText(model.getSelfPickupInfoZj().getPhoneZj());
				binding.tvPrice.setText("\u00a5" + model.getPriceZj());
				binding.tvQuantity.setText(String.valueOf(model.getRemainingQuantityZj()));
				break;
			}
		}
	}

	@Override
	public View getRoot() {
		// Valid only where target is a LinearLayout, as for the kind-1 router from
		// inflateGoodsList.
		return (LinearLayout)target;
	}
}
