/*
 * Saves the image at the given URL under a name built from the current millisecond count plus
 * ".jpg", and returns whatever path the save reports.
 */
package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.util.FileUtils;

class PicsPreviewFileNameFunc implements rx.functions.Func1<String, String> {


	final PicsPreviewActivity activity;

	PicsPreviewFileNameFunc(PicsPreviewActivity activity){
		this.activity = activity;
	}

	@Override
	public String call(String url) {
		return FileUtils.saveImage(url, System.currentTimeMillis() + ".jpg");
	}

}
