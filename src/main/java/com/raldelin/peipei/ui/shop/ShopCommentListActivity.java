/*
 * Shows a shop's comments as a paged, refreshable list. initLogic takes the shop id from the
 * launch intent, builds the adapter over the comments list and asks the presenter for the current
 * page, which answers through showComments or one of the error callbacks. Page 1 replaces the list
 * and later pages append to it. Refresh and retry go to listener objects given this activity.
 */
package com.raldelin.peipei.ui.shop;

import android.content.Intent;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopCommentAdapter;
import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.callback.ShopCommentView;
import com.raldelin.peipei.i.shop.ShopCommentPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseActivity;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.ui.UITitleBar;

import java.util.ArrayList;
import java.util.List;

public class ShopCommentListActivity extends AbstractBaseActivity implements ShopCommentView {

    @Bind(R.id.shop_comment_list_title_bar)
    UITitleBar titleBar;

    @Bind(R.id.shop_comment_list_lv)
    UIRefreshListView mListView;

    private ShopCommentAdapter adapter;

    private ShopCommentPresenter commentLoader;

    private List<ShopCommentBean> comments = new ArrayList<>();

    /**
     * Starts at 1; loadComments sends it to the presenter, and showComments uses it to choose
     * between replacing and appending.
     */
    int page = 1;

    private String shopId;

    private boolean useCache = true;

    /**
     * The shop id travels as _id and the cache flag as _data; initLogic reads the same keys.
     */
    public static void start(AbstractBaseActivity activity, String shopId, boolean useCache) {
        Intent intent = new Intent(activity, ShopCommentListActivity.class);
        intent.putExtra("_id", shopId);
        intent.putExtra("_data", useCache);
        AbstractBaseActivity.startActivity(activity, intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.shop_comment_list;
    }

    @Override
    public void initListeners() {
        titleBar.setViewClickListener(this);
        mListView.setmRefreshListener(new ShopCommentRefreshListener(this));
        mListView.setOnRetryClickListener(new ShopCommentRetryListener(this));
    }

    @Override
    public void initLogic() {
        shopId = getIntent().getStringExtra("_id");
        // Returning here leaves the adapter and presenter unset, so no request is made and the
        // list has no adapter.
        if (StringUtils.isEmpty(shopId)) {
            showErrorDialog(getString(R.string.load_error));
            return;
        }
        useCache = getIntent().getBooleanExtra("_data", true);
        adapter = new ShopCommentAdapter(this, comments);
        mListView.setAdapter(adapter);
        mListView.showContent();
        commentLoader = new ShopCommentPresenter(this);
        loadComments();
    }

    final void loadComments() {
        addSubscription(commentLoader.loadShopComments(shopId, page, useCache));
    }

    @Override
    public void showComments(List<ShopCommentBean> comments, boolean isFromCache) {
        // The first argument is true when this page came back null or empty, and the list view
        // receives it along with the cache flag.
        mListView.setLoadMoreState(comments == null || comments.size() <= 0, isFromCache);
        if (page == 1) {
            this.comments.clear();
            if (comments != null && comments.size() > 0) {
                this.comments.addAll(comments);
                mListView.refreshComplete();
                mListView.showEmpty();
            } else {
                mListView.showLoading();
                mListView.refreshComplete();
            }
        } else {
            // On later pages an empty result leaves both the list and the refresh state unchanged.
            if (comments != null && comments.size() > 0) {
                this.comments.addAll(comments);
                mListView.refreshComplete();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showCommentError(String info) {
        String message = info;
        // Falls back to the generic load-error text when the presenter gives no message.
        if (!StringUtils.isNotEmpty(info)) {
            message = getString(R.string.load_error);
        }
        showToast(message);
        mListView.showError();
    }

    /**
     * The throwable is not inspected, and each such failure shows the same generic message.
     */
    @Override
    public void showError(Throwable throwable) {
        String message = getString(R.string.load_error);

        showToast(message);
        mListView.showError();
    }
}
