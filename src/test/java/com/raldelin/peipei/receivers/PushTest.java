/*
 * Checks that opening a push notification starts the screen its ContentType value names, with the
 * extras that screen needs. Each check broadcasts a notification-opened intent whose JSON extra
 * carries a ContentType and a KeyId, then takes the activity the app's receiver starts. The
 * product case also builds that activity and waits for its title to load. The table case runs nine
 * content types in turn through the same helper.
 */
package com.raldelin.peipei.receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.SplashActivity;
import com.raldelin.peipei.ui.demand.DemandDetailActivity;
import com.raldelin.peipei.ui.order.OrderDetailActivity;
import com.raldelin.peipei.ui.shop.ProductDetailActivity;
import com.raldelin.peipei.ui.shop.ProductTypeListActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Job 27: an opened push notification opens the screen its ContentType names. */
@RunWith(RobolectricTestRunner.class)
public class PushTest extends AppTest {

    /**
     * Sends one opened-notification broadcast and returns the activity intent it starts, failing
     * if that intent lacks FLAG_ACTIVITY_NEW_TASK.
     */
    private static Intent open(String contentType, String keyId) {
        Application app = RuntimeEnvironment.getApplication();
        // The intent is aimed at the app's own package and category, and the JSON payload goes
        // into JPush's extra field.
        Intent push = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED).setPackage(app.getPackageName())
                .addCategory(app.getPackageName())
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"ContentType\":\"" + contentType + "\",\"KeyId\":\"" + keyId + "\"}");
        app.sendBroadcast(push);
        // A one-slot array lets the lambda below store the intent, since a lambda cannot assign a
        // local variable.
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context such as a receiver.
        assertTrue((started[0].getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        return started[0];
    }

    @Test
    public void openedProductNotificationShowsTheProduct() {
        logOn();
        Intent intent = open("6", "2001");
        assertEquals(ProductDetailActivity.class.getName(), intent.getComponent().getClassName());
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView title = (TextView) product.findViewById(R.id.ui_title_bar_middle_text);
        // The title arrives asynchronously once the product with id 2001 has loaded.
        waitUntil(() -> "壳牌喜力机油 5W-40 4L".equals(title.getText().toString()));
    }

    @Test
    public void eachContentTypeOpensItsScreen() {
        // Each row holds the ContentType, the expected activity, an extra's key and that extra's
        // expected value; types 4 and 5 are told apart only by orderBelongType, types 8 and 9 only
        // by index, and type 3 must carry no _id.
        Object[][] cases = {
                {"1", DemandDetailActivity.class, "_id", "k"},
                {"2", WebViewActivity.class, "URL", "k"},
                {"4", OrderDetailActivity.class, "orderBelongType", "buy"},
                {"5", OrderDetailActivity.class, "orderBelongType", "sale"},
                {"6", ProductDetailActivity.class, "_id", "k"},
                {"7", ShopDetailActivityV2.class, "_id", "k"},
                {"8", ProductTypeListActivity.class, "index", 1},
                {"9", ProductTypeListActivity.class, "index", 0},
                {"3", SplashActivity.class, "_id", null},
        };
        for (Object[] c : cases) {
            Intent intent = open((String) c[0], "k");
            assertEquals((String) c[0], ((Class<?>) c[1]).getName(), intent.getComponent().getClassName());
            // A started intent with no extras counts as a null value, which is what the type 3 row
            // expects.
            assertEquals((String) c[0], c[3], intent.getExtras() == null ? null : intent.getExtras().get((String) c[2]));
        }
    }
}
