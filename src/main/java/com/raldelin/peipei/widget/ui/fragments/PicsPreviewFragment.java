/*
 * Preview page for one picture given by a URL argument. initLogic shows the loading state and then
 * starts an Rx chain. CachePathResolver turns the URL into a cached file path on an io thread,
 * downloading if needed, and ImageLoadAction or ImageErrorAction handle the result on the main
 * thread. Those helpers read the package-private views and switch between the three view states,
 * and a tap on the photo toggles the host activity's bars.
 */
package com.raldelin.peipei.widget.ui.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.widget.ProgressWheel;

import rx.Observable;
import rx.schedulers.Schedulers;

import uk.co.senab.photoview.PhotoView;

/**
 * 图片预览子fragment
 */
public class PicsPreviewFragment extends AbstractBaseFragment {

    private String imageUrl;

    @Bind(R.id.pics_preview_item_iv) PhotoView photoView;
    @Bind(R.id.pics_preview_item_error_tv) TextView failureTv;
    @Bind(R.id.pics_preview_item_progress_bar) ProgressWheel loadingProgress;

    public static PicsPreviewFragment newInstance(String fragmentParam) {
        PicsPreviewFragment f = new PicsPreviewFragment();
        Bundle args = new Bundle();
        // initLogic reads the URL back from this key.
        args.putSerializable("picUrl", fragmentParam);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pics_preview_item;
    }

    @Override
    public void initListeners() {
        photoView.setOnPhotoTapListener(new PhotoTapListener(this));
    }

    @Override
    public void initLogic() {
        final Bundle args = getArguments();
        // Without the key, imageUrl keeps its current value, and that value still goes down the
        // chain.
        if (args.containsKey("picUrl")) {
            imageUrl = args.getString("picUrl");
        }
        // Loading is shown first on the calling thread. subscribeOn runs the download and path
        // lookup on an io thread, and observeOn brings the result back to the main thread, where
        // the helpers change views.
        showLoading();
        addSubscription(
                Observable.just(imageUrl)
                .subscribeOn(Schedulers.io())
                .map(new CachePathResolver(this))//得到图片的缓存路径
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ImageLoadAction(this),
                        new ImageErrorAction(this))
                );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // initLogic reads the URL from the arguments, not from this bundle.
        outState.putString("picUrl", imageUrl);
    }

    /**
     * 显示加载中图片
     */
    private void showLoading() {
        // Each of the three state methods leaves exactly one of the photo, the error text and the
        // progress wheel visible.
        photoView.setVisibility(View.GONE);
        failureTv.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.VISIBLE);
    }

    /**
     * 显示错误图片
     */
    final void showError() {
        photoView.setVisibility(View.GONE);
        failureTv.setVisibility(View.VISIBLE);
        loadingProgress.setVisibility(View.GONE);
    }

    /**
     * 显示图片
     */
    final void showPhoto() {
        photoView.setVisibility(View.VISIBLE);
        failureTv.setVisibility(View.GONE);
        loadingProgress.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
