/*
 * List adapter for picking a city. BaseListAdapter asks createHolder for row holders, and each
 * CityAdapter inflates city_switch_item, fills its name view through ButterKnife and shows the
 * bean's CityName.
 */
package com.raldelin.peipei.adapters.top;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.top.CityBean;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class CitySwitchAdapter extends BaseListAdapter<CityBean> {

    private Context context;

    public CitySwitchAdapter(Context context, List<CityBean> data) {
        super(data);
        this.context = context;
    }

    @Override
    public ItemHolder createHolder(Object type) {
        // Builds a new holder on every request and ignores the type argument, so every row uses
        // the same layout.
        return new CityAdapter();
    }

    class CityAdapter implements ItemHolder<CityBean> {

        @Bind(R.id.city_switch_item_name_tv)
        BaseTextView nameTv;

        @Override
        public int getLayoutId() {
            return R.layout.city_switch_item;
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindViews(View view) {
            // nameTv is set only here, so bindData depends on this having run first on the same
            // view.
            ButterKnife.bind(this, view);
        }

        @Override
        public void bindData(CityBean data, int pos) {
            // A null bean leaves whatever text the view already holds.
            if (data != null)
                nameTv.setText(data.CityName);
        }
    }
}
