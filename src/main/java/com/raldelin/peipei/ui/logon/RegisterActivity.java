/*
 * Runs a two-step registration in a pager that cannot be swiped. A bus post on
 * TAG_REGISTER_TO_NEXT_PAGE carries the cellphone. toNextPage stores that number, moves to step
 * two and shows the title bar's right text, which RegisterPageChangeListener also toggles on page
 * changes. A right-text click dispatches to whichever step fragment is current and passes the
 * stored number to step two. The back key and left icon open a quit confirmation handled by
 * RegisterQuitListener.
 */
package com.raldelin.peipei.ui.logon;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.logon.fragments.RegisterStepFirstFragment;
import com.raldelin.peipei.ui.logon.fragments.RegisterStepSecondFragment;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class RegisterActivity extends AbstractBaseActivity {

    @Bind(R.id.register_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.register_view_pager)
    LazyViewPager mViewPager;

    RegisterStepPagerAdapter pagerAdapter;

    public static void start(AbstractBaseActivity from, boolean startWithFinish) {
        Intent intent = new Intent(from, RegisterActivity.class);
        if (startWithFinish)
            startActivityAndFinish(from, intent);
        else
            startActivity(from, intent);
    }

    @Override
    public void initViews() {
        // The right text starts hidden and appears only once step two is reached.
        mViewPager.setIsCanScroll(false);
        titleBar.hideRightText();
    }


    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        mViewPager.addOnPageChangeListener(new RegisterPageChangeListener(this));
    }


    @Override
    public int getLayoutId() {
        return R.layout.register;
    }

    @Override
    public void initLogic() {
        pagerAdapter = new RegisterStepPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }


    @Override
    public void onLeftImageClick() {
        showQuitConfirm();
    }


    private void showQuitConfirm() {
        showConfirmDialog(getString(R.string.register_step_quit_confirm_text), new RegisterQuitListener(this));
    }

    /**
     * 第一步到下一页面
     */
    @Subscribe(tags = {@Tag("TAG_REGISTER_TO_NEXT_PAGE")}, thread = EventThread.MAIN_THREAD)
    public void toNextPage(String cellphone) {
        // The number must be stored here before a right-text click, because onRightClick hands it
        // to step two's submitRegister.
        mViewPager.setCurrentItem(1);
        this.cellphone = cellphone;
        titleBar.setRightText(R.string.register_over);
    }

    @Override
    public void onRightClick() {
        // Any fragment that is not the step-two type is cast to the step-one type; with getCount
        // fixed at 2, these are the only two pages.
        Fragment fragment = (Fragment) pagerAdapter.instantiateItem(mViewPager, mViewPager.getCurrentItem());
        if (fragment instanceof RegisterStepSecondFragment) {
            ((RegisterStepSecondFragment) fragment).submitRegister(cellphone);
        } else {
            ((RegisterStepFirstFragment) fragment).submit();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the quit confirmation and skips super.onKeyDown; other keys go to the base
        // class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitConfirm();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class RegisterStepPagerAdapter extends LazyFragmentPagerAdapter {


        public RegisterStepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(ViewGroup container, int position) {
            Fragment fragment = null;
            // Step two receives cellphone as it stands when this runs. onRightClick passes the
            // current value separately, so a number set later still reaches the submit.
            if (position == 0) { //当前为第一个页面
                fragment = RegisterStepFirstFragment.newInstance();
            } else if (position == 1) { //当前为第二个页面
                fragment = RegisterStepSecondFragment.newInstance(cellphone, password);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Set by toNextPage, and read when step two is created and when it is submitted.
     */
    private String cellphone = null;
    private String password = null;
}
