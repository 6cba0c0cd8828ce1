/*
 * Renders the shop list, where each row shows a shop's name, address, main business, an optional
 * star-rating text, an avatar and an optional badge icon. createHolder returns a new
 * ShopAdapterItem laid out with shop_list_item. After ButterKnife binds its views, bindData fills
 * them from a ShopBean, using the context given to the constructor for colors and image loading.
 * Rows whose IsRef equals "1" get their name in the shop color, and all others get it in black.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.shop.ShopBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class ShopListAdapter extends BaseListAdapter<ShopBean> {

    /**
     * The adapter keeps this context itself, since the constructor does not pass it to the base
     * class; bindData reads colors and loads images through this field.
     */
    private Context mContext;

    public ShopListAdapter(Context context, List<ShopBean> shopBeanList) {
        super(shopBeanList);
        this.mContext = context;
    }

    @Override
    public ItemHolder createHolder(Object item) {
        return new ShopAdapterItem();
    }

    class ShopAdapterItem implements ItemHolder<ShopBean> {

        @Bind(R.id.shop_list_item_avatar_iv)
        BaseImageView avatarIv;
        @Bind(R.id.shop_list_item_star_tv)
        BaseTextView starTv;
        @Bind(R.id.shop_list_item_icon_iv)
        BaseImageView iconIv;
        @Bind(R.id.shop_list_item_name_tv)
        BaseTextView nameTv;
        @Bind(R.id.shop_list_item_address_tv)
        BaseTextView addressTv;
        @Bind(R.id.shop_list_item_business_tv)
        BaseTextView businessTv;

        @Override
        public int getLayoutId() {
            return R.layout.shop_list_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(ShopBean data, int position) {
            if (data != null) {
                nameTv.setText(data.PetName);
                // Example: IsRef "1" gives the shop color, while "0" or any other value gives
                // black; both branches set a color, so the text never keeps one from earlier data.
                if(StringUtils.isEqual(data.IsRef,"1")){
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.shop));
                }else{
                    nameTv.setTextColor(mContext.getResources().getColor(R.color.black));
                }
                addressTv.setText(StringUtils.isNotEmpty(data.Address) ? data.Address : "");
                businessTv.setText(StringUtils.isNotEmpty(data.MainBusiness) ? data.MainBusiness : "");

                // When RatingStarsText is empty the star text is hidden with GONE, not left blank,
                // so the row takes no space for it.
                if (StringUtils.isNotEmpty(data.RatingStarsText)) {
                    starTv.setText(data.RatingStarsText);
                    starTv.setVisibility(View.VISIBLE);
                } else {
                    starTv.setVisibility(View.GONE);
                }


                // An empty UserImage gets the default placeholder rather than keeping an earlier
                // picture.
                if (StringUtils.isNotEmpty(data.UserImage)) {
                    ImageLoader.loadCached(mContext, avatarIv, data.UserImage);
                } else {
                    avatarIv.setImageResource(R.drawable.img_default_placeholder);
                }

                // The badge is shown only for a non-empty RefImage; otherwise it is hidden rather
                // than given a placeholder, unlike the avatar above.
                if (StringUtils.isNotEmpty(data.RefImage)) {
                    ImageLoader.loadCached(mContext, iconIv, data.RefImage);
                    iconIv.setVisibility(View.VISIBLE);
                } else {
                    iconIv.setVisibility(View.GONE);
                }
            }
        }
    }
}
