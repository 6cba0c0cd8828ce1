/*
 * Binds the second password step's password field, confirm field and OK button to the fragment by
 * id, and clears them in unbind.
 */
package com.raldelin.peipei.ui.account.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;

/**
 * 设置或修改密码
 */
public class AccountPasswordStepSecondFragment$$ViewBinder<T extends AccountPasswordStepSecondFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when an id is missing, so all three
        // views must exist in the layout.
        view = finder.findRequiredView(source, R.id.account_password_second_step_password_tv, "field 'passwordTv'");
        target.passwordTv = finder.castView(view, R.id.account_password_second_step_password_tv, "field 'passwordTv'");
        view = finder.findRequiredView(source, R.id.account_password_second_step_confirm_tv, "field 'confirmTv'");
        target.confirmTv = finder.castView(view, R.id.account_password_second_step_confirm_tv, "field 'confirmTv'");
        view = finder.findRequiredView(source, R.id.account_password_second_step_ok_btn, "field 'okBtn'");
        target.okBtn = finder.castView(view, R.id.account_password_second_step_ok_btn, "field 'okBtn'");
    }

    @Override
    public void unbind(T target) {
        // Clears each field set in bind; a field added there needs a matching line here.
        target.passwordTv = null;
        target.confirmTv = null;
        target.okBtn = null;
    }
}
