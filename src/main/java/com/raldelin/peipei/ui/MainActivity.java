/*
 * Hosts the main screen: a content frame showing one of four fragments, and a bottom bar of four
 * tabs, each built from an icon, a label and a layout. A click on any part of a tab goes through
 * onClick to a show method. That method marks the tab selected, finds its fragment by class-name
 * tag or creates one, and hands it to switchFragment. The shown fragment's tag is saved and
 * restored across recreation. Bus events drive the cart count badge and the network warning,
 * presenters check the version and call loadData on each resume, and Back must be pressed twice
 * within two seconds to leave.
 */
package com.raldelin.peipei.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.shop.ShopCarNumBean;
import com.raldelin.peipei.beans.update.VersionBean;
import com.raldelin.peipei.event.network.NetworkState;
import com.raldelin.peipei.presenter.startup.StartupPresenter;
import com.raldelin.peipei.i.update.VersionPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.fragments.DemandFragment;
import com.raldelin.peipei.ui.fragments.SelfFragment;
import com.raldelin.peipei.ui.fragments.ShoppingCarFragment;
import com.raldelin.peipei.ui.fragments.TopFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.view.common.CommonView;
import com.raldelin.peipei.view.update.VersionView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.dialog.CommonAlertDialog;
import com.raldelin.peipei.widget.dialog.CommonNotCloseAlertDialog;

public class MainActivity extends AbstractBaseActivity implements View.OnClickListener, CommonView, VersionView {

    /**
     * Starts this activity from another one, passing the new intent and true on to
     * startActivityMaybeFinish in the base class.
     */
    public static void launch(AbstractBaseActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        startActivityMaybeFinish(activity, intent, true);
    }

    /**
     * MainActivity$$ViewBinder fills the fields below, so they must stay non-private for it to
     * write them.
     */
    @Bind(R.id.realtabcontent)
    FrameLayout realtabcontent;
    @Bind(R.id.main_tab_menu_search_iv)
    ImageView mainTabMenuSearchIv;
    @Bind(R.id.main_tab_menu_search_tv)
    TextView mainTabMenuSearchTv;
    @Bind(R.id.main_tab_search_layout)
    LinearLayout mainTabSearchLayout;
    @Bind(R.id.main_tab_menu_demand_iv)
    ImageView mainTabMenuDemandIv;
    @Bind(R.id.main_tab_menu_demand_tv)
    TextView mainTabMenuDemandTv;
    @Bind(R.id.main_tab_demand_layout)
    LinearLayout mainTabDemandLayout;
    @Bind(R.id.main_tab_menu_shopping_car_iv)
    ImageView mainTabMenuShoppingCarIv;
    @Bind(R.id.main_tab_menu_shopping_car_tv)
    TextView mainTabMenuShoppingCarTv;
    @Bind(R.id.main_tab_shopping_car_layout)
    LinearLayout mainTabShoppingCarLayout;
    @Bind(R.id.main_tab_menu_shopping_car_num_tv)
    BaseTextView mainTabShoppingCarNumTv;
    @Bind(R.id.main_tab_menu_self_iv)
    ImageView mainTabMenuSelfIv;
    @Bind(R.id.main_tab_menu_self_tv)
    TextView mainTabMenuSelfTv;
    @Bind(R.id.main_tab_self_layout)
    LinearLayout mainTabSelfLayout;

    /**
     * Each show call refreshes its fragment field, taking the instance the fragment manager
     * already holds when one exists.
     */
    private TopFragment topFragment;
    private DemandFragment demandFragment;
    private ShoppingCarFragment shoppingCarFragment;
    private SelfFragment selfFragment;
    /**
     * Its checkVersion call is made in initAfterCreate, and the result comes back through
     * showVersion.
     */
    private VersionPresenter tabStatePresenter;
    /**
     * Its loadData subscription is added again on every onResume.
     */
    private StartupPresenter cartStatePresenter;

    /**
     * Registers this activity as the click listener on all twelve tab views, including icons,
     * labels and layouts, so onClick has to accept every one of those ids.
     */
    @Override
    public void initListeners() {
        mainTabMenuSearchIv.setOnClickListener(this);
        mainTabMenuSearchTv.setOnClickListener(this);
        mainTabSearchLayout.setOnClickListener(this);
        mainTabMenuDemandIv.setOnClickListener(this);
        mainTabMenuDemandTv.setOnClickListener(this);
        mainTabDemandLayout.setOnClickListener(this);
        mainTabMenuShoppingCarIv.setOnClickListener(this);
        mainTabMenuShoppingCarTv.setOnClickListener(this);
        mainTabShoppingCarLayout.setOnClickListener(this);
        mainTabMenuSelfTv.setOnClickListener(this);
        mainTabMenuSelfIv.setOnClickListener(this);
        mainTabSelfLayout.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.main;
    }

