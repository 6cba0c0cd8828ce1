/*
 * Shows the signed-in user's profile page: an avatar and name header, plus rows and links that
 * open the account, coupon, order, shop, album, collection, focus, feedback, password, phone and
 * settings screens. The user is read from UserSession on every resume and whenever the presenter
 * reports loaded info. refreshUserInfo then redraws the header and chooses which rows appear based
 * on user type. A TAG_USER_INFO_RELOAD bus event starts a presenter load, and its success or error
 * comes back through the ProfileView callbacks. The fragment itself is the click listener for each
 * view wired in initListeners.
 */
package com.raldelin.peipei.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.beans.self.UserInfoBean;
import com.raldelin.peipei.collection.UserInfoPresenter;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.view.self.ProfileView;
import com.raldelin.peipei.util.DimenUtil;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.ui.FeedBackActivity;
import com.raldelin.peipei.ui.account.AccountActivity;
import com.raldelin.peipei.ui.album.AlbumListActivity;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.ui.coupon.CouponSelfListActivity;
import com.raldelin.peipei.ui.modify.MobileModifyActivity;
import com.raldelin.peipei.ui.modify.PasswordModifyActivity;
import com.raldelin.peipei.ui.order.OrderListActivity;
import com.raldelin.peipei.ui.self.CollectionActivity;
import com.raldelin.peipei.ui.self.UserInfoActivity;
import com.raldelin.peipei.ui.setting.SettingActivity;
import com.raldelin.peipei.ui.shop.ShopDetailActivityV2;
import com.raldelin.peipei.widget.base.BaseImageView;
import com.raldelin.peipei.widget.base.BaseTextView;
import com.raldelin.peipei.widget.ui.UISettingItem;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

public class SelfFragment extends AbstractBaseFragment implements View.OnClickListener, ProfileView {

    @Bind(R.id.self_setting_item)
    UISettingItem settingItem;

    @Bind(R.id.self_changepsw_item)
    UISettingItem passwordItem;

    @Bind(R.id.self_mobile_item)
    UISettingItem mobileItem;

    @Bind(R.id.self_order_item)
    UISettingItem orderItem;

    @Bind(R.id.self_album_item)
    UISettingItem albumItem;

    @Bind(R.id.self_shop_item)
    UISettingItem shopItem;

    @Bind(R.id.self_focus_item)
    UISettingItem focusItem;

    @Bind(R.id.self_feedback_item)
    UISettingItem feedBackItem;

    @Bind(R.id.self_collection_item)
    UISettingItem collectionItem;

    @Bind(R.id.demand_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.self_head_iv)
    BaseImageView selfHeadIv;

    @Bind(R.id.self_name_tv)
    BaseTextView selfNameTv;

    @Bind(R.id.self_ppnum_tv)
    BaseTextView selfPpNumTv;

    @Bind(R.id.self_header_layout)
    RelativeLayout selfHeaderLayout;

    @Bind(R.id.self_account_tv)
    BaseTextView selfAccountTv;

    @Bind(R.id.self_coupon_tv)
    BaseTextView selfCouponTv;


    /**
     * Created in initLogic; the reload event handler calls it, so it needs initLogic to have run
     * first.
     */
    private UserInfoPresenter presenter;

    /**
     * Last user read from the session. It is null before the first refresh or when no user is
     * stored, and then the order, shop, phone and feedback taps do nothing.
     */
    private UserBean userBean = null;

