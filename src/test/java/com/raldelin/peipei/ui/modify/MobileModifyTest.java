/*
 * Changes the bound mobile from the me tab in two pager pages: the current number is verified with
 * a captcha, then a new number is bound with its own captcha. Each page is found by its fragment
 * class and driven through submit(). Binding ends on the log-on screen, and the server's first
 * user record must carry the new number.
 */
package com.raldelin.peipei.ui.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.modify.fragments.MobileModifyChangeFragment;
import com.raldelin.peipei.ui.modify.fragments.MobileModifyCheckFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: changing the bound mobile, from the me tab: check the old number, then bind the new. */
@RunWith(RobolectricTestRunner.class)
public class MobileModifyTest extends AppTest {

    private static final String NEW_PHONE = "13800000009";

    /** Asks for a code for the page's number, and submits what the server sent (or the given one). */
    private static void submit(View page, String phone, String code) {
        click(page, R.id.ui_validate_code_input_button);
        assertEquals("验证码已发送", toast());
        type(page, R.id.ui_validate_code_input_edit, code != null ? code : server.captchaFor(phone));
        click(page, R.id.mobile_modify_btn);
    }

    @Test
    public void oldNumberIsCheckedThenTheNewOneIsBound() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_mobile_item);
        MobileModifyActivity modify = next(main, MobileModifyActivity.class);
        View check = page(modify, MobileModifyCheckFragment.class);
        View phone = withText(check, BUYER);
        // The current number is shown but cannot be edited.
        assertFalse(phone.isEnabled());

        // A wrong code is tried first and must be refused.
        submit(check, BUYER, "000000");
        assertEquals("验证码错误", toast());
        submit(check, BUYER, null);
        assertEquals("验证成功", toast());

        // The title changes to the second step's text once the old number is verified, so the
        // change page is looked up only after that.
        waitUntil(() -> ((TextView) modify.findViewById(R.id.ui_title_bar_middle_text)).getText().toString()
                .equals(modify.getString(R.string.mobile_modify_second_title)));
        View change = page(modify, MobileModifyChangeFragment.class);
        type(change, R.id.mobile_modify_cellphone_tv, NEW_PHONE);
        submit(change, NEW_PHONE, null);
        assertEquals("手机号已绑定", toast());
        LogonActivity logon = next(modify, LogonActivity.class);
        // The log-on screen receives the new number in its "cellphone" extra.
        assertEquals(NEW_PHONE, logon.getIntent().getStringExtra("cellphone"));
        // The first server user is taken to be the logged-on account.
        JsonObject me = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(NEW_PHONE, me.get("CellPhoneUserName").getAsString());
    }
}
