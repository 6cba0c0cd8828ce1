/*
 * Pauses and resumes Glide image requests as a list scrolls, then passes every scroll callback on
 * to an optional delegate listener. Each constructor stores its host in one weak reference and
 * sets mode to show which one. pauseRequests and resumeRequests switch on mode to pick that
 * reference, and do nothing once the host has been collected. Going idle always resumes requests;
 * touch scrolling and flinging pause them only when their flags are set.
 */
package com.raldelin.peipei.web;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.widget.AbsListView;

import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

public class ImageLoadScrollListener implements AbsListView.OnScrollListener {
    private WeakReference<Context> contextRef;
    private WeakReference<Activity> activityRef;
    private WeakReference<FragmentActivity> fragmentActivityRef;
    private WeakReference<Fragment> fragmentRef;
    /**
     * Chooses the reference used for Glide: 1 context, 2 activity, 3 fragment activity, 4
     * fragment. Only the reference that matches the mode is set; the others stay null.
     */
    private int mode = 1;
    private final boolean pauseOnScroll;
    private final boolean pauseOnFling;

    /**
     * May be null. When set, it receives every state and scroll callback after this listener's own
     * handling.
     */
    private final AbsListView.OnScrollListener delegate;


    /**
     * Context form with no delegate, using mode 1.
     */
    public ImageLoadScrollListener(Context context, boolean pauseOnScroll, boolean pauseOnFling) {
        this.contextRef = new WeakReference<>(context);
        this.mode = 1;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegate = null;
    }

    /**
     * Fragment-activity form using mode 3. The delegate may be null.
     */
    public ImageLoadScrollListener(FragmentActivity activity, boolean pauseOnScroll, boolean pauseOnFling, AbsListView.OnScrollListener delegate) {
        this.fragmentActivityRef = new WeakReference<>(activity);
        this.mode = 3;
        this.pauseOnScroll = pauseOnScroll;
        this.pauseOnFling = pauseOnFling;
        this.delegate = delegate;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // Example: with pauseOnScroll false and pauseOnFling true, dragging leaves requests
        // running, a fling pauses them and the next idle state resumes them.
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // Any exception from Glide is swallowed, so scroll handling and the delegate call
                // still go ahead.
                try {
                    resumeRequests();
                } catch (Exception e) {
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                if (pauseOnScroll) {
                    try {
                        pauseRequests();
                    } catch (Exception e) {

                    }
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                if (pauseOnFling) {
                    try {
                        pauseRequests();
                    } catch (Exception e) {
                    }
                }
                break;
        }

        // Forwarded after pausing or resuming, whatever the state was.
        if (delegate != null) {
            delegate.onScrollStateChanged(view, scrollState);
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

        // Scroll positions are not used here, only forwarded.
        if (delegate != null) {
            delegate.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
        }
    }

    /**
     * A collected host makes its branch a no-op, and a mode outside 1 to 4 matches no case.
     */
    private void pauseRequests() {
        switch (mode) {
            case 1:
                if (contextRef.get() != null) {
                    Glide.with(contextRef.get()).pauseRequests();
                }
                break;
            case 2:
                if (activityRef.get() != null) {
                    Glide.with(activityRef.get()).pauseRequests();
                }
                break;
            case 3:
                if (fragmentActivityRef.get() != null) {
                    Glide.with(fragmentActivityRef.get()).pauseRequests();
                }
                break;
            case 4:
                if (fragmentRef.get() != null) {
                    Glide.with(fragmentRef.get()).pauseRequests();
                }
                break;
        }

    }

    /**
     * Mirrors pauseRequests and picks the same reference by mode.
     */
    private void resumeRequests() {
        switch (mode) {
            case 1:
                if (contextRef.get() != null) {
                    Glide.with(contextRef.get()).resumeRequests();
                }
                break;
            case 2:
                if (activityRef.get() != null) {
                    Glide.with(activityRef.get()).resumeRequests();
                }
                break;
            case 3:
                if (fragmentActivityRef.get() != null) {
                    Glide.with(fragmentActivityRef.get()).resumeRequests();
                }
                break;
            case 4:
                if (fragmentRef.get() != null) {
                    Glide.with(fragmentRef.get()).resumeRequests();
                }
                break;
        }
    }
}
