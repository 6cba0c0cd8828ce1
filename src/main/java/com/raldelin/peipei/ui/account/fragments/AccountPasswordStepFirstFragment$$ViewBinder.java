/*
 * Binds the first password step's phone field, code input and next button to the fragment's fields
 * by id, and clears all three in unbind.
 */
package com.raldelin.peipei.ui.account.fragments;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

/**
 * 设置或修改密码
 */
public class AccountPasswordStepFirstFragment$$ViewBinder<T extends AccountPasswordStepFirstFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when an id is missing, so each of
        // these three views must exist in the layout.
        view = finder.findRequiredView(source, R.id.account_password_first_step_cellphone_tv, "field 'cellphoneTv'");
        target.cellphoneTv = finder.castView(view, R.id.account_password_first_step_cellphone_tv, "field 'cellphoneTv'");
        view = finder.findRequiredView(source, R.id.account_password_first_step_code_tv, "field 'codeTv'");
        target.codeTv = finder.castView(view, R.id.account_password_first_step_code_tv, "field 'codeTv'");
        view = finder.findRequiredView(source, R.id.account_password_first_step_next_btn, "field 'nextBtn'");
        target.nextBtn = finder.castView(view, R.id.account_password_first_step_next_btn, "field 'nextBtn'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields after teardown keeps the fragment from holding views; this list must
        // stay in step with bind.
        target.cellphoneTv = null;
        target.codeTv = null;
        target.nextBtn = null;
    }
}
