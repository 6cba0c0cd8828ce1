/*
 * Feeds image URLs into a nine-grid view on the demand detail screen. Each cell loads its URL
 * through the cached image loader, and tapping a cell opens a full-screen preview at that
 * position. The preview is started from the owning DemandDetailAdapter's context, which must be an
 * AbstractBaseActivity for the cast to succeed.
 */
package com.raldelin.peipei.adapters.demand;

import android.content.Context;

import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.ui.UIForceClickImageView;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

import java.util.ArrayList;
import java.util.List;

class DemandImageGridAdapter extends NineGridAdapter<String> {

    final DemandDetailAdapter adapter;

    DemandImageGridAdapter(DemandDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected void loadImage(Context context, UIForceClickImageView iv, String imageUrl) {
        ImageLoader.loadCached(context, iv, imageUrl);
    }

    @Override
    protected UIForceClickImageView createImageView(Context context) {
        return super.createImageView(context);
    }

    @Override
    protected void showPreview(Context context, int pos, List<String> imgUrlList) {
        ArrayList<String> list = new ArrayList<>();
        // A null or empty list gives the preview an empty list rather than null.
        if (imgUrlList != null && imgUrlList.size() > 0) {
            list.addAll(imgUrlList);
        }
        PicsPreviewActivity.startPreview((AbstractBaseActivity)adapter.context, pos, list);
    }
}
