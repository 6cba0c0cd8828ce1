/*
 * Binds the withdraw screen's layout views to its five fields and later clears them. bind looks up
 * each view by id in the source and casts it to the field's type. unbind sets every field back to
 * null so the activity holds no views after teardown.
 */
package com.raldelin.peipei.ui.account;

import android.view.View;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * 申请提现
 */
public class WithdrawApplyActivity$$ViewBinder<T extends WithdrawApplyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws when the id is absent, quoting the field name in its message, so
        // a layout missing any of these five views fails at bind time.
        view = finder.findRequiredView(source, R.id.withdraw_apply_title_bar, "field 'titleBar'");
        target.titleBar = finder.castView(view, R.id.withdraw_apply_title_bar, "field 'titleBar'");
        view = finder.findRequiredView(source, R.id.withdraw_apply_alipay_account_name_tv, "field 'accountNameTv'");
        target.accountNameTv = finder.castView(view, R.id.withdraw_apply_alipay_account_name_tv, "field 'accountNameTv'");
        view = finder.findRequiredView(source, R.id.withdraw_apply_alipay_name_tv, "field 'nameTv'");
        target.nameTv = finder.castView(view, R.id.withdraw_apply_alipay_name_tv, "field 'nameTv'");
        view = finder.findRequiredView(source, R.id.withdraw_apply_amount_tv, "field 'amountTv'");
        target.amountTv = finder.castView(view, R.id.withdraw_apply_amount_tv, "field 'amountTv'");
        view = finder.findRequiredView(source, R.id.withdraw_apply_tip_tv, "field 'tipTv'");
        target.tipTv = finder.castView(view, R.id.withdraw_apply_tip_tv, "field 'tipTv'");
    }

    @Override
    public void unbind(T target) {
        // Each field bound above is cleared here, so a field added to bind needs a matching line
        // here.
        target.titleBar = null;
        target.accountNameTv = null;
        target.nameTv = null;
        target.amountTv = null;
        target.tipTv = null;
    }
}
