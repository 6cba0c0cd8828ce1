package com.raldelin.peipei.ui.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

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

    static final String NEW_PHONE = "13800000009";

    /** The view with that id, or the first EditText inside it. */
    private static EditText input(View page, int id) {
        return first(page.findViewById(id));
    }

    private static EditText first(View view) {
        EditText found = view instanceof EditText ? (EditText) view : null;
        for (int i = 0; found == null && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found = first(((ViewGroup) view).getChildAt(i));
        }
        return found;
    }

    private static View page(MobileModifyActivity modify, Class<?> type) {
        for (Fragment f : modify.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        return null;
    }

    private static void clickIn(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asks for a code for the page's number, and types in what the server sent (or the given one). */
    private static void code(View page, String phone, String code) {
        clickIn(page, R.id.ui_validate_code_input_button);
        assertEquals("验证码已发送", toast());
        input(page, R.id.ui_validate_code_input_edit).setText(code != null ? code : server.captchaFor(phone));
        clickIn(page, R.id.mobile_modify_btn);
    }

    @Test
    public void oldNumberIsCheckedThenTheNewOneIsBound() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_mobile_item);
        MobileModifyActivity modify = next(main, MobileModifyActivity.class);
        View check = page(modify, MobileModifyCheckFragment.class);
        EditText phone = input(check, R.id.mobile_modify_cellphone_tv);
        assertEquals(BUYER, phone.getText().toString());
        assertFalse(phone.isEnabled());

        code(check, BUYER, "000000");
        assertEquals("验证码错误", toast());
        code(check, BUYER, null);
        assertEquals("验证成功", toast());

        waitUntil(() -> ((ViewPager) modify.findViewById(R.id.mobile_modify_view_pager)).getCurrentItem() == 1);
        View change = page(modify, MobileModifyChangeFragment.class);
        input(change, R.id.mobile_modify_cellphone_tv).setText(NEW_PHONE);
        code(change, NEW_PHONE, null);
        assertEquals("手机号已绑定", toast());
        LogonActivity logon = next(modify, LogonActivity.class);
        assertEquals(NEW_PHONE, logon.getIntent().getStringExtra("cellphone"));
        JsonObject me = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        assertEquals(NEW_PHONE, me.get("CellPhoneUserName").getAsString());
    }
}
