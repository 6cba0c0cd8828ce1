/*
 * Lays out two stacked panels, the first child filling the view and the second placed one full
 * height below it, and slides both together by a shared vertical offset: 0 when CLOSE, minus the
 * height when OPEN. Interception takes a vertical drag away from the children only when the panel
 * being touched cannot scroll any further that way. onTouchEvent then feeds the drag to onDrag,
 * which updates the offset and requests a new layout. On release, settle chooses OPEN or CLOSE by
 * drag distance or fling speed and animates to that rest position. Offset and status are kept
 * across state saves.
 */
package com.raldelin.peipei.widget.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;

/**
 * 详情页上下滑动布局
 */
public class SlideDetailsLayout extends ViewGroup
{

    /**
     * Assigned in onFinishInflate from child 0 (front) and child 1 (back).
     */
    private View backView, frontView;
    /* 触点位置 */
    private float touchDownY, touchDownX;
    /**
     * The panel being dragged: frontView while CLOSE, backView while OPEN. It is recomputed at the
     * start of every intercepted or handled event.
     */
    private View touchTarget;
    /* 当前偏移量 */
    float offset;
    /**
     * Changed only by open, settle and state restore. onDrag and onLayout read it to choose the
     * rest offset the drag is measured from.
     */
    Status status = Status.CLOSE;
    OnSlideDetailsListener listener;
    /* 下层视图首次显示标识 */
    private boolean backViewPending = true;
    /* 界线百分比 */
    private float percent = 0.2f;
    /**
     * Animation length in milliseconds, from attribute index 1 (default 300). open(false) passes 0
     * in its place.
     */
    private long duration = 300;
    /**
     * Scaled system slop in pixels. It is used both to decide when to intercept and to ignore
     * small drags in onDrag.
     */
    private float touchSlop;
    /**
     * Obtained or cleared on ACTION_DOWN in onInterceptTouchEvent, fed in onTouchEvent, and
     * recycled on up or cancel.
     */
    private VelocityTracker velocityTracker;
    /* 自动打开模式 */
    private int autoOpenMode = 0;

    /**
     * Reads styled attributes by index: 0 is the threshold fraction, 1 the duration, 2 the
     * auto-open mode. Each has a default when the attribute is absent.
     */
    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        final TypedArray typedArray = context.obtainStyledAttributes(attrs,
                WidgetResources.StyleableRes.SlideDetailsLayout, defStyle, 0);
        percent = typedArray.getFloat(0, 0.2f);
        duration = typedArray.getInt(1, 300);
        autoOpenMode = typedArray.getInt(2, 0);
        typedArray.recycle();

        // Cached once, because the slop depends only on the display configuration.
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public SlideDetailsLayout(Context context)
    {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener)
    {
        this.listener = listener;
    }


    /**
     * Does nothing when already OPEN. Status flips before the animation starts, so touch routing
     * switches to backView at once. The animation always starts from 0, whatever the current
     * offset is.
     */
    public void open(boolean anim)
    {
        if (status != Status.OPEN) {
            status = Status.OPEN;
            animateOffset(0f, -getMeasuredHeight(), true, anim ? duration : 0);
        }
    }

