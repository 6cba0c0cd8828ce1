/*
 * Wraps a BaseListView in a pull-to-refresh frame, a load-more container and a LoadingLayout,
 * inflated from one layout into this FrameLayout. Each constructor calls initView, which finds the
 * children, sets the same refresh options as the grid version and installs helper objects built
 * with this view. Callers provide the adapter and a RefreshListener, then report results through
 * refreshComplete, setLoadMoreState and the LoadingLayout methods. Beyond the grid version it
 * exposes the inner list, can swap the refresh handler to turn pulling on or off, and adjusts
 * divider height and LoadingLayout texts.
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
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.web.ImageLoadScrollListener;
import com.raldelin.peipei.widget.base.BaseListView;

import in.srain.cube.views.loadmore.LoadMoreListViewContainer;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * 下拉刷新 ListView
 */

public class UIRefreshListView extends FrameLayout {



    /**
     * Assigned once in initView and package-private, so classes in this package that hold this
     * view can read them.
     */
    PtrClassicFrameLayout ptrFrame;
    LoadingLayout loadingLayout;
    LoadMoreListViewContainer loadMoreContainer;
    BaseListView listView;

    /**
     * Null until setmRefreshListener runs; the helpers installed in initListeners hold this view
     * rather than the listener.
     */
    RefreshListener refreshListener;

    public interface RefreshListener {

        void onRefresh(PtrFrameLayout frame);

        void onPullStart(PtrFrameLayout frame);

        void onPullEnd(PtrFrameLayout frame);

        void onLoadMore(in.srain.cube.views.loadmore.LoadMoreContainer loadMoreContainer);
    }

    public UIRefreshListView(Context context) {
        super(context);
        initView();
    }

    public UIRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UIRefreshListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public UIRefreshListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Attaches the layout to this frame; the returned root is this frame, so the lookups find
        // the new children.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.ui_refresh_list_view, this);

        ptrFrame = ViewFinder.findView(layout, R.id.ui_refresh_list_view_ptr_frame);
        loadMoreContainer = ViewFinder.findView(layout, R.id.ui_refresh_list_view_load_more_container);
        listView = ViewFinder.findView(layout, R.id.ui_refresh_list_view);
        loadingLayout = ViewFinder.findView(layout, R.id.ui_refresh_list_view_loading_layout);

        // Keeps the header during refresh, ties the last-update time to this object, enforces a
        // 1000 ms minimum refresh and ignores pulls that turn sideways.
        ptrFrame.setKeepHeaderWhenRefresh(true);
        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setLoadingMinTime(1000);
        ptrFrame.disableWhenHorizontalMove(true);

        // Installs the default load-more footer that setHideLoadMoreText can later strip of its UI
        // handler.
        loadMoreContainer.useDefaultHeader();
        initListeners();
    }


    private void initListeners() {
        // This handler is replaced whenever setPtrEnabled is called.
        ptrFrame.setPtrHandler(new RefreshListHandler(this));     //下拉刷新

        loadMoreContainer.setLoadMoreHandler(new ListLoadMoreListener(this));  //加载更多

        ptrFrame.addPtrUIHandler(new ListRefreshListener(this));

        // Goes through the container, which keeps the list's scroll listener for end detection and
        // forwards events here.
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
        // Because of the 1000 ms minimum, a refresh finishing after 400 ms still shows the header
        // for about 600 ms.
        ptrFrame.refreshComplete();
    }


    //--------------加载更多------------
    public void setLoadMoreState(boolean enabled, boolean success) {
        // Ends the current load-more, passing both flags in this order to the container, which
        // updates its footer from them.
        loadMoreContainer.loadMoreFinish(enabled, success);
    }


    public void setmRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }


    //--------------ListView 的回调------------
    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        listView.setOnItemClickListener(listener);
    }

    public void setOnItemLongClickListener(AdapterView.OnItemLongClickListener listener) {
        listView.setOnItemLongClickListener(listener);
    }


    @Override
    public void setOnCreateContextMenuListener(OnCreateContextMenuListener l) {
        // Sends context-menu setup to the list, so menus appear for long presses on its rows.
        listView.setOnCreateContextMenuListener(l);
    }

    @Override
    public boolean showContextMenu() {
        return listView.showContextMenu();
    }


    /**
     * Gives callers the inner list for BaseListView features this wrapper does not forward.
     */
    public BaseListView getListView() {
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        listView.setAdapter(adapter);
    }


    //--------------插件------------
    public void setOnRetryClickListener(View.OnClickListener listener) {
        loadingLayout.setOnRetryClickListener(listener);
    }


    //--------------加载更多------------
    public void setHideLoadMoreText(boolean hideLoadMoreText) {
        // Without a UI handler the default footer stays hidden, with no loading or no-more text.
        if (hideLoadMoreText) loadMoreContainer.setLoadMoreUIHandler(null);
    }


    //--------------自动刷新------------
    public void autoRefresh(boolean atOnce) {
        // Unlike the grid version, hands atOnce to the ListRefreshTask, which runs on the frame's
        // queue 100 ms after this call.
        ptrFrame.postDelayed(new ListRefreshTask(this, atOnce), 100);
    }


    public void setAutoRefreshMode(boolean isAutoRefresh) {
        // Starts the frame's own auto-refresh right away, without the 100 ms delay used by
        // autoRefresh, passing the flag straight through.
        ptrFrame.autoRefresh(isAutoRefresh);
    }


    //--------------获取第一个可见条目的 position------------
    public int getFirstVisibleItem() {
        // Counts header views, so with one header added the first row of data reports position 1.
        return listView.getFirstVisiblePosition();
    }

    //--------------设置选中item------------
    public void setSelection(int position) {
        listView.setSelection(position);
    }

    //--------------设置分隔线高度------------
    public void setDividerHeight(int height) {
        // Takes the height in dp and converts it with DimenUtil.dp2px, since ListView expects
        // pixels.
        listView.setDividerHeight(DimenUtil.dp2px(getContext(), height));
    }

    //--------------添加头部view------------
    public void addHeader(View header) {
        // Header is added with no data and as not selectable; on ListView before KitKat this must
        // happen before setAdapter.
        listView.addHeaderView(header, null, false);
    }

    //--------------设置EmptyView的文本------------
    public void setEmptyText(CharSequence text) {
        loadingLayout.setEmptyText(text);
    }

    //--------------设置LoadingView的按钮文本------------
    public void setLoadingBtnText(CharSequence text) {
        loadingLayout.setBtnText(text);
    }

    //--------------开启/关闭 下拉刷新功能------------
    public void setPtrEnabled(boolean isEnabled) {
        // Replaces whatever handler was installed before, including the one from initListeners,
        // with one built from this view and the flag.
        ptrFrame.setPtrHandler(new ListRefreshHandler(this, isEnabled));
    }

    //--------------设置LoadingLayout中按钮视图是否可见------------
    public void setBtnVisiable(int visiable) {
        // Expects a View visibility constant such as VISIBLE or GONE, passed on to the
        // LoadingLayout.
        loadingLayout.setBtnVisiable(visiable);
    }
}
