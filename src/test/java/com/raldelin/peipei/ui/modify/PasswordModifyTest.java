/*
 * Changes the password from the me tab and logs on with the new one. change() fills the old, new
 * and confirm fields and submits from the title bar. The attempts go in order: a mismatched
 * confirmation, a wrong old password answered by the server, then a valid change that clears the
 * session and returns to log-on.
 */
package com.raldelin.peipei.ui.modify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.util.UserSession;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 12: changing the password, from the me tab; a wrong old password gets the server's answer. */
@RunWith(RobolectricTestRunner.class)
public class PasswordModifyTest extends AppTest {

    private static void change(PasswordModifyActivity modify, String old, String password, String confirm) {
        type(modify, R.id.password_modify_old_password_tv, old);
        type(modify, R.id.password_modify_new_password_tv, password);
        type(modify, R.id.password_modify_confirm_password_tv, confirm);
        click(modify, R.id.ui_title_bar_right_text);
    }

    @Test
    public void wrongOldPasswordIsRefusedAndANewOneLogsOn() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_changepsw_item);
        PasswordModifyActivity modify = next(main, PasswordModifyActivity.class);

        // A mismatched confirmation is refused with the app's own string, even with the right old
        // password.
        change(modify, PASSWORD, "abc1234", "abc1235");
        assertEquals(modify.getString(R.string.password_modify_password_not_equal), toast());
        change(modify, "654321", "abc1234", "abc1234");
        // The wrong old password gets the server's text, not a resource string.
        assertEquals("原密码错误", toast());
        change(modify, PASSWORD, "abc1234", "abc1234");
        assertEquals("密码修改成功", toast());
        LogonActivity logon = next(modify, LogonActivity.class);
        // A successful change removes the stored user, and log-on is opened with the same phone as
        // its "cellphone" extra.
        assertNull(UserSession.getObject("user"));
        assertEquals(BUYER, logon.getIntent().getStringExtra("cellphone"));

        type(logon, R.id.logon_name_et, BUYER);
        type(logon, R.id.logon_password_et, "abc1234");
        click(logon, R.id.logon_btn);
        next(logon, MainActivity.class);
    }
}
