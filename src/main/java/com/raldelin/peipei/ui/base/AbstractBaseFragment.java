/*
 * Fragment counterpart of AbstractBaseActivity. Every PageLifecycle hook is a no-op, and
 * getLayoutId returns 0, so BaseFragment.onCreateView throws unless a subclass overrides it.
 * ButterKnife is on and the event bus is off. Its dialog, toast and loading-tip helpers go through
 * the host activity, so they need the fragment attached. Unlike the activity, all four title-bar
 * callbacks do nothing here.
 */
package com.raldelin.peipei.ui.base;

import android.os.Bundle;
import android.support.annotation.StringRes;

import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.dialog.CommonConfirmDialog;
import com.raldelin.peipei.widget.dialog.CommonErrorDialog;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class AbstractBaseFragment extends BaseFragment implements UITitleBar.OnTitleBarClickListener {

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void beforeInit() {

    }

    @Override
    public void prepareLayout() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initLogic() {

    }

    @Override
    public void initAfterCreate(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public boolean useEventBus() {
        return false;
    }

    @Override
    public boolean useButterKnife() {
        return true;
    }

    /**
     * Dialogs use the host activity's support fragment manager, not a child manager, and
     * getActivity() is null before attach and after detach.
     */
    protected void showErrorDialog(String message) {
        CommonErrorDialog dialog = CommonErrorDialog.newInstance(message);
        dialog.show(getActivity().getSupportFragmentManager(), CommonErrorDialog.class.getName());
    }

    /**
     * Only the title-less confirm dialog with a plain two-argument constructor is offered here.
     */
    protected void showConfirmDialog(String message, CustomAlertDialog.Callback callback) {

        CommonConfirmDialog dialog = new CommonConfirmDialog(message, callback);
        dialog.show(getActivity().getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    protected void showToast(String message) {
        ToastUtils.show(message);
    }

    protected void showToast(int resId) {
        ToastUtils.show(resId);
    }

    @Override
    public void onLeftImageClick() {

    }

    @Override
    public void onLeftTextClick() {

    }

    @Override
    public void onRightImage2Click() {

    }

    @Override
    public void onRightClick() {

    }

    public void showTip(@StringRes int resId) {

        showTip(resId, false);
    }

    protected void showTip(@StringRes int resId, boolean cancelable) {

        LoadingDialogs.show(getActivity(), resId, cancelable);
    }

    /**
     * Dismisses the loading tip that showTip opened through the same host activity.
     */
    public void hideLoading2() {

        LoadingDialogs.dismiss(getActivity());
    }

}
