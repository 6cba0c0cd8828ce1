/*
 * Cart icon with a numeric badge. setText parses a count, stores it and sizes the badge: small for
 * 1 to 99, large from 100 up. getCount returns the last value parsed.
 */
package com.raldelin.peipei.widget.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.WidgetResources;

public class UIShopCar extends FrameLayout {

  private UICartNumText badgeView;
  private int count = 0;

  public UIShopCar(Context context) {
    super(context);
    initView(context, null);
  }

  public UIShopCar(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView(context, attrs);
  }

  public UIShopCar(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView(context, attrs);
  }

  @TargetApi(Build.VERSION_CODES.LOLLIPOP)
  public UIShopCar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView(context, attrs);
  }

  private void initView(Context context, AttributeSet attributeSet) {
    LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    View view = layoutInflater.inflate(WidgetResources.LayoutRes.ui_shop_car, this);

    badgeView = (UICartNumText)view.findViewById(WidgetResources.IdRes.shop_car_num);
  }

  public void setText(CharSequence cartItemCount) {
    int count = 0;
    try {
      // Any parsing exception leaves count at 0, which falls into the zero branch below.
      count = StringUtils.toInt(cartItemCount);
    } catch (Exception e) {

    }

    // Stored before the range checks, so a negative value is kept as parsed and returned by
    // getCount.
    this.count = count;

    int badgeSize = getResources().getDimensionPixelSize(WidgetResources.DimenRes.cart_num_small_size);
    // e.g. "5" uses the small size and "120" the large one; 0 or a negative number sets the badge
    // count to 0 and leaves its size as it was.
    if (count > 0 && count <= 99) {
      badgeView.setCount(count);
      setBadgeSize(badgeSize);
    } else if (count >= 100) {
      setBadgeSize(getResources().getDimensionPixelSize(WidgetResources.DimenRes.cart_num_large_size));
      badgeView.setCount(count);
    } else {
      badgeView.setCount(0);
    }
  }

  private void setBadgeSize(int size) {
    // The cast requires the badge's parent in the layout to be a RelativeLayout; any other parent
    // type throws ClassCastException.
    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) badgeView.getLayoutParams();
    layoutParams.width = size;
    layoutParams.height = size;

    badgeView.setLayoutParams(layoutParams);
  }

  public int getCount() {
    return count;
  }
}
