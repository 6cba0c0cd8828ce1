/*
 * Holds the two callback types that ViewAnimator runs when its animator set starts and ends.
 */
package com.raldelin.peipei.animation;

/**
 * 定义动画回调的接口
 */
public class AnimatorCallbacks {

    public interface StartCallback {
        void onStart();
    }

    public interface EndCallback {
        void onEnd();
    }
}
