/*
 * Shows album detail images in a list, where each row can optionally carry a selection checkbox.
 * BaseListAdapter gets one AlbumImageAdapter holder per row from createHolder. The holder inflates
 * album_detail_item, binds its views with ButterKnife, and on each bindData shows the thumbnail.
 * In selectable mode it also syncs the checkbox with the bean's isSelected flag, and
 * AlbumDetailCheckListener writes changes back to the bean.
 */
package com.raldelin.peipei.adapters.album;

import android.content.Context;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.UIForceClickSquareImageView;

import java.util.List;

public class AlbumDetailAdapter extends BaseListAdapter<AlbumDetailBean> {

    /**
     * true: items show a checkbox for selection
     */
    private boolean selectable = false;

    /**
     * selectable decides at construction whether rows show checkboxes; setSelectable changes it,
     * and each row picks up the new value on its next bindData.
     */
    public AlbumDetailAdapter(Context context, List<AlbumDetailBean> datas, boolean selectable) {
        super(context, datas);
        this.selectable = selectable;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        // The type argument is ignored, so every row uses the same holder and layout.
        return new AlbumImageAdapter();
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    class AlbumImageAdapter implements ItemHolder<AlbumDetailBean> {

        @Bind(R.id.album_detail_item_iv)
        UIForceClickSquareImageView iv;

        @Bind(R.id.album_detail_item_cb)
        AppCompatCheckBox cb;

        @Override
        public int getLayoutId() {
            return R.layout.album_detail_item;
        }

        @Override
        public void bindViews(View v) {
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindData(AlbumDetailBean item, int pos) {
            // A null item leaves the row's views as they were last bound.
            if (item == null) {
                return;
            }
            if (selectable) {
                cb.setVisibility(View.VISIBLE);
            } else {
                cb.setVisibility(View.GONE);
            }
            // Rows without a thumbnail URL get the placeholder, so a reused view does not keep
            // another item's image.
            if (StringUtils.isNotEmpty(item.ThumbImageUrl)) {
                ImageLoader.loadDefault(context, iv, item.ThumbImageUrl);
            } else {
                iv.setImageResource(R.drawable.img_default_placeholder);
            }
            if (selectable) {
                // The old listener is removed before setChecked. Otherwise, restoring a reused
                // row's state would fire the previous item's listener and overwrite that item's
                // isSelected.
                cb.setOnCheckedChangeListener(null);
                // A null isSelected counts as unselected.
                if (item.isSelected != null && item.isSelected) {
                    cb.setChecked(true);
                } else {
                    cb.setChecked(false);
                }
                cb.setOnCheckedChangeListener(new AlbumDetailCheckListener(this, item));
            } else {
                cb.setOnClickListener(null);
            }

        }

        @Override
        public void onViewCreated() {

        }
    }



}
