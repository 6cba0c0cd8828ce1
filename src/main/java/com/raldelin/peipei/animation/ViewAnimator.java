/*
 * Builds and runs one AnimatorSet from the animators of all its TargetAnimators. They play
 * together with a shared duration, start delay and repeat settings, and an optional interpolator.
 * start either runs the set at once or, if a target reports itself hidden, waits for that target's
 * first view to reach its pre-draw pass. A ChainedAnimatorListener on the set runs the start and
 * end callbacks and then starts next, while a non-null parent makes start defer to that parent.
 */
package com.raldelin.peipei.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 基于属性动画Api的动画封装框架，提供链式Api来定制各种动画。
 * 支持关联多个目标，各目标的动画由TargetAnimator来完成。动画周期、重复次数等基本参数由ViewAnimator统一设置。
 * <p>
 * 整体动画的开始、结束事件，通过ViewAnimator来传递
 * <p>
 * ViewAnimator：将所有目标的动画聚合起来；然后启动这些动画。
 * <p>
 * 动画结束后，若存在后续的ViewAnimator，则以链式的方式启动它。
 */
@SuppressWarnings("unused")
public class ViewAnimator {

    private List<TargetAnimator> targets = new ArrayList<>();
    /**
     * Duration in milliseconds, 3000 unless setDuration changes it; it is applied to the whole set
     * and overrides each child's own duration.
     */
    private long duration = 3000;
    private long startDelay = 0;
    private Interpolator interpolator = null;

    private int repeatCount = 0;
    private int repeatMode = ValueAnimator.RESTART;
    AnimatorCallbacks.StartCallback startCallback;
    AnimatorCallbacks.EndCallback endCallback;

    AnimatorSet animatorSet;
    View preDrawView = null;

    ViewAnimator parent = null;
    ViewAnimator next = null;

    public static TargetAnimator of(View... targets) {
        // Returns the target rather than the ViewAnimator, so a chain continues with animate and
        // setter calls on that target.
        TargetAnimator targetAnimator = new ViewAnimator().addTarget(targets);
        return targetAnimator;
    }

    public TargetAnimator addTarget(View... targets) {
        TargetAnimator targetAnimator = new TargetAnimator(this, targets);
        this.targets.add(targetAnimator);
        return targetAnimator;
    }

    protected AnimatorSet createSet() {
        List<Animator> animatorList = new ArrayList<>();

        for (TargetAnimator target : this.targets) {

            List<Animator> animators = target.getAnimators();

            // 目标动画执行的插值器
            if (target.getInterpolator() != null) {
                for (Animator animator : animators) {
                    animator.setInterpolator(target.getInterpolator());
                }
            }

            animatorList.addAll(animators);
        }

        // 寻找出被隐藏的View,用于实现预绘制
        for (TargetAnimator target : targets) {
            if (target.isHidden()) {
                preDrawView = target.getFirstView();
                break;
            }
        }

        // 统一设置重复次数与重复模式
        for (Animator animator : animatorList) {
            // Only ValueAnimator children carry repeat settings; ObjectAnimator is a
            // ValueAnimator, so every animator made by TargetAnimator gets them.
            if (animator instanceof ValueAnimator) {
                ((ValueAnimator) animator).setRepeatCount(this.repeatCount);
                ((ValueAnimator) animator).setRepeatMode(this.repeatMode);
            }
        }

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorList);
        animatorSet.setDuration(duration);
        animatorSet.setStartDelay(startDelay);
        if (interpolator != null) {
            animatorSet.setInterpolator(interpolator);
        }
        animatorSet.addListener(new ChainedAnimatorListener(this));
        return animatorSet;
    }

    public ViewAnimator start() {
        // Delegating to parent means the parent, not this animator, decides when this one runs.
        if (parent != null) { // 将动画的执行处理交给parent
            parent.start();
        } else {
            // The set is rebuilt on each start from the current targets and settings, so setters
            // called before a later start take effect then.
            animatorSet = createSet();
            if (preDrawView != null) {
                preDrawView.getViewTreeObserver().addOnPreDrawListener(new PreDrawStarter(this));
            } else {
                animatorSet.start();
            }
        }

        return this;
    }


    // Common parameter setting

    public ViewAnimator setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public ViewAnimator setEndCallback(AnimatorCallbacks.EndCallback callback) {
        this.endCallback = callback;
        return this;
    }

    public ViewAnimator setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }
}
