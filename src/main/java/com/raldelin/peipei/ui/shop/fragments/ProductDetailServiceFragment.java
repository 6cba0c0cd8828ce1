/*
 * Shows the product service page in a web view loaded from the URL given to newInstance, and
 * attaches no touch listener. initLogic reads the URL from the arguments and loads it, and
 * onDestroyView destroys the web view before the base class tears the view down.
 */
package com.raldelin.peipei.ui.shop.fragments;

import android.os.Bundle;

import butterknife.Bind;

import com.raldelin.peipei.R;
import com.raldelin.peipei.ui.base.AbstractBaseFragment;
import com.raldelin.peipei.util.StringUtils;
import com.raldelin.peipei.widget.ui.UIWebView;

public class ProductDetailServiceFragment extends AbstractBaseFragment {
    @Bind(R.id.product_detail_behind_webview) UIWebView behindWebview;
    private String url = null;

    public static ProductDetailServiceFragment newInstance(String url) {
        ProductDetailServiceFragment fragment = new
                ProductDetailServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("_data", url);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_behind_webview;
    }

    @Override
    public void initLogic() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            url = bundle.getString("_data");
        }
        // Nothing is loaded when the argument is missing or empty.
        if (StringUtils.isNotEmpty(url)) {
            behindWebview.loadUrl(url);
        }
    }

    @Override
    public void onDestroyView() {
        // The view is destroyed and the field cleared before super.onDestroyView, so a later call
        // finds null and skips it.
        if (behindWebview != null) {
            behindWebview.destroy();
            behindWebview = null;
        }
        super.onDestroyView();
    }
}
