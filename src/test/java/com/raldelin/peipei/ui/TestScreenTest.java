/*
 * Checks the component test screen: each button opens the screen, dialog or sheet it names, the
 * grid password keyboard types digits, and the share sheet reports a failed SMS share. The helpers
 * nextForResult and tipToast are package-level, so other tests in the package can reuse them.
 */
package com.raldelin.peipei.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.image.choose.MultiImageSelectorActivity;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.widget.TipToast;
import com.raldelin.peipei.widget.WidgetResources;
import com.raldelin.peipei.widget.dialog.CityPickerDialog;
import com.raldelin.peipei.widget.dialog.CommonEditTextDialog;
import com.raldelin.peipei.widget.dialog.CustomAlertDialog;
import com.raldelin.peipei.widget.ui.activity.PicsPreviewActivity;
import com.raldelin.peipei.widget.ui.activity.UIGridPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 30: the component test screen; each of its buttons opens what it names. Also job 26 (share). */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest extends AppTest {

    /**
     * Takes the next activity started for a result, checks its class and request code, and returns
     * its intent so extras can be checked.
     */
    static Intent nextForResult(Activity from, Class<?> expected, int request) {
        ShadowActivity.IntentForResult started = shadowOf(from).getNextStartedActivityForResult();
        assertEquals(expected.getName(), started.intent.getComponent().getClassName());
        assertEquals(request, started.requestCode);
        return started.intent;
    }

    /** Waits for a TipToast (the share result) and returns its text. */
    static String tipToast() {
        // The share result comes later than the click, and other toasts may show first, so it
        // waits for a TipToast.
        waitUntil(() -> ShadowToast.getLatestToast() instanceof TipToast);
        Toast tip = ShadowToast.getLatestToast();
        return ((TextView) tip.getView().findViewById(R.id.toast_tips_msg)).getText().toString();
    }

    @Test
    public void eachButtonOpensWhatItNames() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(test, R.id.image_choose_btn);
        // Both image buttons open the same selector, distinguished by request code, 902 or 903,
        // and by select_count_mode, 1 or 0.
        assertEquals(1, nextForResult(test, MultiImageSelectorActivity.class, 902).getIntExtra("select_count_mode", -1));
        click(test, R.id.open_clip_image_activity);
        assertEquals(0, nextForResult(test, MultiImageSelectorActivity.class, 903).getIntExtra("select_count_mode", -1));
        click(test, R.id.open_grid_password_view_btn);
        next(test, UIGridPasswordActivity.class);
        click(test, R.id.open_pics_preview_activity_btn);
        next(test, PicsPreviewActivity.class);
        click(test, R.id.open_edit_text_dialog_btn);
        // The edit text dialog is registered under CustomAlertDialog's tag, so the check is on the
        // fragment's class.
        assertTrue(test.getSupportFragmentManager().findFragmentByTag(CustomAlertDialog.class.getName()) instanceof CommonEditTextDialog);
        click(test, R.id.open_city_choose_dialog);
        // The city picker is a plain Dialog, not a fragment, so it is found through ShadowDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof CityPickerDialog);
        click(test, R.id.open_bottom_dialog_btn);
        assertTrue(test.bottomSheetLayout.isSheetShowing());
    }

    @Test
    public void gridPasswordKeysTypeTheDigitsAndZero() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(test, R.id.open_grid_password_view_btn);
        UIGridPasswordActivity grid = next(test, UIGridPasswordActivity.class);
        GridView keys = (GridView) grid.findViewById(WidgetResources.IdRes.grid_password_keyboard);
        // Positions 0 to 4 are keys 1 to 5 and position 10 is key 0, so the six clicks type
        // 123450, which the screen toasts before closing.
        for (int position : new int[]{0, 1, 2, 3, 4, 10}) {
            keys.performItemClick(null, position, 0);
        }
        assertEquals("123450", toast());
        assertTrue(grid.isFinishing());
    }

    @Test
    public void shareSheetReportsThatNothingWentOut() {
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        click(test, R.id.open_bottom_dialog_btn);
        ShareView sheet = null;
        // The sheet's content is found among the bottom sheet's children by type; if several
        // match, the last one is used.
        for (int i = 0; i < test.bottomSheetLayout.getChildCount(); i++) {
            View child = test.bottomSheetLayout.getChildAt(i);
            if (child instanceof ShareView) {
                sheet = (ShareView) child;
            }
        }
        GridView items = (GridView) sheet.findViewById(R.id.sheet_grid);
        items.performItemClick(null, items.getAdapter().getCount() - 1, 0); // SMS, the last of menu_share
        // The share ends in a failure tip, and the preparing toast naming SMS must also have shown
        // before it.
        assertEquals(test.getString(R.string.share_failure), tipToast());
        assertTrue(ShadowToast.showedToast(test.getString(R.string.share_prepare, test.getString(R.string.icon_socialize_sms))));
    }
}
