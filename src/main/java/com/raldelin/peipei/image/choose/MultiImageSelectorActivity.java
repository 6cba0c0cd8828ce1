/*
 * Hosts MultiImageSelectorFragment in R.id.image_grid and collects the paths it reports into
 * selectedPaths. The paths are returned as the select_result extra with RESULT_OK. initLogic
 * builds the fragment from the caller's extras; after recreation, initData restores it from saved
 * state and initLogic only shows it again. In mode 1 the title bar's right text shows the count
 * against the maximum and, when tapped, finishes with the list. In mode 0 that button is hidden,
 * and onImageSelected or a camera shot finishes at once. Leaving through the left image or back
 * returns RESULT_CANCELED.
 */
package com.raldelin.peipei.image.choose;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.io.File;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends AbstractBaseActivity implements MultiImageSelectorFragment.SelectorCallback {
    /**
     * This is the right text view of titleBar, set in initViews. initLogic and every selection
     * callback use it, so initViews must run first.
     */
    protected TextView rightButton;
    protected int maxSelectCount;
    @Bind(R.id.ui_image_choose_main_title_bar)
    UITitleBar titleBar;
    /**
     * Holds the paths chosen so far; in mode 1, initLogic may replace it with the caller's
     * default_list.
     */
    protected ArrayList<String> selectedPaths = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initViews() {
        rightButton = titleBar.getRightText();
        // At this point selectedPaths is still the empty field list, so the button starts
        // disabled. Both branches set the same text; only the enabled state differs.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            rightButton.setText("完成");
            rightButton.setEnabled(true);
        } else {
            rightButton.setText("完成");
            rightButton.setEnabled(false);
        }
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The fragment is stored under its tag, which is the class name given when it was added;
        // initData reads that name back from the tag key.
        outState.putString("tag", MultiImageSelectorFragment.class.getName());//save current fragment
        getSupportFragmentManager().putFragment(outState, currentFragment.getTag(), currentFragment);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        //show the last fragment
        if (savedInstanceState != null) {
            String tag = savedInstanceState.getString("tag");
            // currentFragment stays null when no tag was saved, so initLogic adds a fresh
            // fragment.
            if (StringUtils.isNotEmpty(tag))
                currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, tag);
        }
    }

    @Override
    public void initLogic() {
        // 获取图片列表最大选择数量设置
        Intent intent = getIntent();
        // When an extra is missing, the defaults are at most 9 images, mode 1 and the camera
        // shown.
        maxSelectCount = intent.getIntExtra("max_select_count", 9);
        int mode = intent.getIntExtra("select_count_mode", 1);
        boolean isShow = intent.getBooleanExtra("show_camera", true);

        //优先调用和判断 先多后单
        if (mode == 1 && intent.hasExtra("default_list")) {
            selectedPaths = intent.getStringArrayListExtra("default_list");
            if (selectedPaths != null && selectedPaths.size() > 0) {
                rightButton.setText(getResources().getString(R.string.ui_image_choose_right_text,
                        selectedPaths.size(), maxSelectCount));
                rightButton.setEnabled(true);
            }
        }

        // Mode 0 has no confirm button, so the result comes from onImageSelected or the camera.
        if (mode == 0) {
            rightButton.setVisibility(View.GONE);
        }
        // 首次加载所有图片
        Bundle bundle = new Bundle();
        bundle.putInt("max_select_count", maxSelectCount);
        bundle.putInt("select_count_mode", mode);
        bundle.putBoolean("show_camera", isShow);
        // The preselected list goes to the fragment under default_result, a different key from the
        // default_list extra read above.
        bundle.putStringArrayList("default_result", selectedPaths);

        // After recreation, initData has already restored the fragment, so it is only shown rather
        // than added a second time.
        if (currentFragment == null) {
            currentFragment = Fragment.instantiate(this, MultiImageSelectorFragment.class.getName(), bundle);
            getSupportFragmentManager().beginTransaction().add(R.id.image_grid, currentFragment, MultiImageSelectorFragment.class.getName()).commit();
        } else {
            getSupportFragmentManager().beginTransaction().show(currentFragment).commit();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ui_image_choose_main;
    }

    /**
     * 单选图片
     */
    @Override
    public void onImageSelected(String path) {
        Intent intent = new Intent();
        // The path is appended to any preselected ones, and the activity closes at once with the
        // whole list.
        selectedPaths.add(path);
        intent.putStringArrayListExtra("select_result", selectedPaths);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 图片选中
     */
    @Override
    public void onImageChecked(String path) {
        // 有图片之后，改变按钮状态
        if (!selectedPaths.contains(path)) {
            // Duplicates are skipped, so checking the same path twice keeps a single entry.
            selectedPaths.add(path);
        }
        if (selectedPaths.size() > 0) {
            // The text shows the count against the maximum; for example, the third check with the
            // default limit passes 3 and 9.
            rightButton.setText(getResources().getString(R.string.ui_image_choose_right_text,
                    selectedPaths.size(), maxSelectCount));
            if (!rightButton.isEnabled()) {
                rightButton.setEnabled(true);
            }
        }
    }

    /**
     * 图片取消选中
     */
    @Override
    public void onImageUnchecked(String path) {
        // The text is refreshed whether or not the path was in the list.
        rightButton.setEnabled(true);
        if (selectedPaths.contains(path)) {
            selectedPaths.remove(path);
            rightButton.setText(getResources().getString(R.string.ui_image_choose_right_text,
                    selectedPaths.size(), maxSelectCount));
        } else {
            rightButton.setText(getResources().getString(R.string.ui_image_choose_right_text,
                    selectedPaths.size(), maxSelectCount));
        }

        // With nothing left, the counter shows 0 and the button is disabled again, undoing the
        // enable above.
        if (selectedPaths.size() == 0) {// 没有选中
            rightButton.setText(getResources().getString(R.string.ui_image_choose_right_text,
                    0, maxSelectCount));
            rightButton.setEnabled(false);
        }
    }

    @Override
    public void onCameraImageTaken(File imageFile) {
        // A null file is ignored, and the screen stays open.
        if (imageFile != null) {
            Intent intent = new Intent();
            selectedPaths.add(imageFile.getAbsolutePath());
            intent.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    public void back(View v) {
        this.setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onLeftImageClick() {
        this.setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onRightClick() {
        // A tap with nothing selected does nothing.
        if (selectedPaths != null && selectedPaths.size() > 0) {
            Intent data = new Intent();
            data.putStringArrayListExtra("select_result", selectedPaths);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
