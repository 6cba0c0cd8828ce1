/*
 * Resets the password from the log-on screen in two steps, a captcha check and then a new password
 * entered twice, and then logs on again. Each step first sends a wrong value and checks the
 * refusal toast. It ends by showing that the old password is refused and the new one opens the
 * main screen.
 */
package com.raldelin.peipei.ui.logon;

import static org.junit.Assert.assertEquals;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 4: find password in two steps from the log-on screen, then log on with the new one. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends AppTest {

    static final String PHONE = "13800000004";

    @Test
    public void resetPasswordThenLogOnWithIt() {
        LogonActivity logon = Robolectric.buildActivity(LogonActivity.class).setup().get();
        // The phone typed on the log-on screen is the account whose password is reset.
        type(logon, R.id.logon_name_et, PHONE);
        click(logon, R.id.logon_forget_password_tv);
        FindPassswordActivity find = next(logon, FindPassswordActivity.class);
        waitUntil(() -> find.findViewById(R.id.ui_validate_code_input_button) != null);
        click(find, R.id.ui_validate_code_input_button);
        assertEquals(find.getString(R.string.register_step_send_code_success), toast());
        String code = server.captchaFor(PHONE);
        // Builds a wrong code by changing only the first digit, for example "123456" to "223456"
        // and "523456" to "123456", so the code always differs from the real one.
        type(find, R.id.forget_password_first_step_code_tv, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        click(find, R.id.forget_password_first_step_next_btn);
        assertEquals("验证码错误", toast());

        type(find, R.id.forget_password_first_step_code_tv, code);
        click(find, R.id.forget_password_first_step_next_btn);
        // The second step is shown only after the right code is accepted.
        waitUntil(() -> find.findViewById(R.id.forget_password_second_step_ok_btn) != null);
        type(find, R.id.forget_password_second_step_password_tv, "newpass1");
        type(find, R.id.forget_password_second_step_confirm_tv, "newpass2");
        click(find, R.id.forget_password_second_step_ok_btn);
        // Passwords that differ are refused before the reset is sent.
        assertEquals(find.getString(R.string.forget_password_password_not_identical), toast());
        type(find, R.id.forget_password_second_step_confirm_tv, "newpass1");
        click(find, R.id.forget_password_second_step_ok_btn);
        assertEquals(find.getString(R.string.forget_password_reset_success), toast());

        // A successful reset returns to a new log-on screen.
        LogonActivity again = next(find, LogonActivity.class);
        type(again, R.id.logon_password_et, PASSWORD);
        click(again, R.id.logon_btn);
        // The old password is refused, so the reset reached the server.
        assertEquals("用户名或密码错误", toast());
        type(again, R.id.logon_password_et, "newpass1");
        click(again, R.id.logon_btn);
        next(again, MainActivity.class);
    }
}
