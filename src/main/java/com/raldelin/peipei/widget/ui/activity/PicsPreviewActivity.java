/*
 * Shows a swipeable full-screen preview of images given as a list of path strings, with a
 * "position of total" title and an optional per-image memo line at the bottom. The list, the
 * optional memos and the start index come from intent extras, or from the saved-state bundle when
 * the activity is recreated. The index field tracks the visible page: onPageSelected updates it,
 * saveCurrentPic reads it, and onSaveInstanceState saves the pager's current item. initLogic needs
 * picsList, set by initData, and the views found by initViews. The save button downloads the
 * current image on a background scheduler, and toggleBars slides the header and bottom bars out or
 * back in.
 */
package com.raldelin.peipei.widget.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.raldelin.peipei.R;
import com.raldelin.peipei.util.Md5Utils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.lazyViewPager.LazyFragmentPagerAdapter;
import com.raldelin.peipei.widget.lazyViewPager.LazyViewPager;
import com.raldelin.peipei.widget.lazyViewPager.ZoomOutPageTransformer;
import com.raldelin.peipei.widget.ui.fragments.PicsPreviewFragment;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;

public class PicsPreviewActivity extends AbstractBaseActivity implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Image paths, one per page; memos is matched to them by position, and index is the page the
     * user is on.
     */
    private ArrayList<String> picsList = null;
    private ArrayList<String> memos = null;
    private int index = 0;

    private LazyViewPager viewPager;
    private PicsPagerAdapter pagerAdapter;
    private TextView titleText;
    private ImageView backButton;
    LinearLayout bottomLayout;
    LinearLayout headerBarLayout;

    /**
     * Starts true, so the first toggleBars call hides the bars.
     */
    private boolean barVisible = true;

    /**
     * Puts the list and start index under the extra keys initData reads; with no memos extra, the
     * bottom text stays hidden on every page.
     */
    public static void startPreview(AbstractBaseActivity context, int index, ArrayList<String> list) {
        Intent intent = new Intent(context, PicsPreviewActivity.class);
        intent.putStringArrayListExtra("picsList", list);
        intent.putExtra("index", index);
        startActivity(context, intent);
    }


    /**
     * Memos are matched to pictures by position; if this list is shorter than the picture list,
     * pages past its end show no memo.
     */
    public static void startPreview(AbstractBaseActivity context, int index, ArrayList<String> list, ArrayList<String> memos) {
        Intent intent = new Intent(context, PicsPreviewActivity.class);
        intent.putStringArrayListExtra("picsList", list);
        intent.putStringArrayListExtra("memos", memos);
        intent.putExtra("index", index);
        startActivity(context, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.pics_preview;
    }

    /**
     * A fresh start reads the intent extras, with index defaulting to 0; a recreated activity
     * reads the bundle keys written by onSaveInstanceState, where the list is stored under "pics"
     * rather than "picsList".
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            picsList = intent.getStringArrayListExtra("picsList");
            memos = intent.getStringArrayListExtra("memos");
            index = intent.getIntExtra("index", 0);
        } else {
            picsList = savedInstanceState.getStringArrayList("pics");
            memos = savedInstanceState.getStringArrayList("memos");
            index = savedInstanceState.getInt("index");
        }
    }

    private BaseTextView bottomText;

    @Override
    public void initViews() {
        viewPager = (LazyViewPager) findViewById(R.id.pics_preview_viewPager);
        titleText = (TextView) findViewById(R.id.pics_preview_bar_title_text);
        backButton = (ImageView) findViewById(R.id.pics_preview_back_btn_iv);
        headerBarLayout = (LinearLayout) findViewById(R.id.pics_preview_header_bar_layout);
        bottomLayout = (LinearLayout) findViewById(R.id.pics_preview_bottom_layout);
        saveButton = (BaseTextView) findViewById(R.id.pics_review_save_btn);
        bottomText = (BaseTextView) findViewById(R.id.pics_preview_bottom_tv);
    }

    @Override
    public void initListeners() {
        backButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);
        viewPager.setOnPageChangeListener(this);
    }

    /**
     * The title is 1-based: with index 2 and five pictures, the format string receives 3 and 5.
     * The title and memo for the starting page are set here, using the same memo rules
     * onPageSelected applies on later page changes.
     */
    @Override
    public void initLogic() {
        pagerAdapter = new PicsPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        viewPager.setCurrentItem(index);
        titleText.setText(getString(R.string.pics_preview_title, (index + 1), picsList.size()));
        if (null != memos) {
            int memoSize = memos.size();
            if (index >= memoSize) {
                bottomText.setVisibility(View.GONE);
            } else {
                String text = memos.get(index);
                if (StringUtils.isNotEmpty(text)) {
                    bottomText.setText(text);
                    bottomText.setVisibility(View.VISIBLE);
                } else {
                    bottomText.setVisibility(View.GONE);
                }
            }
        } else {
            bottomText.setVisibility(View.GONE);
        }
    }

    private BaseTextView saveButton;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pics_preview_back_btn_iv:
                finish();
                break;
            case R.id.pics_review_save_btn:
                saveCurrentPic();
                break;

            default:
                break;
        }

    }

    /**
     * Saves the picture on the page the user is viewing, since onPageSelected keeps index in step
     * with the pager; an empty path returns without doing anything.
     */
    private void saveCurrentPic() {
        String imagePath = picsList.get(index);
        if (StringUtils.isEmpty(imagePath)) {
            return;
        }

        Observable observable = Observable.just(imagePath);

        // subscribeOn runs the download map off the main thread, and the file-name map also runs
        // on the io scheduler; the result and error actions each receive this activity, and the
        // subscription is handed to the base activity's addSubscription.
        addSubscription(observable
                .subscribeOn(Schedulers.io())
                .map(new PicsPreviewDownloadFunc(this)).observeOn(Schedulers.io())
                .map(new PicsPreviewFileNameFunc(this))
                .subscribe(new PicsPreviewSaveResultAction(this), new PicsPreviewSaveErrorAction(this)));
    }

    /**
     * Inner class, so it reads the activity's picsList directly; pages are built lazily through
     * createItem.
     */
    class PicsPagerAdapter extends LazyFragmentPagerAdapter {

        @Override
        protected Object createItem(ViewGroup view, int position) {
            return getFragment(view, position);
        }

        public PicsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Reuses a fragment already registered in the fragment manager under the pager-style tag
         * for this position, and otherwise builds a new one with createFragment.
         */
        protected Fragment getFragment(ViewGroup container, int position) {
            // tag in the form FragmentPagerAdapter gives its pages
            String name = "android:switcher:2131558453:" + position;
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(name);
            if (fragment == null) {
                fragment = createFragment(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // A missing list gives an empty pager rather than an exception.
            return picsList == null ? 0 : picsList.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(getPicTag(position));
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().remove(fragment).commit();
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putStringArrayList("pics", picsList);
        outState.putStringArrayList("memos", memos);
        outState.putInt("index", viewPager.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        picsList = savedInstanceState.getStringArrayList("pics");
        memos = savedInstanceState.getStringArrayList("memos");
        index = savedInstanceState.getInt("index");
    }

    /**
     * The tag is the MD5 of the path, so picsList must be non-null and index must be within range.
     */
    private String getPicTag(int index) {
        return Md5Utils.md5(picsList.get(index));
    }

    /**
     * A null list yields a fragment with a null path, and an index past the end is clamped to the
     * last picture; for example, size 3 and index 5 load picture 2.
     */
    protected Fragment createFragment(int index) {
        if (null == picsList) {
            return PicsPreviewFragment.newInstance((String) null);
        }
        int i = index >= picsList.size() ? picsList.size() - 1 : index;
        return PicsPreviewFragment.newInstance(picsList.get(i));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onPageScrollStateChanged(int arg0) {

    }

    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Stores the position first, so a later save or state save refers to this page. The memo is
     * hidden when there is no memo list, when the position is past its end, or when the text is
     * empty.
     */
    public void onPageSelected(int position) {
        index = position;
        titleText.setText(getString(R.string.pics_preview_title, (index + 1), picsList.size()));
        if (null != memos) {
            if (position >= memos.size()) {
                bottomText.setVisibility(View.GONE);
            } else {
                String text = memos.get(position);
                if (StringUtils.isNotEmpty(text)) {
                    bottomText.setText(text);
                    bottomText.setVisibility(View.VISIBLE);
                } else {
                    bottomText.setVisibility(View.GONE);
                }
            }
        } else {
            bottomText.setVisibility(View.GONE);
        }
    }

    /**
     * Loads four fresh animations on each call, which slide the header and bottom bars together in
     * one direction. barVisible flips as soon as the animations start, so a second call during an
     * animation runs the opposite direction. The listener objects receive this activity.
     */
    public void toggleBars() {
        Animation hideAnim = AnimationUtils.loadAnimation(this, R.anim.bar_hide);
        Animation showAnim = AnimationUtils.loadAnimation(this, R.anim.bar_show);
        Animation showAnim2 = AnimationUtils.loadAnimation(this, R.anim.bar_show_bottom);
        Animation hideAnim2 = AnimationUtils.loadAnimation(this, R.anim.bar_hide_bottom);

        if (barVisible) {
            headerBarLayout.startAnimation(hideAnim);
            bottomLayout.startAnimation(hideAnim2);
            barVisible = false;

            hideAnim.setAnimationListener(new HeaderBarHideListener(this));
            hideAnim2.setAnimationListener(new BottomBarHideListener(this));
        } else {
            headerBarLayout.startAnimation(showAnim);
            bottomLayout.startAnimation(showAnim2);
            barVisible = true;

            showAnim.setAnimationListener(new HeaderBarShowListener(this));
            showAnim2.setAnimationListener(new BottomBarShowListener(this));

        }
    }
}
