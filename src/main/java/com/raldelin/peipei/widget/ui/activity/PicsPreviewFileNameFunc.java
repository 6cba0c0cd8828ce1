package com.raldelin.peipei.widget.ui.activity;

import com.raldelin.peipei.util.FileUtils;

class PicsPreviewFileNameFunc implements rx.b.e<String, String> {


	final PicsPreviewActivity activity;

	PicsPreviewFileNameFunc(PicsPreviewActivity activity){
		this.activity = activity;
	}

	@Override
	public String a(String url) {
		return FileUtils.saveToGallery(url, System.currentTimeMillis() + ".jpg");
	}

}
