/*
 * Error callback of the preview fragment's loading chain: a throwable of any type switches the
 * fragment to its error view.
 */
package com.raldelin.peipei.widget.ui.fragments;

class ImageErrorAction implements rx.functions.Action1<Throwable> {

    final PicsPreviewFragment fragment;

    ImageErrorAction(PicsPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    public void onLoadError(Throwable e) {
        fragment.showError();
    }
}
