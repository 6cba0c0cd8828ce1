/*
 * Checks the me tab's albums end to end against the test server, comparing what the screens show
 * with the server's JSON data. albums() logs on, opens the album list and waits until its row
 * count matches the server's count of albums with userId "1001", so both tests start from a fully
 * loaded list. One test adds a group through the name dialog and deletes it through the long-press
 * menu. The other adds a photo to group 6002, uploads one more, previews it and deletes one. Row,
 * tap, title-bar and image-picking helpers are shared from DemandTest.
 */
package com.raldelin.peipei.ui.album;

import static com.raldelin.peipei.ui.demand.DemandTest.pickImage;
import static com.raldelin.peipei.ui.demand.DemandTest.rowText;
import static com.raldelin.peipei.ui.demand.DemandTest.rows;
import static com.raldelin.peipei.ui.demand.DemandTest.tapRow;
import static com.raldelin.peipei.ui.demand.DemandTest.titleRight;
import static org.junit.Assert.assertEquals;

import android.view.ContextMenu;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 23: the me tab's albums: groups added and deleted, photos uploaded, previewed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest extends AppTest {

    /**
     * Counts the rows of a server table whose key field equals value, compared as strings; for
     * example, two albums with userId "1001" give 2. Every row must carry key, or getAsString is
     * called on null.
     */
    static int mine(String table, String key, String value) {
        int n = 0;
        for (int i = 0; i < server.data().getAsJsonArray(table).size(); i++) {
            n += value.equals(server.data().getAsJsonArray(table).get(i).getAsJsonObject().get(key).getAsString()) ? 1 : 0;
        }
        return n;
    }

    static AlbumListActivity albums() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_album_item);
        AlbumListActivity list = next(main, AlbumListActivity.class);
        // Waiting until the counts match, and not just until the list is non-empty, means the
        // caller never sees a list that is still loading.
        waitUntil(() -> rows(list.mListLv) == mine("albums", "userId", "1001"));
        return list;
    }

    /** The photo grid's own adapter, without the wrapper the grid puts around it. */
    static Adapter cells(AdapterView<?> grid) {
        // The cast only holds while the grid wraps its adapter; the wrapped adapter's count leaves
        // out the cells the wrapper adds.
        return ((WrapperListAdapter) grid.getAdapter()).getWrappedAdapter();
    }

    static int photos(AlbumDetailActivity detail) {
        // Counting through cells() keeps any wrapper cells out of the photo count.
        return cells((AdapterView<?>) detail.findViewById(R.id.ui_refresh_grid_view)).getCount();
    }

    static void tapPhoto(AlbumDetailActivity detail, int position) {
        ((AdapterView<?>) detail.findViewById(R.id.ui_refresh_grid_view)).performItemClick(null, position, 0);
        step(0);
    }

    @Test
    public void albumsAreAddedAndDeleted() {
        AlbumListActivity list = albums();
        int before = rows(list.mListLv);
        titleRight(list, R.id.album_list_title_bar);
        // Confirming with the name still empty must be refused with the not-null toast, and the
        // dialog stays open for the next step.
        clickInDialog(list.getString(R.string.confirm));
        assertEquals(list.getString(R.string.album_list_add_name_not_null), toast());
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_edit_text_dialog_et)).setText("新品");
        clickInDialog(list.getString(R.string.confirm));
        assertEquals("相册已创建", toast());
        // The dialog must also be closed, so the later clickInDialog does not hit the stale add
        // dialog.
        waitUntil(() -> rows(list.mListLv) == before + 1 && !ShadowDialog.getLatestDialog().isShowing());
        // The new album is expected as the last row, at index before.
        assertEquals("新品", rowText(list.mListLv, before, R.id.album_list_item_title_tv));

        // the long-press menu's delete item on the new album
        list.onContextItemSelected(new RoboMenuItem(R.id.menu_album_list_delete) {
            @Override
            public ContextMenu.ContextMenuInfo getMenuInfo() {
                return new AdapterView.AdapterContextMenuInfo(null, before, 0);
            }
        });
        clickInDialog(list.getString(R.string.confirm));
        assertEquals("相册已删除", toast());
        waitUntil(() -> rows(list.mListLv) == before);
        // The server's count must also return to its old value, so the delete reached the server.
        assertEquals(before, mine("albums", "userId", "1001"));
    }

    @Test
    public void photosAreUploadedPreviewedAndDeleted() throws Exception {
        JsonObject p = new JsonObject();
        // The extra photo 6102 in group 6002 is seeded before the screens open, so the group holds
        // at least one photo before the upload.
        for (String[] kv : new String[][] {{"ID", "6102"}, {"groupId", "6002"}, {"userId", "1001"},
                {"ImageUrl", "http://images.shop.example/img/ph6102.png"}, {"ThumbImageUrl", "http://images.shop.example/img/ph6102.png"},
                {"Contents", "门头"}}) {
            p.addProperty(kv[0], kv[1]);
        }
        server.data().getAsJsonArray("photos").add(p);
        AlbumListActivity list = albums();
        // Row 0 must be group 6002, because the following waits compare the grid with that group's
        // server count.
        tapRow(list.mListLv, 0);
        AlbumDetailActivity detail = next(list, AlbumDetailActivity.class);
        int before = mine("photos", "groupId", "6002");
        waitUntil(() -> photos(detail) == before);

        click(detail, R.id.album_detail_bottom_btn);
        AlbumAddActivity add = next(detail, AlbumAddActivity.class);
        titleRight(add, R.id.album_add_title_bar);
        // Submitting before any image is picked must give the not-null toast.
        assertEquals(add.getString(R.string.album_add_img_not_null), toast());
        pickImage(add, R.id.album_add_img_grid_view, 903);
        titleRight(add, R.id.album_add_title_bar);
        waitUntil(add::isFinishing);
        assertEquals("上传成功", toast());
        // The server count is checked once the add screen finishes, before waiting for the grid to
        // catch up.
        assertEquals(before + 1, mine("photos", "groupId", "6002"));
        waitUntil(() -> photos(detail) == before + 1);

        tapPhoto(detail, 1);
        // Tapping the second photo must open the preview at index 1.
        assertEquals(1, next(detail, PicsPreviewActivity.class).getIntent().getIntExtra("index", -1));

        titleRight(detail, R.id.album_detail_title_bar);
        click(detail, R.id.album_detail_bottom_btn);
        clickInDialog(detail.getString(R.string.confirm));
        // Deleting with no photo chosen is refused with the not-null toast.
        assertEquals(detail.getString(R.string.album_detail_delete_img_not_null), toast());
        tapPhoto(detail, 0);
        // the chosen photo's cell, reused for the next photo as a scrolling grid reuses it, leaves the choice alone
        AdapterView<?> grid = (AdapterView<?>) detail.findViewById(R.id.ui_refresh_grid_view);
        // Cell 0's view is passed as the convertView for cell 1, which is how the existing
        // comment's reuse is reproduced.
        cells(grid).getView(1, cells(grid).getView(0, null, grid), grid);
        // The id of photo 0 is kept before the delete, so the server can be checked for it
        // afterwards.
        String chosen = detail.albums.get(0).ID;
        click(detail, R.id.album_detail_bottom_btn);
        clickInDialog(detail.getString(R.string.confirm));
        assertEquals("照片已删除", toast());
        waitUntil(() -> photos(detail) == before);
        assertEquals(before, mine("photos", "groupId", "6002"));
        assertEquals(0, mine("photos", "ID", chosen));
    }
}
