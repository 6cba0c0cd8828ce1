/*
 * Callbacks a page base class invokes while building its screen, plus two switches for RxBus
 * registration and ButterKnife binding.
 */
package com.raldelin.peipei.ui.base;

import android.os.Bundle;

public interface PageLifecycle {

    int getLayoutId();

    void prepareLayout();

    void initData(Bundle savedInstanceState);

    void beforeInit();

    void initViews();

    void initListeners();

    void initLogic();

    void initAfterCreate(Bundle savedInstanceState);

    boolean useEventBus();

    boolean useButterKnife();
}
