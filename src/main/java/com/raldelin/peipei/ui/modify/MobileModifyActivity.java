/*
 * Hosts a two-step phone number change in a pager. Page 0 checks a number, and its fragment calls
 * showSecondStep to move to page 1, where the change is made. The number given to startWithData is
 * kept in data and handed to page 0 when the adapter builds it. The back key and the title bar's
 * left image both open a quit confirmation whose listener can finish the activity.
 */
package com.raldelin.peipei.ui.modify;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.modify.fragments.MobileModifyChangeFragment;
import com.raldelin.peipei.ui.modify.fragments.MobileModifyCheckFragment;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * 类名:MobileModifyActivity.java
 * 功能描述: 手机号码更换界面
 */
public class MobileModifyActivity extends AbstractBaseActivity {

    @Bind(R.id.mobile_modify_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.mobile_modify_view_pager)
    LazyViewPager mViewPager;

    private ModifyPagerAdapter pagerAdapter;

    private String data;

    /**
     * Puts the number under the "_data" extra, which initLogic reads back. A null or empty value
     * leaves page 0's number field unfilled and editable.
     */
    public static void startWithData(AbstractBaseActivity activity, String data) {
        Intent intent = new Intent(activity, MobileModifyActivity.class);
        intent.putExtra("_data", data);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.mobile_modify;
    }

    @Override
    public void initViews() {
        // The pager gets setIsCanScroll(false), and in this class the page changes only in
        // showSecondStep.
        mViewPager.setIsCanScroll(false);
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        // data must be set before the adapter is attached, because createFragment reads it for
        // page 0.
        data = getIntent().getStringExtra("_data");
        pagerAdapter = new ModifyPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
    }

    private void showQuitConfirm() {
        showConfirmDialog(getString(R.string.mobile_modify_quit_confirm_text), new QuitDialogListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For back, super.onKeyDown is skipped and false is returned, so the base key handling
        // does not run and leaving depends on the dialog.
        boolean flag;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                showQuitConfirm();
                flag = false;
                break;
            default:
                flag = super.onKeyDown(keyCode, event);
                break;
        }
        return flag;
    }

    @Override
    public void onLeftImageClick() {
        showQuitConfirm();
    }

    /**
     * Called by the check page after its request succeeds. It smooth-scrolls to page 1 and swaps
     * the title text.
     */
    public void showSecondStep() {
        //显示第二步视图
        mViewPager.setCurrentItem(1, true);
        titleBar.setMiddleText(R.string.mobile_modify_second_title);
    }

    /**
     * Builds the two pages on demand. getCount of 2 limits positions to 0 and 1, and any other
     * position would make createFragment return null.
     */
    class ModifyPagerAdapter extends LazyFragmentPagerAdapter {

        public ModifyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        protected Fragment createFragment(ViewGroup container, int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    // Only page 0 receives the number; page 1 is created without arguments.
                    fragment = MobileModifyCheckFragment.newInstance(data);
                    break;
                case 1:
                    fragment = MobileModifyChangeFragment.newInstance();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        protected Object createItem(ViewGroup container, int position) {
            return createFragment(container, position);
        }
    }
}
