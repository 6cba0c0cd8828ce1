/*
 * Shows a product's reviews as a paged list with four filter tabs: all, good, normal and bad.
 * initLogic reads the product id from the arguments, builds the adapter over the comments list and
 * a presenter, then asks for page 1. Results come back through the ProductEvaluationView callbacks
 * showEvaluation, showEvaluationError and showError. Tapping a tab resets pageIndex to 1, stores
 * the filter string and reloads, and each response either replaces the comments on page 1 or is
 * appended on later pages.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.adapters.shop.ShopCommentAdapter;
import com.raldelin.peipei.beans.shop.ProductEvaluationBean;
import com.raldelin.peipei.beans.shop.ShopCommentBean;
import com.raldelin.peipei.callback.ProductEvaluationView;
import com.raldelin.peipei.i.shop.ProductEvaluationPresenter;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.UIRefreshListView;
import com.raldelin.peipei.widget.base.BaseTextView;

import java.util.ArrayList;
import java.util.List;

public class ProductDetailEvaluationFragment extends AbstractBaseFragment
        implements View.OnClickListener, ProductEvaluationView {
    @Bind(R.id.product_detail_behind_evaluation_all_tv) BaseTextView allTv;
    @Bind(R.id.product_detail_behind_evaluation_all_layout) LinearLayout
            allLayout;
    @Bind(R.id.product_detail_behind_evaluation_good_tv) BaseTextView goodTv;
    @Bind(R.id.product_detail_behind_evaluation_good_layout) LinearLayout
            goodLayout;
    @Bind(R.id.product_detail_behind_evaluation_normal_tv) BaseTextView
            normalTv;
    @Bind(R.id.product_detail_behind_evaluation_normal_layout) LinearLayout
            normalLayout;
    @Bind(R.id.product_detail_behind_evaluation_bad_tv) BaseTextView badTv;
    @Bind(R.id.product_detail_behind_evaluation_bad_layout) LinearLayout
            badLayout;
    @Bind(R.id.product_detail_behind_evaluation_list_lv)
    UIRefreshListView mListLv;
    private ProductEvaluationPresenter presenter;
    private ShopCommentAdapter adapter;

    /**
     * Page to request; on page 1 the response replaces the list instead of being appended.
     */
    int pageIndex = 1;

    /**
     * An empty string asks for all reviews; the tabs set it to good, normal or bad.
     */
    private String filterType = "";
    private String productId = null;
    /**
     * Handed to the adapter in initLogic and only changed in place here, never reassigned.
     */
    List<ShopCommentBean> comments = new ArrayList<>();

    /**
     * The product id is kept in the arguments under the key _data, so it survives when the
     * fragment is re-created.
     */
    public static ProductDetailEvaluationFragment newInstance(String productId) {
        ProductDetailEvaluationFragment fragment = new ProductDetailEvaluationFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_data", productId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_behind_evaluation_list;
    }

    @Override
    public void initListeners() {
        allLayout.setOnClickListener(this);
        goodLayout.setOnClickListener(this);
        normalLayout.setOnClickListener(this);
        badLayout.setOnClickListener(this);
        mListLv.setmRefreshListener(new EvaluationPtrHandler(this));
        // Pull-to-refresh is turned off right after the refresh handler is attached.
        mListLv.setPtrEnabled(false);
        mListLv.setOnRetryClickListener(new EvaluationRetryListener(this));
    }

    @Override
    public void initLogic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, productId stays null and the request is still made with it.
            productId = bundle.getString("_data");
        }
        adapter = new ShopCommentAdapter(getActivity(), comments);
        mListLv.setAdapter(adapter);
        presenter = new ProductEvaluationPresenter(this);
        mListLv.showContent();
        loadEvaluations();
        // The all tab starts selected, which matches the empty filterType.
        allLayout.setSelected(true);
    }

    /**
     * Each request passes the current filter, product id and page, and is registered through
     * addSubscription.
     */
    final void loadEvaluations() {
        addSubscription(presenter
                .loadEvaluations(filterType, productId, pageIndex));
    }

    @Override
    public void onClick(View v) {
        // Any tab tap restarts from page 1 and resets the load-more state before the new filter is
        // set.
        pageIndex = 1;
        mListLv.setLoadMoreState(false, true);
        // Each branch marks exactly one layout as selected. An id not listed here leaves
        // filterType and the selection unchanged but still reloads page 1.
        switch (v.getId()) {
        case R.id.product_detail_behind_evaluation_all_layout:
            allLayout.setSelected(true);
            goodLayout.setSelected(false);
            normalLayout.setSelected(false);
            badLayout.setSelected(false);
            filterType = "";
            break;
        case R.id.product_detail_behind_evaluation_good_layout:
            allLayout.setSelected(false);
            goodLayout.setSelected(true);
            normalLayout.setSelected(false);
            badLayout.setSelected(false);
            filterType = "good";
            break;
        case R.id.product_detail_behind_evaluation_normal_layout:
            allLayout.setSelected(false);
            goodLayout.setSelected(false);
            normalLayout.setSelected(true);
            badLayout.setSelected(false);
            filterType = "normal";
            break;
        case R.id.product_detail_behind_evaluation_bad_layout:
            allLayout.setSelected(false);
            goodLayout.setSelected(false);
            normalLayout.setSelected(false);
            badLayout.setSelected(true);
            filterType = "bad";
            break;
        }
        if (!comments.isEmpty()) {
            mListLv.setSelection(0);
        }
        loadEvaluations();
    }

    @Override
    public void showEvaluation(ProductEvaluationBean evaluation, boolean hasMore) {
        // Stays null when the response or its list is missing, and that case is handled like an
        // empty page.
        List<ShopCommentBean> evaluations = null;
        if (evaluation != null && evaluation.list != null) {
            evaluations = evaluation.list.rows;
            // A null count shows as 0; for example, a null goodCount gives the text 0, while an
            // allCount of 12 gives 12.
            allTv.setText(evaluation.allCount != null ? StringUtils.valueOf(
                    evaluation.allCount) : "0");
            goodTv.setText(evaluation.goodCount != null ? StringUtils.valueOf(
                    evaluation.goodCount) : "0");
            normalTv.setText(evaluation.normalCount != null ? StringUtils.valueOf(
                    evaluation.normalCount) : "0");
            badTv.setText(evaluation.badCount != null ? StringUtils.valueOf(
                    evaluation.badCount) : "0");
        }
        // The first argument is true when this page came back with no rows; hasMore is passed
        // through unchanged.
        mListLv.setLoadMoreState((evaluations == null || evaluations.size() <=
                0), hasMore);
        // On page 1 the old rows are cleared first, so switching from good to bad reviews never
        // mixes the two; later pages only append.
        if (pageIndex == 1) {
            comments.clear();
            if (evaluations != null && evaluations.size() > 0) {
                comments.addAll(evaluations);
                mListLv.showEmpty();
            } else {
                mListLv.showLoading();
            }
            mListLv.refreshComplete();
        } else {
            if (evaluations != null && evaluations.size() > 0) {
                comments.addAll(evaluations);
            }
            mListLv.refreshComplete();
            }
        // The adapter is told to redraw after every response, empty ones included.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEvaluationError(String msg) {
        mListLv.refreshComplete();
        // An empty message falls back to the generic load-error string.
        showToast(!StringUtils.isNotEmpty(msg) ? getString(R.string
                .product_detail_behind_evaluation_load_error) : msg);
        // A failed first page shows the error view. A failed later page moves pageIndex back by
        // one, so a failed page 3 leaves it at 2.
        if (pageIndex == 1) {
            mListLv.showError();
        } else {
            pageIndex--;
        }
    }

    @Override
    public void showError(Throwable error) {
        // Same recovery as showEvaluationError, but always with the generic error text.
        mListLv.refreshComplete();
        showToast(R.string.product_detail_behind_evaluation_load_error);
        if (pageIndex == 1) {
            mListLv.showError();
        } else {
            pageIndex--;
        }
    }

}
