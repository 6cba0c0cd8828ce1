/*
 * Shows a web page in a UIWebView that is loaded from a URL extra or from content fetched by
 * module name. The presenter reports back to this activity as a MessageView, and showMessage loads
 * the received string as a URL. Page callbacks post small tasks to the title bar: the share image
 * is hidden at each page start, and the left text is shown only when the web view has history.
 * Once a page finishes, its getAndroidWebShare script is called. Share JSON then arrives through
 * onUrl, is parsed into shareInfo, and onRightClick opens it in a ShareView.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.ShareInfoArray;
import com.raldelin.peipei.beans.share.ShareBean;
import com.raldelin.peipei.presenter.content.ContentPresenter;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.GsonUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.message2.MessageView;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.webview.JavaScriptInterface;

/**
 * WebView
 *
 */
public class WebViewActivity extends AbstractBaseActivity implements MessageView,
        UIWebView.UrlCallback, UIWebView.PageLoadListener, UIWebView.TitleListener {
    /**
     * These fields are package-private so that the generated binder and the posted title-bar tasks
     * can reach them.
     */
    @Bind(R.id.web_view_title_bar)
    UITitleBar titleBar;
    @Bind(R.id.web_view_webview)
    UIWebView webview;
    @Bind(R.id.web_view_progressbar)
    ProgressBar progressBar;
    @Bind(R.id.bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    /**
     * A non-empty title from the extras takes precedence over the page's own title in
     * onTitleReceived.
     */
    private String title = null;
    private String url = null;
    private String module = null;

    private ContentPresenter contentPresenter;

    /**
     * Stays null until onUrl runs, and until then onRightClick does nothing.
     */
    private ShareInfoArray shareInfo;

    /**
     * isReplace selects startActivityAndFinish instead of startActivity; no title is passed, so
     * the page title is shown.
     */
    public static void openUrl(AbstractBaseActivity activity, boolean isReplace,
                               String url) {

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", url);
        if (isReplace) {
            startActivityAndFinish(activity, intent);
        } else {
            startActivity(activity, intent);
        }
    }

    public static void openUrlWithTitle(AbstractBaseActivity activity, boolean isReplace,
                                        String title, String url) {

        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("URL", url);
        intent.putExtra("title", title);

        if (isReplace) {
            startActivityAndFinish(activity, intent);
        } else {
            startActivity(activity, intent);
        }
    }

    /**
     * Passes no URL extra, so initData takes the module branch.
     */
    public static void openModule(AbstractBaseActivity activity,
                                  boolean isReplace, String title, String module) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("module", module);
        intent.putExtra("title", title);

        if (isReplace) {
            startActivityAndFinish(activity, intent);
        } else {
            startActivity(activity, intent);
        }
    }

    /**
     * Builds the intent without starting it, for callers that launch it themselves.
     */
    public static Intent createUrlIntent(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("URL", url);
        return intent;
    }

    /*
     * ----------------------------------------------------------------------
     * Build-in Method Overrides
	 * ----------------------------------------------------------------------
	 */

    @Override
    public int getLayoutId() {
        return R.layout.web_view;
    }

    @Override
    public void initListeners() {
        // This activity receives the title bar's clicks, the URL callbacks and the page-load
        // callbacks.
        titleBar.setViewClickListener(this);
        webview.setOnReceicedListener(this);
        webview.setOnPageLoadListener(this);
        // set web js interface
        webview.setOnJsInterfaceCall(new WebBridgeHandler(this, bottomSheetLayout));

        // The web view gets two JavaScript bridges: a WebBridgeHandler bound to the bottom sheet
        // and a JavaScriptInterface.
        JavaScriptInterface jsi = new JavaScriptInterface(webview, this);
        webview.addJsInterface(jsi);
    }

    @Override
    public void initData(android.os.Bundle savedInstanceState) {
        Intent intent = getIntent();

        title = intent.getStringExtra("title");
        url = intent.getStringExtra("URL");
        module = intent.getStringExtra("module");

        contentPresenter = new ContentPresenter(this);

        // A URL takes precedence over a module; with both missing, an error dialog is shown and
        // the method returns before any title is set.
        if (StringUtils.isNotEmpty(url)) {
            webview.loadUrl(url);
        } else {
            if (!StringUtils.isNotEmpty(module)) {
                showErrorDialog(getString(R.string.web_view_uri_null));
                return;
            } else {
                // Module content is loaded asynchronously, and its outcome comes back as
                // showMessage, showWarning or showError.
                addSubscription(contentPresenter.loadContent(module));
            }
        }

        // With no title extra, the app name is shown until a page title replaces it.
        if (StringUtils.isNotEmpty(title)) {
            titleBar.setMiddleText(title);
        } else {
            titleBar.setMiddleText(getString(R.string.app_name));
        }
    }

	/*
     * ----------------------------------------------------------------------
	 * Override Click Component Method
	 * ----------------------------------------------------------------------
	 */

    @Override
    public void onLeftTextClick() {
        // The left text always closes the screen, while the left image first steps back through
        // the web history.
        finishWithAnimation();
    }

    @Override
    public void onLeftImageClick() {
        // The null check covers calls made after onDestroy has cleared webview.
        if (webview != null) {
            if (webview.canGoBack()) {
                webview.goBack();
            } else {
                finishWithAnimation();
            }
        }
    }

    /*
	 * ----------------------------------------------------------------------
	 * LifeCycle Method Overrides
	 * ----------------------------------------------------------------------
	 */
    @Override
    protected void onResume() {
        super.onResume();
        // The web view is paused and resumed together with the activity.
        webview.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webview.onPause();
    }

    @Override
    protected void onDestroy() {
        // The web view is hidden, its zoom is turned off, its child views are removed and it is
        // destroyed, all before super.onDestroy. Nulling the field makes the later null checks
        // skip it.
        if (webview != null) {
            webview.setVisibility(View.GONE);
            WebSettings settings = webview.getSettings();
            settings.setSupportZoom(false);
            settings.setBuiltInZoomControls(false);
            webview.removeAllViews();
            webview.destroy();
            webview = null;
        }

        super.onDestroy();
    }

	/*
	 * ----------------------------------------------------------------------
	 * UiWebViewListener implement
	 * ----------------------------------------------------------------------
	 */

    /**
     * set web title
     */
    @Override
    public void onTitleReceived(WebView view, String title) {
        // The page title is used only when no title was passed in.
        if (StringUtils.isEmpty(this.title)) {
            titleBar.setMiddleText(title);
        }
    }

    @Override
    public void onPageStarted2(WebView view, String url) {
        // The share image is hidden for each new page and comes back only after that page reports
        // share info through onUrl.
        titleBar.post(new HideRightImageTask(this));
    }

    @Override
    public void onPageFinished2(WebView view, String url) {

        // The left text is shown only when there is history to go back through. Both branches skip
        // the update while the activity is finishing or the title bar is unbound.
        if (webview.canGoBack()) {
            if (!this.isFinishing()) {
                if (titleBar != null)
                    titleBar.post(new ShowLeftTextTask(this));
            }
        } else {
            if (!this.isFinishing()) {
                if (titleBar != null) {
                    titleBar.post(new HideLeftTextTask(this));
                }
            }
        }

        // The progress bar is hidden in case the load ended before the progress reached 100.
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }

        // check share url
        try {
            // Asks the page to report its share info; if this call throws, the share image is
            // hidden.
            view.loadUrl("javascript:getAndroidWebShare()");
        } catch (Exception e) {
            titleBar.post(new HideRightImageOnErrorTask(this));
        }
    }

    @Override
    public void onProgressChanged2(WebView view, int newProgress) {
        if (this != null && !isFinishing()) {
            // The bar is made visible on the first progress update, updated on each one, and
            // hidden again at 100.
            if (!progressBar.isShown()) {
                progressBar.setVisibility(View.VISIBLE);
            }

            progressBar.setProgress(newProgress);

            if (newProgress == 100) {
                progressBar.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showMessage(String msg) {
        // The presenter's message is treated as a URL and loaded into the web view.
        webview.loadUrl(msg);
    }

    @Override
    public void showWarning(String msg) {
        // An empty warning falls back to the generic load-error text.
        showErrorDialog(StringUtils.isNotEmpty(msg) ? msg
                : getString(R.string.load_error));
    }

    @Override
    public void showError(Throwable error) {
        showErrorDialog(getString(R.string.load_error));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean isConsumed = false;
        // With web history, back goes to the previous page and the method returns false;
        // otherwise, or once webview is cleared, the key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            // 点击返回按钮的时候判断有没有上一页
            webview.goBack(); // goBack()表示返回WebView的上一页面
        } else {
            isConsumed = super.onKeyDown(keyCode, event);
        }
        return isConsumed;
    }

    @Override
    public void onUrl(String url) {
        // A non-empty string is parsed as JSON into ShareInfoArray, and then
        // WebViewShareIconRunnable is posted to the title bar.
        if (!StringUtils.isEmpty(url)) {
            shareInfo = GsonUtils.fromJson(url, ShareInfoArray.class);

            titleBar.post(new WebViewShareIconRunnable(this));
        }
    }

    @Override
    public void onRightClick() {
        // The right button does nothing until share info has arrived.
        if (shareInfo == null) {
        } else {
            ShareBean bean = new ShareBean();

            // The share fields are copied one by one into a ShareBean, which the ShareView then
            // shows in the bottom sheet.
            bean.url = shareInfo.Url;
            bean.imageUrl = shareInfo.PictureUrl;
            bean.title = shareInfo.Title;
            bean.content = shareInfo.Contents;
            bean.specialContents = shareInfo.SpecialContents;

            ShareView shareView = new ShareView(this, bottomSheetLayout, bean);

            shareView.rebuildItems();
        }
    }

}
