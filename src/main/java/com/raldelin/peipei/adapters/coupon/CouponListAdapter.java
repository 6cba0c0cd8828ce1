/*
 * Renders coupon records as list rows. Each createHolder call returns a fresh CouponAdapter holder
 * that names its row layout and fills its view fields from the inflated row. It then writes one
 * CouponBean's amount, condition, title, end date and source into those fields, and picks a valid
 * or invalid background from the status.
 */
package com.raldelin.peipei.adapters.coupon;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.coupon.CouponBean;
import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class CouponListAdapter extends BaseListAdapter<CouponBean> {
    public CouponListAdapter(Context context, List<CouponBean> datas) {
        super(context, datas);
    }

    /**
     * The item argument is ignored, so every row uses the same holder type and layout.
     */
    @Override
    public ItemHolder createHolder(Object item) {
        return new CouponAdapter();
    }

    class CouponAdapter implements ItemHolder<CouponBean> {
        @Bind(R.id.coupon_list_item_rm_tv)
        BaseTextView rmTv;

        @Bind(R.id.coupon_list_item_money_tv)
        BaseTextView moneyTv;

        @Bind(R.id.coupon_list_item_title_tv)
        BaseTextView titleTv;

        @Bind(R.id.coupon_list_item_time_tv)
        BaseTextView timeTv;

        @Bind(R.id.coupon_list_item_source_tv)
        BaseTextView sourceTv;

        @Bind(R.id.coupon_list_item_condition_tv)
        BaseTextView conditionTv;

        @Bind(R.id.coupon_list_item_bg_layout)
        LinearLayout bgLayout;

        @Override
        public int getLayoutId() {
            return R.layout.coupon_list_item;
        }

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(CouponBean data, int position) {
            // A null bean skips every update, leaving whatever a reused row last showed.
            if (data != null) {
                // A missing amount shows "0" rather than blank. The other texts fall back to an
                // empty string, so a recycled row does not keep old text.
                moneyTv.setText(StringUtils.isNotEmpty(data.amount) ? data.amount : "0");
                conditionTv.setText(StringUtils.isNotEmpty(data.premise) ? data.premise : "");
                titleTv.setText(StringUtils.isNotEmpty(data.title) ? data.title : "");
                timeTv.setText(StringUtils.isNotEmpty(data.enddaystr) ? data.enddaystr : "");
                sourceTv.setText(StringUtils.isNotEmpty(data.sourcestr) ? data.sourcestr : "");
                // Only status "1" gets the validation background; any other value, such as "0" or
                // "2", gets the invalidation one. Both branches set a drawable, so a reused row is
                // always repainted.
                if (StringUtils.isEqual("1", data.status)) {
                    ResourceUtils.setBackground(bgLayout,R.drawable.coupon_validation);
                } else {
                    ResourceUtils.setBackground(bgLayout,R.drawable.coupon_invalidation);
                }
            }
        }
    }
}
