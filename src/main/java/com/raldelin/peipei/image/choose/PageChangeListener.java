package com.raldelin.peipei.image.choose;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.FileUtils;

/**
 * Keeps the page number and the delete button in step with the page shown.
 */
class PageChangeListener implements ViewPager.OnPageChangeListener {
    final ImagePreviewActivity activity;

    PageChangeListener(ImagePreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        activity.position = position;
        activity.numTv.setText(activity.getString(R.string.image_preview_delete_title_img_num, position + 1, activity.imageUrls.size()));
        // Only local images can be deleted, as for the first page.
        activity.deleteTv.setVisibility(FileUtils.isValidPath(activity.imageUrls.get(position)) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
