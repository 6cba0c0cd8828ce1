/*
 * Fills a list of image paths from a MediaStore CursorLoader and shows it in a three-column grid
 * whose cells are built in code. The images list backs the adapter. selected holds the checked
 * paths and changes only in onItemClick, which then redraws the grid. When the camera cell is
 * shown, each grid position is one past its index in images. A capture writes to cameraFile, which
 * is then either reported through the callback or deleted.
 */
package com.raldelin.peipei.image.choose;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;

import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.util.FileUtils;
import com.raldelin.peipei.widget.base.BaseGridView;
import com.raldelin.peipei.widget.ui.UISquareImageView;

import java.io.File;
import java.util.ArrayList;

/**
 * The device's pictures, newest first, in a grid; with show_camera the first cell takes a photo.
 * In mode 0 (select_count_mode) a tap picks one picture; in mode 1 taps check and uncheck up to
 * max_select_count pictures, starting from default_result. Choices go to the host activity's
 * SelectorCallback.
 */
public class MultiImageSelectorFragment extends Fragment implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener {

    /**
     * The host activity implements this, and onAttach casts to it. onImageSelected serves single
     * mode, the checked and unchecked calls serve multi mode.
     */
    public interface SelectorCallback {
        void onImageSelected(String path);

        void onImageChecked(String path);

        void onImageUnchecked(String path);

        void onCameraImageTaken(File imageFile);
    }

    private static final int REQUEST_CAMERA = 100;

    private SelectorCallback callback;
    private int maxCount;
    private boolean multiMode;
    private boolean showCamera;
    private final ArrayList<String> images = new ArrayList<>();
    private final ArrayList<String> selected = new ArrayList<>();
    private ImageGridAdapter adapter;
    /**
     * The file the camera writes to: it is set just before the capture starts and read in
     * onActivityResult.
     */
    private File cameraFile;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the host does not implement SelectorCallback, so the
        // fragment fails on attach instead of on the first tap.
        callback = (SelectorCallback) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The arguments Bundle must be set before the fragment is shown, since a null Bundle
        // throws here. Missing keys fall back to 9 pictures, multi mode and a camera cell.
        Bundle args = getArguments();
        maxCount = args.getInt("max_select_count", 9);
        // Any value other than 1 gives single mode, so 0 and every other number act the same.
        multiMode = args.getInt("select_count_mode", 1) == 1;
        showCamera = args.getBoolean("show_camera", true);
        ArrayList<String> defaults = args.getStringArrayList("default_result");
        // Clearing first keeps the defaults from piling up when onCreateView runs again on the
        // same instance.
        selected.clear();
        if (defaults != null) {
            selected.addAll(defaults);
        }

        // Converts 2 dp to pixels. At density 3.0 the gap is 6 px; the cast truncates, so density
        // 0.75 gives 1 px.
        int spacing = (int) (2 * getResources().getDisplayMetrics().density);
        GridView grid = new BaseGridView(getActivity());
        grid.setNumColumns(3);
        grid.setHorizontalSpacing(spacing);
        grid.setVerticalSpacing(spacing);
        adapter = new ImageGridAdapter();
        grid.setAdapter(adapter);
        grid.setOnItemClickListener(this);
        return grid;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Asks only for the path column, skips rows of size zero and orders by date added, newest
        // first, so column 0 below is DATA.
        return new CursorLoader(getActivity(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.SIZE + ">0", null,
                MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        images.clear();
        if (cursor != null) {
            // Rewinds before looping, because a cursor handed over again may already sit past its
            // last row.
            cursor.moveToPosition(-1);
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                // Drops rows whose path is null or whose file is no longer on disk.
                if (path != null && new File(path).exists()) {
                    images.add(path);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        images.clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With the camera cell shown, position 0 is the camera and image i sits at i+1, so
        // position 3 maps to images.get(2).
        if (showCamera && position == 0) {
            openCamera();
            return;
        }
        String path = images.get(showCamera ? position - 1 : position);
        if (!multiMode) {
            callback.onImageSelected(path);
        } else if (selected.contains(path)) {
            selected.remove(path);
            callback.onImageUnchecked(path);
        } else if (selected.size() < maxCount) {
            selected.add(path);
            callback.onImageChecked(path);
        }
        adapter.notifyDataSetChanged();
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture starts only when some app can handle the intent; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            cameraFile = FileUtils.createImageFile(getActivity());
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful capture reaches the callback; any other result code deletes
        // cameraFile.
        if (requestCode == REQUEST_CAMERA && cameraFile != null) {
            if (resultCode == Activity.RESULT_OK) {
                callback.onCameraImageTaken(cameraFile);
            } else {
                cameraFile.delete();
            }
        }
    }

    /**
     * Cells are built in code: the camera cell, then one square picture per image, with a check
     * mark in mode 1.
     */
    private class ImageGridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            // One extra cell for the camera: 5 images give 6 cells with it and 5 without.
            return images.size() + (showCamera ? 1 : 0);
        }

        @Override
        public Object getItem(int position) {
            return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // There are two view types, camera (0) and picture (1), so a recycled view only
            // reaches cells of its own type and the FrameLayout cast below holds.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    UISquareImageView camera = new UISquareImageView(getActivity());
                    camera.setScaleType(ImageView.ScaleType.CENTER);
                    camera.setBackgroundColor(Color.DKGRAY);
                    camera.setImageResource(android.R.drawable.ic_menu_camera);
                    convertView = camera;
                }
                return convertView;
            }
            // The children are looked up by index: 0 is the square image and 1 is the check box,
            // in the order they are added below.
            FrameLayout cell = (FrameLayout) convertView;
            if (cell == null) {
                cell = new FrameLayout(getActivity());
                UISquareImageView image = new UISquareImageView(getActivity());
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                cell.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT));
                CheckBox check = new CheckBox(getActivity());
                // Neither clickable nor focusable, so taps go to the grid's item click and the
                // box's state comes only from selected.
                check.setClickable(false);
                check.setFocusable(false);
                cell.addView(check, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            }
            String path = (String) getItem(position);
            ImageLoader.loadFromFragment(MultiImageSelectorFragment.this, (ImageView) cell.getChildAt(0), path);
            CheckBox check = (CheckBox) cell.getChildAt(1);
            // Hidden in single mode. In multi mode the check state is set from selected on each
            // bind, so it stays right when cells are recycled.
            check.setVisibility(multiMode ? View.VISIBLE : View.GONE);
            check.setChecked(selected.contains(path));
            return cell;
        }
    }
}
