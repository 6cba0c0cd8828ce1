/*
 * Shows one fragment at a time inside a container. The constructor adds every fragment to the
 * container hidden, one transaction each, and then shows the first. showPage commits one
 * transaction per fragment, showing the chosen index and hiding the others.
 */
package com.raldelin.peipei.widget.ui.tabs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.ArrayList;

public class FragmentSwitcher {
    private FragmentManager fragmentManager;
    private int containerId;
    private ArrayList<Fragment> fragments;
    private int currentIndex;

    public FragmentSwitcher(FragmentManager fragmentManager, int containerId,
                            ArrayList<Fragment> fragments) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.fragments = fragments;
        initFragments();
    }

    private void initFragments() {
        for (Fragment f : fragments) {
            fragmentManager
                    .beginTransaction()
                    .add(containerId, f)
                    .hide(f)
                    .commit();
        }
        // With an empty list this loops zero times and only sets currentIndex to 0.
        showPage(0);
    }

    public void showPage(int pageIndex) {
        for (int i = 0; i < fragments.size(); i++) {
            final FragmentTransaction ft = fragmentManager.beginTransaction();
            Fragment fragment = fragments.get(i);
            // An index outside 0 to size minus 1 matches no fragment, so all are hidden, yet that
            // index is still stored as currentIndex.
            if (i == pageIndex) {
                ft.show(fragment);
            } else {
                ft.hide(fragment);
            }
            ft.commit();
        }
        currentIndex = pageIndex;
    }
}
