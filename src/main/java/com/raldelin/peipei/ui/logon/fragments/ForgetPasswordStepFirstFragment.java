/*
 * Collects the cellphone and validation code for password recovery and passes them to
 * AccountPresenter. The code button checks the number and calls queryInfo. The next button checks
 * the number and code, shows a loading dialog and calls submit. Results return through
 * CommunityView callbacks. refreshCommunity and showCountResult report the code request.
 * loadMorePosts, showCommunityError and showError close the loading dialog, and loadMorePosts also
 * posts the typed number on TAG_FORGET_PASSWORD_TO_NEXT_PAGE so the host activity advances to step
 * two.
 */
package com.raldelin.peipei.ui.logon.fragments;

import android.view.View;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.presenter.password.AccountPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.logon.FindPassswordActivity;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.PhoneUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.community.CommunityView;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISingleLineEditText;
import com.raldelin.peipei.widget.ui.UIValidateCodeInput;

public class ForgetPasswordStepFirstFragment extends AbstractBaseFragment implements View.OnClickListener,
        CommunityView, UIValidateCodeInput.OnCodeButtonClickListener {

    @Bind(R.id.forget_password_first_step_cellphone_tv)
    UISingleLineEditText cellphoneTv;
    @Bind(R.id.forget_password_first_step_code_tv)
    UIValidateCodeInput codeTv;
    @Bind(R.id.forget_password_first_step_next_btn)
    UILinearButton nextBtn;

    AccountPresenter presenter;

    public static ForgetPasswordStepFirstFragment newInstance() {
        return new ForgetPasswordStepFirstFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.forget_password_first_step;
    }


    @Override
    public void initListeners() {
        nextBtn.setOnClickListener(this);
        codeTv.setOnCodeButtonClickListener(this);
    }


    @Override
    public void initLogic() {
        presenter = new AccountPresenter(this);
        // Assumes the host is FindPassswordActivity; a number from the launching intent pre-fills
        // the input.
        cellphone = ((FindPassswordActivity) getActivity()).getCellphone();
        if (StringUtils.isNotEmpty(cellphone))
            cellphoneTv.setText(cellphone);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.forget_password_first_step_next_btn:
                // This local shadows the cellphone field, so the next button leaves the field as
                // initLogic or onCodeButtonClick set it.
                String cellphone = cellphoneTv.getInputText().toString();

                if (!PhoneUtils.isCellphone(cellphone)) {
                    showToast(R.string.register_step_cell_phone_not_null);
                    return;
                }

                String inputCode = codeTv.getCodeText().toString();
                if (StringUtils.isEmpty(inputCode)) {
                    showToast(R.string.register_step_cell_code_not_null);
                    return;
                }
                // Both checks passed. The loading dialog stays until loadMorePosts,
                // showCommunityError or showError dismisses it.
                KeyboardUtils.hideKeyboardDelay(cellphoneTv);
                LoadingDialogs.show(getActivity(), R.string.operation_ing, false);
                addSubscription(presenter.submit(cellphone, inputCode));

                break;
        }
    }

    @Override
    public void onCodeButtonClick() {
        // Unlike the next button, this stores the typed number in the field before validating it.
        cellphone = cellphoneTv.getInputText().toString();
        if (!PhoneUtils.isCellphone(cellphone)) {
            showToast(R.string.register_step_cell_phone_not_null);
            return;
        }
        addSubscription(presenter.queryInfo(cellphone));
    }

    @Override
    public void refreshCommunity() {
        // The code input's countdown starts only on this path; showCountResult only shows a toast.
        codeTv.startCountdown();
        showToast(R.string.register_step_send_code_success);
    }

    @Override
    public void showCountResult(String result, Integer count) {
        // Falls back to the generic send-failure text when the message is null or empty.
        showToast(StringUtils.isNotEmpty(result) ? result : getString(R.string.register_step_send_code_failure));
    }

    @Override
    public void loadMorePosts() {
        LoadingDialogs.dismiss(getActivity());
        // Reads the input again rather than the field, so the activity receives the number as
        // currently typed.
        RxBus.get().post("TAG_FORGET_PASSWORD_TO_NEXT_PAGE", cellphoneTv.getInputText().toString());
    }

    @Override
    public void showCommunityError(String error) {
        LoadingDialogs.dismiss(getActivity());
        // Falls back to the generic code-check failure text when no message is given.
        showToast(StringUtils.isNotEmpty(error) ? error : getString(R.string.register_step_cell_code_check_failure));
    }

    @Override
    public void showPostResult(String result, String content) {

    }


    @Override
    public void showCommunityLikeResult(String result) {

    }


    @Override
    public void showError(Throwable throwable) {
        LoadingDialogs.dismiss(getActivity());
        // Any error reported here closes the dialog and shows one generic message.
        showToast(R.string.something_wrong_content_on_save);
    }

    /**
     * Starts empty rather than null; initLogic and onCodeButtonClick may replace it.
     */
    public String cellphone = "";
}
