/*
 * Home page fragment that shows a web page inside a pull-to-refresh frame, under a title bar for
 * city switching, messages and search. beforeInit creates the presenter that initLogic and the
 * refresh handler use, so it must run before them. initLogic makes sure a city is stored in
 * UserSession, then asks for home data. As a CityListView, the fragment receives the results:
 * searchCity loads a URL, and the other callbacks animate the red dot or post counts on RxBus. A
 * city switch event stores the new city and refreshes again.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.animation.ViewAnimator;
import com.raldelin.peipei.beans.top.CityBean;
import com.raldelin.peipei.i.home.HomeInjectedPresenter;
import com.raldelin.peipei.view.city.CityListView;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.ui.CitySwitchActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.search.SearchActivity;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.LoadingLayout;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UIWebView;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * Home page fragment which contains an Android WebView.
 */
public class TopFragment extends AbstractBaseFragment implements CityListView, View.OnClickListener {

    @Bind(R.id.main_top_title_bar_left_layout)
    RelativeLayout titleBarLeftLayout;
    @Bind(R.id.main_top_title_bar_right_layout)
    RelativeLayout titleBarRightLayout;
    @Bind(R.id.main_top_title_bar_search_layout)
    LinearLayout titleBarSearchLayout;
    @Bind(R.id.main_top_title_bar_city_tv)
    BaseTextView titleBarCityTv;
    @Bind(R.id.main_top_title_bar_message_iv)
    BaseImageView titleBarMessageIv;
    @Bind(R.id.main_top_title_bar_red_iv)
    BaseImageView titleBarRedIv;
    @Bind(R.id.main_top_web_view)
    UIWebView topWebView;
    @Bind(R.id.main_top_loading_layout)
    LoadingLayout loadingLayout;
    @Bind(R.id.ui_refresh_list_view_ptr_frame)
    PtrClassicFrameLayout mPtrFrameLayout;

    HomeInjectedPresenter presenter;

    /**
     * Stays null until searchCity stores a URL; onRefreshBegin uses it to choose between reloading
     * that page and requesting home data.
     */
    String currentUrl;

    @Override
    public int getLayoutId() {
        return R.layout.main_top;
    }

    @Override
    public void beforeInit() {
        presenter = new HomeInjectedPresenter(this);
    }

    @Override
    public void initViews() {
        mPtrFrameLayout.setKeepHeaderWhenRefresh(true);
        mPtrFrameLayout.setLastUpdateTimeRelateObject(this);
        // The refresh header stays for at least 1000 ms, even when loading ends sooner.
        mPtrFrameLayout.setLoadingMinTime(1000);
        mPtrFrameLayout.disableWhenHorizontalMove(true);
        // With resistance 1.7 and ratio 1.2, the header must be dragged to 1.2 times its height
        // before a release starts a refresh.
        mPtrFrameLayout.setResistance(1.7f);
        mPtrFrameLayout.setRatioOfHeaderHeightToRefresh(1.2f);
        // Close durations are in milliseconds: 200 for the frame and 1000 for the header.
        mPtrFrameLayout.setDurationToClose(200);
        mPtrFrameLayout.setDurationToCloseHeader(1000);
    }

