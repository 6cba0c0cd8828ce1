/*
 * A TextView that works as a dropdown selector: it shows the selected item's text and an optional
 * tinted arrow. On finger release it toggles a PopupWindow that holds a ListView of the items.
 * Items come either from a list or varargs wrapped in UISpinnerAdapter, or from any ListAdapter
 * wrapped in UISpinnerAdapterWrapper; applyAdapter binds the adapter and displays the item at
 * selectedIndex. selectedIndex, the colors and the popup are shared by the setters, the click and
 * dismiss listeners built with this, and state save and restore. Opening and closing the popup
 * animates the arrow drawable's level.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.ui.adapter2.UISpinnerAdapter;
import com.raldelin.peipei.widget.ui.adapter2.UISpinnerAdapterWrapper;
import com.raldelin.peipei.widget.ui.adapter2.UISpinnerBaseAdapter;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

public class UISpinner extends TextView {
    boolean popupShown;
    boolean noArrow;
    boolean centerText;
    /**
     * Position in the adapter's dataset of the item shown as this view's text. applyAdapter resets
     * it to 0 when it falls outside the new item count, and it survives save and restore.
     */
    int selectedIndex;
    UISpinnerBaseAdapter adapter;
    private PopupWindow popupWindow;
    private ListView listView;
    private Drawable arrowDrawable;
    private int backgroundColor, arrowColor, textColor;
    /**
     * Cached from the list size or the adapter count when items are set; it is used only to clamp
     * selectedIndex in applyAdapter.
     */
    private int itemCount;
    OnItemSelectedListener itemSelectedListener;
    OnNothingSelectedListener nothingSelectedListener;

    public UISpinner(Context context) {
        super(context);

        initView(context, null);
    }

    public UISpinner(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    public UISpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        // attrs is null for the Context-only constructor; in that case every read below falls back
        // to its default.
        TypedArray ta = context.obtainStyledAttributes(attrs, WidgetResources.StyleableRes.UISpinner);
        // Captured before any color change. It is the fallback text color, and later it decides
        // whether setTextColor needs calling at all.
        int defColor = getTextColors().getDefaultColor();
        boolean rtl = isRtl(context);
        try {
            backgroundColor = ta.getColor(WidgetResources.StyleableRes.UISpinner_backgroundColor, Color.WHITE);
            textColor = ta.getColor( WidgetResources.StyleableRes.UISpinner_textColor, defColor);
            // When no arrow color is given, the arrow takes the resolved text color.
            arrowColor = ta.getColor(WidgetResources.StyleableRes.UISpinner_arrowColor, textColor);
            noArrow = ta.getBoolean(WidgetResources.StyleableRes.UISpinner_hideArrow, false);
            centerText = ta.getBoolean(WidgetResources.StyleableRes.UISpinner_centerText, false);
        } finally {
            ta.recycle();
        }

        Resources res = getResources();
        // Top and bottom use spinner_padding_top. In left-to-right layouts the left side gets
        // spinner_padding_left and the right side gets the top value; right-to-left layouts swap
        // these two.
        int paddingSide = res.getDimensionPixelSize(WidgetResources.DimenRes.spinner_padding_top);
        int paddingLeft = res.getDimensionPixelSize(WidgetResources.DimenRes.spinner_padding_left);
        int paddingRight = paddingSide;
        if (rtl) {
            paddingRight = paddingLeft;
            paddingLeft = paddingSide;
        }

        setGravity(Gravity.START | Gravity.CENTER);
        setClickable(true);
        setPadding(paddingLeft, paddingSide, paddingRight, paddingSide);
        setBackgroundResource(WidgetResources.DrawableRes.spinner_background_selector);

        // Below API 17 isRtl returns false, so this branch runs only on API 17 and above.
        if (Build.VERSION.SDK_INT >= 17 && rtl) {
            //noinspection WrongConstant
            setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            //noinspection WrongConstant
            setTextDirection(View.TEXT_DIRECTION_RTL);
        }

        if (!noArrow) {
            // mutate gives this drawable its own state, so the color filter and level changes do
            // not spread to other users of the same resource.
            Drawable drawable = getDrawableCompat(context, WidgetResources.DrawableRes.spinner_arrow).mutate();
            arrowDrawable = drawable;
            drawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);

            // The arrow sits on the left in right-to-left layouts and on the right otherwise.
            if (rtl) {
                setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
            }
        }

        listView = new ListView(context);
        listView.setId(getId());
        listView.setDivider(null);
        listView.setItemsCanFocus(true);
        listView.setOnItemClickListener(new SpinnerItemClickListener(this));

        popupWindow = new PopupWindow(context);
        popupWindow.setContentView(listView);
        // With an outside-touchable, focusable popup, a touch outside it dismisses it, which also
        // reaches the dismiss listener set at the end.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);

        if (Build.VERSION.SDK_INT >= 21) {
            // Elevation is in pixels. Older APIs get a separate compat background instead of the
            // elevation shadow.
            popupWindow.setElevation(16);
            popupWindow.setBackgroundDrawable(getDrawableCompat(context, WidgetResources.DrawableRes.spinner_popup_background));
        } else {
            popupWindow.setBackgroundDrawable(getDrawableCompat(context, WidgetResources.DrawableRes.spinner_popup_background_compat));
        }

        // This must run after the popup is created, because the overridden setBackgroundColor also
        // tints the popup's background. A white background skips the call and leaves the selector
        // as it is.
        if (backgroundColor != Color.WHITE) setBackgroundColor(backgroundColor);
        if (textColor != defColor) setTextColor(textColor);
        popupWindow.setOnDismissListener(new SpinnerDismissListener(this));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The popup takes the width from the incoming spec's size, not the final measured width;
        // it is set before super measures.
        popupWindow.setWidth(MeasureSpec.getSize(widthMeasureSpec));
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Toggles the popup on finger up while enabled. The event still reaches super, so normal
        // click handling runs.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP) {
            if (!popupWindow.isShowing()) {
                showPopup();
            } else {
                hidePopup();
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;

        Drawable bg = getBackground();
        if (bg instanceof StateListDrawable) {
            try {
                StateListDrawable sld = (StateListDrawable) bg;
                // Uses reflection to reach StateListDrawable's getStateDrawable(int). Any failure,
                // such as a missing method or a state drawable that is not a ColorDrawable, is
                // caught and logged.
                Method selectedDrawable = StateListDrawable.class.getDeclaredMethod("getStateDrawable", int.class);
                if (!selectedDrawable.isAccessible()) selectedDrawable.setAccessible(true);

                // State 0 gets the color darkened to 85% and state 1 gets the plain color.
                int[] mColors = new int[]{
                        darkenColor(backgroundColor, 0.85f),
                        backgroundColor
                };

                for (int i = 0; i < mColors.length; i++) {
                    ColorDrawable cd = (ColorDrawable) selectedDrawable.invoke(sld, i);
                    cd.setColor(mColors[i]);
                }
            } catch (Exception ex) {
                Log.e("MaterialSpinner", "Error setting background color", ex);
            }
        } else {
            // A non-selector background is tinted with SRC_IN, which keeps its shape and alpha but
            // replaces its color.
            if (bg != null) bg.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
        }

        popupWindow.getBackground().setColorFilter(backgroundColor, PorterDuff.Mode.SRC_IN);
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        super.setTextColor(textColor);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();

        // The parent state is wrapped under "state" together with the index and the popup flag.
        // The popup is then hidden, so that it is not left showing while the state is saved.
        bundle.putParcelable("state", super.onSaveInstanceState());
        bundle.putInt("selected_index", selectedIndex);
        if (popupWindow != null) {
            bundle.putBoolean("is_popup_showing", popupWindow.isShowing());
            hidePopup();
        } else {
            bundle.putBoolean("is_popup_showing", false);
        }

        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable savedState) {
        if (savedState instanceof Bundle) {
            Bundle bundle = (Bundle) savedState;

            // The text is refreshed only if an adapter is already set. Otherwise a later setItems
            // or setAdapter shows this index, clamped to the new item count.
            this.selectedIndex = bundle.getInt("selected_index");
            if (adapter != null) {
                setText(adapter.getItemInDataset(selectedIndex).toString());
                adapter.notifyItemSelected(selectedIndex);
            }

            if (bundle.getBoolean("is_popup_showing") && popupWindow != null) {
                // Reopening is queued with post, so it runs after this restore returns instead of
                // during it.
                post(new SpinnerShowRunnable(this));
            }

            // Unwraps the parent's own state, so super receives the Parcelable it produced; a
            // non-Bundle state is passed straight through.
            savedState = bundle.getParcelable("state");
        }

        super.onRestoreInstanceState(savedState);
    }

    /**
     * Does nothing when no adapter is set. Positions below zero or above getCount() throw. The
     * item-selected listener is not called from here.
     */
    public void setSelectedIndex(int position) {
        if (adapter != null) {
            if (position >= 0 && position <= adapter.getCount()) {
                adapter.notifyItemSelected(position);
                selectedIndex = position;
                setText(adapter.getItemInDataset(position).toString());
            } else {
                throw new IllegalArgumentException("Position must be lower than adapter count!");
            }
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.itemSelectedListener = onItemSelectedListener;
    }

    public void setOnNothingSelectedListener(OnNothingSelectedListener onNothingSelectedListener) {
        this.nothingSelectedListener = onNothingSelectedListener;
    }

    public <T> void setItems(List<T> items) {
        itemCount = items.size();
        // The current text color is passed on so the popup rows match the field.
        adapter = new UISpinnerAdapter<>(getContext(), items, centerText).setTextColor(textColor);
        applyAdapter(adapter);
    }

    public <T> void setItems(T... items) {
        // Arrays.asList gives a fixed-size list view backed by the varargs array.
        this.setItems(Arrays.asList(items));
    }

    public void setAdapter(ListAdapter adapter) {
        // The count is read once here; later changes to the wrapped adapter do not update
        // itemCount.
        itemCount = adapter.getCount();
        this.adapter = new UISpinnerAdapterWrapper(getContext(), adapter);
        applyAdapter(this.adapter);
    }

    private void applyAdapter(UISpinnerBaseAdapter adapter) {
        listView.setAdapter(adapter);
        if (selectedIndex >= itemCount) {
            selectedIndex = 0;
        }

        setText(adapter.getItemInDataset(selectedIndex).toString());
    }

    public void showPopup() {
        if (!noArrow) animateArrow(true);
        popupShown = true;

        // From API 23, the popup drops down below the spinner without overlapping it. Earlier APIs
        // place it by screen position: for a spinner at (40, 300) that is 48 px tall, the popup
        // opens at (40, 348), aligned top-start.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.setOverlapAnchor(false);
            popupWindow.showAsDropDown(UISpinner.this);
        } else {
            int[] location = new int[2];
            UISpinner.this.getLocationOnScreen(location);

            int x = location[0];
            int y = location[1] + UISpinner.this.getHeight();

            popupWindow.showAtLocation(UISpinner.this, Gravity.TOP | Gravity.START, x, y);
        }
    }

    public void hidePopup() {
        if (!noArrow) animateArrow(false);
        // dismiss also fires the dismiss listener set in initView.
        popupWindow.dismiss();
    }

    /**
     * The color is stored even when the arrow is hidden; in that case it is never applied.
     */
    public void setArrowColor(int color) {
        this.arrowColor = color;

        if (arrowDrawable != null) {
            arrowDrawable.setColorFilter(arrowColor, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Animates the drawable's level across its 0 to 10000 range, upward when opening and downward
     * when closing. What changes on screen depends on how the arrow resource reacts to its level.
     * arrowDrawable is null when the arrow is hidden, which is why callers check noArrow first.
     */
    void animateArrow(boolean shouldRotateUp) {
        int start = shouldRotateUp ? 0 : 10000;
        int end   = shouldRotateUp ? 10000 : 0;
        ObjectAnimator animator = ObjectAnimator.ofInt(arrowDrawable, "level", start, end);
        animator.start();
    }

    /**
     * Scales each RGB channel and keeps alpha; the int cast truncates. For example, 0xFF6699CC at
     * 0.85 gives red 102→86, green 153→130, blue 204→173.
     */
    static int darkenColor(int color, float factor) {
        return Color.argb(Color.alpha(color), Math.max((int) (Color.red(color) * factor), 0), Math.max((int) (Color.green(color) * factor), 0), Math.max((int) (Color.blue(color) * factor), 0));
    }

    static boolean isRtl(Context context) {
        if (Build.VERSION.SDK_INT >= 17) {
            return context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        } else {
            return false;
        }
    }

    static Drawable getDrawableCompat(Context context, int id) {
        if (Build.VERSION.SDK_INT >= 21) {
            return context.getDrawable(id);
        } else {
            //noinspection deprecation
            return context.getResources().getDrawable(id);
        }
    }

    /**
     * T is the item type passed to the callback; the field above holds the raw interface type.
     */
    public interface OnItemSelectedListener<T> {
        void onItemSelected(UISpinner view, int position, long id, T item);
    }

    public interface OnNothingSelectedListener {
        void onNothingSelected(UISpinner spinner);
    }

}
