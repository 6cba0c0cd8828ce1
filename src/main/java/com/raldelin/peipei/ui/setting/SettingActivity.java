/*
 * Runs the settings screen: a click dispatcher for its rows, a background cache-size read and
 * cache clear, a version check, and logout. initLogic reads the session user, starts the
 * cache-size load and asks VersionPresenter for the latest version, whose answer arrives in
 * showVersion. Background work is built from the small OnSubscribe and Action classes in this
 * package, run on the computation scheduler and observed on the main thread, and each subscription
 * goes to addSubscription. Those helper classes reach back into settingClearCache and the toast
 * and tip methods.
 */
package com.raldelin.peipei.ui.setting;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.Bind;

import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.logon.UserBean;
import com.raldelin.peipei.beans.update.VersionBean;
import com.raldelin.peipei.i.update.VersionPresenter;
import com.raldelin.peipei.image2.ImageLoader;
import com.raldelin.peipei.sharesdk.ShareView;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.ImageChooseUtils;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.util.UserSession;
import com.raldelin.peipei.view.update.VersionView;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.bottomSheet.view.MenuSheetView;
import com.raldelin.peipei.widget.dialog.CommonNotCloseAlertDialog;
import com.raldelin.peipei.widget.ui.UILinearButton;
import com.raldelin.peipei.widget.ui.UISettingItem;
import com.raldelin.peipei.widget.ui.UITitleBar;
import com.raldelin.peipei.widget.ui.activity.WebViewActivity;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置
 */
public class SettingActivity extends AbstractBaseActivity implements View.OnClickListener, VersionView {

    /**
     * Read once in initLogic from the session; every onClick branch that uses it checks it and its
     * nested fields for null and does nothing when any of them is missing.
     */
    private UserBean user = null;

    /**
     * Receives this activity as its VersionView; its checkVersion subscription is started in
     * initLogic.
     */
    private VersionPresenter presenter;


    public static void start(AbstractBaseActivity activity) {
        startActivity(activity, new Intent(activity, SettingActivity.class));
    }

    @Bind(R.id.setting_logon_out_btn)
    UILinearButton logonOutBtn;

    @Bind(R.id.setting_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.setting_share)
    UISettingItem settingShare;

    @Bind(R.id.setting_about)
    UISettingItem settingAbout;

    @Bind(R.id.setting_link)
    UISettingItem settingLink;

    @Bind(R.id.setting_evaluate)
    UISettingItem settingEvaluate;

    @Bind(R.id.setting_commercial)
    UISettingItem settingCommercial;

    @Bind(R.id.setting_clause)
    UISettingItem settingClause;

    @Bind(R.id.setting_clear_cache)
    UISettingItem settingClearCache;

    @Bind(R.id.setting_test_url)
    UISettingItem settingTestUrl;

    /**
     * Hosts the share menu sheets that onClick builds.
     */
    @Bind(R.id.shop_detail_bottom_sheet_layout)
    BottomSheetLayout bottomSheetLayout;

    @Override
    public int getLayoutId() {
        return R.layout.setting;
    }

    @Override
    public void initListeners() {
        this.logonOutBtn.setOnClickListener(this);
        this.titleBar.setViewClickListener(this);
        this.settingShare.setOnClickListener(this);
        this.settingAbout.setOnClickListener(this);
        this.settingLink.setOnClickListener(this);
        this.settingEvaluate.setOnClickListener(this);
        this.settingCommercial.setOnClickListener(this);
        this.settingClause.setOnClickListener(this);
        this.settingClearCache.setOnClickListener(this);
        this.settingTestUrl.setOnClickListener(this);
    }

