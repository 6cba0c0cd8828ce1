/*
 * Registers a new shop from the start screen in two steps and checks what the server stored. The
 * first step takes a phone and captcha; a wrong code is tried first. The second step takes the
 * shop details, area and password. After registering, the log-on screen must be prefilled with the
 * phone and accept the new password. A second test shows that an already registered phone is sent
 * to log on instead.
 */
package com.raldelin.peipei.ui.logon;

import static org.junit.Assert.assertEquals;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.LogonActivity;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 3: register in two steps from the start screen, then log on. */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest extends AppTest {

    /**
     * The phone must not be registered yet on the test server.
     */
    static final String PHONE = "13800000009";

    @Test
    public void registerWithCaptchaAndAreaThenLogOn() {
        RegisterActivity register = openRegister();
        type(register, R.id.register_step_first_cellphone_tv, PHONE);
        click(register, R.id.ui_validate_code_input_button);
        assertEquals(register.getString(R.string.register_step_send_code_success), toast());
        String code = server.captchaFor(PHONE);
        // Same wrong-code trick as in FindPasswordTest: only the first digit is changed, so the
        // code always differs from the real one.
        type(register, R.id.register_step_first_code_tv, (code.charAt(0) == '1' ? "2" : "1") + code.substring(1));
        // The checkbox is ticked before the first submit, so the refusal comes from the code and
        // not from the box.
        click(register, R.id.register_step_first_cb);
        click(register, R.id.register_step_first_next_btn);
        assertEquals("验证码错误", toast());

        type(register, R.id.register_step_first_code_tv, code);
        click(register, R.id.register_step_first_next_btn);
        waitUntil(() -> register.findViewById(R.id.register_step_second_shop_name_tv) != null);
        type(register, R.id.register_step_second_shop_name_tv, "新店");
        type(register, R.id.register_step_second_real_name_tv, "李四");
        pickArea(register, R.id.register_step_second_area_tv);
        type(register, R.id.register_step_second_address_tv, "建设路2号");
        type(register, R.id.register_step_second_password_tv, "abc123");
        click(register, R.id.ui_title_bar_right_text);

        LogonActivity logon = next(register, LogonActivity.class);
        JsonObject user = null;
        // The whole user list is scanned and the last match is kept; with no match, user stays
        // null and the next line throws.
        for (JsonElement u : server.data().getAsJsonArray("users")) {
            if (PHONE.equals(u.getAsJsonObject().get("CellPhone").getAsString())) {
                user = u.getAsJsonObject();
            }
        }
        // The picked area is stored as its three ids joined by commas, and its names run together
        // without separators.
        assertEquals("410000,410300,410302", user.get("PCityId").getAsString());
        assertEquals("河南省洛阳市老城区", user.get("PCityName").getAsString());
        // The log-on screen arrives with the new phone already filled in.
        assertEquals(PHONE, ((TextView) logon.findViewById(R.id.logon_name_et)).getText().toString());
        type(logon, R.id.logon_password_et, "abc123");
        click(logon, R.id.logon_btn);
        next(logon, MainActivity.class);
    }

    @Test
    public void registeredPhoneIsSentToLogOn() {
        RegisterActivity register = openRegister();
        type(register, R.id.register_step_first_cellphone_tv, BUYER);
        click(register, R.id.ui_validate_code_input_button);
        // Asking for a code for a registered phone raises an alert instead of sending a code.
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LogonActivity logon = next(register, LogonActivity.class);
        // Confirming the alert opens log-on with that phone prefilled.
        assertEquals(BUYER, ((TextView) logon.findViewById(R.id.logon_name_et)).getText().toString());
    }

    private static RegisterActivity openRegister() {
        // Registration is always reached from the splash screen's register button, as a new user
        // would.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        click(splash, R.id.splash_register_btn);
        return next(splash, RegisterActivity.class);
    }
}
