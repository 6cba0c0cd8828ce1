/*
 * Error handler for building the preview lists: call forwards to onPicsError, which does nothing,
 * so a failure leaves the grid without opening a preview.
 */
package com.raldelin.peipei.ui.album;

import rx.functions.Action1;

class AlbumDetailPreviewErrorListener implements Action1<Throwable> {

    final AlbumDetailItemClickListener listener;

    AlbumDetailPreviewErrorListener(final AlbumDetailItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(final Throwable throwable) {
        onPicsError(throwable);
    }

    public void onPicsError(final Throwable throwable) {
    }
}
