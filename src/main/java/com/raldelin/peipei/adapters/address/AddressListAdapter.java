/*
 * Lists order addresses with a single row type, each shown through an AddressAdapterItem that
 * fills in the shop name, contact name, address and phone. Clicks on a row's edit view are
 * forwarded, with the row position, to an optional OnEditClickListener set on the adapter.
 */
package com.raldelin.peipei.adapters.address;

import android.content.Context;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.order.OrderAddressBean;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class AddressListAdapter extends BaseListAdapter<OrderAddressBean> {

    private Context context2;

    public AddressListAdapter(Context context, List<OrderAddressBean> items) {
        // This uses the items-only constructor, so the inherited context field stays null; the
        // Context is held only in context2.
        super(items);
        this.context2 = context;
    }

    @Override
    public ItemHolder createHolder(Object o) {
        return new AddressAdapterItem();
    }

    class AddressAdapterItem implements ItemHolder<OrderAddressBean> {

        @Bind(R.id.order_confirm_address_shop_name_tv)
        BaseTextView shopNameTv;

        @Bind(R.id.order_confirm_address_phone_tv)
        BaseTextView addressPhoneTv;

        @Bind(R.id.order_confirm_address_real_name_tv)
        BaseTextView realNameTv;

        @Bind(R.id.order_confirm_address_tv)
        BaseTextView addressTv;

        @Bind(R.id.order_confirm_address_edit_tv)
        BaseTextView addressEditTv;

        @Override
        public int getLayoutId() {
            return R.layout.order_address;
        }

        @Override
        public void bindViews(View convertView) {
            ButterKnife.bind(this, convertView);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(OrderAddressBean data, final int position) {

            // A null bean leaves the view showing its previous row, including that row's old click
            // listener.
            if (data == null) {
                return;
            }
            shopNameTv.setText(StringUtils.isNotEmpty(data.shopName) ? data.shopName : "");
            realNameTv.setText(StringUtils.isNotEmpty(data.realName) ? data.realName : "");
            addressTv.setText(StringUtils.isNotEmpty(data.address) ? data.address : "");
            addressPhoneTv.setText(StringUtils.isNotEmpty(data.mobile) ? data.mobile : "");
            // A new listener replaces the previous one on every bind, so a recycled view reports
            // the position it shows now, e.g. a view moved from row 2 to row 7 reports 7.
            addressEditTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's listener is read at click time, so one set after binding still
                    // receives clicks; with none set, the click is ignored.
                    if (listener != null) {
                        listener.onEditClick(v, position);
                    }
                }
            });
        }
    }

    OnEditClickListener listener;

    public void setListener(OnEditClickListener listener) {
        this.listener = listener;
    }

    public interface OnEditClickListener {
        void onEditClick(View v, int position);
    }
}
