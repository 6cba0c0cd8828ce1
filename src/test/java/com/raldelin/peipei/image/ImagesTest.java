/*
 * Drives picture choosing, preview and crop from the component test screen. Pictures is a
 * ContentProvider registered under the media authority, and it answers the selector's query with
 * two JPEG files that are written to the cache folder before each test. Each test clicks a button,
 * takes the intent the screen started, builds the next activity from it by hand and, where there
 * is a result, feeds it back with receiveResult. The tests then check the server's upload, the
 * crop's output file and failure toast, the preview's page titles and saved file, and the
 * compressor's smaller copy.
 */
package com.raldelin.peipei.image;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.image.choose.ImagePreviewActivity;
import com.raldelin.peipei.image.choose.MultiImageSelectorActivity;
import com.raldelin.peipei.ui.TestActivity;
import com.raldelin.peipei.widget.ui.UIImageChooseGridView;
import com.raldelin.peipei.widget.ui.activity.ClipImageActivity;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 25: choosing pictures, previewing them and cropping one, from the component test screen. */
@RunWith(RobolectricTestRunner.class)
public class ImagesTest extends AppTest {

    /** The device's pictures, as MediaStore answers the selector's query. */
    public static class Pictures extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates and the test share one list;
         * devicePictures refills it before each test, and its order is the order of the query's
         * rows.
         */
        static final List<String> paths = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the DATA column, a file path, is returned, and projection, selection and order
            // are ignored: every query gets every path.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * The selector only reads, so insert gives no URI and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Writes a 400 by 300 JPEG at quality 90 under the given name and returns its absolute path.
     */
    static String picture(String name, int bytes) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            // The zeros follow the compressed image, so the file grows by exactly that many bytes
            // while the picture stays the same.
            out.write(new byte[bytes]);
        }
        return file.getAbsolutePath();
    }

    @Before
    public void devicePictures() throws IOException {
        Pictures.paths.clear();
        Pictures.paths.add(picture("a.jpg", 10));
        Pictures.paths.add(picture("b.jpg", 10));
        // MediaStore's image URIs use the media authority, so registering Pictures there routes
        // the selector's query to it.
        Robolectric.setupContentProvider(Pictures.class, "media");
    }

    /** Opens the selector the button starts, waits for the device's pictures and taps the cells. */
    static MultiImageSelectorActivity select(TestActivity test, int button, int request, int... cells) {
        // click() settles the screen first; the started selector is only recorded by the shadow,
        // not run.
        click(test, button);
        ShadowActivity.IntentForResult started = shadowOf(test).getNextStartedActivityForResult();
        // The request code tells which flow started the selector: 902 from the choose button, 903
        // from the crop button.
        assertEquals(request, started.requestCode);
        MultiImageSelectorActivity selector = Robolectric.buildActivity(MultiImageSelectorActivity.class, started.intent).setup().get();
        // image_grid is a container whose first child is the GridView.
        GridView grid = (GridView) ((android.view.ViewGroup) selector.findViewById(R.id.image_grid)).getChildAt(0);
        // Position 0 is the camera cell, so cell 1 is a.jpg and cell 2 is b.jpg.
        waitUntil(() -> grid.getAdapter().getCount() == 3); // the camera cell and two pictures
        for (int cell : cells) {
            // No view is passed; position and id are both the cell number.
            grid.performItemClick(null, cell, cell);
        }
        return selector;
    }

    static Intent result(Activity activity) {
        // A result other than RESULT_OK fails here, before the intent is read.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return shadowOf(activity).getResultIntent();
    }

    @Test
    public void chosenPicturesReturnToTheScreenWhichUploadsThem() throws IOException {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        // Cells 1 and 2 choose both pictures, a.jpg first.
        MultiImageSelectorActivity selector = select(test, R.id.image_choose_btn, 902, 1, 2);
        TextView done = selector.getWindow().getDecorView().findViewById(R.id.ui_title_bar_right_text);
        done.performClick();
        Intent data = result(selector);
        // The paths come back in the order they were tapped, which matches the provider's order.
        assertEquals(Pictures.paths, data.getStringArrayListExtra("select_result"));

        // The test screen gets the result as if the selector had finished, which fills its grid
        // and starts the upload.
        shadowOf(test).receiveResult(selector.getIntent(), Activity.RESULT_OK, data);
        UIImageChooseGridView chosen = (UIImageChooseGridView) test.findViewById(R.id.image_choose_grid_view);
        assertEquals(Pictures.paths, chosen.getImages());
        waitUntil(() -> server.uploads().size() == 1);
        // The uploaded bytes must equal a.jpg's file exactly.
        assertArrayEquals(Files.readAllBytes(new File(Pictures.paths.get(0)).toPath()), server.uploads().values().iterator().next());

        // choosing again starts from the chosen pictures, which can be confirmed as they are
        MultiImageSelectorActivity again = select(test, R.id.image_choose_btn, 902);
        TextView doneAgain = again.getWindow().getDecorView().findViewById(R.id.ui_title_bar_right_text);
        assertTrue(doneAgain.isEnabled());
        doneAgain.performClick();
        assertEquals(Pictures.paths, result(again).getStringArrayListExtra("select_result"));

        // the first chosen picture opens in the preview, which deletes it and hands back the rest
        ((GridView) chosen.findViewById(R.id.ui_image_choose_grid_view_image_grid)).performItemClick(null, 0, 0);
        ImagePreviewActivity preview = next(test, ImagePreviewActivity.class);
        // The preview opens on the tapped picture, the first of two.
        assertEquals("1/2", ((TextView) preview.findViewById(R.id.image_preview_num_tv)).getText().toString());
    }

    @Test
    public void pickedPictureIsCroppedAndSaved() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        MultiImageSelectorActivity selector = select(test, R.id.open_clip_image_activity, 903, 2);
        shadowOf(test).receiveResult(selector.getIntent(), Activity.RESULT_OK, result(selector));
        ShadowActivity.IntentForResult crop = shadowOf(test).getNextStartedActivityForResult();
        assertEquals(2028, crop.requestCode);
        assertEquals(Pictures.paths.get(1), crop.intent.getStringExtra("input"));
        ClipImageActivity clip = Robolectric.buildActivity(ClipImageActivity.class, crop.intent).setup().get();
        click(clip, R.id.clip_image_confirm);
        // Saving the crop takes background work, so the test waits for the screen to finish before
        // reading its result.
        waitUntil(clip::isFinishing);
        File output = new File(result(clip).getStringExtra("output"));
        assertTrue(output.length() > 0);

        // a crop that can't be saved (its folder is gone): the screen says so and stays open
        ClipImageActivity bad = Robolectric.buildActivity(ClipImageActivity.class,
                new Intent(crop.intent).putExtra("output", output.getParent() + "/gone/crop.jpg")).setup().get();
        click(bad, R.id.clip_image_confirm);
        assertEquals(bad.getString(R.string.clip_image_activity_failure), toast());
        // Letting 200 ms pass gives any delayed finish time to run; the screen must still be open.
        step(200);
        assertFalse(bad.isFinishing());
    }

    @Test
    public void picturesPreviewPagesThroughThePictures() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(test, R.id.open_pics_preview_activity_btn);
        PicsPreviewActivity preview = next(test, PicsPreviewActivity.class);
        TextView title = (TextView) preview.findViewById(R.id.pics_preview_bar_title_text);
        // The preview opens on the second of the five pictures the test screen passes.
        assertEquals("2/5", title.getText().toString());
        ((android.support.v4.view.ViewPager) preview.findViewById(R.id.pics_preview_viewPager)).setCurrentItem(2);
        assertEquals("3/5", title.getText().toString());
        // The tag follows FragmentPagerAdapter's naming, ending in position 2, the page just
        // selected.
        View page = preview.getSupportFragmentManager().findFragmentByTag("android:switcher:2131558453:2").getView();
        // The page's image view turns visible once its picture has loaded; saving before that
        // would have nothing to save.
        waitUntil(() -> page.findViewById(R.id.pics_preview_item_iv).getVisibility() == View.VISIBLE);
        click(preview, R.id.pics_review_save_btn);
        String saved = toast();
        // The toast's text carries the saved path: from its first slash onward it must name a
        // non-empty file under peipei/save, and the toast itself is the failure message.
        assertTrue(saved, saved.contains("/peipei/save/") && new File(saved.substring(saved.indexOf('/'))).length() > 0);
    }

    @Test
    public void compressorReturnsTheSmallerCopy() throws IOException {
        // 300 × 1024 = 307200 zero bytes after the picture make a large file, so the compressor
        // must return a different path to a smaller, non-empty copy.
        String big = picture("big.jpg", 300 * 1024);
        String compressed = ImageCompressor.compressImage(new File(big));
        assertNotEquals(big, compressed);
        assertTrue(new File(compressed).length() > 0);
        assertTrue(new File(compressed).length() < new File(big).length());
    }
}
