/*
 * Second registration step: collects shop name, real name, area, address, user type, operate types
 * and password, validates them into a RegisterBean and submits it through FormPresenter. The area,
 * user-type and operate rows open dialogs. Their listener classes write the picks straight into
 * this fragment's package-visible fields, which feed both the next dialog's preselection and
 * buildRegisterBean. submitRegister gets the cellphone from its caller, and showMessageResult
 * shows the success toast and opens LogonActivity.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.register.RegisterBean;
import com.raldelin.peipei.pay.form.FormPresenter;
import com.raldelin.peipei.view.message.MessageView;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.widget.TipToast;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.dialog.CommonMultiChoiceListDialog;
import com.raldelin.peipei.widget.dialog.CommonSingleChoiceListDialog;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.picker.model.PickerItem;
import com.raldelin.peipei.widget.ui.UIMultiEditTextHorizontal;
import com.raldelin.peipei.widget.ui.UISingleChoiceItem;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;

import java.util.ArrayList;

public class RegisterStepSecondFragment extends AbstractBaseFragment implements View.OnClickListener, MessageView {
    @Bind(R.id.register_step_second_shop_name_tv)
    UISingleLineEditText shopNameTv;
    @Bind(R.id.register_step_second_real_name_tv)
    UISingleLineEditText realNameTv;
    @Bind(R.id.register_step_second_area_tv)
    UISingleChoiceItem areaTv;
    @Bind(R.id.register_step_second_password_tv)
    UISingleLineEditText passwordTv;
    @Bind(R.id.register_step_second_address_tv)
    UIMultiEditTextHorizontal addressTv;
    @Bind(R.id.register_step_second_user_type_tv)
    UISingleChoiceItem userTypeTv;
    @Bind(R.id.register_step_second_operate_tv)
    UISingleChoiceItem userOperateTv;
    /**
     * Apart from null and the empty string, userType only ever holds these two values;
     * UserTypeChoiceListener writes the same literals.
     */
    private final String supplierType = "supplier";
    private final String shopType = "shop";
    FormPresenter presenter;
    /**
     * userType starts null and is set to supplier in initLogic; userTypeName holds the text shown
     * on the user-type row.
     */
    String userType = null;
    String userTypeName = null;
    /**
     * Holds indexes into the user_type_shop arrays picked in the operate dialog, kept parallel
     * with the names list. Both lists are cleared when the user type changes or supplier is
     * confirmed.
     */
    ArrayList<Integer> selectedShopTypeIds = new ArrayList<>();
    ArrayList<String> selectedShopTypeNames = new ArrayList<>();
    /**
     * Area fields are filled only by the city picker. districtName is set back to null when the
     * picked area has no district.
     */
    String provinceName = "";
    String cityName = "";
    String districtName = "";
    Integer provinceId = null;
    Integer cityId = null;
    Integer districtId = null;

    /**
     * The arguments are stored under the keys "cellPhone" and "code".
     */
    public static RegisterStepSecondFragment newInstance(String cellphone, String code) {
        RegisterStepSecondFragment fragment = new RegisterStepSecondFragment();
        Bundle bundle = new Bundle();
        bundle.putString("cellPhone", cellphone);
        bundle.putString("code", code);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_step_second;
    }

    @Override
    public void initListeners() {
        areaTv.setOnClickListener(this);
        userTypeTv.setOnClickListener(this);
        userOperateTv.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        this.presenter = new FormPresenter(this);
        // Defaults to supplier, the first user_type entry, so the equality check below is true and
        // the operate row starts hidden.
        this.userType = supplierType;
        this.userTypeName = getResources().getStringArray(R.array.user_type)[0];
        this.userTypeTv.setText(userTypeName);
        if (StringUtils.isEqual(userType, supplierType)) {
            userOperateTv.setVisibility(View.GONE);
        } else {
            userOperateTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_step_second_area_tv:
                // The current selection is passed back to the picker; all three ids are null
                // before the first pick.
                new CityPickerDialog(getActivity(), new PickerItem(provinceId, null, provinceName, null),
                        new PickerItem(cityId, null, cityName, null),
                        new PickerItem(districtId, null, districtName, null),
                        new SecondFragmentAreaListener(this)).show();
                break;
            case R.id.register_step_second_user_type_tv:
                // Preselects index 0 for supplier and index 1 for any other value, including null
                // or empty.
                CommonSingleChoiceListDialog.newInstance(null, R.array.user_type,
                        StringUtils.isEqual(userType, supplierType) ? 0 : 1,
                        new UserTypeChoiceListener(this))
                        .show(getActivity().getSupportFragmentManager(), CommonSingleChoiceListDialog.class.getName());
                break;
            case R.id.register_step_second_operate_tv:
                if (StringUtils.isEmpty(userType)) {
                    showToast(R.string.register_step_second_user_type_must_choose_first);
                } else {
                    // For supplier the row is hidden and any shop selections are discarded,
                    // because buildUserDetailType ignores them for that type.
                    if (StringUtils.isEqual(userType, supplierType)) {
                        userOperateTv.setVisibility(View.GONE);
                        selectedShopTypeIds.clear();
                        selectedShopTypeNames.clear();
                        userOperateTv.showHint();
                    } else {
                        // Passes the current ids to the dialog; UserOperateChoiceListener replaces
                        // them with the result.
                        CommonMultiChoiceListDialog.newInstance("", R.array.user_type_shop, selectedShopTypeIds,
                                new UserOperateChoiceListener(this))
                                .show(getActivity().getSupportFragmentManager(), CommonSingleChoiceListDialog.class.getName());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates in the order shop name, real name, area, address, user type, password. The first
     * failure shows its toast and returns null, so callers must null-check. Area ids are joined
     * with commas: ids 11, 1101 and 110105 give "11,1101,110105".
     */
    public RegisterBean buildRegisterBean() {
        RegisterBean bean = null;
        String shopName = shopNameTv.getInputText().toString();
        if (StringUtils.isEmpty(shopName)) {
            showToast(R.string.register_step_second_shop_name_not_null);
            return null;
        }
        String realName = realNameTv.getInputText().toString();
        if (StringUtils.isEmpty(realName)) {
            showToast(R.string.register_step_second_real_name_not_null);
            return null;
        }
        String pCityId = provinceId + "," + cityId + "," + districtId;
        // A null district adds nothing, so an area picked without a district still passes the
        // empty check.
        String pCityName = provinceName + cityName + (districtName != null ? districtName : "");
        // Before any pick all three names are empty strings, so this check is what catches an
        // unset area.
        if (StringUtils.isEmpty(pCityName)) {
            showToast(R.string.register_step_second_area_not_null);
            return null;
        }
        String address = addressTv.getText().toString();

        if (StringUtils.isEmpty(address)) {
            showToast(R.string.register_step_second_address_not_null);
            return null;
        }
        String userType = String.valueOf(this.userType);

        if (StringUtils.isEmpty(userType)) {
            showToast(R.string.register_step_second_user_type_not_null);
            return null;
        }
        // For shop with nothing ticked this yields an empty string, which is not rejected here.
        String userDetailType = buildUserDetailType(this.userType);


        String password = passwordTv.getInputText().toString();
        if (StringUtils.isEmpty(password)) {
            showToast(R.string.register_step_second_password_not_null);
            return null;
        } else if (password.length() < getResources().getInteger(R.integer.password_length_min) ||
                password.length() > getResources().getInteger(R.integer.password_length_max)) {
            // Reached when the length is below the minimum or above the maximum from integer
            // resources; a length equal to either bound passes.
            showToast(R.string.password_length_tip);
            return null;
        }
        bean = new RegisterBean();
        bean.userType = userType;
        bean.userDetailType = userDetailType;
        bean.pCityId = pCityId;
        bean.pCityName = pCityName;
        bean.shopName = shopName;
        bean.password = password;
        bean.realName = realName;
        bean.address = address;
        return bean;
    }

    /**
     * For supplier this returns the first wholesaler value. Otherwise it returns the
     * user_type_shop_value entries at the selected indexes, comma-separated in selection order:
     * ids [0, 2] give types[0] + "," + types[2], and no ids give "". Each id must be a valid index
     * into that array.
     */
    private String buildUserDetailType(String userType) {
        StringBuffer buffer = new StringBuffer();
        if (StringUtils.isEqual(userType, supplierType)) {
            buffer.append(getResources().getStringArray(R.array.user_type_wholesaler_value)[0]);
        } else {
            String[] types = getResources().getStringArray(R.array.user_type_shop_value);
            for (int i = 0; i < selectedShopTypeIds.size(); i++) {
                if (i == selectedShopTypeIds.size() - 1) {
                    buffer.append(types[selectedShopTypeIds.get(i)]);
                } else {
                    buffer.append(types[selectedShopTypeIds.get(i)]);
                    buffer.append(",");
                }
            }
        }
        return buffer.toString();
    }

    /**
     * Nothing is sent when buildRegisterBean returns null; its toast has already told the user
     * why.
     */
    public void submitRegister(String cellPhone) {
        RegisterBean bean = buildRegisterBean();
        if (bean != null) {
            KeyboardUtils.hideKeyboardDelay(shopNameTv);
            LoadingDialogs.show(getActivity(), R.string.register_ing, false);
            // The cellphone is not validated; it is set on the bean after building and passed as
            // the first submitForm argument.
            bean.cellphone = cellPhone;
            addSubscription(presenter.submitForm(bean.cellphone, bean.userType, bean.userDetailType,
                    bean.pCityId, bean.pCityName, bean.shopName, bean.password, bean.realName, bean.address));
        }
    }

    @Override
    public void clearMessages() {
    }

    @Override
    public void showMessageResult(String content, String path) {
        // Dismisses the loading dialog first, then uses content as the account for the logon
        // screen in register mode.
        LoadingDialogs.dismiss(getActivity());
        TipToast.showSuccessAsync(R.string.register_success);
        LogonActivity.startWithAccount((AbstractBaseActivity) getActivity(), true, "register",
                content, null);
    }

    @Override
    public void showMessageCount(String count, Integer status) {
    }

    @Override
    public void reloadMessages() {
    }

    @Override
    public void showMessageAdded(String result) {
        LoadingDialogs.dismiss(getActivity());
        // An empty result falls back to the generic registration-failure text.
        showToast(!StringUtils.isNotEmpty(result) ? getString(R.string.register_failure) : result);
    }

    @Override
    public void showMessageDeleted(String content) {

    }

    @Override
    public void showMessageRead(String content) {

    }

    @Override
    public void showMessageError(String content) {
    }

    @Override
    public void showError(Throwable th) {
        // Any thrown error closes the loading dialog and shows the save-failure text, just as in
        // the first step.
        LoadingDialogs.dismiss(getActivity());
        showToast(R.string.something_wrong_content_on_save);
    }
}
