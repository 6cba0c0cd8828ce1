/*
 * Shows one demand and its quotes in a single list: row 0 is the demand header, and each later row
 * is one quote. getView picks a layout by view type and reuses a ViewHolder kept in the row's tag.
 * It then fills either the header from the demand or a quote row from its DemandQuote, attaching
 * new click listeners on each bind. The demand, quote count and quote list are read on every
 * redraw. setDemand and setQuotesCount replace them and ask the list to redraw. The
 * package-visible context and demand fields are read directly by the click listener classes.
 */
package com.raldelin.peipei.adapters.demand;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.BasePicBean;
import com.raldelin.peipei.beans.demand.DemandBean;
import com.raldelin.peipei.beans.demand.DemandQuote;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseButton;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.nineGridView.NineGridImageView;
import com.raldelin.peipei.widget.ui.UITextDisplay;

import java.util.ArrayList;
import java.util.List;

/**
 * 需求详情适配器
 */
public class DemandDetailAdapter extends BaseAdapter {
    /**
     * The casts here and in the click listeners require this context to be an Activity that also
     * works as an AbstractBaseActivity and a DemandDetailActivity.
     */
    Context context;
    DemandBean demand;
    private List<DemandQuote> quotes;
    private LayoutInflater inflater;
    /**
     * Kept as text and passed straight into the header's quote-count string; it shows "0" until
     * setQuotesCount supplies a value.
     */
    private String quotesCount = "0";//报价数量
    /**
     * One grid adapter instance is shared by every ViewHolder's nine-grid view.
     */
    private NineGridAdapter<String> nineGridAdapter = new DemandImageGridAdapter(this);//九宫格图片适配器
    QuoteActionListener listener;

    public DemandDetailAdapter(Context context, DemandBean demand, List<DemandQuote> quotes) {
        this.context = context;
        this.demand = demand;
        this.quotes = quotes;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The header row always exists. A null list therefore yields 1, and three quotes yield 4
        // rows.
        return quotes == null ? 1 : quotes.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Position 0 maps to the demand and position n to quotes.get(n - 1): with three quotes,
        // position 3 returns the last one. getCount only allows positions above 0 when quotes is
        // non-null.
        return position == 0 ? demand : quotes.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 is the header and 1 is a quote row. getViewTypeCount returns 2 to match, so the
        // list never hands a header view to a quote position or the reverse.
        return position == 0 ? 0 : 1;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * 两种样式，一种是头部，一种是其他项目
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        int type = getItemViewType(position);
        // A fresh row gets the layout for its type and a holder stored in its tag. A recycled row
        // of the same type reuses that holder, so each view below must be set on every call to
        // replace old values.
        if (convertView == null) {
            if (type == 0) {
                convertView = inflater.inflate(R.layout.demand_detail_header, parent, false);
                holder = new ViewHolder(convertView);
            } else {
                convertView = inflater.inflate(R.layout.demand_detail_item, parent, false);
                holder = new ViewHolder(convertView);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (type == 0) {
            // With a null demand, the header view is returned as it was.
            if (demand != null) {
                if (StringUtils.isNotEmpty(demand.UserImage)) {
                    // The cast requires an Activity. A missing image url falls back to the
                    // placeholder so a recycled header does not keep another avatar.
                    ImageLoader.loadWeakActivity((Activity) context, holder.avatarIv, demand.UserImage);
                } else {
                    holder.avatarIv.setImageResource(R.drawable.img_default_placeholder);
                }
                holder.nameTv.setText(demand.PetName);
                holder.timeTv.setText(StringUtils.isNotEmpty(demand.FormatTime) ? demand.FormatTime : "");
                holder.addressTv.setText(demand.Address);
                holder.contentTv.setText(demand.Title);
                holder.descTv.setText(demand.Contents);
                // For example, a quotesCount of "3" is substituted into the header's quote-count
                // format.
                holder.quotesNumTv.setText(context.getString(R.string.demand_detail_quotes_text, quotesCount));
                List<BasePicBean> pictures = demand.Pictures;
                int picSize = (pictures != null ? pictures.size() : 0);
                // Header pictures show inside imgLayout. Without pictures, the grid is cleared and
                // the whole layout is hidden.
                if (picSize > 0) {
                    holder.imgLayout.setVisibility(View.VISIBLE);
                    ArrayList<String> picLinks = BasePicBean.getPics(pictures);
                    holder.nineImgIv.setImagesData(picLinks);
                } else {
                    holder.nineImgIv.setImagesData(null);
                    holder.imgLayout.setVisibility(View.GONE);
                }
                //设置电话按钮点击事件
                holder.phoneIv.setOnClickListener(new PhoneCallClickListener(this));
                //设置头像点击事件
                holder.avatarIv.setOnClickListener(new ShopClickListener(this));
            }
        } else {
            // A quote row sets both outcomes of every flag, because its holder may still carry
            // another quote's colors, visibility and text.
            final DemandQuote quote = (DemandQuote) getItem(position);
            if (StringUtils.isNotEmpty(quote.UserImage)) {
                ImageLoader.loadWeakActivity((Activity) context, holder.avatarIv, quote.UserImage);
            } else {
                holder.avatarIv.setImageResource(R.drawable.img_default_placeholder);
            }
            //IsRef为1时名字用店铺颜色显示
            if (quote.IsRef == 1) {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.shop));
            } else {
                holder.nameTv.setTextColor(context.getResources().getColor(R.color.black));
            }
            holder.nameTv.setText(quote.DemandInfoPetName);
            //竞标显示
            if (quote.IsBid == 1) {
                holder.statusTv.setVisibility(View.VISIBLE);
            } else {
                holder.statusTv.setVisibility(View.GONE);
            }
            // The money_mark format decides how quote.Price appears.
            holder.priceTv.setText(context.getString(R.string.money_mark, quote.Price));
            holder.timeTv.setText(quote.FormatTime);
            holder.contentItemTv.setText(quote.Contents);
            //可以下单的时候，显示下单按钮
            if (quote.IsShowBuyButton == 1) {
                holder.buyBtn.setVisibility(View.VISIBLE);
                // Each time the button is shown, it gets a new listener bound to this quote. A
                // hidden button keeps its old listener, but a GONE view receives no taps.
                holder.buyBtn.setOnClickListener(new BuyClickListener(this, quote));
            } else {
                holder.buyBtn.setVisibility(View.GONE);
            }

            List<BasePicBean> pictures = quote.Pictures;
            int picSize = (pictures != null ? pictures.size() : 0);
            // Unlike the header, a quote row hides the grid view itself, and its urls come from
            // toPicUrls.
            if (picSize > 0) {
                holder.nineImgIv.setVisibility(View.VISIBLE);
                ArrayList<String> picLinks = toPicUrls(pictures);
                holder.nineImgIv.setImagesData(picLinks);
            } else {
                holder.nineImgIv.setImagesData(null);
                holder.nineImgIv.setVisibility(View.GONE);
            }
            // Avatar taps go to a listener holding this quote, replacing the listener a recycled
            // row had.
            holder.avatarIv.setOnClickListener(new ShopEntryClickListener(this, quote));
        }
        return convertView;
    }

