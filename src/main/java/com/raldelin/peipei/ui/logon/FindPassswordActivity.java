/*
 * Runs a two-page password recovery in a pager whose swiping is turned off, so pages change only
 * from code. The cellphone can arrive in the launching intent under the "cellphone" extra. A bus
 * post on TAG_FORGET_PASSWORD_TO_NEXT_PAGE replaces that number and moves to page two. Both step
 * fragments read the number through getCellphone, and FindPasswordQuitListener reads the field
 * directly. The back key and the title bar's left icon both open a quit confirmation instead of
 * leaving at once.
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
import com.raldelin.peipei.ui.logon.fragments.ForgetPasswordStepFirstFragment;
import com.raldelin.peipei.ui.logon.fragments.ForgetPasswordStepSecondFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

public class FindPassswordActivity extends AbstractBaseActivity {

    @Bind(R.id.forget_password_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.forget_password_view_pager)
    LazyViewPager mViewPager;

    private StepPagerAdapter pagerAdapter;

    /**
     * The extra is attached only for a non-empty number, so initLogic leaves cellphone null
     * otherwise.
     */
    public static void startWithCellphone(AbstractBaseActivity activity, String cellphone) {
        Intent i = new Intent(activity, FindPassswordActivity.class);
        if (StringUtils.isNotEmpty(cellphone))
            i.putExtra("cellphone", cellphone);
        startActivityAndFinish(activity, i);
    }


    @Override
    public int getLayoutId() {
        return R.layout.forget_password;
    }


    @Override
    public void initListeners() {
        mViewPager.setIsCanScroll(false);
        titleBar.hideRightText();
        titleBar.setViewClickListener(this);
    }


    @Override
    public void initLogic() {
        pagerAdapter = new StepPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        // Null when the launcher passed no number; the first-step fragment pre-fills its input
        // from this value.
        cellphone = getIntent().getStringExtra("cellphone");
    }


    @Override
    public void onLeftImageClick() {
        showQuitConfirm();
    }

    private void showQuitConfirm() {
        showConfirmDialog(getString(R.string.forget_password_quit_confirm_text), new FindPasswordQuitListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the quit confirmation and skips super.onKeyDown; any other key falls through
        // to it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showQuitConfirm();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    class StepPagerAdapter extends LazyFragmentPagerAdapter {

        public StepPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        protected Fragment createItem(ViewGroup container, int position) {
            Fragment fragment = null;
            // Position 0 builds the number-and-code step and 1 the new-password step; any other
            // position would yield null, and getCount keeps positions to 0 and 1.
            if (position == 0) { //当前为第一个页面
                fragment = ForgetPasswordStepFirstFragment.newInstance();
            } else if (position == 1) { //当前为第二个页面
                fragment = ForgetPasswordStepSecondFragment.newInstance();
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * 第一步到下一页面
     */
    @Subscribe(tags = {@Tag("TAG_FORGET_PASSWORD_TO_NEXT_PAGE")}, thread = EventThread.MAIN_THREAD)
    public void toNextPage(String cellphone) {
        // This is the only place this class changes page, because the pager cannot be swiped. The
        // posted number is the one typed in step one, and step two reads it on submit.
        mViewPager.setCurrentItem(1);
        this.cellphone = cellphone;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Shared state: step fragments read it through getCellphone, and the quit listener reads it
     * directly.
     */
    String cellphone = null;

    public String getCellphone() {
        return cellphone;
    }
}
