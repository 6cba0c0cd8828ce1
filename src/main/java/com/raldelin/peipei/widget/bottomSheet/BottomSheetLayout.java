/*
 * Shows one sheet view at a time at the bottom of this layout, over a full-size dim view, and
 * moves it with a ValueAnimator that runs from one fraction of the sheet's height to another. Each
 * animation frame goes through onOffsetFraction into updateOffset. updateOffset is the one place
 * that sets the sheet's translation and the dim view's alpha and visibility from sheetOffset.
 * State changes go through setState, which tells every registered state listener. Only one
 * animator runs at a time, because starting a new one cancels the one before.
 */
package com.raldelin.peipei.widget.bottomSheet;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the screen's content and slides a sheet view up from the bottom over it, dimming the
 * content behind. Tapping the dimmed content or dismissSheet slides the sheet away again.
 */
public class BottomSheetLayout extends FrameLayout {

    public enum State {
        HIDDEN, PEEKED, EXPANDED
    }

    public interface OnSheetStateChangeListener {
        void onSheetStateChanged(State state);
    }

    private static final long ANIMATION_DURATION = 300;

    /**
     * HIDDEN until showWithSheetView runs, which makes it PEEKED; isSheetShowing and dismissSheet
     * both read it.
     */
    State state = State.HIDDEN;
    /** the sheet view's height as last laid out */
    int contentHeight;
    /**
     * The animator started last; animateOffset cancels it before starting another.
     */
    Animator currentAnimator;
    final List<OnSheetHiddenListener> onSheetHiddenListeners = new CopyOnWriteArrayList<>();
    /**
     * Copy-on-write lists, so a listener can add or remove listeners while setState iterates
     * without a ConcurrentModificationException.
     */
    final List<OnSheetStateChangeListener> stateChangeListeners = new CopyOnWriteArrayList<>();
    SheetDragCallback viewTransformer;
    Runnable onHiddenAction;

    private View sheetView;
    private View dimView;
    /** how far the sheet is raised above the bottom edge */
    private float sheetOffset;

    public BottomSheetLayout(Context context) {
        super(context);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BottomSheetLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isSheetShowing() {
        return state != State.HIDDEN;
    }

    /**
     * Slides the view up as the sheet. A sheet already showing is dismissed first.
     */
    public void showWithSheetView(View view) {
        // While a sheet shows, the new view is stored in a ShowSheetAction, whose run calls
        // showWithSheetView with it, and the current sheet is dismissed; this call adds nothing
        // itself.
        if (state != State.HIDDEN) {
            onHiddenAction = new ShowSheetAction(this, view);
            dismissSheet();
            return;
        }
        // The dim view is made once and reused, and tapping it dismisses the sheet. It is opaque
        // black, but updateOffset gives it at most half alpha.
        if (dimView == null) {
            dimView = new View(getContext());
            dimView.setBackgroundColor(0xFF000000);
            dimView.setOnClickListener(new DimClickListener(this));
        }
        // Added before the sheet view, so the sheet draws above it.
        if (dimView.getParent() == null) {
            addView(dimView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        sheetView = view;
        contentHeight = 0;
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        view.addOnLayoutChangeListener(new BottomSheetLayoutChangeListener(this));
        // Starts from offset 0, so the dim view is GONE and the sheet sits below the bottom edge
        // until the animation raises it.
        updateOffset(0);
        setState(State.PEEKED);
        // Animates from 0 to 1 of the sheet's height, so it ends fully raised; this listener only
        // records a cancel.
        animateOffset(0, 1, new CancelAwareAnimatorListener());
    }

    public void dismissSheet() {
        if (state == State.HIDDEN || sheetView == null) {
            return;
        }
        // Starts the hide from where the sheet is now, as a fraction: offset 200 of a 400 px sheet
        // gives 0.5, animating from 0.5 to 0. An unmeasured sheet gives 0.
        float from = sheetView.getHeight() > 0 ? sheetOffset / sheetView.getHeight() : 0;
        animateOffset(from, 0, new HideAnimatorListener(this, sheetView));
    }

    void setState(State state) {
        this.state = state;
        for (OnSheetStateChangeListener listener : stateChangeListeners) {
            listener.onSheetStateChanged(state);
        }
    }

    /**
     * Raises the sheet to show the given height of it.
     */
    void applyContentHeight(int height) {
        updateOffset(height);
    }

    void updateOffset(float offset) {
        sheetOffset = offset;
        // translationY is the sheet's height minus the offset: a 400 px sheet at offset 100 is
        // moved down 300 px, leaving 100 px showing.
        if (sheetView != null) {
            // Until it is laid out the sheet waits below the bottom edge.
            sheetView.setTranslationY(sheetView.getHeight() > 0 ? sheetView.getHeight() - offset : getHeight());
        }
        if (dimView != null) {
            // The dim alpha follows how much of the sheet shows: offset 200 of 400 px gives
            // fraction 0.5 and alpha 0.25, and a full sheet gives the cap of 0.5.
            float fraction = sheetView != null && sheetView.getHeight() > 0 ? offset / sheetView.getHeight() : 0;
            dimView.setAlpha(0.5f * Math.min(1, fraction));
            // At offset 0 the dim view is GONE, so it no longer takes taps.
            dimView.setVisibility(offset > 0 ? VISIBLE : GONE);
        }
    }

    /**
     * Moves the sheet between two fractions of its height.
     */
    private void animateOffset(float from, float to, CancelAwareAnimatorListener listener) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new OffsetUpdateListener(this));
        animator.addListener(listener);
        currentAnimator = animator;
        animator.start();
    }

    void onOffsetFraction(float fraction) {
        if (sheetView != null) {
            // Turns the animated fraction into pixels of the sheet's current height, so a sheet
            // resized during the animation still ends fully raised or lowered.
            updateOffset(fraction * sheetView.getHeight());
        }
    }

    /**
     * Records that an animation was canceled, which happens when animateOffset starts another one
     * over it.
     */
    static class CancelAwareAnimatorListener extends AnimatorListenerAdapter {
        boolean canceled;

        @Override
        public void onAnimationCancel(Animator animation) {
            canceled = true;
        }
    }

    private static class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        private final BottomSheetLayout sheet;

        OffsetUpdateListener(BottomSheetLayout sheet) {
            this.sheet = sheet;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The value is a Float because the animator was made with ofFloat.
            sheet.onOffsetFraction((Float) animation.getAnimatedValue());
        }
    }

    private static class DimClickListener implements OnClickListener {
        private final BottomSheetLayout sheet;

        DimClickListener(BottomSheetLayout sheet) {
            this.sheet = sheet;
        }

        @Override
        public void onClick(View v) {
            sheet.dismissSheet();
        }
    }

    private static class ShowSheetAction implements Runnable {
        private final BottomSheetLayout sheet;
        private final View view;

        ShowSheetAction(BottomSheetLayout sheet, View view) {
            this.sheet = sheet;
            this.view = view;
        }

        @Override
        public void run() {
            sheet.showWithSheetView(view);
        }
    }
}
