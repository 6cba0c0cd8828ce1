package com.raldelin.peipei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.raldelin.peipei.widget.base.BaseListView;

/**
 * A list whose rows report clicks as (view, position).
 */
public class UIAdapterListView extends BaseListView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public UIAdapterListView(Context context) {
        super(context);
    }

    public UIAdapterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UIAdapterListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
