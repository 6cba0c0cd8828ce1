package com.raldelin.peipei.widget.ui.adapter2;

import android.widget.ListAdapter;

/**
 * What UISpinner needs of its list adapter: the rows leave out the selected item, so a row
 * position and a position in the data differ from the selected index on.
 */
public interface UISpinnerBaseAdapter extends ListAdapter {

    /**
     * The item at a position in the data, counting the selected one.
     */
    Object getItemInDataset(int position);

    Object getItemAt(int position);

    void notifyItemSelected(int position);

    void setSelectedPosition(int position);
}
