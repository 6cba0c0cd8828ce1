/*
 * A vertical layout of a tab row, a divider and a content area, where each tab opens a matching
 * popup view over the content behind a dimming mask. The constructor reads styled attributes and
 * builds the tab row, divider and rootContent; setDropDownMenu must then be called once to add
 * tabs, content, mask and popup container, because closeMenu and onTabClick use maskView and
 * contentContainer. selectedIndex holds the child index of the open tab in tabLayout, where tabs
 * and separators alternate, so tab k sits at child 2k and its popup at contentContainer child k.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.widget.WidgetResources;

import java.util.List;

/**
 * 顶部的下拉菜单
 */
public class UIDropDownMenu extends LinearLayout {
    /**
     * tab布局
     */
    private LinearLayout tabLayout;
    /**
     * 弹出菜单的内容容器
     */
    private FrameLayout contentContainer;
    /**
     * 遮罩
     */
    private View maskView;
    /**
     * 当前选中的tab位置，-1为未选中
     */
    private int selectedIndex = -1;

    // 分割线颜色
    private int dividerColor = 0xffcccccc;
    // 选中文字颜色
    private int selectedTextColor = 0xff890c85;
    // 文字颜色
    private int textColor = 0xff111111;
    // 遮罩颜色
    private int maskColor = 0x88888888;
    // 默认字体大小
    private int tabTextSize = 14;
    // 菜单选择图标
    private int selectedDrawableRes;
    // 菜单取消图标
    private int normalDrawableRes;
    /**
     * The horizontal line under the tab row, shown or hidden with it by setDropMenuVisiable.
     */
    View divider;

    /**
     * Holds the content view, the mask and the popup container, stacked in that order.
     */
    private FrameLayout rootContent;

    public UIDropDownMenu(Context context) {
        this(context, null);
    }

    public UIDropDownMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UIDropDownMenu(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setOrientation(VERTICAL);

        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                WidgetResources.StyleableRes.UIDropPop);
        // This local shadows the field: it is read from dropDivider and colours the horizontal
        // divider, while the field, read from dropColor, colours the separators between tabs.
        int dividerColor = typedArray
                .getColor(WidgetResources.StyleableRes.UIDropPop_dropDivider, 0xffcccccc);
        this.dividerColor = typedArray.getColor(WidgetResources.StyleableRes.UIDropPop_dropColor, this.dividerColor);
        this.selectedTextColor = typedArray
                .getColor(WidgetResources.StyleableRes.UIDropPop_dropSelectedTV, this.selectedTextColor);
        this.textColor = typedArray.getColor(WidgetResources.StyleableRes.UIDropPop_dropTextColor, this.textColor);
        // Despite its name this is a colour value, default opaque white, passed to
        // setBackgroundColor.
        int tabBackgroundResId = typedArray
                .getColor(WidgetResources.StyleableRes.UIDropPop_dropBG, 0xffffffff);
        this.maskColor = typedArray.getColor(WidgetResources.StyleableRes.UIDropPop_dropMask, this.maskColor);
        // The size is in pixels, and the default 14 is also taken as pixels, because addTabView
        // applies it with COMPLEX_UNIT_PX.
        this.tabTextSize = typedArray
                .getDimensionPixelSize(WidgetResources.StyleableRes.UIDropPop_dropTextSize, this.tabTextSize);
        // A resource id of 0, the field default, means no arrow icon, since getTabDrawable returns
        // null for it.
        selectedDrawableRes = typedArray
                .getResourceId(WidgetResources.StyleableRes.UIDropPop_dropSelectedBIcon, this.selectedDrawableRes);
        normalDrawableRes = typedArray
                .getResourceId(WidgetResources.StyleableRes.UIDropPop_dropNormalBIcon, this.normalDrawableRes);
        typedArray.recycle();

        tabLayout = new LinearLayout(context);
        LayoutParams tlp = new LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        tabLayout.setOrientation(HORIZONTAL);
        tabLayout.setBackgroundColor(tabBackgroundResId);
        tabLayout.setLayoutParams(tlp);
        // Children are fixed by index: tab row 0, divider 1, rootContent 2.
        this.addView(tabLayout, 0);

