package com.raldelin.peipei.ui.order;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.raldelin.peipei.AppTest;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 17: the cart's checkout opens the order confirmation, which submits the order. */
@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest extends AppTest {

    @Test
    public void checkoutSubmitsOrderAndOpensCashier() {
        MainActivity main = logOn();
        click(main, R.id.main_tab_shopping_car_layout);
        TextView num = main.findViewById(R.id.shop_car_bottom_num_total_tv);
        waitUntil(() -> main.findViewById(R.id.shop_car_bottom_total_btn) != null && num.getText().length() > 0);
        click(main, R.id.shop_car_bottom_total_btn);
        OrderConfirmActivity confirm = next(main, OrderConfirmActivity.class);
        TextView address = confirm.findViewById(R.id.order_confirm_address_tv);
        waitUntil(() -> address.getText().length() > 0);
        System.out.println("addr " + address.getText());
        click(confirm, R.id.order_confirm_bottom_btn_layout);
        OrderPayChooseActivity pay = next(confirm, OrderPayChooseActivity.class);
        System.out.println("pay " + pay.order.id);
    }
}
