/*
 * Builds a horizontal row in code: a 32 dp square icon, a title taking the remaining width and a
 * radio mark at the end.
 */
package com.raldelin.peipei.widget.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * One payment way: its icon, its title and a radio mark that shows whether it is the checked one.
 */
public class UIPayRadioButton extends LinearLayout {

    private final ImageView iconView;
    private final TextView titleView;
    private final RadioButton markView;

    public UIPayRadioButton(Context context) {
        this(context, null);
    }

    public UIPayRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int iconSize = (int) (32 * getResources().getDisplayMetrics().density);
        iconView = new ImageView(context);
        addView(iconView, new LayoutParams(iconSize, iconSize));
        titleView = new TextView(context);
        // The title is indented by a third of the icon size.
        titleView.setPadding(iconSize / 3, 0, 0, 0);
        // Zero width with weight 1 gives the title whatever space the icon and the mark leave.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        markView = new RadioButton(context);
        // The mark ignores taps and focus, so a tap goes to this row, where a click listener such
        // as the group's receives it.
        markView.setClickable(false);
        markView.setFocusable(false);
        addView(markView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTextTitle(String title) {
        titleView.setText(title);
    }

    public ImageView getIconView() {
        return iconView;
    }

    /**
     * Marks this button checked when checkedId is its own id.
     */
    public void setChangeImg(int checkedId) {
        // Matching is by view id, so each button in a group needs its own id for only one of them
        // to be checked.
        markView.setChecked(checkedId == getId());
    }
}
