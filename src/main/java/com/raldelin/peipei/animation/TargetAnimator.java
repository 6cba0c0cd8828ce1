/*
 * Collects property animators for a group of views within one ViewAnimator. Each animate call adds
 * one ObjectAnimator per view to a list, which the owner reads through getAnimators when it builds
 * its AnimatorSet. The duration, end callback and interpolator setters pass straight to the owner,
 * so they apply to every target of that ViewAnimator. start also delegates to the owner.
 */
package com.raldelin.peipei.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

import java.util.ArrayList;
import java.util.List;

/**
 * 代表一个或多个目标View的动画集合，可以对各种动画进行配置，
 * 并通过所属的ViewAnimator配置该动画的各种参数。
 */
@SuppressWarnings("unused")
public class TargetAnimator {

    private boolean hidden;

    private final ViewAnimator owner;
    private final List<Animator> animators = new ArrayList<>();
    private final View[] views;
    private boolean convertDp = false;
    private Interpolator interpolator = null;

    public TargetAnimator(ViewAnimator owner, View... views) {
        this.owner = owner;
        this.views = views;
    }

    protected float dpToPx(float dp) {
        // Uses the first view's display density, so views must be non-empty; e.g. a density of 2.0
        // turns 8dp into 16px.
        float density = views[0].getContext().getResources().getDisplayMetrics().density;
        return density * dp;
    }

    /**
     * With convertDp set, each value is scaled by dpToPx into a new array; otherwise the caller's
     * array is returned as is.
     */
    protected float[] toPixels(float... values) {
        if(convertDp) {
            float[] result = new float[values.length];
            for(int i = 0; i < values.length; i++) {
                result[i] = dpToPx(values[i]);
            }
            values = result;
        }

        return values;
    }

    public TargetAnimator animateProperty(String propertyName, float... values) {

        for (View target : views) {

            List<Animator> targetAnimators = this.animators;
            // The same values go to every view, so animateProperty("translationX", 0, 100) on two
            // views adds two animators that move both views by the same amounts.
            Animator animator = ObjectAnimator.ofFloat(target, propertyName, toPixels(values));
            targetAnimators.add(animator);
        }
        return this;
    }

    public TargetAnimator animateAlpha(float... alpha) {
        return animateProperty("alpha", alpha);
    }

    public TargetAnimator animateScaleX(float... scaleX) {
        return animateProperty("scaleX", scaleX);
    }

    public TargetAnimator animateScaleY(float... scaleY) {
        return animateProperty("scaleY", scaleY);
    }

    public TargetAnimator animateScale(float... scale) {
        return animateScaleX(scale).animateScaleY(scale);
    }

    protected List<Animator> getAnimators() {
        return animators;
    }

    public TargetAnimator addTargets(View... views) {
        // Returns a new TargetAnimator on the same owner, so later animate calls apply only to the
        // views added here.
        return owner.addTarget(views);
    }

    // Common parameter settings
    public TargetAnimator setDuration(long duration) {
        owner.setDuration(duration);
        return this;
    }

    public TargetAnimator setEndCallback(AnimatorCallbacks.EndCallback callback) {
        owner.setEndCallback(callback);
        return this;
    }

    public TargetAnimator setInterpolator(Interpolator interpolator) {
        owner.setInterpolator(interpolator);
        return this;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    public void start() {
        owner.start();
    }

    public View getFirstView() {
        return views[0];
    }

    public boolean isHidden() {
        return hidden;
    }
}
