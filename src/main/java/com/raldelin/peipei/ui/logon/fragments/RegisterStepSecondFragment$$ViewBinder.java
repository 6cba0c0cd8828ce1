/*
 * Binds the second registration step's seven view fields to the layout and clears them on unbind.
 * Each field is found with a required lookup and then cast. A missing id or a wrong widget type
 * therefore fails during binding, and the error names the field.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UIMultiEditTextHorizontal;
import com.raldelin.peipei.widget.ui.UISingleChoiceItem;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;

public class RegisterStepSecondFragment$$ViewBinder<T extends RegisterStepSecondFragment> implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    target.shopNameTv = ((UISingleLineEditText)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_shop_name_tv, "field 'shopNameTv'"), R.id.register_step_second_shop_name_tv, "field 'shopNameTv'"));
    target.realNameTv = ((UISingleLineEditText)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_real_name_tv, "field 'realNameTv'"), R.id.register_step_second_real_name_tv, "field 'realNameTv'"));
    // areaTv, userTypeTv and userOperateTv are choice items rather than text inputs; the fragment
    // opens dialogs when they are clicked instead of reading typed text.
    target.areaTv = ((UISingleChoiceItem)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_area_tv, "field 'areaTv'"), R.id.register_step_second_area_tv, "field 'areaTv'"));
    target.passwordTv = ((UISingleLineEditText)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_password_tv, "field 'passwordTv'"), R.id.register_step_second_password_tv, "field 'passwordTv'"));
    target.addressTv = ((UIMultiEditTextHorizontal)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_address_tv, "field 'addressTv'"), R.id.register_step_second_address_tv, "field 'addressTv'"));
    target.userTypeTv = ((UISingleChoiceItem)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_user_type_tv, "field 'userTypeTv'"), R.id.register_step_second_user_type_tv, "field 'userTypeTv'"));
    target.userOperateTv = ((UISingleChoiceItem)finder.castView((View)finder.findRequiredView(source, R.id.register_step_second_operate_tv, "field 'userOperateTv'"), R.id.register_step_second_operate_tv, "field 'userOperateTv'"));
  }
  
  @Override
  public void unbind(T target)
  {
      // Clears every field set in bind so the fragment keeps no reference to views that are going
      // away. This list must stay in step with bind when fields are added.
      target.shopNameTv = null;
      target.realNameTv = null;
      target.areaTv = null;
      target.passwordTv = null;
      target.addressTv = null;
      target.userTypeTv = null;
      target.userOperateTv = null;
  }
}
