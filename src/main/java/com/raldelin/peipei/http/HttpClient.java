/*
 * Shared HTTP client for the app: one lazily made instance holds a single OkHttpClient built with
 * timeouts and interceptors, and its get, post, put and delete methods all go through execute.
 * execute turns the parameter map into a query string or form body, attaches the saved session id
 * as a JSESSIONID cookie, sends the call on the calling thread and returns the body text. A post
 * to either login URL stores the session id from Set-Cookie in preferences, where later calls
 * through execute read it. The public verb methods catch failures and return null instead of
 * throwing.
 */
package com.raldelin.peipei.http;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.http.logging.LoggingInterceptor;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.prefs.PrefsHelper;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONObject;

public class HttpClient {

	private static HttpClient instance;

	/**
	 * Static yet assigned in the private constructor, so it is set once getInstance first runs;
	 * getClient, executeRequest and the downloaders derive from it.
	 */
	private static OkHttpClient okHttpClient;
    /**
     * Matches a backslash, u and four hex digits, as in a JSON escape; group 1 holds the digits.
     */
    static final Pattern unicodeEscapePattern = Pattern.compile("\\\\u([0-9a-fA-F]{4})");

    private HttpClient() {
        // Interceptors run in the order added: LoggingInterceptor, then ServerAddressInterceptor,
        // then the debug-only HTTP logger.
        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        // 设置超时时间
		try {
			builder.connectTimeout(AppConfig.CONNECT_TIMEOUT, TimeUnit.SECONDS);
			builder.readTimeout(AppConfig.READ_TIMEOUT, TimeUnit.SECONDS);
			builder.writeTimeout(AppConfig.WRITE_TIMEOUT, TimeUnit.SECONDS);
			builder.addInterceptor(new LoggingInterceptor());
			builder.addInterceptor(new ServerAddressInterceptor());
			if (AppConfig.DEBUG){
				builder.addInterceptor(new HttpLoggingInterceptor(new HttpLogger(this)));
			}
		} catch (Exception e) {
			// A failure while configuring still leaves a client built from whatever settings were
			// applied before it.
			e.printStackTrace();
		}
		okHttpClient = builder.build();
	}

	/**
	 * Synchronized so two threads calling at once cannot each build a client.
	 */
	public static synchronized HttpClient getInstance() {
		if (instance == null) {
			instance = new HttpClient();
		}
		return instance;
	}

	/**
	 * Any error, including a non-2xx status, is printed and turned into a null result.
	 */
	private String post(String url, Map<String, String> params,  Class<String> type) {
		String body = null;
		try {
			body = execute(HttpMethod.POST, url, params);
		} catch (Throwable e) {
			e.printStackTrace();
		}

		return body;
	}

    /**
     * Returns the body text, or null when the request failed.
     */
    public String post(String url, Map<String, String> params) {
        String response = post(url, params, String.class);
        if (isEmptyResponse(response)) {
            return null;
        }
        return response;
    }

