/*
 * Hosts a UIWebView inside a pull-to-refresh frame with a LoadingLayout, inflated from one layout
 * into this FrameLayout. Constructors hand their context to initView, which finds the views,
 * applies the same frame options as the list widgets and then wires listeners. The JavaScript
 * bridge is attached only when that context is an AbstractBaseActivity; the refresh handler and UI
 * handler are both built with this view. There is no load-more path.
 */
package com.raldelin.peipei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.web.WebBridgeHandler;
import com.raldelin.peipei.widget.ui.UIWebView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新 WebView
 */

public class UIRefreshWebView extends FrameLayout {



    /**
     * Private here, while the other fields stay package-private for classes in this package.
     */
    private PtrClassicFrameLayout ptrFrame;
    LoadingLayout loadingLayout;
    UIWebView webView;

    RefreshListener refreshListener;

    /**
     * Refresh, pull-start and refresh-complete callbacks, with no load-more path.
     */
    public interface RefreshListener {

        void onRefresh(PtrFrameLayout frame);

        void onPullStart(PtrFrameLayout frame);

        void onRefreshComplete(PtrFrameLayout frame);
    }

    public UIRefreshWebView(Context context) {
        super(context);
        // Code-created views have no attributes, so null is passed.
        initView(context, null);
    }

    public UIRefreshWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UIRefreshWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * 初始化界面
     */
    private void initView(Context context, AttributeSet attrs) {
        View layout = LayoutInflater.from(context).inflate(R.layout.ui_refresh_web_view, this);

        ptrFrame = ViewFinder.findView(layout, R.id.ui_refresh_web_view_ptr_frame);
        webView = ViewFinder.findView(layout, R.id.ui_refresh_web_view);
        loadingLayout = ViewFinder.findView(layout, R.id.ui_refresh_web_view_loading_layout);

        // Same options as the list widgets: header kept during refresh, update time tied to this
        // object, 1000 ms minimum refresh and no pulling on sideways moves.
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.disableWhenHorizontalMove(true);

        initListeners(context);
    }


    private void initListeners(Context context) {
        //设置  webView  网页交互接口
        if(context instanceof AbstractBaseActivity){
            webView.setOnJsInterfaceCall(new WebBridgeHandler((AbstractBaseActivity) context));
        }

        // Built with this view, which holds the RefreshListener the caller sets later.
        ptrFrame.setPtrHandler(new WebRefreshHandler(this));     //下拉刷新

        ptrFrame.addPtrUIHandler(new WebRefreshListener(this));

    }


    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

}
