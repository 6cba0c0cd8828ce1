/*
 * Shows the photos of one album in a pull-to-refresh grid and, when opened without an id, lets the
 * user add photos or select and delete them. start passes the album bean as "_data" and the id as
 * "_id". initLogic needs the bean, picks the editable or read-only layout from the id, then loads
 * through AlbumDetailPresenter, whose results arrive in showPhotos and the other
 * AlbumPhotoListView callbacks. The fields albums, adapter, mGridView and editMode are shared with
 * this package's listener classes, which toggle selection, open previews, refresh and confirm
 * deletes. Every "TAG_ALBUM_UPLOAD_SUCCESS" event, whether from an upload or a delete, reloads the
 * grid.
 */
package com.raldelin.peipei.ui.album;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.album.AlbumDetailAdapter;
import com.raldelin.peipei.album.AlbumDetailPresenter;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.view.album.AlbumPhotoListView;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.UIRefreshGridView;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 相册详情界面
 */
public class AlbumDetailActivity extends AbstractBaseActivity
        implements View.OnClickListener, AlbumPhotoListView {

    @Bind(R.id.album_detail_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.album_detail_bottom_layout)
    RelativeLayout bottomLayout;

    @Bind(R.id.album_detail_grid_view)
    UIRefreshGridView mGridView;

    @Bind(R.id.album_detail_bottom_btn)
    UILinearButton bottomBtn;

    /**
     * Filled only by showPhotos; the listener classes read items from it by grid position.
     */
    List<AlbumDetailBean> albums = new ArrayList<>();

    AlbumDetailAdapter adapter;

    private AlbumListBean album = null;

    private String albumId = null;

    AlbumDetailPresenter presenter;

    /**
     * True while photos are selectable; the bottom button then deletes instead of adding, and item
     * clicks toggle selection instead of previewing.
     */
    boolean editMode = false;

    /**
     * 打开相册图片列表
     *
     * @param fromActivity 来源activity
     * @param id           为空时可编辑
     * @param album        相册数据
     */
    public static void start(final AbstractBaseActivity fromActivity, final String id, final AlbumListBean album) {
        final Intent intent = new Intent(fromActivity, AlbumDetailActivity.class);
        intent.putExtra("_data", album);
        intent.putExtra("_id", id);
        startActivity(fromActivity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_detail;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        mGridView.setmRefreshListener(new AlbumDetailRefreshListener(this));
        bottomBtn.setOnClickListener(this);
        mGridView.setOnRetryClickListener(new AlbumDetailRetryListener(this));
        mGridView.setOnItemClickListener(new AlbumDetailItemClickListener(this));
    }

    @Override
    public void initLogic() {
        album = getIntent().getParcelableExtra("_data");
        albumId = getIntent().getStringExtra("_id");
        if (album == null) {
            showErrorDialog(getString(R.string.album_detail_load_error));
        } else {
            // An empty id means editable, so the right title action and bottom layout are shown;
            // otherwise both are hidden.
            if (StringUtils.isEmpty(albumId)) {
                titleBar.setRightText(getString(R.string.album_detail_edit));
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                titleBar.setRightTextVisibility(View.GONE);
                bottomLayout.setVisibility(View.GONE);
            }
            adapter = new AlbumDetailAdapter(this, albums, editMode);
            mGridView.setAdapter(adapter);
            presenter = new AlbumDetailPresenter(this);
            loadAlbumDetails();
        }
    }

    final void loadAlbumDetails() {
        // Sends both the id passed to start and the bean's ID; it needs album and presenter, which
        // initLogic sets only when the bean was supplied.
        addSubscription(presenter.loadAlbumDetail(albumId, album.ID));
    }

    @Override
    public void onRightClick() {
        if (editMode) {
            editMode = false;
        } else {
            editMode = true;
        }
        updateEditMode(editMode);
    }

    private void updateEditMode(final boolean editMode) {
        final String actionTitle;
        if (editMode) {
            actionTitle = getString(R.string.album_detail_delete_btn);
            // Both branches pass the field rather than the parameter; every caller passes the
            // field, so the two agree.
            adapter.setSelectable(this.editMode);
            bottomBtn.setText(actionTitle);
            titleBar.setRightText(getString(R.string.album_detail_comlete));
        } else {
            actionTitle = getString(R.string.album_detail_bottom_btn);
            adapter.setSelectable(this.editMode);
            bottomBtn.setText(actionTitle);
            titleBar.setRightText(getString(R.string.album_detail_edit));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showPhotos(final List<AlbumDetailBean> beans) {
        // Only a non-empty result replaces albums; a null or empty one keeps the previous photos
        // in the list while switching the grid's state. refreshComplete runs in both cases.
        if (beans != null && beans.size() > 0) {
            mGridView.showEmpty();
            albums.clear();
            albums.addAll(beans);
            adapter.notifyDataSetChanged();
        } else {
            mGridView.showLoading();
        }
        mGridView.refreshComplete();
    }

    @Override
    public void showPhotoListError(final String errorText) {
        mGridView.showError();
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_detail_load_error) : errorText);
    }

    @Override
    public void showPhotoDeleted(final String errorText) {
        // This activity also subscribes to the event it posts, so uploadImgSuccess reloads the
        // grid after a delete.
        RxBus.get().post("TAG_ALBUM_UPLOAD_SUCCESS", "delete");
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_detail_delete_success) : errorText);
        hideLoading();
        // Leaving edit mode restores the add button text and the edit title text.
        editMode = false;
        updateEditMode(editMode);
    }

    @Override
    public void showLikeResult(final String errorText) {
        hideLoading();
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_detail_delete_failure) : errorText);
    }

    @Override
    public void showError(final Throwable e) {
        mGridView.showError();
        showToast(R.string.album_detail_load_error);
    }

    @Override
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.album_detail_bottom_btn:
                // In edit mode the button asks for confirmation before deleting; otherwise it
                // opens AlbumAddActivity for this album's ID.
                if (editMode) {
                    showConfirmDialog(getString(R.string.album_detail_delete_confirm),
                            new AlbumDetailDeleteListener(this));
                } else {
                    //增加图片
                    AlbumAddActivity.start(this, album.ID);
                }
                break;
            default:
                break;
        }
    }

    final void deleteSelectedImages() {
        showTip(R.string.operation_ing);
        // The whole albums list is mapped by SelectedAlbumIdsFunc on a computation thread, and
        // DeleteSelectedSubscriber receives the result on the main thread.
        addSubscription(Observable.just(albums)
                .subscribeOn(Schedulers.computation())
                .observeOn(Schedulers.computation())
                .map(new SelectedAlbumIdsFunc(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSelectedSubscriber(this, this)));
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(
            thread = EventThread.MAIN_THREAD,
            tags = {
                    @Tag("TAG_ALBUM_UPLOAD_SUCCESS")
            }
    )
    public void uploadImgSuccess(final String result) {
        // With photos already shown, the grid refreshes visibly. With none, it shows the
        // loading spinner first.
        if (albums.size() > 0) {
            mGridView.autoRefresh(true);
        } else {
            mGridView.showContent();
        }
        // The event string is ignored, so "success" and "delete" events both reload the grid.
        loadAlbumDetails();
    }
}
