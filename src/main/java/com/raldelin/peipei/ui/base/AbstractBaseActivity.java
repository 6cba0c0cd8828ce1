/*
 * Gives concrete pages a ready base over BaseActivity. Every PageLifecycle hook is a no-op, and
 * getLayoutId returns 0, so a subclass must override it or BaseActivity.onCreate throws.
 * ButterKnife binding is on and event-bus registration is off. On top of that it adds shared
 * helpers: activity starts with a right-to-left slide, and leaving with the reverse slide from the
 * back key or the title bar's left image. It also switches fragments by hiding instead of removing
 * them, shows alert, confirm and error dialogs through the support fragment manager, and offers
 * toasts and a loading tip that showTip opens and hideLoading closes.
 */
package com.raldelin.peipei.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ToastUtils;
import com.raldelin.peipei.widget.dialog.CommonAlertDialog;
import com.raldelin.peipei.widget.dialog.CommonConfirmDialog;
import com.raldelin.peipei.widget.dialog.CommonErrorDialog;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.UITitleBar;

import rx.Subscription;

public class AbstractBaseActivity extends BaseActivity implements UITitleBar.OnTitleBarClickListener {

    /**
     * Fragment last made visible by switchFragment. It stays null until the first switch and is
     * left unchanged when from and to are the same fragment.
     */
    public Fragment currentFragment;

    /**
     * overridePendingTransition has to follow startActivity and finish to apply to that change, so
     * it comes last here and in the other start helpers.
     */
    public static void startActivityAndFinish(AbstractBaseActivity activity, Intent newIntent) {

        activity.startActivity(newIntent);
        activity.finish();
        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    public static void startActivity(AbstractBaseActivity activity, Intent newIntent) {
        activity.startActivity(newIntent);

        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);
    }

    /**
     * The requestCode comes back to this activity's onActivityResult when the started activity
     * returns a result.
     */
    public static void startActivityForResult(AbstractBaseActivity activity, Intent newIntent, int requestCode) {
        activity.startActivityForResult(newIntent, requestCode);

        activity.overridePendingTransition(R.anim.in_from_right, R.anim.out_to_left);

    }

    /**
     * Chooses between the two helpers above. Both use the same forward slide, and finish=true also
     * closes the current page.
     */
    public static void startActivityMaybeFinish(AbstractBaseActivity activity, Intent newIntent, boolean finish) {

        if (finish) {
            startActivityAndFinish(activity, newIntent);
        } else {
            startActivity(activity, newIntent);
        }
    }

    /**
     * The left-in, right-out slide mirrors the start helpers' animation, so leaving looks like
     * going back.
     */
    public void finishWithAnimation() {
        this.finish();
        this.overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the page with the exit animation instead of the default handling
            this.finishWithAnimation();
            // finish has already been requested, and super.onKeyDown is not reached for the back
            // key.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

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

    /**
     * A value of 0 means no layout. BaseActivity.onCreate throws IllegalArgumentException on it,
     * so each page must return a real layout id.
     */
    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * Off by default, so a page is registered with RxBus only if a subclass returns true.
     */
    @Override
    public boolean useEventBus() {
        return false;
    }

    /**
     * On by default: BaseActivity binds views after setContentView and unbinds them in onDestroy.
     */
    @Override
    public boolean useButterKnife() {
        return true;
    }

    /**
     * Shows to in containerViewId and hides from, keeping both in the fragment manager so their
     * state survives later switches. A fragment not yet added is added under toTag, and one
     * already added is just shown. Example: (null, A) adds A; (A, B) hides A and adds B; (B, A)
     * hides B and shows A. to must be non-null because isAdded is called on it, and passing the
     * same fragment as from and to does nothing.
     */
    public void switchFragment(@IdRes int containerViewId, Fragment from, Fragment to, String toTag) {

        if (from != to) {

            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

            if (!to.isAdded()) {

                if (from == null) {
                    // commitAllowingStateLoss lets the switch run even after the activity has
                    // saved its state, at the cost of losing the change if the activity is
                    // restored from that state.
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment).add(containerViewId, to, toTag).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment).hide(from).add(containerViewId, to, toTag).commitAllowingStateLoss();
                }
            } else {

                if (from == null) {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment).show(to).commitAllowingStateLoss();
                } else {
                    fragmentTransaction.setCustomAnimations(R.anim.fade_in_fragment, R.anim.fade_out_fragment).hide(from).show(to).commitAllowingStateLoss();
                }
            }
            currentFragment = to;
        }
    }

    /**
     * The tag is the dialog class name, shared by every error dialog from this page.
     */
    protected void showErrorDialog(String message) {
        CommonErrorDialog dialog = CommonErrorDialog.newInstance(message);
        dialog.show(getSupportFragmentManager(), CommonErrorDialog.class.getName());
    }

    /**
     * The alert overloads below all end here. Those without a title pass null, and those without
     * cancelable pass true.
     */
    public void showAlertDialog(String title, String message, boolean cancelable, CustomAlertDialog.Callback callback) {

        CommonAlertDialog dialog = new CommonAlertDialog(title, message, cancelable, callback);
        dialog.show(getSupportFragmentManager(), CommonAlertDialog.class.getName());
    }


    protected void showAlertDialog(String message, boolean cancelable, CustomAlertDialog.Callback callback) {
        showAlertDialog(null, message, cancelable, callback);
    }

    protected void showAlertDialog(String title, String message, CustomAlertDialog.Callback callback) {

        showAlertDialog(title, message, true, callback);
    }

    protected void showAlertDialog(String message, CustomAlertDialog.Callback callback) {
        showAlertDialog(message, true, callback);
    }

    protected void showConfirmDialog(String title, String message, CustomAlertDialog.Callback callback) {

        showConfirmDialog(title, message, true, callback);
    }

    /**
     * Confirm dialogs with a title use this four-argument constructor. The title-less overloads
     * use the three-argument one below.
     */
    protected void showConfirmDialog(String title, String message, boolean cancelable, CustomAlertDialog.Callback callback) {

        CommonConfirmDialog dialog = new CommonConfirmDialog(title, message, cancelable, callback);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    public void showConfirmDialog(String message, CustomAlertDialog.Callback callback) {

        showConfirmDialog(message, true, callback);
    }

    protected void showConfirmDialog(String message, boolean cancelable, CustomAlertDialog.Callback callback) {

        CommonConfirmDialog dialog = new CommonConfirmDialog(message, cancelable, callback);
        dialog.show(getSupportFragmentManager(), CommonConfirmDialog.class.getName());
    }

    public void showToast(String message) {
        ToastUtils.show(message);
    }

    public void showToast(int resId) {
        ToastUtils.show(resId);
    }

    /**
     * The title bar's left image behaves like the back key, while the other title-bar callbacks do
     * nothing.
     */
    @Override
    public void onLeftImageClick() {

        finishWithAnimation();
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

    /**
     * Not cancelable by default, so the tip stays until hideLoading runs. The album listeners call
     * it before each presenter request.
     */
    public void showTip(@StringRes int resId) {

        showTip(resId, false);
    }

    protected void showTip(@StringRes int resId, boolean cancelbale) {

        LoadingDialogs.show(this, resId, cancelbale);
    }

    public void hideLoading() {

        LoadingDialogs.dismiss(this);
    }

    /**
     * Alias of addSubscription. The subscription is released with the others in
     * BaseActivity.onDestroy.
     */
    public void bindSubscription(Subscription subscription) {

        addSubscription(subscription);
    }
}