    @Override
    public void initListeners() {
        settingItem.setOnClickListener(this);
        orderItem.setOnClickListener(this);
        collectionItem.setOnClickListener(this);
        albumItem.setOnClickListener(this);
        shopItem.setOnClickListener(this);
        focusItem.setOnClickListener(this);
        feedBackItem.setOnClickListener(this);
        passwordItem.setOnClickListener(this);
        mobileItem.setOnClickListener(this);
        selfHeaderLayout.setOnClickListener(this);
        selfAccountTv.setOnClickListener(this);
        selfCouponTv.setOnClickListener(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_self;
    }

    @Override
    public void initLogic() {
        presenter = new UserInfoPresenter(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reading on each resume picks up profile changes made in the screens this page opens.
        refreshUserInfo();
    }

    private void refreshUserInfo() {
        // The session entry is cast to UserBean, so whatever is stored under "user" must be one.
        userBean = (UserBean) UserSession.getObject("user");

        // With no stored user, the views keep whatever they showed before.
        if (userBean != null) {
            // An empty image address falls back to the placeholder drawable instead of loading
            // nothing.
            if (StringUtils.isNotEmpty(userBean.UserImage)) {
                ImageLoader.loadFromActivity(getActivity(), selfHeadIv, userBean.UserImage);
            } else {
                selfHeadIv.setImageResource(R.drawable.img_default_placeholder);
            }
            selfNameTv.setText(StringUtils.isNotEmpty(userBean.PetName) ? userBean.PetName : "");
            // The user name is formatted into the self_pp_num string; an empty name clears the
            // line.
            selfPpNumTv.setText(StringUtils.isNotEmpty(userBean.UserName) ? getString(R.string.self_pp_num, userBean.UserName) : "");

            // UserType "0" shows the shop row and removes the divider above the album row. "1" and
            // every other value hide the shop row, give the album row a top divider and set a 10
            // dp top margin on it.
            if (StringUtils.isEqual("1", userBean.UserType)) {
                shopItem.setVisibility(View.GONE);
                albumItem.setShowTopDivider(true);
                // The cast needs the album row's parent to be a LinearLayout; dipToPx turns the 10
                // dp margin into pixels for the current screen.
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) albumItem.getLayoutParams();
                params1.setMargins(0, DimenUtil.dipToPx(getActivity(), 10), 0, 0);
                albumItem.setLayoutParams(params1);
            } else if (StringUtils.isEqual("0", userBean.UserType)) {
                shopItem.setVisibility(View.VISIBLE);
                albumItem.setShowTopDivider(false);
            } else {
                shopItem.setVisibility(View.GONE);
                albumItem.setShowTopDivider(true);
                LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) albumItem.getLayoutParams();
                params1.setMargins(0, DimenUtil.dipToPx(getActivity(), 10), 0, 0);
                albumItem.setLayoutParams(params1);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; an id not listed here does nothing.
        int vId = v.getId();
        switch (vId) {
            case R.id.self_header_layout:
                UserInfoActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.self_account_tv://交易账号
                AccountActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.self_coupon_tv:
                CouponSelfListActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.self_order_item:
                if (userBean == null) break;
                // Only type "1" opens buy orders; "0" and any other type open sale orders.
                if (StringUtils.isEqual(userBean.UserType, "1")) {//买家
                    OrderListActivity.start((AbstractBaseActivity) getActivity(), "buy");
                } else {//卖家
                    OrderListActivity.start((AbstractBaseActivity) getActivity(), "sale");
                }
                break;
            case R.id.self_shop_item:
                if (userBean == null) break;
                ShopDetailActivityV2.start((AbstractBaseActivity) getActivity(), userBean.ID);
                break;
            case R.id.self_album_item:
                // Passes an explicit null String, and the cast chooses which start overload is
                // called.
                AlbumListActivity.start((AbstractBaseActivity) getActivity(), (String) null);
                break;
            case R.id.self_collection_item:
                CollectionActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.self_mobile_item:
                if (userBean != null)
                    MobileModifyActivity.startWithData((AbstractBaseActivity) getActivity(), userBean.CellPhoneUserName);
                break;
            case R.id.self_changepsw_item:
                PasswordModifyActivity.start((AbstractBaseActivity) getActivity());
                break;
            case R.id.self_focus_item:
                // The last argument is the module key passed to the web view screen, shown under
                // the self_focus_title heading.
                WebViewActivity.openModule((AbstractBaseActivity) getActivity(),
                        false,
                        getString(R.string.self_focus_title),
                        "userfocus");
                break;
            case R.id.self_feedback_item:
                // The feedback screen gets CellPhone, while the phone-change screen above gets
                // CellPhoneUserName.
                if (userBean != null)
                    FeedBackActivity.start((AbstractBaseActivity) getActivity(), userBean.CellPhone);
                break;
            case R.id.self_setting_item:
                SettingActivity.start((AbstractBaseActivity) getActivity());
                break;
        }
    }


    /**
     * Delivered on the main thread. The loaded user is cached in the session, and the observer then
     * redraws the view from it through showUserInfo.
     */
    @Subscribe(tags = @Tag("TAG_USER_INFO_RELOAD"), thread = EventThread.MAIN_THREAD)
    public void updateUserBean(String msg) {
        // Each message starts a new load, and its subscription is handed to the base fragment
        // through addSubscription.
        addSubscription(presenter.loadUserInfo());
    }

    @Override
    public void showUserInfo(UserInfoBean userInfoBean) {
        userBean = (UserBean) UserSession.getObject("user");
        refreshUserInfo();
    }

    @Override
    public void showProfileError(String errorMsg) {
        // A blank server message is replaced with the generic load_error text.
        showToast(StringUtils.isNotEmpty(errorMsg) ? errorMsg : getString(R.string.load_error));
    }

    @Override
    public void showError(Throwable error) {
        // The throwable's details are not shown; every failure gets the same generic message.
        showToast(getString(R.string.load_error));
    }

}
