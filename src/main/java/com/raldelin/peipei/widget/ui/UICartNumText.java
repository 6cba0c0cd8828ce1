/*
 * Round badge that shows a cart count. setCount picks the text size and, by comparing the new
 * count with the stored one, posts a delayed runnable 200 ms later to show, update or hide the
 * badge. The stored count is updated last, so each comparison uses the previous value.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.raldelin.peipei.util.ResourceUtils;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.base.BaseTextView;

public class UICartNumText extends BaseTextView {

    /**
     * The last value passed to setCount, and 0 initially. The next call compares against it.
     */
    public int count = 0;

    public UICartNumText(Context context) {
        super(context);
        initView(context, null);
    }

    public UICartNumText(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UICartNumText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        setBackgroundResource(WidgetResources.DrawableRes.cart_num_badge_background);
        setTextColor(ResourceUtils.getColor(context, WidgetResources.ColorRes.cartNumTextColor));
        // 设置字号
        setTextSize(TypedValue.COMPLEX_UNIT_PX,
                getResources().getDimensionPixelSize(WidgetResources.DimenRes.cartNumTextSize));
        setGravity(Gravity.CENTER);
    }

    public void setCount(int count) {

        // Above 99, a separate larger size resource applies.
        if (count > 99) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(WidgetResources.DimenRes.cartNumTextSizeLarge));
        } else {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimensionPixelSize(WidgetResources.DimenRes.cartNumTextSize));
        }
        // 购物车更新时相关动画显示逻辑控制
        if (count > 0 && this.count <= 0) {

            // When the count goes from none to some, the text is set at once and capped. For
            // example, 0 to 150 shows "99+".
            setText(String.valueOf(count > 99 ? "99+" : count));
            postDelayed(new CartNumShowRunnable(this), 200);
        } else if (count > 0 && this.count > 0) {
            // When both counts are positive, the text is not set here. The runnable receives the
            // new count.
            postDelayed(new CartNumBadgeRunnable(this, count), 200);
        } else if (count <= 0) {
            // The badge is hidden only when the previous count was nonzero. For example, 3 to 0
            // hides it, while 0 to 0 only sets the text.
            if (this.count != 0) {
                postDelayed(new CartNumHideRunnable(this), 200);
            }
            // The raw value is shown, so -1 appears as "-1".
            setText(String.valueOf(count));
        }
        this.count = count;
    }

}
