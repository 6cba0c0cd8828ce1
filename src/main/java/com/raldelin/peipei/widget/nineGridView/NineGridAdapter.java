package com.raldelin.peipei.widget.nineGridView;

import android.content.Context;
import android.widget.ImageView;

import com.raldelin.peipei.widget.ui.UIForceClickImageView;

import java.util.List;

/**
 * Tells a NineGridImageView how to show its images. One adapter may serve many grids, so each
 * hook is given what it works on.
 */
public abstract class NineGridAdapter<T> {

    /**
     * Loads one image into its cell.
     */
    protected abstract void loadImage(Context context, UIForceClickImageView imageView, T image);

    /**
     * A cell view; the default is a centre-cropped image.
     */
    protected UIForceClickImageView createImageView(Context context) {
        UIForceClickImageView imageView = new UIForceClickImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    /**
     * A cell was tapped; index is its place in images. Does nothing by default.
     */
    protected void showPreview(Context context, int index, List<T> images) {
    }

    /**
     * The grid was given new images. Does nothing by default.
     */
    protected void onImagesChanged(Context context, int imageCount, List<T> images) {
    }
}
