/*
 * Hosts a ShoppingCarFragment for one shop. start puts the shop id under "_id". initLogic reads
 * that id back; when it is empty it shows an error dialog and stops, and otherwise it adds the
 * fragment for that id into the shop_own_car_content container. The page listens for
 * TAG_ORDER_SUBMIT on the main thread and closes itself once an order is submitted.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Intent;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.fragments.ShoppingCarFragment;
import com.raldelin.peipei.util.StringUtils;

public class ShopOwnCarActivity extends AbstractBaseActivity {

    @Bind(R.id.shop_own_car_content)
    FrameLayout contentLayout;

    private String shopId = null;

    public static void start(AbstractBaseActivity activity, String shopId) {
        Intent intent = new Intent(activity, ShopOwnCarActivity.class);
        intent.putExtra("_id", shopId);
        startActivity(activity, intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shop_own_car;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initLogic() {
        shopId = getIntent().getStringExtra("_id");
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.shop_own_car_load_error));
            return;
        }

        ShoppingCarFragment fragment = ShoppingCarFragment.newInstance(shopId);

        // commitAllowingStateLoss lets the add proceed even after the activity's state has been
        // saved, at the risk that this transaction is not restored.
        getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.shop_own_car_content, fragment, ShoppingCarFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Subscribe(
            tags = {@Tag("TAG_ORDER_SUBMIT")},
            thread = EventThread.MAIN_THREAD
    )
    public void onOrderSubmit(String id) {
        finishWithAnimation();
    }

}
