/*
 * Drives the search screen opened from the home title bar. It picks a hot keyword, searches typed
 * text with a type chosen from the spinner, then reopens search to find the saved history newest
 * first and clear it. Each search is checked through the ProductTypeListActivity intent it starts,
 * with its index and keyWord extras; RecyclerView rows are read after forcing a layout.
 */
package com.raldelin.peipei.ui.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.shop.ProductTypeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 7: search from the home tab: hot keywords, product and shop search, the local history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTest {

    private static SearchActivity open(MainActivity main) {
        click(main, R.id.main_top_title_bar_search_layout);
        return next(main, SearchActivity.class);
    }

    /** The recycler's row at that position, laid out. */
    private static RecyclerView.ViewHolder row(SearchActivity search, int position) {
        // The recycler is measured and laid out at 480x1600 first, because
        // findViewHolderForAdapterPosition returns holders only for laid-out rows.
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_recycler_view);
        list.measure(480, 1600);
        list.layout(0, 0, 480, 1600);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Reads the history keyword text of the row at that position.
     */
    private static String text(SearchActivity search, int position) {
        return ((TextView) row(search, position).itemView.findViewById(R.id.search_iem_history_tv)).getText().toString();
    }

    private static void expectList(SearchActivity search, int index, String keyWord) {
        // Takes the next started intent and checks its target and extras; the -1 default makes a
        // missing index extra fail.
        Intent started = shadowOf(search).getNextStartedActivity();
        assertEquals(ProductTypeListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(index, started.getIntExtra("index", -1));
        assertEquals(keyWord, started.getStringExtra("keyWord"));
    }

    @Test
    public void searchesSaveHistoryThatListsNewestFirstAndClears() {
        MainActivity main = logOn();
        SearchActivity search = open(main);
        // Row 0 is the header, whose grid holds the hot keywords; it must hold 4 before one is
        // tapped.
        waitUntil(() -> ((GridView) row(search, 0).itemView.findViewById(R.id.search_item_header_gv)).getCount() == 4);
        // History is read and written in the background over one database connection that each
        // read or write closes when done: like a user, tap once the screen has settled.
        settle();
        ((GridView) row(search, 0).itemView.findViewById(R.id.search_item_header_gv)).performItemClick(null, 1, 1);
        // Tapping hot keyword 1 searches 轮胎 with index 0.
        expectList(search, 0, "轮胎");

        // An empty field is refused with the not-null message.
        click(search, R.id.search_title_bar_right_text);
        assertEquals(search.getString(R.string.search_key_wrod_not_allow_null), toast());
        ((com.raldelin.peipei.widget.ui.UISpinner) search.findViewById(R.id.search_title_bar_spinner)).showPopup();
        ((ListView) shadowOf(search.getApplication()).getLatestPopupWindow().getContentView()).performItemClick(null, 1, 1);
        // Spinner item 1 was picked just above, so typing 机油 and submitting searches with index 1.
        type(search, R.id.search_title_bar_et, "机油");
        click(search, R.id.search_title_bar_right_text);
        expectList(search, 1, "机油");

        SearchActivity again = open(main);
        // Four items: the header, two history rows with the newest, 机油, at 1 and 轮胎 at 2, and the
        // clear-all row at 3.
        waitUntil(() -> ((RecyclerView) again.findViewById(R.id.search_recycler_view)).getAdapter().getItemCount() == 4);
        assertEquals("机油", text(again, 1));
        assertEquals("轮胎", text(again, 2));
        assertEquals(again.getString(R.string.search_key_wrod_clear_all), text(again, 3));
        // The search from a history row uses index 0 here, not the 1 that 机油 was first searched
        // with.
        row(again, 1).itemView.performClick();
        expectList(again, 0, "机油");

        settle(); // that search saves its keyword
        // Clearing leaves just the header, one item.
        row(again, 3).itemView.performClick();
        assertEquals(again.getString(R.string.operation_success), toast());
        assertEquals(1, ((RecyclerView) again.findViewById(R.id.search_recycler_view)).getAdapter().getItemCount());
    }
}
