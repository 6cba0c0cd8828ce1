/*
 * A reusable title bar that inflates its own layout into itself, binds its children through Butter
 * Knife, and sets them up from the UITitleBar XML attributes. Each constructor runs initView,
 * which inflates, binds, applies the attributes by index when an AttributeSet is given, and then
 * registers the bar as click listener of its clickable children. onClick forwards those clicks to
 * a single OnTitleBarClickListener. Public setters change text, icons, visibility, the spinning
 * progress icon, the root background and the tab strip's ViewPager after construction.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.UIPagerSlidingTabStrip;

public class UITitleBar extends LinearLayout implements View.OnClickListener {

    /**
     * Callback for title bar clicks. onClick sends both the left layout and the left icon to
     * onLeftImageClick, and sends both the right text and right icon 1 to onRightClick.
     */
    public interface OnTitleBarClickListener {
        void onLeftImageClick();
        void onLeftTextClick();
        void onRightImage2Click();
        void onRightClick();
    }

    /**
     * Stays null until setViewClickListener is called; while it is null, onClick drops every
     * click.
     */
    private OnTitleBarClickListener viewClickListener;
    @Bind(R.id.ui_title_bar_left_text)
    TextView common_left_tv;
    @Bind(R.id.ui_title_bar_right_text)
    TextView common_right_tv;
    @Bind(R.id.ui_title_bar_middle_text)
    TextView common_middle_tv;

    @Bind(R.id.ui_title_bar_left_iv)
    ImageView common_left_iv;
    @Bind(R.id.ui_title_bar_right_iv_1)
    ImageView common_right_iv_1;
    @Bind(R.id.ui_title_bar_right_iv_2)
    ImageView common_right_iv_2;

    @Bind(R.id.ui_title_bar_right_progress_bar)
    ImageView common_progressBar;

    @Bind(R.id.ui_title_bar_root_layout)
    RelativeLayout headBarShadow;

    @Bind(R.id.ui_title_bar_left_layout)
    LinearLayout commonHeaderLeftLayout;
    private boolean headerFlag = false;
    @Bind(R.id.ui_title_bar_bottom_line)
    View commonTitleBottomLine;

    /**
     * Holds the styled attributes only while initView reads them. initView recycles them at the
     * end, and the field is never assigned when no AttributeSet was passed.
     */
    TypedArray attributes;

    @Bind(R.id.ui_title_bar_middle_tab_strip)
    UIPagerSlidingTabStrip tabStrip;

    public UITitleBar(Context context) {
        super(context);
        initView(context, null);
    }

    public UITitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UITitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context, attrs);
    }

    /**
     * Inflating with this as an attached root returns the title bar itself, so
     * ButterKnife.bind(view) fills this object's fields. Inflation must come before bind, because
     * bind looks the children up in the inflated layout.
     */
    private void initView(Context context, AttributeSet attrs) {
        View view = LayoutInflater.from(context).inflate(R.layout.ui_title_bar, this);
        ButterKnife.bind(view);
        if (attrs != null) {
            // Attributes are read by position in R.styleable.UITitleBar, indices 0 to 14, so
            // reordering the styleable declaration changes which value each index returns.
            attributes = context.obtainStyledAttributes(attrs, R.styleable.UITitleBar);


            // Index 0 is the title; a missing or empty value falls back to the default title
            // string.
            String text = attributes.getString(0);
            if (StringUtils.isNotEmpty(text)) {
                common_middle_tv.setText(text);
            } else {
                common_middle_tv.setText(R.string.ui_title_bar_title_default);
            }

            //back
            boolean showBack = attributes.getBoolean(1, true);
            // The default is true, so the back icon is shown unless the XML turns it off.
            common_left_iv.setVisibility(showBack ? VISIBLE : GONE);

            //left text
            boolean showLeftText = attributes.getBoolean(4, false);
            // When the flag is false nothing is changed, so the left text keeps whatever
            // visibility the layout gives it.
            if (showLeftText) {
                common_left_tv.setVisibility(VISIBLE);
                text = attributes.getString(5);
                if (StringUtils.isNotEmpty(text)) {
                    common_left_tv.setText(text);
                } else {
                    common_left_tv.setText(R.string.ui_title_bar_left_right_text_default);
                }
            }

            //right text
            boolean showRightText = attributes.getBoolean(2, false);
            if (showRightText) {
                common_right_tv.setVisibility(VISIBLE);
                text = attributes.getString(3);
                if (StringUtils.isNotEmpty(text)) {
                    common_right_tv.setText(text);
                } else {
                    common_right_tv.setText(R.string.ui_title_bar_left_right_text_default);
                }
            }

            // right icon 1
            boolean showRightImage1 = attributes.getBoolean(6, false);
            // The stateful flag is stored even when icon 1 is hidden; it is read from index 13.
            rightImage1Stateful = attributes.getBoolean(13, false);
            if (showRightImage1) {
                // For a stateful icon, index 7 is the normal image and index 8 the pressed one.
                // getResourceId returns -1 when an attribute is absent.
                int normalIconResourceId = -1, pressedIconResourceId = -1;
                if (rightImage1Stateful) {
                    normalIconResourceId = attributes.getResourceId(7, -1);
                    pressedIconResourceId = attributes.getResourceId(8, -1);
                    setRightImage1(normalIconResourceId, pressedIconResourceId);
                } else {
                    common_right_iv_1.setVisibility(VISIBLE);
                    int iconResourceId = attributes.getResourceId(7, -1);
                    // Without state, only index 7 is used, decoded as a bitmap and shown.
                    common_right_iv_1.setImageBitmap(BitmapFactory.decodeResource(getResources(), iconResourceId));
                }
            } else {
                common_right_iv_1.setVisibility(GONE);
            }

            //right icon 2
            boolean showRightImage2 = attributes.getBoolean(9, false);
            // Icon 2 follows the same pattern as icon 1, using indices 9 to 11 and the stateful
            // flag at 14.
            rightImage2Stateful = attributes.getBoolean(14, false);
            if (showRightImage2) {
                int normalIconResourceId = -1, pressedIconResourceId = -1;
                if (rightImage2Stateful) {
                    normalIconResourceId = attributes.getResourceId(10, -1);
                    pressedIconResourceId = attributes.getResourceId(11, -1);
                    setRightImage2(normalIconResourceId, pressedIconResourceId);
                } else {
                    common_right_iv_2.setVisibility(VISIBLE);
                    int iconResourceId = attributes.getResourceId(10, -1);
                    common_right_iv_2.setImageBitmap(BitmapFactory.decodeResource(getResources(), iconResourceId));
                }
            } else {
                common_right_iv_2.setVisibility(GONE);
            }

            //tab strip
            if (attributes.getBoolean(12, false)) {
                tabStrip.setVisibility(VISIBLE);
                common_middle_tv.setVisibility(GONE);
            } else {
                tabStrip.setVisibility(GONE);
                common_middle_tv.setVisibility(VISIBLE);
            }

            // The TypedArray is returned to the pool once every index has been read.
            attributes.recycle();
        }
        // Listeners are registered even without attributes, so a bar built in code still forwards
        // clicks.
        setClickListeners();

    }


    private void setClickListeners() {
        // The whole left container reports as a left image click, which makes the tappable area
        // larger than the icon alone.
        commonHeaderLeftLayout.setOnClickListener(this);
        common_left_iv.setOnClickListener(this);
        common_left_tv.setOnClickListener(this);
        common_right_tv.setOnClickListener(this);
        common_right_iv_1.setOnClickListener(this);
        common_right_iv_2.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (viewClickListener == null)
            return;

        // Dispatch is done by child id. An id with no case, such as the progress icon, is ignored.
        switch (view.getId()) {
            case R.id.ui_title_bar_left_layout:
            case R.id.ui_title_bar_left_iv:
                viewClickListener.onLeftImageClick();
                break;
            case R.id.ui_title_bar_left_text:
                viewClickListener.onLeftTextClick();
                break;
            case R.id.ui_title_bar_right_text:
                viewClickListener.onRightClick();
                break;
            case R.id.ui_title_bar_right_iv_1:
                viewClickListener.onRightClick();
                break;
            case R.id.ui_title_bar_right_iv_2:
                viewClickListener.onRightImage2Click();
                break;
		default:
			break;
        }
    }

    /**
     * The refresh animation is loaded fresh on each call. The right text is hidden so the spinner
     * takes its place; hideProgress does not bring the text back, so callers restore it with
     * setRightText or setRightTextVisibility.
     */
    public void showProgress() {
        Animation rotateAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.refresh);
        common_progressBar.startAnimation(rotateAnimation);
        common_progressBar.setVisibility(View.VISIBLE);
        common_right_tv.setVisibility(View.GONE);
    }

    public void hideProgress() {
        common_progressBar.clearAnimation();
        common_progressBar.setVisibility(View.GONE);
    }

    public void setMiddleText(CharSequence text)
    {
        common_middle_tv.setText(text);
    }

    public void setMiddleText(int resId)
    {
        common_middle_tv.setText(resId);
    }

    /**
     * Setting text also makes the right text visible, even if XML or hideRightText had hidden it.
     */
    public void setRightText(CharSequence text)
    {
        common_right_tv.setText(text);
        if (common_right_tv.getVisibility() != VISIBLE)
            common_right_tv.setVisibility(View.VISIBLE);
    }

    public void setRightText(int resId)
    {
        common_right_tv.setText(resId);
        if (common_right_tv.getVisibility() != VISIBLE)
            common_right_tv.setVisibility(View.VISIBLE);
    }

    public void setRightTextVisibility(int visibility) {
        common_right_tv.setVisibility(visibility);
    }

    public void hideRightText() {
        common_right_tv.setVisibility(View.GONE);
    }

    public void setRightImage1(int iconResourceId) {
        common_right_iv_1.setImageResource(iconResourceId);
    }

    /**
     * Filled in initView from indices 13 and 14.
     */
    private boolean rightImage1Stateful = false;
    private boolean rightImage2Stateful = false;

    /**
     * StateListDrawable uses the first entry whose state matches. The pressed image is added
     * first, so it wins while pressed, and the unpressed image applies otherwise. The icon's
     * visibility is not changed here.
     */
    @SuppressWarnings("deprecation")
    public void setRightImage1(int normalIconResourceId, int pressedIconResourceId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        Drawable draw1 = getResources().getDrawable(normalIconResourceId);
        Drawable draw2 = getResources().getDrawable(pressedIconResourceId);

        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, draw2);
        stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, draw1);

        common_right_iv_1.setImageDrawable(stateListDrawable);
    }


    public void setRightImage2(int iconResourceId) {
        common_right_iv_2.setImageResource(iconResourceId);
    }

    /**
     * Entries are checked in order: pressed, then not pressed, then the yellow wildcard entry.
     */
    @SuppressWarnings("deprecation")
    public void setRightImage2(int normalIconResourceId, int pressedIconResourceId) {
        StateListDrawable stateListDrawable = new StateListDrawable();
        BitmapFactory.decodeResource(getResources(), normalIconResourceId);

        stateListDrawable.addState(new int[] {android.R.attr.state_pressed}, getResources().getDrawable(pressedIconResourceId));
        stateListDrawable.addState(new int[] {-android.R.attr.state_pressed}, getResources().getDrawable(normalIconResourceId));
        stateListDrawable.addState(StateSet.WILD_CARD, new ColorDrawable(Color.YELLOW));
        common_right_iv_2.setImageDrawable(stateListDrawable);
    }

    /**
     * Sets the visibility of right icon 1.
     */
    public void setRightImage1Visibility1(int visibility) {
        common_right_iv_1.setVisibility(visibility);
    }

    /**
     * Sets the visibility of right icon 2.
     */
    public void setRightImage1Visibility2(int visibility) {
        common_right_iv_2.setVisibility(visibility);
    }

    /**
     * Like setRightText, setting left text also makes it visible.
     */
    public void setLeftText(CharSequence text)
    {
        common_left_tv.setText(text);
        if (common_left_tv.getVisibility() != VISIBLE)
            common_left_tv.setVisibility(View.VISIBLE);
    }

    public void setLeftText(int resId)
    {
        common_left_tv.setText(resId);
        if (common_left_tv.getVisibility() != VISIBLE)
            common_left_tv.setVisibility(View.VISIBLE);
    }

    public void setLeftTextVisibility(int visibility) {
        common_left_tv.setVisibility(visibility);
    }

    public TextView getRightText() {
        return common_right_tv;
    }

    public void setBackVisibility(boolean visible) {
        common_left_iv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Connects the tab strip to the pager. The strip is only visible when index 12 was true in
     * XML.
     */
    public void setViewPager(ViewPager viewPager) {
        tabStrip.setViewPager(viewPager);
    }

    public void setViewClickListener(OnTitleBarClickListener viewClickListener) {
        this.viewClickListener = viewClickListener;
    }

    /**
     * The background goes on the inner root layout, not on the title bar view itself.
     */
    public void setBackground(int resid) {
        headBarShadow.setBackgroundResource(resid);
    }

}
