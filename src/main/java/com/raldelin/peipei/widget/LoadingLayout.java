package com.raldelin.peipei.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.raldelin.peipei.R;

/**
 * Wraps its content (the children from the layout) and shows one of four states over it: the
 * content itself, a loading spinner, an error text that retries on tap, or an empty text with an
 * optional button. Both the error text and the empty button report to the retry listener.
 */
public class LoadingLayout extends FrameLayout {

    View.OnClickListener clickListener;

    private View loadingView;
    private TextView errorView;
    private LinearLayout emptyView;
    private TextView emptyText;
    private Button emptyButton;

    public LoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * The state views are added before the layout's own children and start hidden, so the content
     * shows until a state is chosen.
     */
    private void initView(Context context) {
        loadingView = new ProgressBar(context);
        addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        errorView = new TextView(context);
        errorView.setGravity(Gravity.CENTER);
        errorView.setText(R.string.load_error);
        errorView.setOnClickListener(new LoadingLayoutClickRelay(this));
        addView(errorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        emptyView = new LinearLayout(context);
        emptyView.setOrientation(LinearLayout.VERTICAL);
        emptyView.setGravity(Gravity.CENTER);
        emptyText = new TextView(context);
        emptyText.setText(R.string.empty_text);
        emptyView.addView(emptyText);
        emptyButton = new Button(context);
        emptyButton.setVisibility(GONE);
        emptyButton.setOnClickListener(new LoadingLayoutTapRelay(this));
        emptyView.addView(emptyButton);
        addView(emptyView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        showContent();
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showError() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }

    /**
     * Shows the given state view alone, or with null the content children alone.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == errorView || child == emptyView;
            child.setVisibility(child == state || (state == null && !isState) ? VISIBLE : GONE);
        }
    }

    public void setOnRetryClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setEmptyText(CharSequence text) {
        emptyText.setText(text);
    }

    public void setBtnText(CharSequence text) {
        emptyButton.setText(text);
    }

    public void setBtnVisiable(int visibility) {
        emptyButton.setVisibility(visibility);
    }
}
