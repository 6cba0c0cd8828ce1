/*
 * A spinner base adapter that draws each item as a single text row from getItem's toString, and
 * keeps an offset that subclasses use to hide the selected item. Both selection callbacks store
 * the selected position as that offset. getItemInDataset and getItemAt go through getRawItem, so
 * they index the unshifted data.
 */
package com.raldelin.peipei.widget.ui.adapter2;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.raldelin.peipei.widget.WidgetResources;

public abstract class TextItemAdapter<T> extends BaseAdapter implements UISpinnerBaseAdapter {
    private final Context context;
    /**
     * The selected position; it is zero until notifyItemSelected or setSelectedPosition sets it.
     */
    private int offset;
    private int textColor;

    public TextItemAdapter(Context context) {
        this.context = context;
    }

    /**
     * A row is inflated, colored and given right-to-left text only when no recycled view is passed
     * in. Recycled rows reuse the TextView cached in the ViewHolder tag, so a later setTextColor
     * reaches only newly inflated rows. getItem must not return null here, since toString is
     * called on its result.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView textView;
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(WidgetResources.LayoutRes.textItem, parent, false);
            textView = (TextView) convertView.findViewById(WidgetResources.IdRes.itemText);
            textView.setTextColor(textColor);
            // right-to-left layouts also get right-to-left text
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                int direction = context.getResources().getConfiguration().getLayoutDirection();
                if (direction == View.LAYOUT_DIRECTION_RTL) {
                    textView.setTextDirection(View.TEXT_DIRECTION_RTL);
                }
            }
            convertView.setTag(new ViewHolder(textView));
        } else {
            textView = ((ViewHolder) convertView.getTag()).textView;
        }
        textView.setText(getItem(position).toString());
        return convertView;
    }

    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    @Override
    public abstract int getCount();

    @Override
    public abstract T getItem(int position);

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns this so the call can be chained after construction.
     */
    public TextItemAdapter<T> setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public abstract T getRawItem(int position);

    @Override
    public Object getItemInDataset(int position) {
        return getRawItem(position);
    }

    @Override
    public Object getItemAt(int position) {
        return getRawItem(position);
    }

    @Override
    public void notifyItemSelected(int position) {
        setOffset(position);
    }

    @Override
    public void setSelectedPosition(int position) {
        setOffset(position);
    }

    private static class ViewHolder {
        private TextView textView;

        private ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
