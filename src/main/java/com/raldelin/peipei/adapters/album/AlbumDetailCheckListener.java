/*
 * Listens for checkbox changes in an album detail row and stores the new state in the bean's
 * isSelected field, so the selection survives when views are reused. It also sets the holder's
 * checkbox to that same state.
 */
package com.raldelin.peipei.adapters.album;

import android.widget.CompoundButton;

import com.raldelin.peipei.beans.album.AlbumDetailBean;

class AlbumDetailCheckListener implements CompoundButton.OnCheckedChangeListener {

    final AlbumDetailAdapter.AlbumImageAdapter adapter;
    final AlbumDetailBean bean;

    AlbumDetailCheckListener(AlbumDetailAdapter.AlbumImageAdapter adapter, AlbumDetailBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            adapter.cb.setChecked(true);
            bean.isSelected = true;
        } else {
            adapter.cb.setChecked(false);
            bean.isSelected = false;
        }
    }

}
