/*
 * Places a RecyclerView under a pull-to-refresh frame next to a LoadingLayout, inflated from one
 * layout and looked up through ButterKnife. initView tunes the frame for a stiffer pull that
 * refreshes on release and installs a refresh handler built with this view. Load-more is wired
 * only when setLayoutManager runs, so a layout manager must be set through this class for it to
 * work; the RefreshListener has no-argument refresh and load-more callbacks.
 */
package com.raldelin.peipei.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.raldelin.peipei.R;
import com.raldelin.peipei.widget.base.BaseRecyclerView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 下拉刷新 RecycleView
 */

public class UIRefreshRecycleView extends FrameLayout {



    LoadingLayout loadingLayout; //加载及状态
    PtrClassicFrameLayout ptrFrame;   //下拉刷新
    BaseRecyclerView recycleView;

    RefreshListener refreshListener;

    public UIRefreshRecycleView(Context context) {
        super(context);
        initView();
    }

    public UIRefreshRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UIRefreshRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 初始化界面
     */
    private void initView() {
        // Attaches the layout to this frame, whose children the ButterKnife lookups then search.
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.ui_refresh_recycle_view, this);

        loadingLayout = ButterKnife.findById(layout, R.id.ui_refresh_recycle_view_loading_layout);
        ptrFrame = ButterKnife.findById(layout, R.id.ui_refresh_recycle_view_ptr_frame_layout);
        recycleView = ButterKnife.findById(layout, R.id.ui_refresh_recycle_view);

        ptrFrame.setLastUpdateTimeRelateObject(this);
        ptrFrame.setKeepHeaderWhenRefresh(true);
        // The header moves distance divided by resistance, so a 170 px drag moves it 100 px.
        ptrFrame.setResistance(1.7f);  //拉动阻力
        // With a 100 px header, releasing past 120 px of offset starts a refresh.
        ptrFrame.setRatioOfHeaderHeightToRefresh(1.2f);  //刷新时的 headerView 和 目标原来的  headerView 的高度 比率
        // 200 ms to scroll back after release, 1000 ms to close the header once a refresh ends.
        ptrFrame.setDurationToClose(200);
        ptrFrame.setDurationToCloseHeader(1000);
        // False makes the refresh start on release past the threshold rather than as soon as it is
        // crossed.
        ptrFrame.setPullToRefresh(false);
        initListeners();
    }


    private void initListeners() {
        ptrFrame.setPtrHandler(new RecycleRefreshHandler(this));     //下拉刷新

    }

    public void setAdapter(RecyclerView.Adapter adapter){
        recycleView.setAdapter(adapter);
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        // The manager must be a LinearLayoutManager or subclass, or the cast below throws; each
        // call also adds one more RecycleLoadMoreListener while earlier ones stay registered.
        recycleView.setLayoutManager(layoutManager);

        recycleView.addOnScrollListener(new RecycleLoadMoreListener(this, (LinearLayoutManager) recycleView.getLayoutManager()));
    }

    public void setRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public interface RefreshListener {

        void onRefresh();

        void onLoadMore();
    }

}
