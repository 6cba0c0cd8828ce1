/*
 * Checks the feedback screen reached from the me tab, from the empty-content refusal to a sent
 * entry the fake server records.
 */
package com.raldelin.peipei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 8: feedback, from the me tab. */
@RunWith(RobolectricTestRunner.class)
public class FeedBackTest extends AppTest {

    @Test
    public void feedbackIsSentWithThePrefilledPhone() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_feedback_item);
        FeedBackActivity feedBack = next(main, FeedBackActivity.class);

        // Sending with empty content is refused with a toast and nothing is sent.
        click(feedBack, R.id.ui_title_bar_right_text);
        assertEquals(feedBack.getString(R.string.feed_back_content_not_null), toast());
        type(feedBack, R.id.feed_back_conten_tv, "希望增加发票抬头");
        click(feedBack, R.id.ui_title_bar_right_text);
        assertEquals("感谢您的反馈", toast());
        assertTrue(feedBack.isFinishing());
        // The first entry in the fake server's feedback list is the one just sent.
        JsonObject sent = server.data().getAsJsonArray("feedback").get(0).getAsJsonObject();
        assertEquals("希望增加发票抬头", sent.get("Contents").getAsString());
        // The phone number sent is the logged-on buyer's, although the test never types it.
        assertEquals(BUYER, sent.get("CellPhone").getAsString());
    }
}
