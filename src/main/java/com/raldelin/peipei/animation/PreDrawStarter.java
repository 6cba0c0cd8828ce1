/*
 * Starts a ViewAnimator's animator set just before its preDrawView is next drawn, then removes
 * itself so that it runs only once.
 */
package com.raldelin.peipei.animation;

import android.view.ViewTreeObserver;

/**
 * 绘制预监听器
 */
class PreDrawStarter implements ViewTreeObserver.OnPreDrawListener {
    final ViewAnimator owner;

    PreDrawStarter(ViewAnimator owner) {
        this.owner = owner;
    }

    @Override
    public boolean onPreDraw() {
        owner.animatorSet.start();
        owner.preDrawView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;//返回true则继续执行绘制
    }
}