        divider = new View(getContext());
        divider.setLayoutParams(
                new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(1)));
        divider.setBackgroundColor(dividerColor);
        this.addView(divider, 1);

        this.rootContent = new FrameLayout(context);
        // -1 is MATCH_PARENT for both width and height, so the content area fills what is left
        // below the divider.
        this.rootContent.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        this.addView(rootContent, 2);
    }


    /**
     * 初始化DropDownMenu
     *
     * @param tabTexts
     * @param popupViews
     * @param contentView
     */
    public void setDropDownMenu(final List<String> tabTexts, final List<View> popupViews,
                                final View contentView) {
        // Sizes must match because tab k opens popup k.
        if (tabTexts.size() != popupViews.size()) {
            throw new IllegalArgumentException("params not match, tabTexts.size() " +
                    "should be equal popupViews.size()");
        }

        for (int i = 0; i < tabTexts.size(); i++) {
            addTabView(tabTexts, i);
        }

        // FrameLayout draws later children on top, so the content at 0 lies under the mask at 1,
        // which lies under the popups at 2.
        rootContent.addView(contentView, 0);

        //添加遮罩，点击关闭菜单
        maskView = new View(getContext());
        maskView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.setBackgroundColor(maskColor);
        // Tapping the dimmed area closes the open menu.
        maskView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeMenu();
            }
        });
        rootContent.addView(maskView, 1);
        //默认影藏
        maskView.setVisibility(GONE);

        //内容容器
        contentContainer = new FrameLayout(getContext());
        contentContainer.setVisibility(GONE);
        rootContent.addView(contentContainer, 2);

        // Each popup spans the full width and wraps its height; all start visible inside the
        // hidden container, and onTabClick hides every popup but the chosen one.
        for (int i = 0; i < popupViews.size(); i++) {
            popupViews.get(i).setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            contentContainer.addView(popupViews.get(i), i);
        }

    }


    /**
     * 添加标签
     *
     * @param tabTexts
     * @param i
     */
    private void addTabView(final List<String> tabTexts, final int i) {
        final TextView tab = new TextView(getContext());
        tab.setSingleLine();
        tab.setEllipsize(TextUtils.TruncateAt.END);
        tab.setGravity(Gravity.CENTER);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabTextSize);
        // Width 0 with weight 1 shares the row width equally between tabs.
        LayoutParams lp = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,
                1.0f);
        tab.setLayoutParams(lp);
        tab.setTextColor(textColor);
        tab.setCompoundDrawablesWithIntrinsicBounds(null, null,
                getTabDrawable(normalDrawableRes), null);
        tab.setText(tabTexts.get(i));
        tab.setPadding(dpToPx(5), dpToPx(8),
                dpToPx(5), dpToPx(8));

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(tab);
            }
        });
        tabLayout.addView(tab);
        //添加分割线
        if (i < tabTexts.size() - 1) {
            View view = new View(getContext());
            view.setLayoutParams(
                    new LayoutParams(dpToPx(0.5f), ViewGroup.LayoutParams.MATCH_PARENT));
            view.setBackgroundColor(dividerColor);
            tabLayout.addView(view);
        }
    }

    /**
     * @Title setTabText
     * @Description 更新tab的内容，tab对应的内容用当前list的选中项替换掉
     */
    public void setTabText(final String tabText) {
        // With no tab open there is no tab to relabel.
        if (selectedIndex == -1) {
            return;
        }
        ((TextView) tabLayout.getChildAt(selectedIndex)).setText(tabText);
    }


    /**
     * @Title setTabClickable
     * @Description 设置tab可点击
     */
    public void setTabClickable(final boolean clickable) {
        // Stepping by 2 visits tabs only, skipping separators.
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            View view = tabLayout.getChildAt(i);
            view.setClickable(clickable);
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // Only an open menu is closed: the open tab gets its normal colour and icon back,
        // container and mask hide with out-animations, and the index resets.
        if (selectedIndex != -1) {
            ((TextView) tabLayout.getChildAt(selectedIndex)).setTextColor(textColor);
            ((TextView) tabLayout.getChildAt(selectedIndex)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                    getTabDrawable(normalDrawableRes), null);

            contentContainer.setVisibility(View.GONE);

            contentContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), WidgetResources.WidgetAnimIds.dropdown_menu_out));

            maskView.setVisibility(View.GONE);

            maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), WidgetResources.WidgetAnimIds.dropdown_mask_out));

            selectedIndex = -1;

        }
    }

    /**
     * @Title isMenuOpen
     * @Description true为菜单开启，false为菜单关闭
     */
    public boolean isMenuOpen() {
        return selectedIndex == -1 ? false : true;
    }

    /**
     * 当点击标签
     *
     * @param tab
     */
    void onTabClick(View tab) {
        // Prints the current index to standard output on every tab click.
        System.out.println(selectedIndex);
        for (int i = 0; i < tabLayout.getChildCount(); i = i + 2) {
            if (tab == tabLayout.getChildAt(i)) {
                // Tapping the open tab toggles the menu closed.
                if (selectedIndex == i) {
                    closeMenu();
                } else {
                    // Mask and container animate in only when opening from closed; switching
                    // between tabs only swaps which popup is visible.
                    if (selectedIndex == -1) {
                        contentContainer.setVisibility(View.VISIBLE);
                        contentContainer.setAnimation(AnimationUtils.loadAnimation(getContext(), WidgetResources.WidgetAnimIds.dropdown_menu_in));

                        maskView.setVisibility(View.VISIBLE);
                        maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), WidgetResources.WidgetAnimIds.dropdown_mask_in));

                        // The popup for tab child i is container child i/2, e.g. child 4 opens
                        // popup 2.
                        contentContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);

                    } else {
                        contentContainer.getChildAt(i / 2).setVisibility(View.VISIBLE);
                    }
                    selectedIndex = i;
                    ((TextView) tabLayout.getChildAt(i)).setTextColor(selectedTextColor);

                    ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                            getTabDrawable(selectedDrawableRes), null);

                }
            } else {
                ((TextView) tabLayout.getChildAt(i)).setTextColor(textColor);
                ((TextView) tabLayout.getChildAt(i)).setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getTabDrawable(normalDrawableRes), null);

                // Every other tab is reset and its popup hidden, so at most one popup shows.
                contentContainer.getChildAt(i / 2).setVisibility(View.GONE);
            }
        }
    }

    /**
     * dp转px
     */
    public int dpToPx(float dp) {
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel, e.g. 5 dp at
        // density 1.5 is 7.5, giving 8.
        return (int) (TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics()) + 0.5);
    }

    /**
     * @param visiable 0代表显示 8 不显示
     */
    private Drawable getTabDrawable(int resId) {
        // Id 0 yields null, which leaves the tab's right drawable slot empty.
        return resId == 0 ? null : getResources().getDrawable(resId);
    }

    /**
     * Takes a View visibility constant and applies it to the tab row and divider only; the content
     * area is unaffected.
     */
    public void setDropMenuVisiable(int visiable) {
        // Every constructor runs the setup, so tabLayout and divider are normally set here.
        if (tabLayout != null) {
            tabLayout.setVisibility(visiable);
        }
        if (divider != null) {
            divider.setVisibility(visiable);
        }
    }

}
