/*
 * Wraps a header-and-footer GridView in a pull-to-refresh frame, a load-more container and a
 * LoadingLayout, all inflated from one layout into this FrameLayout. Every constructor runs
 * initView, which finds the four child views, tunes the refresh frame and then wires helper
 * objects that each receive this view. Callers set an adapter and a RefreshListener, then drive
 * the LoadingLayout state and refreshComplete from their load results, while the public methods
 * forward to the child views.
 */
package com.raldelin.peipei.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.web.ImageLoadScrollListener;

import in.srain.cube.views.GridViewWithHeaderAndFooter;
import in.srain.cube.views.loadmore.LoadMoreGridViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新 GridView
 */

public class UIRefreshGridView extends FrameLayout {



    /**
     * Set once in initView from the inflated layout and left package-private, so classes in this
     * package that hold this view can reach them.
     */
    PtrClassicFrameLayout ptrFrame;
    LoadingLayout loadingLayout;
    LoadMoreGridViewContainer loadMoreContainer;
    GridViewWithHeaderAndFooter gridView;

    /**
     * Null until setmRefreshListener is called; the helpers built in initListeners are given this
     * view, not the listener.
     */
    RefreshListener refreshListener;

    public interface RefreshListener {

        void onRefresh(PtrFrameLayout frame);

        void onPullStart(PtrFrameLayout frame);

        void onPullEnd(PtrFrameLayout frame);

        void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer);
    }

    public UIRefreshGridView(Context context) {
        super(context);
        initView();
    }

    public UIRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UIRefreshGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIRefreshGridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Passing this as root attaches the layout to this frame and returns this frame, so the ID
        // lookups below search its new children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.ui_refresh_grid_view, this);

        ptrFrame = ViewFinder.findView(layout, R.id.ui_refresh_grid_view_ptr_frame);
        loadMoreContainer = ViewFinder.findView(layout, R.id.ui_refresh_grid_view_load_more_container);
        gridView = ViewFinder.findView(layout, R.id.ui_refresh_grid_view);
        loadingLayout = ViewFinder.findView(layout, R.id.ui_refresh_grid_view_loading_layout);

        // Keeps the header shown during a refresh, keys the last-update time to this object, holds
        // each refresh for at least 1000 ms, and stops the pull when the finger moves sideways.
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.disableWhenHorizontalMove(true);

        // Adds the container's default footer; setHideLoadMoreText can later drop its UI handler.
        loadMoreContainer.useDefaultHeader();
        initListeners();
    }


    private void initListeners() {
        // Runs last in initView, after all four fields are set, because each helper is built with
        // this view.
        ptrFrame.setPtrHandler(new RefreshGridHandler(this));     //下拉刷新

        loadMoreContainer.setLoadMoreHandler(new GridLoadMoreListener(this));  //加载更多

        ptrFrame.addPtrUIHandler(new GridRefreshListener(this));

        // Set on the container rather than on the grid: the container keeps the grid's own scroll
        // listener for detecting the end and forwards scroll events to this one.
        loadMoreContainer.setOnScrollListener(new ImageLoadScrollListener(getContext(), false, true));
    }


    //----------------------------------对外接口----------------------------------

    //--------------LoadingLayout---------------
    // The list screens name the states so: showLoading = no rows, showEmpty = rows, showContent = loading.
    public void showLoading() {
        loadingLayout.showEmpty();
    }

    public void showEmpty() {
        loadingLayout.showContent();
    }

    public void showError() {
        loadingLayout.showError();
    }

    public void showContent() {
        loadingLayout.showLoading();
    }


    //--------------下拉刷新---------------
    public void refreshComplete() {
        // With the 1000 ms minimum from initView, a refresh that ends after 300 ms keeps the
        // header for about 700 ms more before it closes.
        ptrFrame.refreshComplete();
    }

    public void setmRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    //--------------GridView 的回调------------
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        gridView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        gridView.setOnItemLongClickListener(listener);
    }


    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        // Redirects context-menu handling to the grid, so long presses on grid items build the
        // menu instead of this frame.
        gridView.setOnCreateContextMenuListener(l);
    }

    @Override
    public boolean showContextMenu() {
        // Returns the grid's result, which is false when the grid shows no menu.
        return gridView.showContextMenu();
    }


    public void setAdapter(ListAdapter adapter) {
        gridView.setAdapter(adapter);
    }


    //--------------插件------------
    public void setOnRetryClickListener(View.OnClickListener listener) {
        // The retry listener lives on the LoadingLayout, for its error state.
        loadingLayout.setOnRetryClickListener(listener);
    }


    //--------------加载更多------------
    public void setHideLoadMoreText(boolean hideLoadMoreText) {
        // Without a UI handler the default footer stays hidden, with no loading or no-more text.
        if (hideLoadMoreText) loadMoreContainer.setLoadMoreUIHandler(null);
    }


    //--------------自动刷新------------
    public void autoRefresh(boolean atOnce) {
        // Posts a GridRefreshTask built with this view to run 100 ms later on the refresh frame's
        // message queue.
        ptrFrame.postDelayed(new GridRefreshTask(this), 100);
    }


    //--------------设置选中item------------
    public void setSelection(int position) {
        // Scrolls the grid so the item at this adapter position is shown.
        gridView.setSelection(position);
    }

    //--------------添加头部view------------
    public void addHeader(View header) {
        // Adds the header with no data object and as not selectable, so taps on it do not count as
        // item selections.
        gridView.addHeaderView(header, null, false);
    }

}
