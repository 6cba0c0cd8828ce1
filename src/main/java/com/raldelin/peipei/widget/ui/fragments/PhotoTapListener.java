/*
 * Tap handler for the preview photo that asks the hosting activity to toggle its bars. It casts
 * the fragment's activity to PicsPreviewActivity, so the fragment must be hosted there.
 */
package com.raldelin.peipei.widget.ui.fragments;

import android.view.View;

import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

class PhotoTapListener implements uk.co.senab.photoview.PhotoViewAttacher.OnPhotoTapListener {

    final PicsPreviewFragment fragment;

    PhotoTapListener(PicsPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPhotoTap(View view, float x, float y) {
        ((PicsPreviewActivity) fragment.getActivity()).toggleBars();
    }

}
