/*
 * Configures Glide: images are cached in the app's own cache directory and fetched through the
 * shared OkHttp client from HttpClient, so they pass through the same interceptors and timeouts.
 */
package com.raldelin.peipei.glide.module;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.ViewTarget;
import com.raldelin.peipei.R;
import com.raldelin.peipei.http.HttpClient;
import com.raldelin.peipei.util.FileUtils;

import java.io.File;
import java.io.InputStream;

public class OkHttpGlideModule extends com.bumptech.glide.integration.okhttp3.OkHttpGlideModule {

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {

		super.applyOptions(context, builder);

		File cacheDir = FileUtils.getCacheDir2();
		builder.setDiskCache(new CacheDirFactory(this, cacheDir));

		// Glide keeps its request on each target view under this id instead of the plain view tag,
		// leaving setTag free for app code.
		ViewTarget.setTagId(R.id.image_tag);
	}

	@Override
	public void registerComponents(Context context, Glide glide) {
		super.registerComponents(context, glide);
		glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(HttpClient.getInstance().getClient()));
	}
}
