/*
 * Favourites screen with two tabs in a lazy view pager: index 0 holds a CollectionShopFragment and
 * index 1 a CollectionGoodFragment. initLogic builds the inner pager adapter from the support
 * fragment manager, gives it to the pager and then attaches the tab strip to that pager. Clicks on
 * the title bar are routed to onClick, which takes no action.
 */
package com.raldelin.peipei.ui.self;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.self.fragments.CollectionGoodFragment;
import com.raldelin.peipei.ui.self.fragments.CollectionShopFragment;
import com.raldelin.peipei.widget.UIPagerSlidingTabStrip;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.ui.UITitleBar;

/**
 * 收藏夹界面
 */
public class CollectionActivity extends AbstractBaseActivity implements View.OnClickListener {


  @Bind(R.id.collection_title_bar)
  UITitleBar titleBar;

  @Bind(R.id.collection_tab_strip)
  UIPagerSlidingTabStrip tabStrip;

  @Bind(R.id.collection_view_pager)
  LazyViewPager viewPager;

  CollectionPagerAdapter pagerAdapter;

  @Override
  public int getLayoutId() {
    return R.layout.activity_collection;
  }

  @Override
  public void initLogic() {
    pagerAdapter = new CollectionPagerAdapter(getSupportFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    tabStrip.setViewPager(viewPager);
  }

  @Override
  public void initListeners() {
    titleBar.setViewClickListener(this);
  }

  public static void start(AbstractBaseActivity from) {
    startActivity(from, new Intent(from, CollectionActivity.class));
  }

  @Override
  public void onClick(View v) {

  }

  int selectedIndex = 0;

  /**
   * 分类
   */
  class CollectionPagerAdapter extends LazyFragmentPagerAdapter {

    /**
     * Titles are read from the activity's resources when the adapter is built. Their order must
     * match the indexes in createFragment, and their count sets the number of pages.
     */
    String[] titles = {getResources().getString(R.string.collection_shop_collection),
        getResources().getString(R.string.collection_good_collection)};

    public CollectionPagerAdapter(FragmentManager fm) {
      super(fm);
    }

    @Override
    protected Object createItem(ViewGroup container, int index) {
      return createFragment(container, index);
    }

    /**
     * Any index other than 0 or 1 returns null. getCount limits indexes to 0 and 1, because titles
     * has two entries.
     */
    protected Fragment createFragment(ViewGroup container, int index) {
      if (index == 0) {
        return CollectionShopFragment.newInstance();
      } else if (index == 1) {
        return CollectionGoodFragment.newInstance();
      }
      return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return titles[position];
    }

    @Override
    public int getCount() {
      return titles.length;
    }
  }

}
