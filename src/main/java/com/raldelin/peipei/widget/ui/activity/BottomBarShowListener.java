package com.raldelin.peipei.widget.ui.activity;

/**
 * Shows the bottom bar as its slide-in animation starts.
 */
class BottomBarShowListener extends HeaderBarShowListener {

    BottomBarShowListener(PicsPreviewActivity activity) {
        super(activity.bottomLayout);
    }
}