    /**
     * Fraction of the height a drag must cover to switch state. It is read again on every settle,
     * so a change affects the next release; for example, 0.2 on a 1000 px view means 200 px.
     */
    public void setPercent(float percent)
    {
        this.percent = percent;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams()
    {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs)
    {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p)
    {
        return new MarginLayoutParams(p);
    }

    /**
     * Needs at least two children, or a RuntimeException is thrown. Any children past index 1 are
     * laid out like the front panel. The back panel stays GONE, and so is neither measured nor
     * laid out, until showBackView or state restore makes it visible.
     */
    @Override
    protected void onFinishInflate()
    {
        super.onFinishInflate();
        if (1 >= getChildCount()) {
            throw new RuntimeException("SlideDetailsLayout only accept childs more than 1!!");
        }
        frontView = getChildAt(0);
        backView = getChildAt(1);
        backView.setVisibility(GONE);
        // post defers the runnable until after the current message, so it runs once the view is
        // attached and queued for layout.
        if (autoOpenMode == 1) {
            // 启动初始化后自动动画
            post(new SlideDetailsCloseRunnable(this));
        }
    }

    /**
     * Takes only the size from each spec and ignores the mode. Every visible child is measured to
     * exactly this container's width and height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        int childWidthSpec = MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
        int childHeightSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                measureChild(child, childWidthSpec, childHeightSpec);
            }
        }

        setMeasuredDimension(widthSize, heightSize);
    }

    /**
     * Keeps an open layout pinned to the new height, for example after rotation; otherwise the
     * back panel would sit at the old offset.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);
        if (status == Status.OPEN) {
            offset = -h;
        }
    }

    /**
     * Example, with height 1000 and offset -300: the front spans -300..700 and the back 700..1700.
     * At offset -1000 the back spans exactly 0..1000. Width is r - l for every child, and margins
     * are not read.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int off = (int) offset;
        int top;
        int bottom;

        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view.getVisibility() != GONE) {
                if (view == backView) {
                    top = (b - t) + off;
                    bottom = top + (b - t);
                } else {
                    top = off;
                    bottom = (b - t) + off;
                }
                view.layout(0, top, r - l, bottom);
            }
        }
    }

    /**
     * Records the down point. On move it intercepts only when the touched panel cannot scroll that
     * way, the vertical distance passes the slop and is at least the horizontal distance, and the
     * direction leads toward the other state.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        boolean isInterceptTouchEvent = false;
        updateTouchTarget();
        if (touchTarget == null || !isEnabled()) {
            return isInterceptTouchEvent;
        }

        switch (MotionEventCompat.getActionMasked(ev)) {
            case MotionEvent.ACTION_DOWN:
                // Reuses one tracker across gestures and drops samples from the previous gesture.
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                } else {
                    velocityTracker.clear();
                }
                velocityTracker.addMovement(ev);
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float curX = ev.getX();
                float curY = ev.getY();
                float deltaX = curX - touchDownX;
                float deltaY = curY - touchDownY;

                /* 子视图在该方向上仍可滚动时不拦截 */
                if (canChildScroll((int) deltaY)) {
                    if (AppConfig.debug) Log.d("SlideDetailsLayout",
                            "intercept, child can scroll vertically, do not intercept");
                    break;
                }

                float absX = deltaX >= 0.0f ? deltaX : -deltaX;
                float absY = deltaY >= 0.0f ? deltaY : -deltaY;
                // Example, with slop 16: deltaY -20 and deltaX 5 passes. A CLOSE drag upward is
                // then intercepted, while a CLOSE drag downward falls in the empty branch and is
                // left to the child.
                if (absY > touchSlop && absY >= absX) {
                    /* 当 Layout 启动状态下 视图开始滑动时拦截 */
                    if ((status == Status.CLOSE && deltaY > 0.0f)
                            || (status == Status.OPEN && deltaY < 0.0f)) {
                    } else {
                        isInterceptTouchEvent = true;
                        if (AppConfig.debug)
                            Log.d("SlideDetailsLayout", "intercept, intercept events");
                    }
                }
                break;
        }
        return isInterceptTouchEvent;
    }

    private void recycleVelocityTracker()
    {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    /**
     * Returns true while dragging so later events keep arriving here. It returns false when the
     * child can still scroll, and also after release.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        boolean dispatchHandled = false;
        updateTouchTarget();
        if (touchTarget == null || !isEnabled()) {
            return dispatchHandled;
        }

        dispatchHandled = true;
        switch (MotionEventCompat.getActionMasked(event)) {
            case MotionEvent.ACTION_DOWN:
                if (touchTarget instanceof View) {
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // Units of 1000 give pixels per second. settle reads the latest value.
                velocityTracker.addMovement(event);
                velocityTracker.computeCurrentVelocity(1000);
                // Measured from the down point, not from the previous event, so onDrag always
                // receives the total displacement.
                float deltaY = event.getY() - touchDownY;
                /* 子 View 在 delta 方向上可以滚动则不进行事件分发 */
                if (canChildScroll((int) deltaY)) {
                    dispatchHandled = false;
                    break;
                }
                onDrag(deltaY);
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                break;

            case MotionEvent.ACTION_POINTER_UP:
                break;

            // settle must run before recycleVelocityTracker, because it reads the tracker's
            // velocity and recycling nulls the field.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                settle();
                recycleVelocityTracker();
                dispatchHandled = false;
                break;
        }
        return dispatchHandled;
    }

    /* 处理拖动事件 */
    private void onDrag(float delta)
    {
        // A total movement under the slop leaves the offset unchanged and skips layout.
        if (Math.abs(delta) < touchSlop) {
            return;
        }
        float preOffset = offset;
        /* 关闭拖动过程监听、 开启拖动过程监听 */
        if (status == Status.CLOSE) {
            if (delta >= 0.0f) {
                offset = 0;
            } else {
                offset = delta;
            }
            if (offset == preOffset) {
                return;
            }
        } else if (status == Status.OPEN) {
            // OPEN starts from minus the height and allows only downward travel. For example,
            // height 1000 and delta 300 give -700.
            float originOffset = -getMeasuredHeight();
            if (delta <= 0.0f) {
                offset = originOffset;
            } else {
                offset = originOffset + delta;
            }
            if (offset == preOffset) {
                return;
            }
        }
        if (AppConfig.debug) {
            Log.v("slide", "process, offset: " + offset);
        }
        // The new offset is applied only through the next onLayout pass.
        requestLayout();
    }

    /**
     * Threshold = height × percent, truncated to int. CLOSE opens when the upward drag reaches it
     * or the velocity is at most -200 px/s. OPEN closes when the downward drag reaches it or the
     * velocity is at least 200. Example, height 1000 and percent 0.2: an offset of -250 opens,
     * -150 springs back to 0.
     */
    private void settle()
    {
        int height = getMeasuredHeight();
        int percent = (int) (height * this.percent);

        float curOffset = offset;

        boolean animEndSync = false;
        float yVelocity = velocityTracker.getYVelocity();
        if (AppConfig.debug) {
            Log.v("SlideDetailsLayout",
                    "finish, offset: " + curOffset + ", percent: " + percent + ", yVelocity: "
                            + yVelocity);
        }

        if (Status.CLOSE == status) {
            if ((curOffset <= -percent) || (yVelocity <= -200)) {
                offset = -height;
                status = Status.OPEN;
                animEndSync = true;
            } else {
                offset = 0;
            }
        } else if (Status.OPEN == status) {
            if (height + curOffset >= percent || yVelocity >= 200) {
                offset = 0;
                status = Status.CLOSE;
                animEndSync = true;
            } else {
                offset = -height;
            }
        }
        // Animates from the release position to the chosen rest offset. animEndSync is true only
        // when the status flipped.
        animateOffset(curOffset, offset, animEndSync);
    }

    private void animateOffset(float begin, float end, boolean animEndSync)
    {
        animateOffset(begin, end, animEndSync, duration);
    }

    /**
     * Each call creates and starts a new animator with listeners that receive this layout.
     */
    private void animateOffset(float begin, float end, boolean animEndSync, long duration)
    {
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(begin, end);
        valueAnimator.addUpdateListener(new SlideDetailsAnimatorUpdateListener(this));
        valueAnimator.addListener(new SlideDetailsAnimatorListener(this, animEndSync));
        valueAnimator.setDuration(duration);
        valueAnimator.start();
    }

    /**
     * Only the first call changes visibility; backViewPending keeps later calls from doing
     * anything.
     */
    final void showBackView()
    {
        if (backViewPending) {
            backViewPending = false;
            backView.setVisibility(VISIBLE);
        }
    }

    private void updateTouchTarget()
    {
        if (status == Status.CLOSE)
            touchTarget = frontView;
        else
            touchTarget = backView;
    }

    /**
     * A finger moving down (positive delta) needs the content to scroll toward its top, which
     * canScrollVertically expresses as a negative direction. For example, deltaY -30 checks
     * direction 30, that is, whether the content can scroll further down.
     */
    protected boolean canChildScroll(int delta)
    {
        /*
         * 此处的 delta 需要时刻与 child openScroll 方向进行还原
         */
        return canViewScroll(touchTarget, -delta);
    }

    /**
     * True if any direct child, or v itself, can scroll. LazyViewPager children and the child with
     * the behind-root id are searched recursively. UIRefreshListView uses canListScroll, which
     * ignores delta. Every other child is checked alone with canScrollVertically, without
     * descending into it.
     */
    private boolean canViewScroll(View v, int delta)
    {
        if (v instanceof ViewGroup) {
            ViewGroup vp = (ViewGroup) v;
            for (int i = 0; i < vp.getChildCount(); i++) {
                View child = vp.getChildAt(i);
                if (child instanceof LazyViewPager) {
                    if (canViewScroll(child, delta)) {
                        return true;
                    }
                } else if (child instanceof UIRefreshListView) {
                    if (canListScroll(((UIRefreshListView) child).getListView())) {
                        return true;
                    }
                } else if (child.getId() == R.id.product_detail_behind_root_layout) {
                    if (canViewScroll(child, delta)) {
                        return true;
                    }
                } else if (child instanceof View) {
                    if (ViewCompat.canScrollVertically(child, delta)) {
                        return true;
                    }
                } else {
                    if (canViewScroll(child, delta)) {
                        return true;
                    }
                }
            }
        }
        return ViewCompat.canScrollVertically(v, delta);
    }

    /**
     * Ignores delta and uses the status to pick an edge. When OPEN it reports true unless the list
     * is at its top. When CLOSE it reports true unless the last item is visible and its bottom
     * fits within the measured height. An empty list reports false.
     */
    protected boolean canListScroll(AbsListView mLv)
    {
        boolean result = true;
        if (status == Status.OPEN) {
            // check if we're already at the top
            if (mLv.getChildCount() <= 0) {
                // mLv is empty
                result = false;
            } else if (mLv.getFirstVisiblePosition() > 0
                    || mLv.getChildAt(0).getTop() < mLv.getPaddingTop()) {
                // we're not at the top
                result = true;
            } else {
                // we're at the very top
                result = false;
            }
        } else {
            // check if we're at the very bottom
            int childCount = mLv.getChildCount();
            if (childCount > 0) {
                if (mLv.getLastVisiblePosition() < mLv.getCount() - 1) {
                    // we're not at the very bottom
                    result = true;
                } else {
                    View lastChild = mLv.getChildAt(childCount - 1);
                    if (lastChild.getBottom() > mLv.getMeasuredHeight()) {
                        // we're not at the very bottom
                        result = true;
                    } else {
                        result = false;
                    }
                }
            } else {
                // mLv is empty
                result = false;
            }
        }
        return result;
    }

    /**
     * Status is stored by ordinal, so Status.valueOf(int) must map ordinals back in the same
     * order.
     */
    @Override
    protected Parcelable onSaveInstanceState()
    {
        final SavedState savedState = new SavedState(super.onSaveInstanceState());
        savedState.offset = offset;
        savedState.status = status.ordinal();
        return savedState;
    }

    /**
     * The state is cast directly to SavedState. An OPEN restore makes the back panel visible
     * without going through showBackView, so backViewPending stays true.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state)
    {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        offset = savedState.offset;
        status = Status.valueOf(savedState.status);
        if (status == Status.OPEN) {
            backView.setVisibility(VISIBLE);
        }
        requestLayout();
    }

    /**
     * writeToParcel and the Parcel constructor must use the same order, offset float then status
     * int, or restored values shift.
     */
    static class SavedState extends BaseSavedState
    {
        private float offset;
        private int status;

        public static final Creator<SavedState> CREATOR = new SavedStateCreator();

        public SavedState(Parcel source)
        {
            super(source);
            offset = source.readFloat();
            status = source.readInt();
        }

        public SavedState(Parcelable superState)
        {
            super(superState);
        }

        @Override
        public void writeToParcel(Parcel out, int flags)
        {
            super.writeToParcel(out, flags);
            out.writeFloat(offset);
            out.writeInt(status);
        }
    }

    /**
     * Ordinals are persisted: CLOSE is 0, OPEN is 1.
     */
    public static enum Status
    {
        CLOSE, OPEN;

        /**
         * Any ordinal other than 1 gives CLOSE; for example, 5 gives CLOSE.
         */
        public static Status valueOf(int ordinal)
        {
            return ordinal == 0 ? CLOSE : (1 == ordinal ? OPEN : CLOSE);
        }
    }

    public interface OnSlideDetailsListener
    {

        /**
         * 详情页折叠状态变化回调
         */
        public void onStatusChanged(Status status);
    }
}
