/*
 * Lists goods entries, each row showing an image, a name and a price. The bean list goes to the
 * list adapter base class, and createHolder returns a holder that names the row layout and binds
 * its three views with ButterKnife. The holder then fills them from a bean, loading the image
 * through ImageLoader with the fragment given to the constructor.
 */
package com.raldelin.peipei.adapters.self;

import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.self.CollectionGoodBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.BaseFragment;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class CollectionGoodAdapter extends BaseListAdapter<CollectionGoodBean> {
    private BaseFragment fragment;

    public CollectionGoodAdapter(BaseFragment fragment, List<CollectionGoodBean> data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        return new CollectionGoodAdapterItem();
    }


    class CollectionGoodAdapterItem implements ItemHolder<CollectionGoodBean> {

        @Bind(R.id.collection_good_list_item_iv)
        BaseImageView iv;
        @Bind(R.id.collection_good_list_item_name_tv)
        BaseTextView nameTv;
        @Bind(R.id.collection_good_list_item_price_tv)
        BaseTextView priceTv;

        @Override
        public int getLayoutId() {
            return R.layout.collection_good_list_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void bindData(CollectionGoodBean bean, int position) {
            // The bean must be non-null, since its fields are read without a check; with no image
            // URL the placeholder drawable is set, so a reused row does not keep an earlier
            // picture.
            if (StringUtils.isEmpty(bean.imageUrl)) {
                iv.setImageResource(R.drawable.img_default_placeholder);
            } else {
                ImageLoader.loadFromFragment(fragment, iv, bean.imageUrl);
            }
            // An empty name or price becomes an empty string, so both text views are overwritten
            // on each bind.
            nameTv.setText(StringUtils.isEmpty(bean.name) ? "" : bean.name);
            priceTv.setText(StringUtils.isEmpty(bean.currentPriceStr) ? "" : bean.currentPriceStr);
        }
    }
}
