/*
 * Lists the user's albums in a pull-to-refresh list and, when opened without an id, lets the user
 * create albums through a name dialog. start passes the id as "_id", and initLogic reads it, sets
 * up the adapter and AlbumListPresenter and runs the first load, whose result comes back in
 * showAlbums. Item clicks, long clicks, retries and refreshes go to helper listeners in this
 * package that share albums, adapter and mListLv. The context menu's delete option asks for
 * confirmation with the chosen album. A "TAG_ALBUM_UPLOAD_SUCCESS" event reloads the list.
 */
package com.raldelin.peipei.ui.album;

import android.content.Intent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.album.AlbumListAdapter;
import com.raldelin.peipei.album.AlbumListPresenter;
import com.raldelin.peipei.beans.BaseBean;
import com.raldelin.peipei.beans.album.AlbumListBean;
import com.raldelin.peipei.view.album.AlbumManageView;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册列表界面
 */
public class AlbumListActivity extends AbstractBaseActivity implements AlbumManageView {

    @Bind(R.id.album_list_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.album_list_lv)
    UIRefreshListView mListLv;

    AlbumListAdapter adapter;

    AlbumListPresenter presenter;

    List<AlbumListBean> albums = new ArrayList<>();

    /**
     * Built on each right-title click; showAlbumPage dismisses it, so that callback needs a dialog
     * opened earlier.
     */
    private CommonEditTextDialog dialog = null;

    /**
     * Empty or null means the user may create albums; the right title action is then shown, and
     * onRightClick opens the name dialog.
     */
    String albumId = null;

    /**
     * 相册列表入口
     *
     * @param fromActivity 所属界面
     * @param albumId      为空时可新建相册
     */
    public static void start(final AbstractBaseActivity fromActivity, final String albumId) {
        final Intent intent = new Intent(fromActivity, AlbumListActivity.class);
        intent.putExtra("_id", albumId);
        startActivity(fromActivity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_list;
    }

    @Override
    public void initViews() {
        // Sets a one-pixel divider between rows.
        mListLv.setDividerHeight(1);
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        mListLv.setmRefreshListener(new AlbumListRefreshHandler(this));
        mListLv.setOnRetryClickListener(new AlbumListClickListener(this));
        mListLv.setOnItemClickListener(new AlbumItemClickListener(this));
        mListLv.setOnCreateContextMenuListener(new AlbumContextMenuListener(this));
        mListLv.setOnItemLongClickListener(new AlbumItemLongClickListener(this));
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        final AdapterView.AdapterContextMenuInfo info =
                (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // The position comes from the menu info of the long-pressed row and indexes albums
        // directly; the delete confirmation carries that bean.
        final int menuPosition = info.position;
        final AlbumListBean selected = albums.get(menuPosition);
        switch (item.getItemId()) {
            case R.id.menu_album_list_delete: {
                showConfirmDialog(getString(R.string.album_list_delete_confirm_text),
                        new AlbumDeleteConfirmListener(this, selected));
                break;
            }
            default:
                break;
        }
        // Returns true for every item, so menu selections are always reported as handled.
        return true;
    }

    @Override
    public void initLogic() {
        albumId = getIntent().getStringExtra("_id");
        if (StringUtils.isEmpty(albumId)) {
            titleBar.setRightText(R.string.album_list_add_text);
        } else {
            titleBar.setRightTextVisibility(View.GONE);
        }
        adapter = new AlbumListAdapter(this, albums);
        mListLv.setAdapter(adapter);
        presenter = new AlbumListPresenter(this);
        // Shows the loading spinner before the first load.
        mListLv.showContent();
        loadAlbums();
    }

    final void loadAlbums() {
        addSubscription(presenter.loadAlbumList(albumId));
    }

    @Override
    public void showAlbums(final List<AlbumListBean> beans) {
        // A null or empty result clears albums, and a non-empty one replaces them; refreshComplete
        // runs in both cases.
        if (beans == null || beans.size() <= 0) {
            albums.clear();
            mListLv.showLoading();
        } else {
            albums.clear();
            albums.addAll(beans);
            adapter.notifyDataSetChanged();
            mListLv.showEmpty();
        }
        mListLv.refreshComplete();
    }

    @Override
    public void showManageError(final String errorText) {
        mListLv.showError();
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_list_load_error) : errorText);
    }

    @Override
    public void showAlbumPage(final BaseBean<AlbumListBean> result) {
        // Appends the created album to the end of the list instead of reloading, then closes the
        // name dialog; a non-empty message from the result takes the place of the default text.
        mListLv.showEmpty();
        dialog.dismiss();
        showToast(StringUtils.isNotEmpty(result.message)
                ? result.message : getString(R.string.album_list_add_success_text));
        hideLoading();
        albums.add(result.data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSaveResult(final String errorText) {
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_list_add_failure_text) : errorText);
    }

    @Override
    public void showCreateResult(final String errorText) {
        // Non-empty text replaces the default; the list then reloads with auto refresh off,
        // whereas uploadImgSuccess reloads with it on.
        showToast(!StringUtils.isNotEmpty(errorText)
                ? getString(R.string.album_list_delete_success) : errorText);
        hideLoading();
        mListLv.setAutoRefreshMode(false);
        loadAlbums();
    }

    @Override
    public void showError(final Throwable e) {
        mListLv.showError();
        showToast(getString(R.string.album_list_load_error));
    }

    @Override
    public void onRightClick() {
        //新建
        if (!StringUtils.isNotEmpty(albumId)) {
            final CommonEditTextDialog.Builder builder = new CommonEditTextDialog.Builder();
            builder.setTitle(getString(R.string.album_list_add_title))
                    .setCancelable(true)
                    .setCancelOnTouchOutside(false)
                    .setHint(getString(R.string.album_list_add_hint))
                    .setCallback(new AlbumAddNameListener(this))
                    .setSingleLine(true);
            dialog = builder.build();
            dialog.showDialog(getSupportFragmentManager());
        }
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
        // The posted string is ignored, so every event on this tag reloads the list.
        mListLv.setAutoRefreshMode(true);
        loadAlbums();
    }

}
