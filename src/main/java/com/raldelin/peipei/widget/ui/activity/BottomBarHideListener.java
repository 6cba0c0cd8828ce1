package com.raldelin.peipei.widget.ui.activity;

/**
 * Hides the bottom bar once its slide-out animation has ended.
 */
class BottomBarHideListener extends HeaderBarHideListener {

    BottomBarHideListener(PicsPreviewActivity activity) {
        super(activity.bottomLayout);
    }
}
