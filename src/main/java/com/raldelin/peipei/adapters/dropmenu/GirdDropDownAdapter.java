/*
 * List adapter for a drop-down menu of shop product options, with one text row per bean and the
 * checked option highlighted. getView reuses recycled rows through a ViewHolder kept in the view's
 * tag. bindItem then writes the name and the checked styling from the bean at that position.
 */
package com.raldelin.peipei.adapters.dropmenu;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.shop.ShopDetailProductDropDownBean;
import com.raldelin.peipei.util.StringUtils;

import java.util.List;

public class GirdDropDownAdapter extends BaseAdapter {

    private Context context;

    private List<ShopDetailProductDropDownBean> items;

    public GirdDropDownAdapter(Context context, List<ShopDetailProductDropDownBean> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        // The list is held by reference, not copied, so it must not be null.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) {
            // A recycled row already carries its holder in its tag, so it needs no new inflation
            // or view lookup.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context)
                    .inflate(R.layout.drop_down_menu_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindItem(position, holder);
        return convertView;
    }


    private void bindItem(int position, ViewHolder holder) {
        ShopDetailProductDropDownBean bean = items.get(position);
        holder.mText.setText(bean.name);

        Log.i("aaaaaaaaaaaaaa", "aaaaa" + bean.checkStatus + bean.name + bean.id);
        // A checkStatus of "1" marks the selected row with red text and a check icon on the right.
        // Any other value, including null, sets the title color and removes the icon, so reused
        // rows lose an earlier check mark.
        if (bean.checkStatus != null && StringUtils.isEqual(bean.checkStatus, "1")) {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_main_red));
            Drawable drawable = context.getResources().getDrawable(R.drawable.drop_down_checked);
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
        }else {
            holder.mText.setTextColor(context.getResources().getColor(R.color.color_main_title));
            holder.mText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    /**
     * Caches the row's text view. The constructor has ButterKnife fill mText through the generated
     * binder, so the layout must contain drop_down_menu_item_tv.
     */
    static class ViewHolder {
        @Bind(R.id.drop_down_menu_item_tv)
        TextView mText;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
