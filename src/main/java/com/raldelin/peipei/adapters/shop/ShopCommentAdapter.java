/*
 * Shows shop comments, each with the commenter's name, a time, the text and a grid of pictures.
 * One NineGridAdapter is built per adapter and shared by every row's grid. bindViews attaches it
 * right after ButterKnife fills the fields, and bindData then pushes the comment's pictures into
 * the grid. Each text field falls back to an empty string, so binding a non-null comment
 * overwrites all three texts.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.BasePicBean;
import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.nineGridView.NineGridImageView;

import java.util.List;

/**
 * 评论
 */
public class ShopCommentAdapter extends BaseListAdapter<ShopCommentBean> {
    Context context;

    public ShopCommentAdapter(Context context, List<ShopCommentBean> mList) {
        super(mList);
        this.context = context;
    }

    /**
     * Field initializers run after super(mList) but before the constructor body, so context is
     * still null when ShopCommentNineGridAdapter receives this. A single instance serves every
     * row's grid.
     */
    private NineGridAdapter<String> imageAdapter = new ShopCommentNineGridAdapter(this);

    @Override
    public ItemHolder createHolder(Object type) {
        return new CommentAdapterItem();
    }

    class CommentAdapterItem implements ItemHolder<ShopCommentBean> {

        @Bind(R.id.shop_detail_header_comment_item_name_tv)
        BaseTextView nameTv;

        @Bind(R.id.shop_detail_header_comment_item_time_tv)
        BaseTextView timeTv;

        @Bind(R.id.shop_detail_header_comment_item_content_tv)
        BaseTextView contentTv;

        @Bind(R.id.shop_detail_header_comment_item_img_gv)
        NineGridImageView imgGv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_detail_header_comment_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
            // Attached once per holder, here, so the grid already has its adapter when bindData
            // calls setImagesData.
            imgGv.setAdapter(imageAdapter);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ShopCommentBean shopCommentBean, int position) {
            if (shopCommentBean != null) {
                // A null or empty name shows as an empty string instead of keeping the row's
                // previous text; the time and content lines below follow the same rule.
                nameTv.setText(StringUtils.isNotEmpty(shopCommentBean.CommentPetName) ? shopCommentBean.CommentPetName : "");
                timeTv.setText(StringUtils.isNotEmpty(shopCommentBean.FormatTime) ? shopCommentBean.FormatTime : "");
                contentTv.setText(StringUtils.isNotEmpty(shopCommentBean.Contents) ? shopCommentBean.Contents : "");
                // A non-empty Pictures list is converted by BasePicBean.getPics before display; a
                // null or empty list takes the else branch.
                if (shopCommentBean.Pictures != null && shopCommentBean.Pictures.size() > 0) {
                    imgGv.setImagesData(BasePicBean.getPics(shopCommentBean.Pictures));
                } else {
                    // The grid is set on both branches, so each non-null comment replaces the
                    // previous row's image data, here with null.
                    imgGv.setImagesData(null);
                }
            }
        }
    }
}
