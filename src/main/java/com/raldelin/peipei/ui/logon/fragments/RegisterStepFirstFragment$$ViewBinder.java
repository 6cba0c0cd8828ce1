/*
 * Binds the first registration step's five view fields to the inflated layout and clears them on
 * unbind. Each field uses a required lookup and then a cast. A missing id or a widget of another
 * type therefore fails during binding, with an error naming the quoted field, rather than leaving
 * a null field behind.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UICheckBox;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UILinkTextView;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

public class RegisterStepFirstFragment$$ViewBinder<T extends RegisterStepFirstFragment>
  implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
      target.cellphoneTv = ((UISingleLineEditText)finder.castView((View)finder.findRequiredView(source, R.id.register_step_first_cellphone_tv, "field 'cellphoneTv'"), R.id.register_step_first_cellphone_tv, "field 'cellphoneTv'"));
      target.codeTv = ((UIValidateCodeInput)finder.castView((View)finder.findRequiredView(source, R.id.register_step_first_code_tv, "field 'codeTv'"), R.id.register_step_first_code_tv, "field 'codeTv'"));
      target.nextBtn = ((UILinearButton)finder.castView((View)finder.findRequiredView(source, R.id.register_step_first_next_btn, "field 'nextBtn'"), R.id.register_step_first_next_btn, "field 'nextBtn'"));
      target.checkBox = ((UICheckBox)finder.castView((View)finder.findRequiredView(source, R.id.register_step_first_cb, "field 'checkBox'"), R.id.register_step_first_cb, "field 'checkBox'"));
      target.linkTv = ((UILinkTextView)finder.castView((View)finder.findRequiredView(source, R.id.register_step_first_link_tv, "field 'linkTv'"), R.id.register_step_first_link_tv, "field 'linkTv'"));
  }
  
  @Override
  public void unbind(T target)
  {
      // Every field set in bind is cleared here so the fragment no longer refers to views being
      // torn down. Any field added to bind must also be added here.
      target.cellphoneTv = null;
      target.codeTv = null;
      target.nextBtn = null;
      target.checkBox = null;
      target.linkTv = null;
  }
}
