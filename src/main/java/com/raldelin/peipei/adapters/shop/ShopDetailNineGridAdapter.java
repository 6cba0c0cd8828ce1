/*
 * Supplies shop detail picture URLs to the NineGridAdapter base class. loadImage draws each URL
 * through ImageLoader.loadCached, and createImageView keeps the base class's view unchanged.
 * showPreview opens PicsPreviewActivity on all pictures at the tapped index, using the context of
 * the owning ShopDetailAdapter.
 */
package com.raldelin.peipei.adapters.shop;

import android.content.Context;

import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.nineGridView.NineGridAdapter;
import com.raldelin.peipei.widget.ui.UIForceClickImageView;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

import java.util.ArrayList;
import java.util.List;

class ShopDetailNineGridAdapter extends NineGridAdapter<String> {
    final ShopDetailAdapter adapter;

    ShopDetailNineGridAdapter(ShopDetailAdapter adapter){
        super();
        this.adapter = adapter;
    }

    @Override
    protected void loadImage(Context context, UIForceClickImageView imageView, String imageUrl){
        ImageLoader.loadCached(context, imageView, imageUrl);
    }

    @Override
    protected UIForceClickImageView createImageView(Context context){
        UIForceClickImageView imageView = super.createImageView(context);

        return imageView;
    }

    @Override
    protected void showPreview(Context context, int currentIndex, List<String> Uris){
        // Null or empty Uris leave this list empty, and the preview is still launched; with two
        // URLs and currentIndex 0 it opens on the first.
        ArrayList<String> images = new ArrayList<>();
        if(Uris != null && Uris.size()>0){
            images.addAll(Uris);
        }
        // The cast throws ClassCastException unless adapter.context is an AbstractBaseActivity.
        PicsPreviewActivity.startPreview((AbstractBaseActivity)adapter.context, currentIndex, images);
    }
}