    /**
     * Both presenters receive this activity as their view. tabStatePresenter must be set before
     * initAfterCreate runs, because that method calls it.
     */
    @Override
    public void initLogic() {
        tabStatePresenter = new VersionPresenter(this);
        cartStatePresenter = new StartupPresenter(this);
    }

    @Override
    public void initAfterCreate(Bundle savedInstanceState) {
        // Both branches show the top fragment, whether or not saved state exists.
        if (savedInstanceState == null) {
            showTopFragment();
        } else {
            showTopFragment();
        }
        // The version check reports through showVersion, and its subscription is handed to
        // addSubscription.
        addSubscription(tabStatePresenter.checkVersion());
    }

    /**
     * Saves the shown fragment's tag under the key "tag", and the fragment itself under that tag,
     * so onRestoreInstanceState can look both up. Nothing is saved when no fragment is current.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        if (currentFragment != null) {
            outState.putString("tag", currentFragment.getTag());
            getSupportFragmentManager().putFragment(outState, currentFragment.getTag(), currentFragment);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Example: if the search tab was showing, tag is TopFragment's class name, currentFragment
        // gets the saved TopFragment back, and the first branch below shows it again.
        String tag = savedInstanceState.getString("tag");
        currentFragment = getSupportFragmentManager().getFragment(savedInstanceState, tag);

        // The tag is compared without regard to case against the four fragment class names. A tag
        // matching none of them triggers no show call.
        if (TopFragment.class.getName().equalsIgnoreCase(tag)) {
            showTopFragment();
        } else if (DemandFragment.class.getName().equalsIgnoreCase(tag)) {
            showDemandFragment();
        } else if (ShoppingCarFragment.class.getName().equalsIgnoreCase(tag)) {
            showShoppingCarFragment();
        } else if (SelfFragment.class.getName().equalsIgnoreCase(tag)) {
            showSelfFragment();
        }

        // 隐藏当前fragment以外的所有fragment
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        // Every other fragment the manager holds is hidden in a single transaction, leaving only
        // the saved tab's fragment visible in the frame. Null entries in the list are skipped.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f == null)
                continue;
            if (f.getTag().equalsIgnoreCase(tag))
                continue;
            trans.hide(f);
        }
        trans.commit();
        // Marks the saved tab again after the transaction is committed.
        updateTabSelection(tag);
    }

    /**
     * Only sets the matching icon and label to selected and clears no other tab. Any reset comes
     * from the show call made earlier through selectTabById.
     */
    private void updateTabSelection(String tag) {
        if (TopFragment.class.getName().equalsIgnoreCase(tag)) {
            mainTabMenuSearchIv.setSelected(true);
            mainTabMenuSearchTv.setSelected(true);
        } else if (DemandFragment.class.getName().equalsIgnoreCase(tag)) {
            mainTabMenuDemandIv.setSelected(true);
            mainTabMenuDemandTv.setSelected(true);
        } else if (ShoppingCarFragment.class.getName().equalsIgnoreCase(tag)) {
            mainTabMenuShoppingCarIv.setSelected(true);
            mainTabMenuShoppingCarTv.setSelected(true);
        } else if (SelfFragment.class.getName().equalsIgnoreCase(tag)) {
            mainTabMenuSelfIv.setSelected(true);
            mainTabMenuSelfTv.setSelected(true);
        }
    }

