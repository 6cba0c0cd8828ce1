/*
 * Shows an optional label, a grid of chosen image paths and a count-against-limit text, all kept
 * in step with one list. The list selectedImages goes to ImageAdapter at construction, and each
 * change to it is followed by refresh(), which updates the count text and redraws the grid. Paths
 * come from callers through updateImages and addImages, and from RxBus events delivered while the
 * view is attached to a window.
 */
package com.raldelin.peipei.widget.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.ViewFinder;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.adapter.ImageAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UIImageChooseGridView extends FrameLayout {

    private BaseTextView labelView;
    /**
     * -1 means no limit was set; only a positive value read from XML is passed on to limitView.
     */
    int maxNum = -1;
    private Boolean canDel = true;
    private UINoScrollGridView gridView;
    private UILimitTextView limitView;
    private ImageAdapter adapter;
    Boolean multiChoice = false;
    /**
     * The grid and the count are both drawn from this list, and getImages returns it.
     */
    ArrayList<String> selectedImages = new ArrayList<>();

    public UIImageChooseGridView(Context context) {
        super(context);
        initView(context, null);
    }

    public UIImageChooseGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public UIImageChooseGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with this as root places the layout's views directly inside this FrameLayout.
        View view = inflater.inflate(R.layout.ui_image_choose_grid_view, this);
        labelView = (BaseTextView) ViewFinder.findView(view, R.id.ui_image_choose_grid_view_label_tv);
        gridView = (UINoScrollGridView) ViewFinder.findView(view, R.id.ui_image_choose_grid_view_image_grid);
        limitView = (UILimitTextView) ViewFinder.findView(view, R.id.ui_image_choose_grid_view_limit_tv);

        if (attrs != null) {
            // The styleable is read by raw index: 0 label text, 1 label colour, 2 label size, 3
            // max count, 4 delete allowed, 5 multi choice.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.UIImageChooseGridView);
            maxNum = a.getInteger(3, -1);
            canDel = a.getBoolean(4, true);
            multiChoice = a.getBoolean(5, false);

            // For example, maxNum 9 makes limitView show 0 against 9 at once; with -1 or 0 the
            // limit view keeps its own default.
            if (maxNum > 0) {
                if (maxNum > -1) {
                    limitView.setMaxNum(maxNum);
                    limitView.updateCountText(selectedImages.size());
                }
            }

            String value = a.getString(0);
            if (StringUtils.isNotEmpty(value)) {
                // API 23 and up resolve the colour against the current theme; older levels use the
                // overload without a theme.
                int defaultTextColor = Build.VERSION.SDK_INT >= 23 ?
                        getContext().getResources().getColor(R.color.multi_edit_text_label_text, getContext().getTheme())
                        : getContext().getResources().getColor(R.color.multi_edit_text_label_text);
                int color = a.getColor(1, defaultTextColor);

                float dpSize = new Float(getResources().getDimension(R.dimen.multi_edit_text_label_text));
                // getDimension returns pixels, so the size is applied with COMPLEX_UNIT_PX below
                // rather than being scaled a second time.
                float textSize = a.getDimension(2, dpSize);

                labelView.setTextColor(color);
                labelView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
                labelView.setText(value);
            } else {
                // A missing or empty label hides the view; with no attributes at all, the label
                // stays as inflated.
                labelView.setVisibility(View.GONE);
            }

            a.recycle();
        }

        // Built after the attributes are read, so the adapter gets the XML limit and delete flag;
        // without attrs it gets -1 and true.
        adapter = new ImageAdapter(getContext(), selectedImages, maxNum, canDel);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new ImageChooseItemClickListener(this));

    }

    // Registered on each attach; the matching unregister is in onDetachedFromWindow.
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RxBus.get().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        RxBus.get().unregister(this);
    }

    /**
     * Runs on the main thread, so the adapter can be notified directly. ArrayList.remove drops
     * only the first equal path; an unknown path leaves the list unchanged but still refreshes.
     */
    @Subscribe(tags = {@Tag(
            "TAG_IMAGE_CHOOSE_DELETE"
    )}, thread = EventThread.MAIN_THREAD)
    public void deleteImg(String path) {
        selectedImages.remove(path);
        refresh();
    }

    /**
     * Replaces the whole selection with a comma-separated list, so "a.jpg,b.jpg" becomes two
     * entries. Null or empty input, or input that StringUtils.contains matches against "success",
     * leaves the selection empty.
     */
    @Subscribe(tags = {@Tag("TAG_IMAGE_PREVIEW_DELETE")}, thread = EventThread.MAIN_THREAD)
    public void resaveImg(String paths) {
        selectedImages.clear();
        if (StringUtils.isNotEmpty(paths)) {
            if (!StringUtils.contains("success", paths)) {
                selectedImages.addAll(Arrays.asList(paths.split(",")));
            }
        }
        refresh();
    }

    /**
     * Returns the field itself, the same list object that was given to the adapter.
     */
    public ArrayList<String> getImages() {
        return selectedImages;
    }

    /**
     * Passes isClear as true, so the given paths replace the current selection rather than adding
     * to it.
     */
    public void addImages(List<String> imagePaths) {
        updateImages(imagePaths, true);
    }

    /**
     * Duplicates are skipped, both against the list and within the input. When imagePaths is null
     * no refresh happens, even if the list was just cleared.
     */
    public void updateImages(List<String> imagePaths, boolean isClear) {
        if (isClear) {
            selectedImages.clear();
        }
        if (imagePaths != null) {
            for (String path : imagePaths) {
                if (!selectedImages.contains(path)) {
                    selectedImages.add(path);
                }
            }
            refresh();
        }
    }

    /**
     * Only the field changes; the adapter and limitView keep the values they were given in
     * initView.
     */
    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    /**
     * Depends on initView having run, because it uses the adapter created there.
     */
    public void setCanDel(Boolean canDel) {
        this.canDel = canDel;
        adapter.setShowDelete(canDel);
        adapter.notifyDataSetChanged();
    }

    /**
     * Call this after any direct change to selectedImages; it updates the count text and then
     * redraws the grid.
     */
    public void refresh() {
        this.limitView.updateCountText(selectedImages.size());
        adapter.notifyDataSetChanged();
    }

}