    private String get(String url, Map<String, String> params, Class<String> type) {
        String body = null;
        try {
            body = execute(HttpMethod.GET, url, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        return body;
    }
    public String get(String url, Map<String, String> params) {
        String response = get(url, params, String.class);
        if (isEmptyResponse(response)) {
            return null;
        }
        return response;
    }

    public String put(String url, Map<String, String> params) {
        String response = put(url, params, String.class);
        if (isEmptyResponse(response)) {
            return null;
        }
        return response;
    }

    private String put(String url, Map<String, String> params, Class<String> type) {
        String body = null;
        try {
            body = execute(HttpMethod.PUT, url, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return body;
    }


    public String delete(String url, Map<String, String> params) {
        String response = delete(url, params, null);
        if (isEmptyResponse(response)) {
            return null;
        }
        return response;
    }

    private String delete(String url, Map<String, String> params, Class<String> type) {
        String body = null;
        try {
            body = execute(HttpMethod.DELETE, url, params);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Builds one request from method, url and params, sends it on the calling thread and returns
     * the body text; throws on network errors and on non-2xx statuses, after closing the body.
     */
    protected String execute(HttpMethod httpMethod, String url, Map<String, String> params) throws Throwable {

        RequestBody body = null;
        Request request = null;
        if (httpMethod == HttpMethod.GET || httpMethod == HttpMethod.DELETE) {
            // append parameters as query string
            if (params != null && params.size() > 0) {
                // Example: params {a=1, b=x y} turn url into url?a=1&b=x+y, with pairs in the
                // map's iteration order; ? goes before the first pair, & after each pair but the
                // last, and a null value is sent as the text null.
                int size = params.size();
                int i = 0;
                for (String key : params.keySet()) {
                    if (i == 0) {
                        url = url + "?";
                    }

                    url = url + URLEncoder.encode(key, "UTF-8");
                    url = url + "=";
                    url = url + URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8");
                    if (i < size - 1) {
                        url = url + "&";
                    }
                    i++;
                }
            }
        }
        if (httpMethod == HttpMethod.GET) {
            Request.Builder requestBuilder = new Request.Builder().url(url).get();
            // The saved session id, if any, is sent as a JSESSIONID cookie; the same step repeats
            // for POST, PUT and DELETE.
            String sessionId = getSessionId();
            if (StringUtils.isNotEmpty(sessionId)) {
                requestBuilder.header("Cookie", "JSESSIONID=" + sessionId);
            }
            request = requestBuilder.build();
        } else if (httpMethod == HttpMethod.POST || httpMethod == HttpMethod.PUT) {
            if (params != null && params.size() > 0) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                for (String key : params.keySet()) {
                    String value = params.get(key);
                    // Values StringUtils.isEmpty accepts are sent as an empty string, so the key
                    // is still in the form.
                    if (StringUtils.isEmpty(value)) {
                        value = "";
                    }
                    bodyBuilder.add(key, value);
                }
                body = bodyBuilder.build();
            } else {
                // placeholder field so the form body is never empty
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                bodyBuilder.add("1", "0");
                body = bodyBuilder.build();
            }

            if (httpMethod == HttpMethod.POST) {
                Request.Builder requestBuilder = new Request.Builder().url(url).post(body);
                String sessionId = getSessionId();
                if (StringUtils.isNotEmpty(sessionId)) {
                    requestBuilder.header("Cookie", "JSESSIONID=" + sessionId);
                }
                request = requestBuilder.build();
            } else if (httpMethod == HttpMethod.PUT) {
                Request.Builder requestBuilder = new Request.Builder().url(url).put(body);
                String sessionId = getSessionId();
                if (StringUtils.isNotEmpty(sessionId)) {
                    requestBuilder.header("Cookie", "JSESSIONID=" + sessionId);
                }
                request = requestBuilder.build();
            }
        } else if (httpMethod == HttpMethod.DELETE) {
            Request.Builder requestBuilder = new Request.Builder().url(url).delete();
            String sessionId = getSessionId();
            if (StringUtils.isNotEmpty(sessionId)) {
                requestBuilder.header("Cookie", "JSESSIONID=" + sessionId);
            }
            request = requestBuilder.build();
        }

        if (AppConfig.DEBUG && params != null) {
            Logger.logJson(new JSONObject(params).toString());
        }

        // Blocks until the server answers; the body is read further down.
        okhttp3.Response response = okHttpClient.newCall(request).execute();

        if (httpMethod == HttpMethod.POST) {
            // Cookies are saved before the status check, so a login reply with a failing status
            // still stores its Set-Cookie. POST never adds a query string, so the url compared is
            // the one the caller passed.
            if (StringUtils.equals("http://api.shop.example/login", url) || StringUtils.equals("http://api.appservice.example/login", url)) {
                saveCookies(response);
            }
        }


        if (!response.isSuccessful()) {
            // Closing the unread body releases the connection before the exception.
            response.body().close();
            throw new Exception("请求失败");
        }
        // string() reads and closes the body, so it can be read only once.
        String bodyString = response.body().string();

        if (AppConfig.DEBUG) {
            // Escapes are decoded only for the log; the returned text keeps them.
            Logger.logJson(unescapeUnicode(bodyString));
        }

        return bodyString;
    }

    public String unescapeUnicode(String source) {
        Matcher matcher = unicodeEscapePattern.matcher(source);
        StringBuffer sb = new StringBuffer(source.length());
        while (matcher.find()) {
            matcher.appendReplacement(sb,
                    Matcher.quoteReplacement(Character.toString((char) Integer.parseInt(matcher.group(1), 16))));
        }
        matcher.appendTail(sb);

        return sb.toString();
    }


    // responses are never treated as empty
    private boolean isEmptyResponse(String response) {
        return false;
    }

    /**
     * Takes the last value of the first Set-Cookie header name found, splits it on ; and stores
     * the part StringUtils.getValue picks with = as separator under the JSESSIONID preference key,
     * then stops.
     */
    private void saveCookies(okhttp3.Response result) {

        Headers headers = result.headers();
        for (String key : headers.names()) {
            Logger.logDebug("Cookie:" + key);
            if (StringUtils.equals("Set-Cookie", key)) {
                String cks = headers.get(key);
                String [] ss = StringUtils.split(cks, ";");
                String sessionId = StringUtils.getValue(ss, "=");
                Logger.logDebug("JSESSIONID saved");
                PrefsHelper.getInstance(BaseApplication.getInstance()).putString("JSESSIONID", sessionId);
                return;
            }
        }
    }

    /**
     * Returns the value saveCookies stored; execute leaves the cookie off when it is empty.
     */
    private String getSessionId() {
        return PrefsHelper.getInstance(BaseApplication.getInstance()).getString("JSESSIONID");
    }

	/**
	 * Sends a prepared request on a client derived from the shared one with the long timeouts;
	 * newBuilder keeps the shared interceptors and connection pool. Returns null on IOException
	 * and leaves checking the status and closing the body to the caller.
	 */
	public Response executeRequest(Request request) {
		Response response = null;
		try {
			OkHttpClient.Builder builder = okHttpClient.newBuilder();
			builder.readTimeout(AppConfig.LONG_READ_TIMEOUT, TimeUnit.SECONDS);
			builder.connectTimeout(AppConfig.LONG_CONNECT_TIMEOUT, TimeUnit.SECONDS);
			builder.writeTimeout(AppConfig.LONG_WRITE_TIMEOUT, TimeUnit.SECONDS);
			response = builder.build().newCall(request).execute();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return response;
	}

	/**
	 * The shared client; Glide and the downloaders build on it.
	 */
	public OkHttpClient getClient() {
		return okHttpClient;
	}
}
