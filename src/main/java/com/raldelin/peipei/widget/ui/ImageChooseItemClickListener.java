/*
 * Handles taps in UIImageChooseGridView: the cell after the last selected image opens an image
 * picker, and any other cell opens a preview of the selected images starting at the tapped
 * position.
 */
package com.raldelin.peipei.widget.ui;

import android.view.View;
import android.widget.AdapterView;

import com.raldelin.peipei.image.choose.ImagePreviewActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.ImageChooseUtils;

class ImageChooseItemClickListener implements AdapterView.OnItemClickListener {

	final UIImageChooseGridView gridView;

	ImageChooseItemClickListener(UIImageChooseGridView view) {
		gridView = view;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// the cell after the last image is the add button
		if (position == gridView.selectedImages.size()) {
			// With multiChoice set, pickImage gets only the activity; otherwise pickImages
			// receives the current selection and maxNum.
			if (gridView.multiChoice) {
				ImageChooseUtils.pickImage((AbstractBaseActivity) gridView.getContext());
			} else {
				ImageChooseUtils.pickImages((AbstractBaseActivity) gridView.getContext(), gridView.selectedImages, gridView.maxNum);
			}
		} else {
			// The grid's context is cast to AbstractBaseActivity here and in both picker calls, so
			// the grid must live in one.
			ImagePreviewActivity.start((AbstractBaseActivity) gridView.getContext(), position, gridView.selectedImages);
		}
	}
}