    @Override
    public void initListeners() {
        mPtrFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull can start only when the web view cannot scroll up any further.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, topWebView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Reloads the page that searchCity last set, or the home data when none was set yet.
                if (currentUrl == null) {
                    // With no page to load, onPageFinished2 would never end the refresh, so it is
                    // ended here at once.
                    frame.refreshComplete();
                    addSubscription(presenter.loadHomeData());
                    return;
                }
                topWebView.loadUrl(currentUrl);
            }
        });

        topWebView.setOnPageLoadListener(new UIWebView.PageLoadListener() {
            @Override
            public void onPageStarted2(WebView webView, String url) {

            }

            @Override
            public void onPageFinished2(WebView webView, String url) {
                // A finished page load closes both the loading view and any running refresh.
                loadingLayout.showContent();
                mPtrFrameLayout.refreshComplete();
            }

            @Override
            public void onProgressChanged2(WebView webView, int newProgress) {

            }
        });
        // JavaScript calls from the page go to WebBridgeHandler; the cast requires the host
        // activity to be an AbstractBaseActivity.
        topWebView.setOnJsInterfaceCall(new WebBridgeHandler((AbstractBaseActivity) getActivity()));

        // All three title bar areas share onClick, which dispatches on the view id.
        titleBarRightLayout.setOnClickListener(this);
        titleBarLeftLayout.setOnClickListener(this);
        titleBarSearchLayout.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        if (StringUtils.isEmpty(UserSession.getString("cityId"))) { // default set henan province as active city.
            UserSession.putString("cityId", "410000");
            UserSession.putString("cityName", "河南");
        }

        loadingLayout.showLoading();
        addSubscription(presenter.loadHomeData());
    }

    @Override
    public void searchCity(String url) {
        // The URL is stored before loading so that a later pull reloads this same page.
        currentUrl = url;
        topWebView.loadUrl(url);
        // Content is shown right away here, and onPageFinished2 shows it again when the page
        // finishes.
        loadingLayout.showContent();
    }

    @Override
    public void removeCity(int cityCount) {
        // After a 200 ms delay, the red dot fades and scales from 0 to 1 over 400 ms.
        titleBarRedIv.postDelayed(new Runnable() {
            @Override
            public void run() {
                ViewAnimator.of(new View[]{titleBarRedIv}).animateAlpha(0, 1).animateScale(0, 1).setDuration(400).start();
            }
        }, 200);
    }

    @Override
    public void clearCities() {
        // Fades out only when the dot is at least partly visible, so an already hidden dot is not
        // animated again.
        if (titleBarRedIv.getAlpha() != 0) {
            titleBarRedIv.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ViewAnimator.of(new View[]{titleBarRedIv}).animateAlpha(1, 0).animateScale(1, 0).setDuration(400).start();
                }
            }, 200);
        }
    }

    /**
     * Sends cityCount as a string on the TAG_MAIN_SHOP_CAR_NUM tag; for example, 3 is sent as "3".
     */
    @Override
    public void selectCity(int cityCount) {
        // update shopping car num.
        RxBus.get().post("TAG_MAIN_SHOP_CAR_NUM", String.valueOf(cityCount));
    }

    /**
     * Sends "0" on the same tag that selectCity uses.
     */
    @Override
    public void reloadCities() {
        // update shopping car num.
        RxBus.get().post("TAG_MAIN_SHOP_CAR_NUM", String.valueOf("0"));
    }

    @Override
    public void showError(Throwable error) {
        // Any reported error switches the loading layout to its error state.
        loadingLayout.showError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.main_top_title_bar_left_layout:
                CitySwitchActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.main_top_title_bar_right_layout:
                // Opens the "messageBox" web module, titled with the top_message_title string.
                WebViewActivity.openModule((AbstractBaseActivity) getActivity(), false,
                        getString(R.string.top_message_title), "messageBox");
                break;
            case R.id.main_top_title_bar_search_layout:
                SearchActivity.start2((AbstractBaseActivity) getActivity());
                break;
            default:
                break;
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Runs on the main thread for each TAG_CITY_SWITCH event that carries a CityBean.
     */
    @Subscribe(tags = {@Tag("TAG_CITY_SWITCH")}, thread = EventThread.MAIN_THREAD)
    public void onCitySwitch(CityBean city) {
        // Stores the chosen city's id and name in UserSession, replacing the values that initLogic
        // may have set.
        UserSession.putString("cityId", city.CityId);
        UserSession.putString("cityName", city.CityName);
        // Posting defers the work to the frame's message queue; there, autoRefresh(true) starts
        // the refresh header and home data is also requested directly.
        mPtrFrameLayout.post(new Runnable() {
            @Override
            public void run() {
                mPtrFrameLayout.autoRefresh(true);
                addSubscription(presenter.loadHomeData());
            }
        });
    }
}
