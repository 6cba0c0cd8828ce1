/*
 * Shows hot search keywords in a grid. The keyword list goes to the list adapter base class, and
 * createHolder returns a fresh holder for any type argument. That holder names the cell layout,
 * binds its one text view with ButterKnife and writes the bean's keyword into it.
 */
package com.raldelin.peipei.adapters.search;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.search.KeyWordBean;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class HotKeyWordAdapter extends BaseListAdapter<KeyWordBean> {
    private Context context;

    public HotKeyWordAdapter(Context context, List<KeyWordBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        return new KeyWordAdapterItem();
    }

    class KeyWordAdapterItem implements ItemHolder<KeyWordBean> {

        @Bind(R.id.search_item_history_item_tv)
        BaseTextView itemTv;

        @Override
        public int getLayoutId() {
            return R.layout.search_item_history_item;
        }

        @Override
        public void bindViews(View root) {
            ButterKnife.bind(this, root);
        }

        @Override
        public void onViewCreated() {
        }

        @Override
        public void bindData(KeyWordBean bean, int position) {
            // A null bean leaves the text view as it was.
            if (bean != null) {
                // Any keyword StringUtils does not count as non-empty is replaced by an empty
                // string, so the cell is overwritten rather than keeping an earlier bean's text.
                String name = StringUtils.isNotEmpty(bean.KeyWord) ? bean.KeyWord : "";
                itemTv.setText(name);
            }
        }
    }
}
