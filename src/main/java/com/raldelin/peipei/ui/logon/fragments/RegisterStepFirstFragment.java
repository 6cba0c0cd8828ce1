/*
 * First registration step: the user enters a cellphone number, requests a verification code, ticks
 * the agreement box and submits. Clicks call FormPresenter methods, and each returned subscription
 * is registered through addSubscription. The presenter answers through the MessageView callbacks,
 * which show toasts, start the code countdown, open a web page or dismiss the loading dialog.
 * reloadMessages posts the typed number on RxBus under "TAG_REGISTER_TO_NEXT_PAGE". Status 40002
 * offers a dialog that leads to LogonActivity instead.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.pay.form.FormPresenter;
import com.raldelin.peipei.view.message.MessageView;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UICheckBox;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UILinkTextView;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

public class RegisterStepFirstFragment extends AbstractBaseFragment implements View.OnClickListener , MessageView,
        UIValidateCodeInput.OnCodeButtonClickListener {
    @Bind(R.id.register_step_first_cellphone_tv)
    UISingleLineEditText cellphoneTv;
    @Bind(R.id.register_step_first_code_tv)
    UIValidateCodeInput codeTv;
    @Bind(R.id.register_step_first_next_btn)
    UILinearButton nextBtn;
    @Bind(R.id.register_step_first_cb)
    UICheckBox checkBox;
    @Bind(R.id.register_step_first_link_tv)
    UILinkTextView linkTv;
    /**
     * Null until initLogic runs; every click path that reaches the presenter would throw if a
     * click arrived before that.
     */
    private FormPresenter presenter;

    public static RegisterStepFirstFragment newInstance() {
        return new RegisterStepFirstFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.register_step_first;
    }

    @Override
    public void initListeners() {
        nextBtn.setOnClickListener(this);
        linkTv.setOnClickListener(this);
        codeTv.setOnCodeButtonClickListener(this);
    }
    @Override
    public void initLogic() {
        this.presenter = new FormPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Only the next button and the link text are routed here; the code button reaches
        // onCodeButtonClick through its own listener.
        switch (v.getId()) {
            case R.id.register_step_first_next_btn:
                submit();
                break;
            case R.id.register_step_first_link_tv:
                addSubscription(presenter.loadData());
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in the order phone, code, checkbox, and the first failure shows its own toast and
     * returns. Nothing is sent until all three pass; for example, a filled phone with an empty
     * code shows only the code toast.
     */
    public void submit() {
        String cellPhone = cellphoneTv.getInputText().toString();
        if (StringUtils.isEmpty(cellPhone)) {
            showToast(R.string.register_step_cell_phone_not_null);
            return;
        }
        String code = codeTv.getCodeText().toString();
        if (StringUtils.isEmpty(code)) {
            showToast(R.string.register_step_cell_code_not_null);
            return;
        }
        if (!checkBox.isCheckedState()) {
            showToast(R.string.register_step_checkbox_must_selected);
            return;
        }
        // The loading dialog shown here is dismissed by reloadMessages, showMessageError and
        // showError, but not by showMessageCount or showMessageRead.
        KeyboardUtils.hideKeyboardDelay(cellphoneTv);
        LoadingDialogs.show(getActivity(), R.string.operation_ing, false);
        addSubscription(presenter.fetchInfoPair(cellPhone, code));
    }

    @Override
    public void clearMessages() {
        // Confirms that a code was sent and starts the countdown on the code input.
        showToast(R.string.register_step_send_code_success);
        codeTv.startCountdown();
    }

    @Override
    public void showMessageResult(String content, String path) {
    }

    @Override
    public void showMessageCount(String count, Integer status) {
        // 40002: the cellphone number is already registered
        if (40002 == status) {
            showConfirmDialog(getString(R.string.register_cellphone_has_registed),
                    new FirstFragmentAlertListener(this));
        } else {
            // If the returned text is empty, the generic send-failure message is shown instead, so
            // this branch always shows some toast.
            showToast(!StringUtils.isNotEmpty(count) ? getString(R.string.register_step_send_code_failure) : count);
        }
    }

    @Override
    public void reloadMessages() {
        LoadingDialogs.dismiss(getActivity());
        // Posts the current text of the phone field, not a value from the presenter, so the next
        // step gets exactly what was typed.
        RxBus.get().post("TAG_REGISTER_TO_NEXT_PAGE", cellphoneTv.getInputText().toString());
    }

    @Override
    public void showMessageAdded(String result) {
    }

    @Override
    public void showMessageDeleted(String content) {
        // An empty value opens nothing and shows no message.
        if (StringUtils.isNotEmpty(content)) {
            WebViewActivity.openUrlWithTitle((AbstractBaseActivity) getActivity(), false,
                    getString(R.string.register_step_first_about_title), content);
        }
    }

    @Override
    public void showMessageRead(String content) {
        showToast(R.string.operation_failure);
    }

    @Override
    public void showMessageError(String content) {
        LoadingDialogs.dismiss(getActivity());
        // Uses the same empty-text fallback, here with the code-check failure message.
        showToast(!StringUtils.isNotEmpty(content) ? getString(R.string.register_step_cell_code_check_failure) : content);
    }

    @Override
    public void showError(Throwable th) {
        LoadingDialogs.dismiss(getActivity());
        showToast(R.string.something_wrong_content_on_save);
    }

    @Override
    public void onCodeButtonClick() {
        // Only the phone number is checked before this request; the code and the checkbox are not.
        String cellPhone = cellphoneTv.getInputText().toString();
        if (StringUtils.isEmpty(cellPhone)) {
            showToast(R.string.register_step_cell_phone_not_null);
            return;
        }
        addSubscription(presenter.fetchInfo(cellPhone));
    }
}
