/*
 * Screen that adds a new address or edits an existing one, depending on whether an address id
 * arrived in the intent. initLogic creates an OrderAddressPresenter, which answers through the
 * AddressEditView methods: showAddress fills the form when editing, and the result methods hide
 * the tip and show a toast. On success they also notify listeners over RxBus and close the screen.
 * The region fields are written by showAddress and CityPickerListener and read by submit. Leaving
 * by the title bar arrow or the back key asks for confirmation first.
 */
package com.raldelin.peipei.ui.address;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.address.OrderAddressPresenter;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.view.address.AddressEditView;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.picker.model.PickerItem;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UIMultiEditTextHorizontal;
import com.raldelin.peipei.widget.ui.UISingleChoiceItem;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

import rx.Subscription;

public class AddressAddActivity extends AbstractBaseActivity
        implements View.OnClickListener, AddressEditView
{


    @Bind(R.id.address_add_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.address_add_name_tv)
    UISingleLineEditText nameTv;

    @Bind(R.id.address_add_city_tv)
    UISingleChoiceItem cityTv;

    @Bind(R.id.address_add_address_detail_tv)
    UIMultiEditTextHorizontal detailTv;

    @Bind(R.id.address_add_real_name_tv)
    UISingleLineEditText realNameTv;

    @Bind(R.id.address_add_cellphone_tv)
    UISingleLineEditText mobileTv;

    @Bind(R.id.address_add_add_btn)
    UILinearButton addBtn;

    /**
     * Id from the "_id" extra. When StringUtils.isNotEmpty rejects it, the screen adds a new
     * address instead of editing one.
     */
    private String addressId;

    private OrderAddressPresenter presenter;

    /**
     * Region selection shared with CityPickerListener. A null provinceId means no region is chosen
     * yet, and submit refuses to send in that case. The names set the picker's starting items.
     */
    Integer provinceId;

    String provinceName = "";

    Integer cityId;
    String cityName = "";

    Integer districtId;
    String districtName = "";


    /**
     * Set only in initLogic. It makes submit choose updateAddress over addAddress, and it picks
     * the wording of the quit dialogs.
     */
    private boolean isEditing = false;

    public static void start(AbstractBaseActivity current, String addressId)
    {
        Intent intent = new Intent(current, AddressAddActivity.class);
        intent.putExtra("_id", addressId);
        startActivity(current, intent);
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.address_add;
    }

    @Override
    public void initListeners()
    {
        titleBar.setViewClickListener(this);
        cityTv.setOnClickListener(this);
        addBtn.setOnClickListener(this);
    }

    @Override
    public void initLogic()
    {
        addressId = getIntent().getStringExtra("_id");
        presenter = new OrderAddressPresenter(this);
        // In edit mode the stored address is fetched and later arrives in showAddress. The
        // subscription goes to addSubscription, like every other request on this screen.
        if(StringUtils.isNotEmpty(addressId))
        {
            isEditing = true;
            addSubscription(presenter.loadAddress(addressId));
        }
        else
        {
            isEditing = false;
        }
    }


    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.address_add_add_btn:
                submit();
                break;

            case R.id.address_add_city_tv:
                // The picker opens on the current selection. On the first open the ids are null
                // and the names are empty strings.
                CityPickerDialog cityDialog = new CityPickerDialog(this,
                        new PickerItem(provinceId, null, provinceName, null),
                        new PickerItem(cityId, null, cityName, null),
                        new PickerItem(districtId, null, districtName, null),
                        new CityPickerListener(this));


                cityDialog.show();
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first one that fails, so one tap shows at
     * most one toast. For the region only provinceId is tested.
     */
    public void submit()
    {
        String name = nameTv.getInputText().toString();
        if(StringUtils.isEmpty(name))
        {
            showToast(R.string.address_add_name_not_null);
            return;
        }

        if(provinceId == null)
        {
            showToast(R.string.address_add_city_not_null);
            return;
        }

        String address = detailTv.getText().toString();
        if(StringUtils.isEmpty(address))
        {
            showToast(R.string.address_add_detail_not_null);
            return;
        }

        String realName = realNameTv.getInputText().toString();
        if(StringUtils.isEmpty(realName))
        {
            showToast(R.string.address_add_real_name_not_null);
            return;
        }

        String mobile = mobileTv.getInputText().toString();
        if(StringUtils.isEmpty(mobile))
        {
            showToast(R.string.address_add_mobile_not_null);
            return;
        }

        // The keyboard is hidden and a progress tip is shown before the request. Each result
        // callback except showLoadError removes the tip again with hideLoading.
        KeyboardUtils.hideKeyboardDelay(nameTv);

        showTip(R.string.operation_ing);

        Subscription subscription;
        if(!isEditing)
        {
            subscription = presenter.addAddress(name, realName, address, mobile, String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId));
        }
        else
        {
            subscription = presenter.updateAddress(addressId, name, realName, address, mobile,
                    String.valueOf(provinceId), String.valueOf(cityId), String.valueOf(districtId));
        }
        addSubscription(subscription);
    }

    /**
     * Uses the server message when there is one and otherwise the save-success text, then closes
     * through finishWithResult with the returned id.
     */
    @Override
    public void showRegionResult(String addressId, String msg)
    {
        hideLoading();
        String toastMsg = StringUtils.isNotEmpty(msg) ? msg : getString(R.string.address_add_save_success);
        showToast(toastMsg);
        finishWithResult(addressId);
    }

    /**
     * Stays on the screen, so the filled form is kept for another try. An empty message is
     * replaced by the save-error text.
     */
    @Override
    public void showSaveResult(String msg)
    {
        hideLoading();
        String toastMsg = StringUtils.isNotEmpty(msg) ? msg : getString(R.string.address_add_save_error);
        showToast(toastMsg);
    }

    @Override
    public void showDefaultResult(String addressId, String msg)
    {
        hideLoading();
        String toastMsg = StringUtils.isNotEmpty(msg) ? msg : getString(R.string.address_add_edit_success);
        showToast(toastMsg);
        finishWithResult(addressId);
    }

    @Override
    public void showDeleteResult(String msg)
    {
        hideLoading();
        String toastMsg = StringUtils.isNotEmpty(msg) ? msg : getString(R.string.address_add_edit_error);
        showToast(toastMsg);
    }

    /**
     * A null address is ignored. The region ids are restored along with the texts, so submit
     * passes its province check without the picker being opened again.
     */
    @Override
    public void showAddress(OrderAddressBean address)
    {
        if(address != null)
        {
            nameTv.setText(StringUtils.isNotEmpty(address.shopName) ? address.shopName : "");
            cityTv.setText(StringUtils.isNotEmpty(address.areaName) ? address.areaName : "");
            detailTv.setText(StringUtils.isNotEmpty(address.address) ? address.address : "");
            realNameTv.setText(StringUtils.isNotEmpty(address.realName) ? address.realName : "");
            mobileTv.setText(StringUtils.isNotEmpty(address.mobile) ? address.mobile : "");

            provinceId = StringUtils.valueOrNull(address.provinceId);
            cityId = StringUtils.valueOrNull(address.cityId);
            districtId = StringUtils.valueOrNull(address.districtId);

        }
    }

    @Override
    public void showLoadError(String errorMsg)
    {
        showErrorDialog(getString(R.string.load_error));
    }

    /**
     * Every request failure ends here. The same save-error toast is shown whatever the throwable
     * is.
     */
    @Override
    public void showError(Throwable e)
    {
        hideLoading();
        showToast(R.string.address_add_save_error);
    }

    /**
     * TAG_ADDRESS_LIST_CLOSE makes a subscribed AddressListActivity finish as well.
     * TAG_ADDRESS_CHOOSE carries the id, the same event AddressChooseListener sends.
     */
    private void finishWithResult(String addressId)
    {
        RxBus.get().post("TAG_ADDRESS_LIST_CLOSE", "success");
        RxBus.get().post("TAG_ADDRESS_CHOOSE", addressId);
        finishWithAnimation();
    }

    /**
     * Only QuitConfirmListener.onConfirm actually closes the screen.
     */
    @Override
    public void onLeftImageClick()
    {
        showConfirmDialog(isEditing ? getString(R.string.address_add_quit_confirm_text_of_edit) : getString(R.string.address_add_quit_confirm_text_of_add),
                new QuitConfirmListener(this));
    }

    /**
     * For the back key super.onKeyDown is skipped and false is returned, so the key itself does
     * not close the screen; BackKeyConfirmListener does that after confirmation. Other keys keep
     * their default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean ret = false;
        if(keyCode == KeyEvent.KEYCODE_BACK)
        {
            showConfirmDialog(isEditing ? getString(R.string.address_add_quit_confirm_text_of_edit) : getString(R.string.address_add_quit_confirm_text_of_add),
                    new BackKeyConfirmListener(this));
        }
        else
        {
            ret = super.onKeyDown(keyCode, event);
        }

        return ret;
    }
}
