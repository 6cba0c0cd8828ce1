/*
 * Opens the detail screen for a tapped demand. It reads the DemandBean at the tapped position from
 * the list's adapter and passes its ID to DemandDetailActivity.start.
 */
package com.raldelin.peipei.ui.demand.fragments;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.demand.DemandDetailActivity;

class DemandAllItemClickListener implements AdapterView.OnItemClickListener {
    final DemandAllFragment fragment;

    DemandAllItemClickListener(DemandAllFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DemandBean demandBean = (DemandBean) parent.getAdapter().getItem(position);
        // The fragment must be attached to an AbstractBaseActivity; otherwise the cast fails.
        DemandDetailActivity.start((AbstractBaseActivity) fragment.getActivity(), demandBean.ID);
    }
}
