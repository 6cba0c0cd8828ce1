/*
 * WebView subclass that applies a fixed set of settings when built and forwards page events to
 * optional listeners. UIWebViewClient reports page start and finish, and it diverts links with the
 * app's own scheme prefix to dispatchAppUrl, which parses the link's query into a map and calls
 * the matching JsInterfaceListener method. UIWebViewChromeClient reports titles and load progress
 * and leaves JavaScript dialogs to the base class. The listener fields are read each time an event
 * fires, so a listener set after construction still receives the events that follow.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;
import com.raldelin.peipei.widget.ui.webview.SafeWebView;

import java.util.HashMap;
import java.util.Map;

public class UIWebView extends SafeWebView {

	/**
	 * Each listener is optional; every callback checks for null, so when a listener is unset its
	 * events are simply dropped.
	 */
	private TitleListener receivedListener;
	private PageLoadListener pageLoadListener;
	private JsInterfaceListener jsListener;

	public UIWebView(Context context) {
		this(context, null);
	}

	public UIWebView(Context context, AttributeSet attrs) {
		// The platform's webViewStyle attribute, looked up by name at run time, serves as the
		// default style.
		this(context, attrs, Resources.getSystem().getIdentifier("webViewStyle", "attr", "android"));
	}

	public UIWebView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initWebSettings(context, attrs);
	}

	private void initWebSettings(Context context, AttributeSet attrs) {
		WebSettings webSettings = getSettings();

		webSettings.setJavaScriptEnabled(true);
		// JavaScript is enabled first so pages can reach the JavaScriptInterface, which is
		// registered with this view under the name Android.
		addJsInterface(new JavaScriptInterface(this));

		webSettings.setBuiltInZoomControls(false);
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setDisplayZoomControls(false);

		// Pages may open new windows, and scripts may open them without a user gesture.
		webSettings.setAllowFileAccess(true);
		webSettings.setSupportMultipleWindows(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

		webSettings.setDomStorageEnabled(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setSaveFormData(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
		webSettings.setNeedInitialFocus(true);
		webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSettings.setLoadsImagesAutomatically(true);

		// Both clients are inner classes that read this view's listener fields; replacing either
		// client through setWebViewClient or setWebChromeClient stops the listener callbacks and
		// the app-link dispatch.
		setWebChromeClient(new UIWebViewChromeClient());
		setWebViewClient(new UIWebViewClient());

		// Software layering is applied only on API 11 and above, where setLayerType exists, and
		// any failure is swallowed so construction still completes.
		try {
			if (Build.VERSION.SDK_INT >= 11) {
				setLayerType(View.LAYER_TYPE_SOFTWARE, null);
			}
		} catch (Exception e) {
			// ignored
		}
		requestFocusFromTouch();
	}

	public void setOnPageLoadListener(PageLoadListener l) {
		pageLoadListener = l;
	}

	public void setOnReceicedListener(TitleListener l) {
		receivedListener = l;
	}

	/**
	 * Sets the target for app-scheme links; without one, such links are still consumed by the
	 * client but nothing happens.
	 */
	public void setOnJsInterfaceCall(JsInterfaceListener l) {
		jsListener = l;
	}

	public JsInterfaceListener getJsInterfaceListener() {
		return jsListener;
	}

	/**
	 * Exposes the object to page scripts under the name Android; initWebSettings calls this once
	 * with a JavaScriptInterface.
	 */
	public void addJsInterface(Object object) {
		addJavascriptInterface(object, "Android");
	}

	class UIWebViewClient extends SafeWebViewClient {

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			// The base class handles the event first, then the page load listener is told.
			if (pageLoadListener != null) {
				pageLoadListener.onPageStarted2(view, url);
			}
		}

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			if (pageLoadListener != null) {
				pageLoadListener.onPageFinished2(view, url);
			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			boolean processed;
			// Links beginning with the app scheme prefix are never loaded; they are dispatched and
			// reported as handled. Any other URL is loaded into this view here, and the base
			// class's answer is returned.
			if (url.startsWith("iupeiapp")) {
				dispatchAppUrl(url);
				processed = true;
			} else {
				view.loadUrl(url);
				processed = super.shouldOverrideUrlLoading(view, url);
			}
			return processed;
		}

		// Maps the action of an app-scheme link (scheme://action?key=value) to the listener
		private void dispatchAppUrl(String url) {
			String afterScheme = StringUtils.substringAfter(url, "://");
			String query = afterScheme.contains("?") ? StringUtils.substringBefore(afterScheme, "?") : afterScheme;
			Map<String, String> params = parseQueryParams(url);
			// Actions match by exact string equality against the twelve listener methods; an
			// unknown action, or a missing listener, does nothing.
			if (jsListener != null) {
				if (StringUtils.isEqual("goProductDetail", query)) {
					jsListener.goProductDetail(params);
				} else if (StringUtils.isEqual("goWebView", query)) {
					jsListener.goWebView(params);
				} else if (StringUtils.isEqual("goKeywordMenu", query)) {
					jsListener.goKeywordMenu(params);
				} else if (StringUtils.isEqual("goProductCommentList", query)) {
					jsListener.goProductCommentList(params);
				} else if (StringUtils.isEqual("goShopDetail", query)) {
					jsListener.goShopDetail(params);
				} else if (StringUtils.isEqual("goSellerOrderDetail", query)) {
					jsListener.goSellerOrderDetail(params);
				} else if (StringUtils.isEqual("goOrderDetail", query)) {
					jsListener.goOrderDetail(params);
				} else if (StringUtils.isEqual("paySuccess", query)) {
					jsListener.paySuccess(params);
				} else if (StringUtils.isEqual("closeWebView", query)) {
					jsListener.closeWebView(params);
				} else if (StringUtils.isEqual("shareWebView", query)) {
					jsListener.shareWebView(params);
				} else if (StringUtils.isEqual("dismissWebView", query)) {
					jsListener.dismissWebView(params);
				} else if (StringUtils.isEqual("goShopProductList", query)) {
					jsListener.goShopProductList(params);
				}
			}
		}

		private Map<String, String> parseQueryParams(String url) {
			String afterScheme = StringUtils.substringAfter(url, "://");
			// The text after the "?" is split on "&" and each pair on "=", keeping entries that
			// split into at least two parts. Example: a=1&b&c=2=3 gives {a=1, c=2}, since b has no
			// "=" and only the part before c's second "=" is kept. A later duplicate key
			// overwrites an earlier one, and values are stored as written, without URL decoding.
			String query = StringUtils.substringAfter(afterScheme, "?");
			String[] params = query.split("&");
			Map<String, String> paramMap = new HashMap<String, String>();
			for (String param : params) {
				if (!StringUtils.isEmpty(param)) {
					String[] entry = param.split("=");
					if (entry.length >= 2) {
						paramMap.put(entry[0], entry[1]);
					}
				}
			}
			return paramMap;
		}

	}

	class UIWebViewChromeClient extends SafeChromeClient {

		@Override
		public void onReceivedTitle(WebView view, String title) {
			super.onReceivedTitle(view, title);
			if (receivedListener != null) {
				// The title is passed on after the base class has handled it.
				receivedListener.onTitleReceived(view, title);
			}
		}

		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
			if (pageLoadListener != null) {
				pageLoadListener.onProgressChanged2(view, newProgress);
			}
		}

		/**
		 * The JavaScript dialog and timeout overrides only delegate, so their behavior is whatever
		 * SafeChromeClient provides.
		 */
		@Override
		public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
			return super.onJsAlert(view, url, message, result);
		}

		@Override
		public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
			return super.onJsPrompt(view, url, message, defaultValue, result);
		}

		@Override
		public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
			return super.onJsConfirm(view, url, message, result);
		}

		@Override
		public boolean onJsTimeout() {
			return super.onJsTimeout();
		}
	}

	/**
	 * One method per action name that dispatchAppUrl accepts; each receives the link's parsed
	 * query parameters as a map.
	 */
	public interface JsInterfaceListener {

		public void goProductDetail(Map<String, String> params);

		public void goWebView(Map<String, String> params);

		public void goKeywordMenu(Map<String, String> params);

		public void goShopDetail(Map<String, String> params);

		public void goSellerOrderDetail(Map<String, String> params);

		public void goOrderDetail(Map<String, String> params);

		public void goProductCommentList(Map<String, String> params);

		public void paySuccess(Map<String, String> params);

		public void closeWebView(Map<String, String> params);

		public void dismissWebView(Map<String, String> params);

		public void shareWebView(Map<String, String> params);

		public void goShopProductList(Map<String, String> params);
	}

	/**
	 * Receives load progress from the chrome client and page start and finish from the web client,
	 * each after the base class has handled the event.
	 */
	public interface PageLoadListener {

		public void onProgressChanged2(WebView view, int newProgress);

		public void onPageStarted2(WebView view, String url);

		public void onPageFinished2(WebView view, String url);
	}

	/**
	 * Receives each page title once the chrome client has handled it.
	 */
	public interface TitleListener {

		public void onTitleReceived(WebView view, String title);
	}

	public interface UrlCallback {

		public void onUrl(String url);
	}

}
