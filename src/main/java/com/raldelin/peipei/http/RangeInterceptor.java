/*
 * Asks the server for the rest of a file: each request gets a Range header built from the stored
 * offset, e.g. offset 1000 gives bytes=1000-, meaning byte 1000 to the end.
 */
package com.raldelin.peipei.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

final class RangeInterceptor implements Interceptor {

	final long offset;

	RangeInterceptor( final long offset){
		this.offset = offset;
	}

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Request.Builder builder = request.newBuilder();
		builder.addHeader("User-Agent", "PacificHttpClient");
		builder.addHeader("RANGE", "bytes=" + offset + "-");
		return chain.proceed(builder.build());
	}
}