    /**
     * Selects the tab first, then reuses the fragment found under its class-name tag or makes a
     * new one. That fragment is passed to switchFragment together with currentFragment.
     */
    private void showTopFragment() {
        selectTabById(R.id.main_tab_search_layout);
        String tag = TopFragment.class.getName();
        topFragment = (TopFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (topFragment == null) {
            topFragment = new TopFragment();
        }
        switchFragment(R.id.realtabcontent, currentFragment, topFragment, tag);
    }

    /**
     * Same steps as showTopFragment, for the demand tab and DemandFragment.
     */
    private void showDemandFragment() {
        selectTabById(R.id.main_tab_demand_layout);
        String tag = DemandFragment.class.getName();
        demandFragment = (DemandFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (demandFragment == null) {
            demandFragment = new DemandFragment();
        }
        switchFragment(R.id.realtabcontent, currentFragment, demandFragment, tag);
    }

    /**
     * Same steps as showTopFragment, for the shopping car tab and ShoppingCarFragment.
     */
    private void showShoppingCarFragment() {
        selectTabById(R.id.main_tab_shopping_car_layout);
        String tag = ShoppingCarFragment.class.getName();
        shoppingCarFragment = (ShoppingCarFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (shoppingCarFragment == null) {
            shoppingCarFragment = new ShoppingCarFragment();
        }
        switchFragment(R.id.realtabcontent, currentFragment, shoppingCarFragment, tag);
    }

    /**
     * Same steps as showTopFragment, for the self tab and SelfFragment.
     */
    private void showSelfFragment() {
        selectTabById(R.id.main_tab_self_layout);
        String tag = SelfFragment.class.getName();
        selfFragment = (SelfFragment) getSupportFragmentManager().findFragmentByTag(tag);
        if (selfFragment == null) {
            selfFragment = new SelfFragment();
        }
        switchFragment(R.id.realtabcontent, currentFragment, selfFragment, tag);
    }

    /**
     * Clears all eight tab views, then selects the icon and label of the tab that owns id. The
     * layout, icon or label id of a tab all select that same tab, and an unknown id leaves every
     * tab cleared.
     */
    private void selectTabById(int id) {
        resetTabSelection();
        switch (id) {
            case R.id.main_tab_search_layout:
            case R.id.main_tab_menu_search_iv:
            case R.id.main_tab_menu_search_tv:
                mainTabMenuSearchIv.setSelected(true);
                mainTabMenuSearchTv.setSelected(true);
                break;
            case R.id.main_tab_demand_layout:
            case R.id.main_tab_menu_demand_iv:
            case R.id.main_tab_menu_demand_tv:
                mainTabMenuDemandTv.setSelected(true);
                mainTabMenuDemandIv.setSelected(true);
                break;
            case R.id.main_tab_shopping_car_layout:
            case R.id.main_tab_menu_shopping_car_iv:
            case R.id.main_tab_menu_shopping_car_tv:
                mainTabMenuShoppingCarTv.setSelected(true);
                mainTabMenuShoppingCarIv.setSelected(true);
                break;
            case R.id.main_tab_self_layout:
            case R.id.main_tab_menu_self_iv:
            case R.id.main_tab_menu_self_tv:
                mainTabMenuSelfIv.setSelected(true);
                mainTabMenuSelfTv.setSelected(true);
                break;
        }
    }

    /**
     * 重置所有的tab状态
     */
    private void resetTabSelection() {
        mainTabMenuSearchIv.setSelected(false);
        mainTabMenuSearchTv.setSelected(false);
        mainTabMenuDemandIv.setSelected(false);
        mainTabMenuDemandTv.setSelected(false);
        mainTabMenuShoppingCarTv.setSelected(false);
        mainTabMenuShoppingCarIv.setSelected(false);
        mainTabMenuSelfIv.setSelected(false);
        mainTabMenuSelfTv.setSelected(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any of a tab's three views opens that tab's fragment, so a click on the icon and a click on
     * the surrounding layout act the same. Ids not listed do nothing.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tab_search_layout:
            case R.id.main_tab_menu_search_iv:
            case R.id.main_tab_menu_search_tv:
                showTopFragment();
                break;
            case R.id.main_tab_demand_layout:
            case R.id.main_tab_menu_demand_iv:
            case R.id.main_tab_menu_demand_tv:
                showDemandFragment();
                break;
            case R.id.main_tab_shopping_car_layout:
            case R.id.main_tab_menu_shopping_car_iv:
            case R.id.main_tab_menu_shopping_car_tv:
                showShoppingCarFragment();
                break;
            case R.id.main_tab_self_layout:
            case R.id.main_tab_menu_self_iv:
            case R.id.main_tab_menu_self_tv:
                showSelfFragment();
                break;
        }
    }

    // ------------------------------------------------点击返回键退出app----------------------------------------------------

    private long lastBackPressTime = 0;

    // 监听Back键按下事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is handled here and never passed to super, so the base Back handling does not run.
        // Every other key goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackPress();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    public void handleBackPress() {
        // The first press always shows the toast, since the stored time starts at 0. Example: with
        // a stored time of 10000 ms, a press at 11500 ms gives 1500, which is not over 2000, so
        // the activity finishes. A press at 12500 ms gives 2500, which only shows the toast and
        // stores the new time.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, R.string.double_click_to_exit_app, Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    // ------------------------------------------------点击返回键退出app-----------------------------------------------------


    // ------------------------------------------------监听Network状态-------------------------------------------------------
    @Subscribe(tags = {@Tag("TAG_NETWORK_ERROR")}, thread = EventThread.MAIN_THREAD)
    public void onNetWorkStateChange(NetworkState networkState) {
        // Delivered on the main thread, so the dialog can be shown directly. It appears when
        // either flag is false: the connection is lost or the network is unavailable.
        if (!networkState.isConnected || !networkState.isAvailable) {
            new CommonAlertDialog(getString(R.string.warm_tip), getString(R.string.network_not_connect), null)
                    .show(getSupportFragmentManager(), CommonAlertDialog.class.getName() + "-network");
        }
    }

    // ------------------------------------------------监听Network状态-------------------------------------------------------

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while the current fragment is a TopFragment. Other tabs
        // receive none from here.
        if (currentFragment instanceof TopFragment) {
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so loadData is called again each time the
        // screen comes back to the front.
        addSubscription(cartStatePresenter.loadData());
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // 服务端版本号大于13时提示更新
        if (versionBean != null && StringUtils.toInt(versionBean.VersionCode) > 13) {
            // Example: VersionCode "14" parses to 14, which is over 13, so a dialog shows; "13" or
            // a null bean shows nothing. IsForced equal to "1" gives the dialog that cannot be
            // closed, with UpdateDialogListener. Any other value gives the confirm dialog with
            // OptionalUpdateDialogListener. Both dialogs use the default text when VersionComment
            // is empty.
            if (StringUtils.isEqual("1", versionBean.IsForced)) {
                new CommonNotCloseAlertDialog(getString(R.string.version_check_dialog_title), StringUtils.isNotEmpty(versionBean.VersionComment) ? versionBean.VersionComment : getString(R.string.version_check_dialog_content), new UpdateDialogListener(this)).show(getSupportFragmentManager(), CommonNotCloseAlertDialog.class.getName());
            } else {
                showConfirmDialog(getString(R.string.version_check_dialog_title),
                        StringUtils.isNotEmpty(versionBean.VersionComment) ? versionBean.VersionComment : getString(R.string.version_check_dialog_content),
                        new OptionalUpdateDialogListener(this));
            }
        }
    }

    /**
     * Update errors and general errors are ignored, so a failed check leaves the screen unchanged.
     */
    @Override
    public void showUpdateError(String s) {
    }

    @Override
    public void showError(Throwable e) {
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Subscribe(tags = {@Tag("TAG_MAIN_SHOP_CAR_NUM")}, thread = EventThread.MAIN_THREAD)
    public void setShopCarNum(String cartNum) {
        // Starts at 0, so a count that toInt rejects by throwing is treated as an empty cart.
        int cartNumInt = 0;
        try {
            cartNumInt = StringUtils.toInt(cartNum);
        } catch (Exception e) {}

        // Example: "3" shrinks the badge to zero scale at once and posts ShopCarNumAppearRunnable
        // to run 1000 ms later. "0" or "-1" instead animates scale and alpha down to 0 over 150
        // ms.
        if (cartNumInt > 0) {
            mainTabShoppingCarNumTv.setScaleX(0);
            mainTabShoppingCarNumTv.setScaleY(0);
            mainTabShoppingCarNumTv.postDelayed(new ShopCarNumAppearRunnable(this), 1000L);
        } else {
            mainTabShoppingCarNumTv.animate()
                    .scaleX(0)
                    .scaleY(0)
                    .alpha(0)
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(150)
                    .start();
        }
    }

    /**
     * Takes count changes from other screens on several tags. A null bean is ignored. A count over
     * 0 posts ShopCarNumShowRunnable on the badge and any other count posts
     * ShopCarNumHideRunnable, each 200 ms later.
     */
    @Subscribe(tags = {@Tag("TAG_NUMBER_CHANGE_PRODUCT"), @Tag("TAG_NUMBER_CHANGE_SHOP"), @Tag("TAG_NUMBER_CHANGE_SHOP"), @Tag("TAG_NUMBER_CHANGE_SHOP_SELF_CAR"), @Tag("TAG_NUMBER_CHANGE_SHOP_PRODUCT_LIST")}, thread = EventThread.MAIN_THREAD)
    public void onOtherPageChangeShopCarNum(ShopCarNumBean shopCarNum) {
        if (shopCarNum != null) {
            // A count that toInt rejects by throwing stays 0 and takes the hide path.
            int cartNumInt = 0;
            try {
                cartNumInt = StringUtils.toInt(shopCarNum.cartNum);
            } catch (Exception e) {
            }
            if (cartNumInt > 0) {
                mainTabShoppingCarNumTv.postDelayed(new ShopCarNumShowRunnable(this), 200L);
            } else {
                mainTabShoppingCarNumTv.postDelayed(new ShopCarNumHideRunnable(this), 200L);
            }
        }
    }
}
