/*
 * Touch listener for the introduction fragment that keeps a reference to the fragment but never
 * uses it, so the touched view and its parents handle every event as usual.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.view.MotionEvent;
import android.view.View;

class IntroductionTouchListener implements View.OnTouchListener {


    final ProductDetailIntroductionFragment fragment;

    IntroductionTouchListener(ProductDetailIntroductionFragment fragment) {
        this.fragment = fragment;
    }

    // Never consumes the touch event.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
