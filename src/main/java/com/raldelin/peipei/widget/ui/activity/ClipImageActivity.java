package com.raldelin.peipei.widget.ui.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.ExifUtil;
import com.raldelin.peipei.widget.dialog.LoadingDialogs;
import com.raldelin.peipei.widget.ui.ClipImageView;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Crops the image at the "input" path to a square and saves it as a JPEG at the "output" path.
 * The result is RESULT_OK with the starting intent, so the caller finds the file under "output".
 */
public class ClipImageActivity extends AppCompatActivity implements View.OnClickListener {

    ClipImageView mClipImageView;
    String mInputImagePath;
    String mOutputPath;
    int mMaxWidth = 800;
    int mDegree;
    int mSampleSize;
    int mSourceWidth;
    int mSourceHeight;

    private Subscription subscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_clip_image);
        mClipImageView = (ClipImageView) findViewById(R.id.clip_image_view);
        findViewById(R.id.clip_image_cancel).setOnClickListener(this);
        findViewById(R.id.clip_image_confirm).setOnClickListener(this);

        mInputImagePath = getIntent().getStringExtra("input");
        mOutputPath = getIntent().getStringExtra("output");
        // Posted, so the image is decoded once the view has its size and clip border.
        mClipImageView.post(new ClipImageLoader(this));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.clip_image_confirm) {
            LoadingDialogs.show(this, R.string.operation_ing, false);
            subscription = Observable.just(mInputImagePath)
                    .map(new ClipImageSaveFunc(this))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ClipImageConfirmAction(this), new ClipImageErrorAction(this));
        } else {
            finish();
        }
    }

    Bitmap createClippedBitmap() {
        return mClipImageView.clip();
    }

    static int readPictureDegree(String path) {
        return ExifUtil.getRotationDegree(path);
    }

    /**
     * The largest power of two that still leaves src at least target wide.
     */
    static int calculateSampleSize(int src, int target) {
        int sampleSize = 1;
        while (target > 0 && src / (sampleSize * 2) >= target) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    @Override
    protected void onDestroy() {
        if (subscription != null) {
            subscription.unsubscribe();
        }
        new ClipImageClearAction(this).run();
        super.onDestroy();
    }
}
