/*
 * Success callback of the preview fragment's loading chain. It receives the cached file path on
 * the main thread and displays it.
 */
package com.raldelin.peipei.widget.ui.fragments;

import android.app.Activity;

import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.StringUtils;

class ImageLoadAction implements rx.functions.Action1<String> {

    final PicsPreviewFragment fragment;

    ImageLoadAction(PicsPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(String s) {
        showImage(s);
    }

    public void showImage(String s) {
        // Does nothing once the fragment is detached, so a late result touches no views.
        if (fragment.getActivity() != null && fragment.isAdded()) {
            // An empty path shows the error view instead of the photo.
            if (StringUtils.isNotEmpty(s)) {
                ImageLoader.loadFromPlainActivityOptional((Activity) fragment.getActivity(), fragment.photoView, s, false);
                fragment.showPhoto();
            } else {
                fragment.showError();
            }
        }
    }
}
