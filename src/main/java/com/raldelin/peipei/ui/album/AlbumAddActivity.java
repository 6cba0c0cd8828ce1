/*
 * Lets the user pick images and enter a note for an existing album, then uploads them. The album
 * id arrives as the "_id" extra, which start writes and initLogic reads; an empty id shows an
 * error dialog and no presenter is created. The title bar's right action checks that at least one
 * image is chosen, then passes the images, id and note to AlbumUploadPresenter. The results come
 * back through the AlbumDetailView callbacks, where success posts "TAG_ALBUM_UPLOAD_SUCCESS" on
 * RxBus and closes the screen. Leaving through the left title image or the back key asks for
 * confirmation first.
 */
package com.raldelin.peipei.ui.album;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.R;
import com.raldelin.peipei.album.AlbumUploadPresenter;
import com.raldelin.peipei.beans.album.AlbumDetailBean;
import com.raldelin.peipei.view.album.AlbumDetailView;
import com.raldelin.peipei.util.KeyboardUtils;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.UIMultiEditTextHorizontal;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册编辑页
 */
public class AlbumAddActivity extends AbstractBaseActivity implements AlbumDetailView {

    @Bind(R.id.album_add_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.album_add_content_tv)
    UIMultiEditTextHorizontal contentTv;

    @Bind(R.id.album_add_img_grid_view)
    UIImageChooseGridView imgGridView;

    /**
     * Created only when initLogic finds a non-empty album id; otherwise it stays null.
     */
    AlbumUploadPresenter presenter;

    private String albumId = null;

    /**
     * 打开相册编辑界面
     *
     * @param fromActivity 当前所处界面
     * @param id           相册id
     */
    public static void start(final AbstractBaseActivity fromActivity, final String id) {
        final Intent intent = new Intent(fromActivity, AlbumAddActivity.class);
        intent.putExtra("_id", id);
        startActivity(fromActivity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.album_add;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    public void initLogic() {
        albumId = getIntent().getStringExtra("_id");
        if (StringUtils.isEmpty(albumId)) {
            showErrorDialog(getString(R.string.album_add_load_error));
        } else {
            presenter = new AlbumUploadPresenter(this);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // Chosen image paths are saved under "img" so they survive recreation;
        // onRestoreInstanceState reads the same key.
        outState.putStringArrayList("img", imgGridView.getImages());
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            final List<String> images = savedInstanceState.getStringArrayList("img");
            // A missing or empty saved list leaves the grid untouched.
            if (images != null && images.size() > 0) {
                imgGridView.updateImages(images, true);
            }
        }
    }

    @Override
    public void onRightClick() {
        final ArrayList<String> images = imgGridView.getImages();
        // With no images a toast is shown and nothing is uploaded; an empty note is allowed.
        if (images == null || images.size() <= 0) {
            showToast(R.string.album_add_img_not_null);
        } else {
            KeyboardUtils.hideKeyboardDelay(contentTv);
            final String memos = contentTv.getText().toString();
            showTip(R.string.operation_ing);
            // The outcome arrives in showAlbumDetail, showAlbumError or showError.
            addSubscription(presenter.uploadAlbum(images, albumId, memos));
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case RESULT_OK:
                // Only request code 903 with RESULT_OK is handled; its "select_result" list is
                // appended to the images already in the grid rather than replacing them.
                switch (requestCode) {
                    case 903:
                        final ArrayList<String> result = data
                                .getStringArrayListExtra("select_result");
                        Logger.logDebug("收到的文件名称:" + result.get(0));
                        imgGridView.addImages(result);
                        break;
                    default:
                        break;
                }
            default:
                break;
        }
    }

    @Override
    public void onLeftImageClick() {
        showConfirmDialog(getString(R.string.album_add_cancel_text), new AlbumAddCancelListener(this));
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean back = false;
        // The back key opens the same confirm dialog as the left title image and is not passed to
        // super; the screen closes only when the dialog is confirmed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showConfirmDialog(getString(R.string.album_add_cancel_text), new AlbumAddBackListener(this));
        } else {
            back = super.onKeyDown(keyCode, event);
        }
        return back;
    }

    @Override
    public void showAlbumDetail(final AlbumDetailBean data, final String errorText) {
        RxBus.get().post("TAG_ALBUM_UPLOAD_SUCCESS", "success");
        // A non-empty errorText from the presenter is shown as is, and null or empty falls back to
        // the success string; for example, errorText "" shows album_add_success.
        showToast(!StringUtils.isNotEmpty(errorText) ? getString(R.string.album_add_success) : errorText);
        hideLoading();
        finishWithAnimation();
    }

    @Override
    public void showAlbumError(final String errorText) {
        // Uses the same fallback with the failure string; the screen stays open so the user can
        // retry.
        showToast(!StringUtils.isNotEmpty(errorText) ? getString(R.string.album_add_failure) : errorText);
        hideLoading();
    }

    @Override
    public void showError(final Throwable e) {
        hideLoading();
        showToast(getString(R.string.album_add_failure));
    }

}
