/*
 * Shows a list of image paths or URLs as swipeable, zoomable full-screen pages and lets the user
 * leave or ask to delete one. start packs the first position and the list into intent extras.
 * initLogic reads them back, builds one PhotoView per entry through addPage, hands the views to
 * PreviewAdapter and opens the chosen page. Leaving by the back icon or the Back key goes through
 * sendDeleteResult, which posts the current list on RxBus before finishing. The delete action only
 * opens a confirmation dialog whose listener receives this activity.
 */
package com.raldelin.peipei.image.choose;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UIViewPagerFixed;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

public class ImagePreviewActivity extends AbstractBaseActivity implements View.OnClickListener{
    /**
     * The extras written here are the ones initLogic reads: position is the page to open first and
     * images holds the entries to show.
     */
    public static void start(AbstractBaseActivity activiy, int position, ArrayList<String> images) {
        Intent intent = new Intent(BaseApplication.getContext(), ImagePreviewActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putStringArrayListExtra(EXTRA_IMGS, images);
        startActivity(activiy, intent);
    }

    @Bind(R.id.image_preview_back_iv)
    ImageView backIv;
    @Bind(R.id.image_preview_num_tv)
    TextView numTv;
    @Bind(R.id.image_preview_delete_tv)
    BaseTextView deleteTv;

    @Bind(R.id.image_preview_viewpager)
    UIViewPagerFixed mViewpager;
    /**
     * Filled lazily by addPage in the same order as imageUrls, so page index i shows
     * imageUrls.get(i).
     */
    ArrayList<View> pageViews = null;
    PreviewAdapter adapter;
    private ViewPager.OnPageChangeListener pageChangeListener = new PageChangeListener(this);
    private static final String EXTRA_POSITION = "position";
    private static final String EXTRA_IMGS = "urls";
    int position;
    ArrayList<String> imageUrls;

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        mViewpager.setOnPageChangeListener(pageChangeListener);
        backIv.setOnClickListener(this);
        deleteTv.setOnClickListener(this);
    }

    @Override
    public void initLogic() {

        Intent intent = getIntent();
        position = intent.getIntExtra(EXTRA_POSITION, 0);
        // A negative extra is clamped to the first page, and a missing extra also defaults to 0.
        position = Math.max(position, 0);
        imageUrls = intent.getStringArrayListExtra(EXTRA_IMGS);

        // One page view is built per entry before the adapter exists, so the adapter's count
        // covers all pages.
        for (int i = 0; i < imageUrls.size(); i++) {
            addPage(imageUrls.get(i));
        }
        adapter = new PreviewAdapter(pageViews);
        mViewpager.setAdapter(adapter);
        // This is set after the adapter so the pager can jump straight to the requested page.
        mViewpager.setCurrentItem(position);
        // Delete is offered only when the starting entry passes FileUtils.isValidPath; any other
        // entry gets no delete action when the screen opens.
        if(FileUtils.isValidPath(imageUrls.get(position))){
            deleteTv.setVisibility(View.VISIBLE);
        }else deleteTv.setVisibility(View.GONE);
        // The counter is one-based: position 2 in a list of 5 passes 3 and 5 to the format string.
        numTv.setText(getString(R.string.image_preview_delete_title_img_num, position + 1, imageUrls != null ? imageUrls.size() : 0));

    }

    @Override
    public int getLayoutId() {
        return R.layout.image_preview;
    }

    private void confirmDelete(){
        // The listener gets this activity so it can act on it once the user confirms.
        showConfirmDialog(getString(R.string.image_preview_delete_img_confirm_content), new ConfirmDeleteListener(this));
    }

    private void addPage(String url){
        if (pageViews == null) pageViews = new ArrayList<View>();
        PhotoView imageView = new PhotoView(this);
        // Pages fill the pager, have a black background, and show the whole picture centred
        // without cropping.
        imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        imageView.setBackgroundColor(Color.BLACK);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Entries that pass isValidPath load through the plain-Activity call, which uses no
        // placeholder. The rest use the FragmentActivity call, which uses the default placeholder.
        // Both pass false, so no centre crop is requested.
        if(FileUtils.isValidPath(url)) {
            ImageLoader.loadFromPlainActivityOptional(this, imageView, url, false);
        }else
            ImageLoader.loadFromActivityOptional(this, imageView, url, false);
        pageViews.add(imageView);
    }
    @Override
    public void onClick(View v) {

        switch (v.getId()){
            // The back icon reports the list the same way the Back key does, so subscribers get it
            // however the screen closes.
            case R.id.image_preview_back_iv:
                sendDeleteResult();
                break;

            case R.id.image_preview_delete_tv:    // 确认删除
                confirmDelete();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        if(keyCode == KeyEvent.KEYCODE_BACK){
            sendDeleteResult();
            // Returning false without calling super skips the default Back handling, so closing is
            // left to sendDeleteResult.
            result = false;
        }else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }

    void sendDeleteResult(){
        // Subscribers of this tag receive the remaining entries as one string, joined by
        // StringUtils with a comma separator. For example, a.jpg then b.jpg gives a.jpg,b.jpg.
        RxBus.get().post("TAG_IMAGE_PREVIEW_DELETE", StringUtils.join(imageUrls, ","));
        finishWithAnimation();
    }

    /**
     * Pages over a fixed list of views. count starts at the list size, and setCount can change it
     * without touching the list.
     */
    class PreviewAdapter extends android.support.v4.view.PagerAdapter {
        private ArrayList<View> views;
        private int count = 0;

        public PreviewAdapter(ArrayList<View> views) {
            count = views == null ? 0 : views.size();
            this.views = views;
        }
        public void setCount(int count) {
            this.count = count;
        }
        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes the ViewPager drop and re-create every page whenever
            // notifyDataSetChanged runs, so a changed count is picked up.
            return PagerAdapter.POSITION_NONE;
        }

        /**
         * Positions map to list indexes modulo count; for example, count 3 and position 4 remove
         * view 1.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(views.get(arg1 % count));
        }

        @Override
        public void finishUpdate(View arg0) {
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            // The view is added at index 0. Any exception from addView, such as when the view
            // already has a parent, is ignored, and the same view is still returned.
            try {
                ((ViewPager) arg0).addView(views.get(arg1 % count), 0);
            } catch (Exception e) {
            }
            // The view itself is the page key, which is why isViewFromObject compares by identity.
            return views.get(arg1 % count);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

    }
}