    /**
     * Stores the count text and redraws, so the header shows it on its next bind.
     */
    public void setQuotesCount(String countStr) {
        this.quotesCount = countStr;
        notifyDataSetChanged();
    }

    /**
     * Collects each picture's ImageUrl in list order, copying null urls as they are. pictures must
     * be non-null, which the caller ensures through its picSize check.
     */
    private ArrayList<String> toPicUrls(List<BasePicBean> pictures) {

        ArrayList<String> links = new ArrayList<>();
        for (BasePicBean pic : pictures) {
            links.add(pic.ImageUrl);
        }
        return links;
    }

    /**
     * Replaces the demand that the header and the click listeners read, then redraws.
     */
    public void setDemand(DemandBean demand) {
        this.demand = demand;
        notifyDataSetChanged();
    }

    /**
     * Replaces any earlier callback.
     */
    public void setListener(QuoteActionListener listener) {
        this.listener = listener;
    }

    class ViewHolder {

        @Bind(R.id.demand_detail_avatar_iv)
        BaseImageView avatarIv;

        @Bind(R.id.demand_detail_name_tv)
        BaseTextView nameTv;

        @Bind(R.id.demand_detail_time_tv)
        BaseTextView timeTv;

        @Nullable
        @Bind(R.id.demand_detail_header_phone_iv)
        BaseImageView phoneIv;

        @Nullable
        @Bind(R.id.demand_detail_header_address_tv)
        UITextDisplay addressTv;

        @Nullable
        @Bind(R.id.demand_detail_header_content_tv)
        UITextDisplay contentTv;

        @Nullable
        @Bind(R.id.demand_detail_header_desc_tv)
        UITextDisplay descTv;
        @Nullable
        @Bind(R.id.demand_detail_img_ll)
        LinearLayout imgLayout;

        @Nullable
        @Bind(R.id.demand_detail_header_quotes_tv)
        UITextDisplay quotesNumTv;

        @Nullable
        @Bind(R.id.demand_detail_item_price_tv)
        BaseTextView priceTv;

        @Nullable
        @Bind(R.id.demand_detail_item_buy_btn)
        BaseButton buyBtn;

        @Nullable
        @Bind(R.id.demand_detail_item_status_tv)
        BaseTextView statusTv;

        @Nullable
        @Bind(R.id.demand_detail_item_content_tv)
        BaseTextView contentItemTv;

        @Nullable
        @Bind(R.id.demand_detail_nine_img_iv)
        NineGridImageView nineImgIv;

        /**
         * Binding fills only the views present in the inflated layout. The grid view is used
         * straight away, so both row layouts must contain it.
         */
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
            nineImgIv.setAdapter(nineGridAdapter);
        }
    }

    /**
     * Callback that receives a quote's user id and a shop user id.
     */
    public interface QuoteActionListener {
        void onQuoteAction(String quoteUserId, String shopUserId);
    }

}
