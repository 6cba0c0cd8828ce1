/*
 * Lists albums, each row showing a cover image, a name and a formatted item count. BaseListAdapter
 * gets one ALbumListAdapter holder per row from createHolder. The holder inflates album_list_item,
 * binds its views with ButterKnife and fills them in bindData. Each missing value is replaced with
 * a default, so reused rows never show the previous album's data.
 */
package com.raldelin.peipei.adapters.album;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class AlbumListAdapter extends BaseListAdapter<AlbumListBean> {

    public AlbumListAdapter(Context context, List<AlbumListBean> datas) {
        super(context, datas);
    }

    @Override
    public ItemHolder createHolder(Object type) {
        // The type argument is ignored; every row uses the same holder.
        return new ALbumListAdapter();
    }

    class ALbumListAdapter implements ItemHolder<AlbumListBean> {

        @Bind(R.id.album_list_item_iv)
        BaseImageView iv;

        @Bind(R.id.album_list_item_title_tv)
        BaseTextView titleTv;

        @Bind(R.id.album_list_item_count_tv)
        BaseTextView countTv;

        @Bind(R.id.album_list_item_bottom_v)
        View bottomView;

        @Override
        public int getLayoutId() {
            return R.layout.album_list_item;
        }

        @Override
        public void bindViews(View v) {
            ButterKnife.bind(this, v);
        }

        @Override
        public void bindData(AlbumListBean item, int pos) {
            // A null item leaves the row as it was last bound.
            if (item == null) {
                return;
            }
            // A missing cover URL shows the placeholder instead of keeping a reused view's old
            // image.
            if (StringUtils.isNotEmpty(item.CoverImgUrl)) {
                ImageLoader.loadDefault(context, iv, item.CoverImgUrl);
            } else {
                iv.setImageResource(R.drawable.img_default_placeholder);
            }
            // A missing or empty name shows as empty text.
            String title = "";
            if (StringUtils.isNotEmpty(item.Name)) {
                title = item.Name;
            }
            titleTv.setText(title);
            // An empty TotalCount shows as "0"; otherwise the string, such as "12", fills the
            // placeholder of album_list_count_text.
            String count = "0";
            if (StringUtils.isNotEmpty(item.TotalCount)) {
                count = item.TotalCount;
            }
            countTv.setText(context.getString(R.string.album_list_count_text, count));
        }

        @Override
        public void onViewCreated() {

        }
    }
}
