/*
 * Form for adding a new delivery address, or for editing one when launched with an "address"
 * extra. initViews wires the toolbar and click listeners, fills the fields in edit mode, and then
 * builds the city picker popup seeded with the current province, city and district.
 * updateDefaultIcon mirrors isDefaultAddress on the default toggle. updateSaveButton enables the
 * add button only while every field holds non-blank text.
 */
package com.example.barrel_sake.mine;

import app.layout.CallbackRouter;
import app.databinding.AddAddressBinding;
import app.databinding.ToolbarBinding;
import app.files.ColorResolver;
import app.listeners.TextInputWatcher;
import app.mine.AddAddressClickListener;

import views.ViewFinder;

import androidx.viewbinding.ViewBinding;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.barrel_sake.R;
import com.example.barrel_sake.bean.AddressModel;
import com.example.barrel_sake.dialog.CityPickerPopup;
import com.example.common.base.BaseActivity;
import com.example.common.widget.MediumBoldTextView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.noober.background.view.BLEditText;

public class AddAddressActivity extends BaseActivity<AddAddressBinding> {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Zero until edit mode copies in the id of the address being changed.
     */
    public              long     addressId;
    /**
     * Initial picker selection for a new address; in edit mode it is overwritten from the model
     * before the popup is built.
     */
    public              String   province = "北京市";
    public              String   city     = "北京市";
    public              String   region   = "东城区";
    /**
     * Built once at the end of initViews; its picker starts from the province, city and region
     * held at that moment.
     */
    public              BasePopupView cityPickerPopup;
    /**
     * New addresses start as default; edit mode takes the value from the model's default flag.
     */
    public              boolean  isDefaultAddress = true;

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_add_address, null, false);
        // id tracks the last lookup, so the exception names the first required view that was not
        // found.
        int id = R.id.et_address;
        BLEditText address = (BLEditText) ViewFinder.findChildViewById(id, view);
        if (address != null) {
            id = R.id.et_name;
            BLEditText name = (BLEditText) ViewFinder.findChildViewById(id, view);
            if (name != null) {
                id = R.id.et_phone;
                BLEditText phone = (BLEditText) ViewFinder.findChildViewById(id, view);
                if (phone != null) {
                    id = R.id.iv_set_default;
                    ImageView ivSetDefault = (ImageView) ViewFinder.findChildViewById(id, view);
                    if (ivSetDefault != null) {
                        id = R.id.layout_set_default;
                        LinearLayout layoutSetDefault = (LinearLayout) ViewFinder.findChildViewById(id, view);
                        if (layoutSetDefault != null) {
                            id = R.id.layout_toolbar;
                            View toolbarView = ViewFinder.findChildViewById(id, view);
                            if (toolbarView != null) {
                                ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
                                id = R.id.tv_add;
                                MediumBoldTextView tvAdd = (MediumBoldTextView) ViewFinder.findChildViewById(id, view);
                                if (tvAdd != null) {
                                    id = R.id.tv_base_address;
                                    TextView tvBaseAddress = (TextView) ViewFinder.findChildViewById(id, view);
                                    if (tvBaseAddress != null) {
                                        id = R.id.tv_title;
                                        // tv_title is only checked for presence; it is not stored
                                        // in the binding.
                                        if ((MediumBoldTextView) ViewFinder.findChildViewById(id, view) != null) {
                                            return new AddAddressBinding((LinearLayout) view, address, name, phone,
                                                    ivSetDefault, layoutSetDefault, toolbar, tvAdd, tvBaseAddress);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initViews() {
        ((ImageView) binding.toolbar.ivBack).setOnClickListener(new AddAddressClickListener(this, DEFAULT_INDEX));
        // The four click targets share one listener class and differ only by index, 0 to 3.
        binding.tvBaseAddress.setOnClickListener(new AddAddressClickListener(this, DEFAULT_INDEX + 1));
        binding.layoutSetDefault.setOnClickListener(new AddAddressClickListener(this, DEFAULT_INDEX + 2));
        binding.tvAdd.setOnClickListener(new AddAddressClickListener(this, DEFAULT_INDEX + 3));

        ((TextView) binding.toolbar.taskJob).setText(getString(R.string.add_address));
        // All three edit texts get a watcher built with the same argument, 7.
        binding.name.addTextChangedListener(new TextInputWatcher(this, 7));
        binding.phone.addTextChangedListener(new TextInputWatcher(this, 7));
        binding.address.addTextChangedListener(new TextInputWatcher(this, 7));

        // Draws the toggle for the initial true state before extras are read; edit mode redraws
        // it.
        updateDefaultIcon();

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Any extras switch the screen into edit mode: the title and button text change, and an
        // AddressModel is expected under "address".
        if (null != extras) {
            AddressModel address = (AddressModel) extras.getSerializable("address");
            ((TextView) binding.toolbar.taskJob).setText(getString(R.string.change_address));
            binding.tvAdd.setText(getString(R.string.change));

            addressId = address.getAddressIdZj();
            province = address.getProvinceZj();
            city = address.getCityZj();
            region = address.getRegionZj();

            binding.name.setText(address.getLinkerZj());
            binding.phone.setText(address.getPhoneZj());
            // Same format as the list row plus a trailing space, which updateSaveButton trims
            // before its emptiness check.
            binding.tvBaseAddress.setText(address.getProvinceZj() + " " + address.getCityZj()+ " "+address.getRegionZj() + " ");
            binding.address.setText(address.getAddressZj());

            // Only a flag of exactly 1 counts as default; any other value leaves the toggle unset.
            isDefaultAddress = address.getDefaultFlagZj() == 1;
            updateDefaultIcon();
        }

        // The popup is configured after the edit-mode block, so the picker opens on the edited
        // region rather than on the field defaults.
        XPopup.Builder builder = new XPopup.Builder(this)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .autoOpenSoftInput(false)
                .navigationBarColor(ColorResolver.getColor(this, R.color.background_info_two))
                .isLightNavigationBar(true)
                .isLightStatusBar(false)
                .enableDrag(true)
                .isThreeDrag(false);
        CityPickerPopup popup = new CityPickerPopup(this);
        popup.initialProvince = province;
        popup.initialCity = city;
        popup.initialDistrict = region;
        popup.dataListener = new CallbackRouter(this, 11);
        cityPickerPopup = builder.asCustom(popup);
    }

    public final void updateDefaultIcon() {
        // isDefaultAddress picks one of two icons; this method never changes the flag itself.
        binding.ivSetDefault.setImageResource(isDefaultAddress ? R.mipmap.icon_set_def_address : R.mipmap.icon_set_def_address_def);
    }

    /**
     * Static, so it takes the activity as an argument. Example: name "a", phone "  ", and both
     * address fields filled; the trimmed phone is empty, so tvAdd is disabled.
     */
    public static void updateSaveButton(AddAddressActivity addAddressActivity) {
        String name = addAddressActivity.binding.name.getText().toString().trim();
        String phone = addAddressActivity.binding.phone.getText().toString().trim();
        String detailAddress = addAddressActivity.binding.address.getText().toString().trim();
        String baseAddress = addAddressActivity.binding.tvBaseAddress.getText().toString().trim();
        // All four must be non-empty after trimming; input that is only whitespace counts as
        // empty.
        boolean hasAllInfo = !TextUtils.isEmpty(name)
                && !TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(detailAddress)
                && !TextUtils.isEmpty(baseAddress);
        addAddressActivity.binding.tvAdd.setEnabled(hasAllInfo);
    }
}
