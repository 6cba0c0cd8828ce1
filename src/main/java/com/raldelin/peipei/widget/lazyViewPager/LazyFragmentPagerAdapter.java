package com.raldelin.peipei.widget.lazyViewPager;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * Pages of fragments, each tagged as FragmentPagerAdapter tags its pages. A fragment that is
 * Laziable is made with its neighbours but added only when its page is first shown.
 */
public abstract class LazyFragmentPagerAdapter extends PagerAdapter {

    /**
     * Marks a fragment to be added only when its page becomes the current one.
     */
    public interface Laziable {
    }

    private final FragmentManager fragmentManager;
    private final SparseArray<Fragment> lazyItems = new SparseArray<>();
    private FragmentTransaction curTransaction;
    private Fragment currentPrimaryItem;

    public LazyFragmentPagerAdapter(FragmentManager fm) {
        this.fragmentManager = fm;
    }

    /**
     * Makes the fragment of a page.
     */
    protected abstract Object createItem(ViewGroup container, int position);

    /**
     * The fragment of the page being shown, or null before the first one is.
     */
    public Object getCurrentItem() {
        return currentPrimaryItem;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        String name = makeFragmentName(container.getId(), position);
        Fragment fragment = lazyItems.get(position);
        if (fragment == null) {
            fragment = fragmentManager.findFragmentByTag(name);
            if (fragment != null) {
                curTransaction.attach(fragment);
            } else {
                fragment = (Fragment) createItem(container, position);
                if (fragment instanceof Laziable) {
                    lazyItems.put(position, fragment);
                } else {
                    curTransaction.add(container.getId(), fragment, name);
                }
            }
        }
        // A fragment waiting to be added keeps its hints: a support fragment not yet added cannot
        // be made visible to the user again.
        if (fragment != currentPrimaryItem && lazyItems.get(position) != fragment) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (lazyItems.get(position) == object) {
            lazyItems.remove(position);
            return;
        }
        if (curTransaction == null) {
            curTransaction = fragmentManager.beginTransaction();
        }
        curTransaction.detach((Fragment) object);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;
        if (fragment != currentPrimaryItem) {
            if (currentPrimaryItem != null) {
                currentPrimaryItem.setMenuVisibility(false);
                currentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                fragment.setMenuVisibility(true);
                fragment.setUserVisibleHint(true);
            }
            currentPrimaryItem = fragment;
        }
        if (fragment != null && lazyItems.get(position) == fragment) {
            if (curTransaction == null) {
                curTransaction = fragmentManager.beginTransaction();
            }
            curTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));
            lazyItems.remove(position);
        }
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        if (curTransaction != null) {
            curTransaction.commitAllowingStateLoss();
            curTransaction = null;
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return ((Fragment) object).getView() == view;
    }

    private static String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + ":" + position;
    }
}
