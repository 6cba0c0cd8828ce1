/*
 * Bottom-sheet menu of share targets for one ShareBean. Each constructor inflates a menu (the
 * default one, a caller's menu id, or dynamic items) and installs a click listener bound to the
 * activity, sheet layout and bean. It also registers a progress dialog with the share SDK's static
 * Config. A click dismisses the sheet, starts the matching ShareUtil route, then notifies an
 * optional ItemClickListener. rebuildItems shows the sheet if it is not already visible.
 */
package com.raldelin.peipei.sharesdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.view.MenuItem;

import com.raldelin.peipei.R;
import com.raldelin.peipei.beans.share.ShareBean;
import com.raldelin.peipei.widget.bottomSheet.BottomSheetLayout;
import com.raldelin.peipei.widget.bottomSheet.beans.WebViewShareMenu;
import com.raldelin.peipei.widget.bottomSheet.view.MenuSheetView;
import com.umeng.socialize.Config;

import java.util.List;

public class ShareView extends MenuSheetView {
    /**
     * Lets callers react to any tapped item; it gets the raw menu item id, including ids that no
     * share route handles.
     */
    public interface ItemClickListener {
        void onItemClick(int ItemId);
    }

    /**
     * Kept for rebuildItems; the click listener holds its own reference to the same layout.
     */
    private BottomSheetLayout sheetLayout;

    /**
     * May stay null; the click handler checks it on every click, so it can be set or replaced
     * after construction.
     */
    private ItemClickListener itemClickListener;


    /**
     * Non-static inner class, so it reads the outer itemClickListener at click time rather than
     * copying it.
     */
    class MenuItemClickListener implements OnMenuItemClickListener {
        Activity activity;
        BottomSheetLayout sheetLayout;
        ShareBean shareBean;

        public MenuItemClickListener(Activity activity, BottomSheetLayout sheetLayout, ShareBean shareBean) {
            this.activity = activity;
            this.sheetLayout = sheetLayout;
            this.shareBean = shareBean;
        }

        /**
         * Dismisses the sheet before starting a share. Each handled id creates a new ShareUtil, so
         * these shares do not use an injected instance. An id with no matching branch starts
         * nothing but still reaches itemClickListener. Returning true marks every click as
         * consumed.
         */
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if (sheetLayout.isSheetShowing()) {
                sheetLayout.dismissSheet();
            }

            if (item.getItemId() == R.id.icon_socialize_wxcircle) {
                //分享到微信朋友圈
                new ShareUtil().shareWeixinCircle(activity, shareBean);
            } else if (item.getItemId() == R.id.icon_socialize_wechat) {
                //分享到微信
                new ShareUtil().shareWeixin(activity, shareBean);
            } else if (item.getItemId() == R.id.icon_socialize_qq) {
                //分享到QQ
                new ShareUtil().shareQq(activity, shareBean);
            } else if (item.getItemId() == R.id.icon_socialize_qzone) {
                //分享到QQ空间
                new ShareUtil().shareQzone(activity, shareBean);
            } else if (item.getItemId() == R.id.icon_socialize_weibo) {
                //分享到微博
                new ShareUtil().shareWeibo(activity, shareBean);
            } else if (item.getItemId() == R.id.icon_socialize_sms) {
                //分享到短信
                new ShareUtil().shareSms(activity, shareBean);
            }

            if (null != itemClickListener) {
                itemClickListener.onItemClick(item.getItemId());
            }

            return true;
        }
    }

    /**
     * 默认带有分享对话框
     *
     * @param sheetLayout   用于显示分享菜单的BottomSheetLayout
     * @param shareBean   分享的内容
     */
    public ShareView(Activity activity, BottomSheetLayout sheetLayout, ShareBean shareBean) {
        // Default share menu shown in the grid layout.
        this(activity, R.menu.menu_share, sheetLayout, shareBean);
    }

    /**
     * 带有自定义菜单的分享对话框
     *
     * @param sheetLayout   用于显示分享菜单的BottomSheetLayout
     * @param menuResId     菜单
     * @param shareBean   分享的内容
     */
    public ShareView(Activity activity, int menuResId, BottomSheetLayout sheetLayout, ShareBean shareBean) {

        // 定义标题并设置菜单显示类型
        super(activity, MenuType.GRID, R.string.share_menu_title, null);
        // The listener is installed before the menu is inflated. The sheetLayout field is assigned
        // separately because rebuildItems needs it.
        setOnMenuItemClickListener(new MenuItemClickListener(activity, sheetLayout, shareBean));
        this.sheetLayout = sheetLayout;

        inflateMenu(menuResId);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.share_menu_progress_title));
        // Config.dialog is a static field, so each ShareView constructor overwrites it, and the
        // dialog of the most recently constructed view is the one left there.
        Config.dialog = progressDialog;
    }

    /**
     * 自定义菜单显示类型的对话框
     *
     * @param menuType      菜单显示类型
     * @param sheetLayout   用于显示分享菜单的BottomSheetLayout
     * @param shareBean   分享的内容
     */
    public ShareView(Activity activity, MenuType menuType, BottomSheetLayout sheetLayout, ShareBean shareBean) {

        // 定义标题并设置菜单显示类型
        super(activity, menuType, R.string.share_menu_title, null);
        setOnMenuItemClickListener(new MenuItemClickListener(activity, sheetLayout, shareBean));
        this.sheetLayout = sheetLayout;

        // Same setup as the custom-menu constructor, but with the default menu and a layout type
        // chosen by the caller.
        inflateMenu(R.menu.menu_share);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.share_menu_progress_title));
        Config.dialog = progressDialog;
    }

    /**
     * 动态加载菜单的对话框
     *
     * @param sheetLayout   用于显示分享菜单的BottomSheetLayout
     * @param shareBean   分享的内容
     */
    public ShareView(Activity activity, BottomSheetLayout sheetLayout, ShareBean shareBean, List<WebViewShareMenu> menuItems) {

        // 定义标题并设置菜单显示类型
        super(activity, MenuType.GRID, R.string.share_menu_title, null);
        setOnMenuItemClickListener(new MenuItemClickListener(activity, sheetLayout, shareBean));
        this.sheetLayout = sheetLayout;

        // Items come from the list rather than from fixed XML; their ids must equal the R.id
        // values checked in onMenuItemClick for a tap to start a share.
        inflateMenuWithItems(R.menu.menu_share_dynamic, menuItems);

        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.share_menu_progress_title));
        Config.dialog = progressDialog;
    }

    /**
     * 显示分享对话框（若尚未显示）
     */
    public void rebuildItems() {
        // Calling this while the sheet is visible does nothing, so showWithSheetView is never
        // called twice for an open sheet.
        if (!sheetLayout.isSheetShowing()) {
            sheetLayout.showWithSheetView(this);
        }
    }

    /**
     * 点击监听
     */
    public void setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
    }

}
