/*
 * Checks the account screen reached from the me tab. Entering the pay password opens the balance
 * and transactions, a withdrawal lowers the server's balance, and a user with no pay password sets
 * one after an SMS check. Pay passwords are typed on the grid keyboard through enter, and results
 * are read from the fake server's users array.
 */
package com.raldelin.peipei.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;
import com.raldelin.peipei.ui.account.fragments.AccountPasswordStepFirstFragment;
import com.raldelin.peipei.ui.account.fragments.AccountPasswordStepSecondFragment;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.activity.UIGridPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 13: the account (balance, transactions), withdrawal, and setting the pay password. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends AppTest {

    /**
     * Opens the account screen through the me tab's account item.
     */
    private static AccountActivity open(MainActivity main) {
        click(main, R.id.main_tab_self_layout);
        click(main, R.id.self_account_tv);
        return next(main, AccountActivity.class);
    }

    /** Types the pay password on the grid keyboard (keys 1-9, then 0 at position 10). */
    private static void enter(UIGridPasswordActivity grid, String password) {
        GridView keys = (GridView) grid.findViewById(R.id.grid_password_keyboard);
        for (char c : password.toCharArray()) {
            // Maps '1' to '9' to positions 0 to 8 and '0' to position 10; for example '6' gives
            // position 5.
            keys.performItemClick(null, c == '0' ? 10 : c - '1', 0);
        }
        step(0);
    }

    /**
     * Returns the user record at that index in the fake server's users array; index 0 is the
     * default buyer and index 3 is 13800000004.
     */
    private static JsonObject user(int index) {
        return server.data().getAsJsonArray("users").get(index).getAsJsonObject();
    }

    @Test
    public void payPasswordOpensBalanceAndTransactionsAndWithdraws() {
        AccountActivity account = open(logOn());
        // A wrong password shows an error and the grid keyboard is opened again, which the next
        // call takes.
        enter(next(account, UIGridPasswordActivity.class), "111111");
        assertEquals("支付密码错误", toast());
        enter(next(account, UIGridPasswordActivity.class), "123456");
        ListView list = ((UIRefreshListView) account.findViewById(R.id.account_list_view)).getListView();
        TextView money = (TextView) account.findViewById(R.id.account_header_money_tv);
        // The balance must read 1000.00 and the list must hold two transactions, not counting its
        // header and footer views.
        waitUntil(() -> money.getText().toString().equals("1000.00") && list.isShown()
                && list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 2);

        click(account, R.id.account_header_withdraw_btn);
        WithdrawApplyActivity withdraw = next(account, WithdrawApplyActivity.class);
        type(withdraw, R.id.withdraw_apply_alipay_account_name_tv, "zhangsan@example.com");
        type(withdraw, R.id.withdraw_apply_alipay_name_tv, "张三");
        // 2000 is more than the 1000.00 balance, so it is refused before any password is asked.
        type(withdraw, R.id.withdraw_apply_amount_tv, "2000");
        click(withdraw, R.id.ui_title_bar_right_text);
        assertEquals("余额不足", toast());
        type(withdraw, R.id.withdraw_apply_amount_tv, "200");
        click(withdraw, R.id.ui_title_bar_right_text);
        // A valid amount asks for the pay password, then for a confirm in a dialog.
        enter(next(withdraw, UIGridPasswordActivity.class), "123456");
        clickInDialog(withdraw.getString(R.string.confirm));
        assertTrue(withdraw.isFinishing());
        // 1000.00 less the 200 withdrawn leaves 800.00 on the server.
        assertEquals("800.00", user(0).get("balance").getAsString());
    }

    @Test
    public void payPasswordIsSetAfterTheSmsCheck() {
        // This user has no pay password, so opening the account shows a notice and asks whether to
        // set one.
        AccountActivity account = open(logOn("13800000004"));
        assertEquals("尚未设置支付密码", toast());
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // A key other than Back must leave the question open and the screen running.
        ShadowDialog.getLatestDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(account.isFinishing()); // only Back leaves the question, and the screen
        clickInDialog(account.getString(R.string.confirm));
        AccountPasswordActivity password = next(account, AccountPasswordActivity.class);
        View first = page(password, AccountPasswordStepFirstFragment.class);
        click(first, R.id.ui_validate_code_input_button);
        assertEquals(password.getString(R.string.register_step_send_code_success), toast());
        // The code typed is the one the fake server issued for this phone number.
        type(first, R.id.ui_validate_code_input_edit, server.captchaFor("13800000004"));
        click(first, R.id.account_password_first_step_next_btn);

        // A valid code moves the pager to its second page.
        waitUntil(() -> ((android.support.v4.view.ViewPager) password.findViewById(R.id.account_password_view_pager)).getCurrentItem() == 1);
        View second = page(password, AccountPasswordStepSecondFragment.class);
        // A five-digit password is refused as invalid.
        type(second, R.id.account_password_second_step_password_tv, "65432");
        click(second, R.id.account_password_second_step_ok_btn);
        assertEquals(password.getString(R.string.account_password_password_is_unvalid), toast());
        type(second, R.id.account_password_second_step_password_tv, "654321");
        type(second, R.id.account_password_second_step_confirm_tv, "654321");
        click(second, R.id.account_password_second_step_ok_btn);
        waitUntil(password::isFinishing);
        // The new pay password is stored on the user's server record.
        assertEquals("654321", user(3).get("payPassword").getAsString());
    }
}
