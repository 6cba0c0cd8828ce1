/*
 * Lists shop entries in rows showing a main image, a small icon, a name, an address, a business
 * description and a rating text. The bean list goes to the list adapter base class, and
 * createHolder returns a holder that names the row layout and binds its six views with
 * ButterKnife. The holder fills those views from a bean and loads both images through ImageLoader
 * with the adapter's fragment. The rating and icon views are shown or hidden per bean.
 */
package com.raldelin.peipei.adapters.self;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.self.CollectionShopBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.BaseFragment;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class CollectionShopAdapter extends BaseListAdapter<CollectionShopBean> {
    private BaseFragment fragment;

    public CollectionShopAdapter(BaseFragment fragment, List<CollectionShopBean> data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        return new CollectionShopAdapterItem();
    }


    class CollectionShopAdapterItem implements ItemHolder<CollectionShopBean> {

        @Bind(R.id.collection_shop_list_item_iv)
        BaseImageView iv;
        @Bind(R.id.collection_shop_list_icon_iv)
        BaseImageView iconiv;
        @Bind(R.id.collection_shop_list_name_tv)
        BaseTextView nameTv;
        @Bind(R.id.collection_shop_list_address_tv)
        BaseTextView addressTv;
        @Bind(R.id.collection_shop_list_remark_tv)
        BaseTextView remarkTv;
        @Bind(R.id.collection_shop_list_rating_text)
        BaseTextView ratingTv;

        @Override
        public int getLayoutId() {
            return R.layout.collection_shop_list_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void bindData(CollectionShopBean bean, int position) {
            // The bean must be non-null, since its fields are read without a check; with no user
            // image the placeholder drawable is set instead of loading.
            if (StringUtils.isEmpty(bean.UserImage)) {
                iv.setImageResource(R.drawable.img_default_placeholder);
            } else {
                ImageLoader.loadFromFragment(fragment, iv, bean.UserImage);
            }
            // Each text falls back to an empty string, so a reused row shows nothing from an
            // earlier shop.
            nameTv.setText(StringUtils.isEmpty(bean.PetName) ? "" : bean.PetName);
            addressTv.setText(StringUtils.isEmpty(bean.Address) ? "" : bean.Address);
            remarkTv.setText(StringUtils.isEmpty(bean.MainBusiness) ? "" : bean.MainBusiness);

            // Visibility is set in both branches because a reused row may carry a GONE rating view
            // from an earlier bind.
            if (StringUtils.isNotEmpty(bean.RatingStarsText)) {
                ratingTv.setText(bean.RatingStarsText);
                ratingTv.setVisibility(View.VISIBLE);
            } else {
                ratingTv.setVisibility(View.GONE);
            }

            // The icon is hidden without a RefImage; otherwise it is made visible before loading,
            // undoing a GONE left by an earlier bind of a reused row.
            if (StringUtils.isEmpty(bean.RefImage)) {
                iconiv.setVisibility(View.GONE);
            } else {
                iconiv.setVisibility(View.VISIBLE);
                ImageLoader.loadFromFragment(fragment, iconiv, bean.RefImage);
            }
        }
    }
}