    @Override
    public void initLogic() {
        this.user = (UserBean) UserSession.getObject("user");
        // The cache size starts loading before the version check; neither waits for the other.
        loadCacheSize();
        this.presenter = new VersionPresenter(this);
        this.addSubscription(this.presenter.checkVersion());
    }


    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; the title bar also reports clicks here, and ids not
        // listed fall to default and are ignored.
        switch (v.getId()) {
            case R.id.setting_share:
                if (this.user != null && this.user.ShareInfoArray != null) {
                    // Share uses ShareView's default menu type, while the test-url row below opens
                    // the same share data as a LIST menu.
                    ShareView shareView = new ShareView(this, this.bottomSheetLayout, this.user.ShareInfoArray.toShareBean());
                    shareView.rebuildItems();
                }
                break;
            case R.id.setting_about:
                if (this.user != null && this.user.AboutUs != null && this.user.AboutUs.AboutUsUrl != null) {
                    WebViewActivity.openUrl(this, false, this.user.AboutUs.AboutUsUrl);
                }
                break;
            case R.id.setting_link:
                if (this.user != null && this.user.AboutUs != null && this.user.AboutUs.ContactUsUrl != null) {
                    WebViewActivity.openUrl(this, false, this.user.AboutUs.ContactUsUrl);
                }
                break;
            case R.id.setting_evaluate:
                // Needs no session user, unlike the share and link rows.
                ImageChooseUtils.openMarket((Context) this);
                break;
            case R.id.setting_commercial:
                if (this.user != null && this.user.AboutUs != null && this.user.AboutUs.BusinessUrl != null) {
                    WebViewActivity.openUrl(this, false, this.user.AboutUs.BusinessUrl);
                }
                break;
            case R.id.setting_clause:
                if (this.user != null && this.user.AboutUs != null && this.user.AboutUs.ServiceUrl != null) {
                    WebViewActivity.openUrl(this, false, this.user.AboutUs.ServiceUrl);
                }
                break;
            case R.id.setting_clear_cache:
                clearCache();
                break;
            case R.id.setting_test_url:
                if (this.user != null && this.user.ShareInfoArray != null) {
                    ShareView shareView = new ShareView(this, MenuSheetView.MenuType.LIST, this.bottomSheetLayout, this.user.ShareInfoArray.toShareBean());
                    shareView.rebuildItems();
                }
                break;
            case R.id.setting_logon_out_btn:
                // Nothing logs out until the dialog's confirm callback runs
                // LogoutConfirmListener.onConfirm.
                showConfirmDialog(getString(R.string.setting_quit_confirm_text), new LogoutConfirmListener(this));
                break;
            default:
                break;
        }
    }

    private void loadCacheSize() {
        Subscription subscription = Observable.create(new CacheSizeLoader(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CacheSizeDisplayAction(this), new CacheSizeErrorAction(this));
        addSubscription(subscription);
    }

    private void clearCache() {
        // The toast goes up first; the memory clear below runs synchronously on the main thread
        // before the background clear starts.
        showToast(R.string.setting_clear_cache_ing);
        // Glide clears its memory cache on the main thread only.
        ImageLoader.clearMemory(BaseApplication.getAppContext());
        // ClearCacheOnSubscribe runs on the computation scheduler; its boolean result or its error
        // comes back on the main thread to the two actions.
        Subscription subscription = Observable.create(new ClearCacheOnSubscribe(this))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ClearCacheResultAction(this), new ClearCacheErrorAction(this));
        addSubscription(subscription);
    }

    @Override
    public void showVersion(VersionBean versionBean) {
        // A null result shows nothing at all.
        if (versionBean != null) {
            // Worked case: VersionCode "14" with IsForced "0" passes the check below and opens the
            // cancellable confirm dialog, while VersionCode "13" only shows the already-newest
            // toast.
            int latestVersionCode = StringUtils.toInteger(versionBean.VersionCode);
            // compare against this build's version code
            if (latestVersionCode > 13) {
                // Only the exact string "1" takes this branch, which shows a
                // CommonNotCloseAlertDialog whose confirm goes to UpdateConfirmListener.
                if (StringUtils.isEqual("1", versionBean.IsForced)) {
                    // An empty comment falls back to the default dialog text; the optional branch
                    // below applies the same rule.
                    String versionContent = StringUtils.isNotEmpty(versionBean.VersionComment) ? versionBean.VersionComment : getString(R.string.version_check_dialog_content);
                    CommonNotCloseAlertDialog commonNotCloseAlertDialog = new CommonNotCloseAlertDialog(getString(R.string.version_check_dialog_title), versionContent, new UpdateConfirmListener(this));
                    commonNotCloseAlertDialog.show(getSupportFragmentManager(), CommonNotCloseAlertDialog.class.getName());
                } else {
                    String versionContent = StringUtils.isNotEmpty(versionBean.VersionComment) ? versionBean.VersionComment : getString(R.string.version_check_dialog_content);
                    showConfirmDialog(getString(R.string.version_check_dialog_title),versionContent, new UpdateStartListener(this));
                }
            } else {
                showToast(R.string.version_check_now_is_newest);
            }
        }
    }

    /**
     * Update failures and load errors are both ignored, so a failed version check leaves the
     * screen unchanged.
     */
    @Override
    public void showUpdateError(String errorMsg) {
        // Do nothing
    }

    @Override
    public void showError(Throwable throwable) {
        // Do nothing
    }
}
