/*
 * Drives a page's setup and teardown. onCreate removes the title bar, inflates the layout and
 * prepares the subscription container, then optionally registers with RxBus and binds ButterKnife.
 * After that it calls the PageLifecycle hooks in a fixed order. onDestroy unsubscribes everything
 * added through addSubscription, unbinds and unregisters, all before calling super.
 */
package com.raldelin.peipei.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.reactive.SubscriptionUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements PageLifecycle {
    protected CompositeSubscription subscriptions = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call comes before the
        // layout.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);

        // prepareLayout runs before getLayoutId is read, letting a subclass settle its layout id
        // there. An id of 0 stops creation.
        prepareLayout();
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException(new Exception("尚未设置页面布局ID."));
        }
        setContentView(getLayoutId());

        // Set up before any hook runs, so hooks may already call addSubscription.
        subscriptions = SubscriptionUtils.newIfUnsubscribed(subscriptions);

        if (useEventBus()) {
            RxBus.get().register(this);
        }

        if (useButterKnife()) {
            ButterKnife.bind(this);
        }

        // Views are already bound by this point, so every hook can use injected fields.
        beforeInit();
        initData(savedInstanceState);
        initViews();
        initListeners();
        initLogic();
        initAfterCreate(savedInstanceState);
    }

    public void addSubscription(Subscription subscription) {

        SubscriptionUtils.add(subscriptions, subscription);
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {

        SubscriptionUtils.unsubscribe(subscriptions);

        if (useButterKnife()) {
            ButterKnife.unbind(this);
        }

        if (useEventBus()) {
            RxBus.get().unregister(this);
        }

        super.onDestroy();
    }
}
