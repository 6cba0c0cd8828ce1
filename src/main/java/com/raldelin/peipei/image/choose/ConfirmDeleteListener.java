/*
 * Runs when a delete is confirmed in the image preview. It edits the activity's image list and
 * page list directly, then refreshes the pager.
 */
package com.raldelin.peipei.image.choose;

import com.raldelin.peipei.widget.dialog.CustomAlertDialog;

/**
 * Removes the image shown; when none is left, the preview closes and reports the empty list.
 */
class ConfirmDeleteListener implements CustomAlertDialog.Callback {
    final ImagePreviewActivity activity;

    ConfirmDeleteListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        int position = activity.position;
        activity.imageUrls.remove(position);
        if (activity.imageUrls.isEmpty()) {
            activity.sendDeleteResult();
            return;
        }
        activity.mViewpager.removeAllViews();
        activity.pageViews.remove(position);
        activity.adapter.setCount(activity.pageViews.size());
        activity.adapter.notifyDataSetChanged();
        // Keeps the index in range after the removal: deleting the last of three images, at
        // position 2, leaves two images, so min(2, 1) shows position 1.
        int current = Math.min(position, activity.imageUrls.size() - 1);
        activity.mViewpager.setCurrentItem(current);
        new PageChangeListener(activity).onPageSelected(current);
    }

    @Override
    public void onCancel() {

    }
}
