/*
 * Feeds a RecyclerView the shop detail page as one flat list: a header row, a product title row,
 * one row per product, a comment title row and one row per comment. getItemViewType and
 * getItemCount map positions onto that order from the sizes of the shop's product and comment
 * lists, and the bind helpers subtract the same offsets to index into those lists, so the three
 * must change together. Every row uses one holder class, and bindViewHolder dispatches on the row
 * type to a helper that fills only that row's views. Row clicks and long clicks are wired only
 * when an OnItemActionListener has been set.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.BasePicBean;
import com.raldelin.peipei.beans.shop.ProductBean;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.nineGridView.NineGridImageView;
import com.raldelin.peipei.widget.recycler.OnItemActionListener;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITextDisplay;

import java.util.ArrayList;
import java.util.List;

public class ShopDetailAdapter extends RecyclerView.Adapter {

    /**
     * Row type codes returned by getItemViewType and switched on when creating and binding
     * holders; being final and initialized with constants, they are valid case labels.
     */
    public final int headerViewType = 0;
    public final int productTitleViewType = 1;
    public final int productItemViewType = 2;
    public final int commentTitleViewType = 3;
    public final int commentItemViewType = 4;
    Context context;
    OnItemActionListener itemListener;
    private ShopBean shop;
    private List<ProductBean> products;
    private List<ShopCommentBean> comments;
    /**
     * A single grid adapter instance shared by every comment row's image grid; the holder
     * constructor attaches it once per holder.
     */
    private NineGridAdapter<String> imageAdapter = new ShopDetailNineGridAdapter(this);

    /**
     * The product and comment lists are the shop's own list references, so row counts and
     * positions follow their contents when RecyclerView queries the adapter; either list may be
     * null, which counts as empty.
     */
    public ShopDetailAdapter(Context context, ShopBean shop) {
        this.context = context;
        this.shop = shop;
        this.products = shop.NewProductList;
        this.comments = shop.ShopProductCommentList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((RecyclerViewHolder) holder, position);
    }

    /**
     * Inflates the layout for the requested row type into the shared holder class; ids missing
     * from that layout leave the matching holder fields null, so each bind helper only touches
     * views of its own layout.
     */
    public RecyclerViewHolder createHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        switch (viewType) {
            case headerViewType:
                holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_detail_header, parent, false));
                break;
            case productTitleViewType:
                holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_detail_header_product_title, parent, false));
                break;
            case productItemViewType:
                holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_detail_header_product_item, parent, false));
                break;
            case commentTitleViewType:
                holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_detail_header_comment_title, parent, false));
                break;
            case commentItemViewType:
                holder = new RecyclerViewHolder(LayoutInflater.from(context).inflate(R.layout.shop_detail_header_comment_item, parent, false));
                break;
        }
        return holder;
    }

    public void bindViewHolder(RecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case headerViewType:
                bindHeader(holder, position);
                break;
            case productTitleViewType:
                bindProductTitle(holder);
                break;
            case productItemViewType:
                bindProductItem(holder, position);
                break;
            case commentTitleViewType:
                bindCommentTitle(holder);
                break;
            case commentItemViewType:
                bindCommentItem(holder, position);
                break;
        }
        // Listeners are replaced on every bind so they carry the current position of this recycled
        // holder; rows bound before a listener is set get no click handling until they are bound
        // again.
        if (itemListener != null) {
            holder.rootView.setOnClickListener(new ShopDetailItemClickListener(this, position));
            holder.rootView.setOnLongClickListener(new ShopDetailItemLongClickListener(this, position));
        }
    }

    private void bindCommentItem(RecyclerViewHolder holder, int position) {
        // Comments start after the header, the product title, the products and the comment title.
        // With 2 products, position 5 is the first comment: 5 - 3 - 2 = 0.
        ShopCommentBean comment = comments.get(position - 3 - (products != null ? products.size() : 0));
        // Empty or missing strings become empty text so a recycled row never shows the previous
        // comment's values.
        holder.commentItemNameTv.setText(StringUtils.isNotEmpty(comment.CommentPetName) ? comment.CommentPetName : "");
        holder.commentItemContentTv.setText(StringUtils.isNotEmpty(comment.Contents) ? comment.Contents : "");
        holder.commentItemTimeTv.setText(StringUtils.isNotEmpty(comment.FormatTime) ? comment.FormatTime : "");
        // The grid receives data in both branches, null when the comment has no pictures, so a
        // recycled row is updated even for a comment without images.
        if (comment.Pictures != null && comment.Pictures.size() > 0) {
            ArrayList<String> pics = BasePicBean.getPics(comment.Pictures);
            holder.commentItemImgTv.setImagesData(pics);
        } else {
            holder.commentItemImgTv.setImagesData(null);
        }
    }

    private void bindProductTitle(RecyclerViewHolder holder) {
        holder.titleNameTv.setText(R.string.shop_detail_title_product);
    }

    private void bindCommentTitle(RecyclerViewHolder holder) {
        holder.titleNameTv.setText(R.string.shop_detail_title_comment);
    }

    private void bindProductItem(RecyclerViewHolder holder, int position) {
        // Products start at position 2, after the header and the product title, so position 2
        // reads index 0 and position 3 reads index 1.
        ProductBean product = products.get(position - 2);
        // Without an image URL the placeholder is set explicitly, replacing any image left from
        // the holder's previous product.
        if (StringUtils.isNotEmpty(product.imageUrl)) {
            ImageLoader.loadDefault(context, holder.productItemAvatarIv, product.imageUrl);
        } else {
            holder.productItemAvatarIv.setImageResource(R.drawable.img_default_placeholder);
        }
        holder.productItemNameTv.setText(StringUtils.isNotEmpty(product.name) ? product.name : "");
        holder.productItemPriceTv.setText(StringUtils.isNotEmpty(product.currentPriceStr) ? product.currentPriceStr : "");
        // A new listener per bind carries the product shown in this row, not the one a recycled
        // holder showed before.
        holder.productItemBuyBtn.setOnClickListener(new ShopDetailProductClickListener(this, product));
    }

    private void bindHeader(RecyclerViewHolder holder, int position) {
        if (StringUtils.isNotEmpty(shop.UserImage)) {
            ImageLoader.loadDefault(context, holder.avatarIv, shop.UserImage);
        } else {
            holder.avatarIv.setImageResource(R.drawable.img_default_placeholder);
        }
        holder.nameTv.setText(shop.PetName);
        // The badge icon is shown only when the shop has a reference image URL and is removed from
        // layout with GONE otherwise.
        if (StringUtils.isNotEmpty(shop.RefImage)) {
            ImageLoader.loadDefault(context, holder.iconIv, shop.RefImage);
            holder.iconIv.setVisibility(View.VISIBLE);
        } else {
            holder.iconIv.setVisibility(View.GONE);
        }
        holder.starTv.setText(StringUtils.isNotEmpty(shop.RatingStarsText) ? shop.RatingStarsText : "");
        holder.serviceTv.setText(StringUtils.isNotEmpty(shop.BaoValue) ? shop.BaoValue : "");
        holder.realnameTv.setText(StringUtils.isNotEmpty(shop.RealName) ? shop.RealName : "");
        holder.addressTv.setText(StringUtils.isNotEmpty(shop.Address) ? shop.Address : "");
        holder.businessTv.setText(StringUtils.isNotEmpty(shop.MainBusiness) ? shop.MainBusiness : "");
        holder.brandTv.setText(StringUtils.isNotEmpty(shop.MainBrand) ? shop.MainBrand : "");
        // The image count is formatted into a string resource, with "0" used when the count text
        // is empty.
        holder.imgNumTv.setText(context.getString(R.string.shop_detail_header_img_count, StringUtils.isNotEmpty(shop.ShopAdCount) ? shop.ShopAdCount : "0"));
        holder.phoneIv.setOnClickListener(new ShopDetailPhoneClickListener(this));
        holder.avatarIv.setOnClickListener(new ShopDetailAvatarClickListener(this));
    }

    // Layout: header, product title, products, comment title, comments
    @Override
    public int getItemViewType(int position) {
        // A null product list counts as zero products, so the comment title then sits at position
        // 2.
        int pSize = products != null ? products.size() : 0;
        // With 2 products: position 0 is the header, 1 the product title, 2 and 3 products, 4 the
        // comment title and 5 onward comments. Both final branches yield the comment item type, so
        // any position past the comment title is a comment row.
        return position == 0 ? headerViewType :
                position == 1 ? productTitleViewType :
                        position > 1 && position <= pSize + 1 ? productItemViewType :
                                position == pSize + 2 ? commentTitleViewType :
                                        position > pSize + 2 ? commentItemViewType : commentItemViewType;
    }

    @Override
    public int getItemCount() {
        int pSize = products != null ? products.size() : 0;
        int cSize = comments != null ? comments.size() : 0;
        // The 2 + 1 are the header, product title and comment title rows, present even when both
        // lists are empty; 2 products and 3 comments give 8 rows.
        return pSize + 2 + 1 + cSize;
    }

    /**
     * Only affects rows bound after this call, because bindViewHolder is where the click listeners
     * are attached.
     */
    public void setItemListener(OnItemActionListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * One holder class serves all five row layouts; only the fields whose ids exist in the
     * inflated layout are non-null.
     */
    class RecyclerViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole row view, used as the target for the item click and long-click listeners.
         */
        View rootView;

        @Bind(R.id.shop_detail_avatar_iv)
        BaseImageView avatarIv;
        @Bind(R.id.shop_detail_header_name_tv)
        BaseTextView nameTv;
        @Bind(R.id.shop_detail_header_img_num_tv)
        BaseTextView imgNumTv;
        @Bind(R.id.shop_detail_header_icon_iv)
        BaseImageView iconIv;
        @Bind(R.id.shop_detail_header_star_tv)
        BaseTextView starTv;
        @Bind(R.id.shop_detail_header_service_tv)
        BaseTextView serviceTv;
        @Bind(R.id.shop_detail_header_phone_iv)
        BaseImageView phoneIv;
        @Bind(R.id.shop_detail_header_real_name_tv)
        UITextDisplay realnameTv;
        @Bind(R.id.shop_detail_header_address_tv)
        UITextDisplay addressTv;
        @Bind(R.id.shop_detail_header_business_tv)
        UITextDisplay businessTv;
        @Bind(R.id.shop_detail_header_brand_tv)
        UITextDisplay brandTv;
        @Bind(R.id.shop_detail_header_product_item_avatar_iv)
        BaseImageView productItemAvatarIv;
        @Bind(R.id.shop_detail_header_product_item_name_tv)
        BaseTextView productItemNameTv;
        @Bind(R.id.shop_detail_header_product_item_price_tv)
        BaseTextView productItemPriceTv;
        @Bind(R.id.shop_detail_header_product_item_buy_btn)
        UILinearButton productItemBuyBtn;
        @Bind(R.id.shop_detail_header_title_name_tv)
        BaseTextView titleNameTv;
        @Bind(R.id.shop_detail_header_comment_item_name_tv)
        BaseTextView commentItemNameTv;
        @Bind(R.id.shop_detail_header_comment_item_content_tv)
        BaseTextView commentItemContentTv;
        @Bind(R.id.shop_detail_header_comment_item_img_gv)
        NineGridImageView commentItemImgTv;
        @Bind(R.id.shop_detail_header_comment_item_time_tv)
        BaseTextView commentItemTimeTv;

        public RecyclerViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            // Views are bound before the grid check, so the check sees whether the inflated layout
            // contains the comment image grid; only then is the shared grid adapter attached.
            ButterKnife.bind(this, itemView);
            if (commentItemImgTv != null) {
                commentItemImgTv.setAdapter(imageAdapter);
            }
        }

    }

}
