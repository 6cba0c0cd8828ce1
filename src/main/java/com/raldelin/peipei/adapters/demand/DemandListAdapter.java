/*
 * Renders demand records as list rows showing an avatar, a name, a title, text, a time and a
 * status label. Each createHolder call returns a new DemandAdapterItem. Its bindViews fills the
 * fields and records the status label's layout colors. bindData then writes one DemandBean into
 * them, loading the avatar through the owning fragment.
 */
package com.raldelin.peipei.adapters.demand;

import android.content.res.ColorStateList;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.BaseListAdapter;
import com.raldelin.peipei.adapters.item.ItemHolder;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.BaseFragment;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.List;

public class DemandListAdapter extends BaseListAdapter<DemandBean> {

    /**
     * Used to load avatars and to look up the status colors.
     */
    private BaseFragment fragment;

    public DemandListAdapter(BaseFragment fragment, List<DemandBean> data) {
        super(data);
        this.fragment = fragment;
    }

    @Override
    public ItemHolder createHolder(Object item) {
        return new DemandAdapterItem();
    }

    class DemandAdapterItem implements ItemHolder<DemandBean> {

        @Bind(R.id.demand_list_item_iv)
        BaseImageView iv;

        @Bind(R.id.demand_list_item_name_tv)
        BaseTextView nameTv;

        @Bind(R.id.demand_list_item_title_tv)
        BaseTextView titleTv;

        @Bind(R.id.demand_list_item_desc_tv)
        BaseTextView descTv;

        @Bind(R.id.demand_list_item_time_tv)
        BaseTextView timeTv;

        @Bind(R.id.demand_list_item_status_tv)
        BaseTextView statusTv;

        /**
         * The status label's colors as inflated. They are captured before any bind changes them,
         * so the resolved state can restore them.
         */
        private ColorStateList statusDefaultColors;

        @Override
        public int getLayoutId() {
            return R.layout.demand_list_item;
        }

        @Override
        public void bindViews(View view) {
            ButterKnife.bind(this, view);
            // Must run right after binding and before bindData recolors statusTv; otherwise a
            // changed color would be captured instead of the layout's.
            statusDefaultColors = statusTv.getTextColors();
        }

        @Override
        public void onViewCreated() {

        }

        @Override
        public void bindData(DemandBean data, int position) {
            // data is dereferenced without a check, so null beans must not reach this method.
            if (StringUtils.isNotEmpty(data.UserImage)) {
                ImageLoader.loadFromFragment(fragment, iv, data.UserImage);
            } else {
                iv.setImageResource(R.drawable.img_default_placeholder);
            }
            // Empty or missing texts become "", so a recycled row loses earlier content.
            nameTv.setText(StringUtils.isEmpty(data.PetName) ? "" : data.PetName);
            titleTv.setText(StringUtils.isEmpty(data.Title) ? "" : data.Title);
            descTv.setText(StringUtils.isEmpty(data.Contents) ? "" : data.Contents);
            timeTv.setText(StringUtils.isNotEmpty(data.FormatTime) ? data.FormatTime : "");
            // There are three outcomes. A resolved demand keeps the default colors. Otherwise,
            // IsComment "1" shows the commented text in gray, and any other value shows the
            // unresolved text in red. Each branch sets both text and color, so a reused row never
            // keeps another state's color.
            if (DemandBean.ISRESOLVE_OK.equals(data.IsResolve)) {
                statusTv.setText(R.string.demand_list_item_resolve_ok);
                statusTv.setTextColor(statusDefaultColors);
            } else {
                if ("1".equals(data.IsComment)) {
                    statusTv.setText(R.string.demand_list_item_comment_yes);
                    statusTv.setTextColor(fragment.getResources().getColor(R.color.text_gray));
                } else {
                    statusTv.setText(R.string.demand_list_item_resolve_no);
                    statusTv.setTextColor(fragment.getResources().getColor(R.color.red));
                }
            }
        }

    }

}
