/*
 * Finishes hiding a bottom sheet once its hide animation ends uncancelled. It clears the running
 * animator, marks the sheet hidden, resets the offset and detaches the content view. Then it
 * notifies the hidden listeners, drops the view transformer and both listener lists, and runs the
 * one-shot hidden action.
 */
package com.raldelin.peipei.widget.bottomSheet;

import android.animation.Animator;
import android.view.View;

class HideAnimatorListener extends BottomSheetLayout.CancelAwareAnimatorListener {
    final BottomSheetLayout sheet;
    final View contentView;

    HideAnimatorListener(BottomSheetLayout sheet, View contentView) {
        this.sheet = sheet;
        this.contentView = contentView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A canceled hide animation leaves the sheet as it is
        if (!this.canceled) {
            this.sheet.currentAnimator = null;
            this.sheet.setState(BottomSheetLayout.State.HIDDEN);
            this.sheet.updateOffset(0);
            this.sheet.removeView(this.contentView);
            // Listeners are notified before the list is cleared below, so each one registered for
            // this showing hears this hide once.
            for (OnSheetHiddenListener listener : this.sheet.onSheetHiddenListeners) {
                listener.onSheetHidden(this.sheet);
            }
            this.sheet.viewTransformer = null;
            this.sheet.onSheetHiddenListeners.clear();
            this.sheet.stateChangeListeners.clear();
            if (this.sheet.onHiddenAction != null) {
                this.sheet.onHiddenAction.run();
                // Nulled after running so the action fires for this hide only.
                this.sheet.onHiddenAction = null;
            }
        }
    }
}
