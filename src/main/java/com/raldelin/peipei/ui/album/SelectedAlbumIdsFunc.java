/*
 * Maps a list of AlbumDetailBean to the IDs of the selected beans, keeping input order. The
 * List<String> result is the type DeleteSelectedSubscriber.onNext takes.
 */
package com.raldelin.peipei.ui.album;

import com.raldelin.peipei.beans.album.AlbumDetailBean;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class SelectedAlbumIdsFunc implements Func1<List<AlbumDetailBean>, List<String>> {

    final AlbumDetailActivity activity;

    SelectedAlbumIdsFunc(AlbumDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<String> call(List<AlbumDetailBean> albums) {

        List<String> ids = new ArrayList<>();
        for (AlbumDetailBean albumDetailBean : albums) {
            // isSelected is a Boolean that may be null, and null counts as unselected. Beans with
            // true, null and false yield only the first ID.
            if (albumDetailBean.isSelected != null && albumDetailBean.isSelected) {
                ids.add(albumDetailBean.ID);
            }
        }

        return ids;
    }
}
