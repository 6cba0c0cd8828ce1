/*
 * Walks the user through a two-step account password flow in a non-swipeable pager. The title and
 * exit prompt depend on a mode taken from the starting intent. Step fragments are created lazily
 * by position. The second step is reached only through showSecondStep, and both the back key and
 * the title bar's left button ask for confirmation before leaving.
 */
package com.raldelin.peipei.ui.account;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.account.fragments.AccountPasswordStepFirstFragment;
import com.raldelin.peipei.ui.account.fragments.AccountPasswordStepSecondFragment;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class AccountPasswordActivity extends AbstractBaseActivity {

    @Bind(R.id.account_password_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.account_password_view_pager)
    LazyViewPager mViewPager;

    private StepPagerAdapter pagerAdapter;

    // 0 = init, 1 = find, 2 = modify
    public int mode = 0;

    public static void start(AbstractBaseActivity activity, boolean isFinish, int resultCode) {
        Intent intent = new Intent(activity, AccountPasswordActivity.class);
        // Despite its name, resultCode is stored as the "_data" extra and read back as the mode.
        // For example, 1 selects find mode.
        intent.putExtra("_data", resultCode);
        startActivityMaybeFinish(activity, intent, isFinish);
    }

    @Override
    public int getLayoutId() {
        return R.layout.account_password;
    }

    @Override
    public void initListeners() {
        // With scrolling off, the pager can only move through setCurrentItem.
        mViewPager.setIsCanScroll(false);
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        // A missing extra gives mode 0. A mode outside 0 to 2 leaves the title unchanged.
        mode = getIntent().getIntExtra("_data", 0);
        switch (mode) {
            case 0:
                titleBar.setMiddleText(R.string.account_password_title_init);
                break;
            case 1:
                titleBar.setMiddleText(R.string.account_password_title_find);
                break;
            case 2:
                titleBar.setMiddleText(R.string.account_password_title_modify);
                break;
            default:
                break;
        }
        pagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    @Override
    public void onLeftImageClick() {
        showExitConfirm();
    }

    private void showExitConfirm() {
        // For a mode outside 0 to 2, the hint stays null when the dialog is shown.
        String hint = null;
        switch (mode) {
            case 0:
                hint = getString(R.string.account_password_confirm_text_init);
                break;
            case 1:
                hint = getString(R.string.account_password_confirm_text_find);
                break;
            case 2:
                hint = getString(R.string.account_password_confirm_text_modify);
                break;
            default:
                break;
        }
        // AccountPasswordDialogListener handles the user's answer to the exit prompt.
        showConfirmDialog(hint, new AccountPasswordDialogListener(this));
    }

    public void showSecondStep() {
        // Index 1 is the second step fragment built by StepPagerAdapter.
        mViewPager.setCurrentItem(1);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showExitConfirm();
            // The back key is consumed here and not passed to super, so back never closes the
            // screen without the confirm dialog.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the step fragments lazily, with position 0 as the first step and position 1 as the
     * second.
     */
    class StepPagerAdapter extends LazyFragmentPagerAdapter {

        public StepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        protected Fragment createFragment(ViewGroup container, int position) {
            if (0 == position) {
                return AccountPasswordStepFirstFragment.newInstance();
            }
            if (1 == position) {
                return AccountPasswordStepSecondFragment.newInstance();
            }
            // Unreachable while getCount returns 2, because the pager only asks for positions 0
            // and 1.
            return null;
        }

        @Override
        protected Object createItem(ViewGroup container, int position) {
            // The lazy adapter asks for items through createItem, which simply builds the fragment
            // for that position.
            return createFragment(container, position);
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
