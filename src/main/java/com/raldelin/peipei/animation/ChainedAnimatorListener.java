/*
 * Listens on a ViewAnimator's animator set, runs its start and end callbacks, and then starts the
 * chained next animator.
 */
package com.raldelin.peipei.animation;

import android.animation.Animator;

/**
 * Animator监听者的代理类，链式传播动画的执行结果。如果有回调函数，则触发回调函数；
 * 如果有后续动画，则启动后续动画。
 */
class ChainedAnimatorListener implements Animator.AnimatorListener {
    final ViewAnimator owner;

    ChainedAnimatorListener(ViewAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (owner.startCallback != null) {
            owner.startCallback.onStart();
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (owner.endCallback != null) {
            owner.endCallback.onEnd();
        }
        if (owner.next != null) {
            // Clearing parent first makes next.start() build and run its own set instead of
            // handing the call back up the chain.
            owner.next.parent = null;
            owner.next.start();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
