package com.raldelin.peipei.http;

import com.raldelin.peipei.AppConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * When AppConfig.serverAddress() is set, sends the request to that scheme, host and port, keeping
 * path and query; unset, the request goes where the code names it.
 */
final class ServerAddressInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		String address = AppConfig.serverAddress();
		HttpUrl server = address == null ? null : HttpUrl.parse(address);
		if (server == null) {
			return chain.proceed(request);
		}
		HttpUrl url = request.url().newBuilder().scheme(server.scheme()).host(server.host()).port(server.port()).build();
		return chain.proceed(request.newBuilder().url(url).build());
	}
}
