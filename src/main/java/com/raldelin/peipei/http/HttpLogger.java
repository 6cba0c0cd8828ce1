/*
 * Forwards each line from OkHttp's logging interceptor to the app Logger at debug level, tagged
 * OkHttp3.
 */
package com.raldelin.peipei.http;

import com.raldelin.peipei.util.Logger;

import okhttp3.logging.HttpLoggingInterceptor;

class HttpLogger implements HttpLoggingInterceptor.Logger {

	final HttpClient client;

	HttpLogger(HttpClient client) {
		this.client = client;
	}

	@Override
	public void log(String message) {
		Logger.logDebug("OkHttp3:" + message);
	}
}
