/*
 * Spreads the PageLifecycle hooks over a fragment's callbacks. onCreateView prepares and inflates
 * the layout and binds ButterKnife, and onViewCreated calls beforeInit. onActivityCreated prepares
 * subscriptions, registers with RxBus and runs the remaining hooks. onDestroyView unsubscribes and
 * unbinds, so subscriptions live only as long as the view, while RxBus registration lasts until
 * onDestroy.
 */
package com.raldelin.peipei.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.BaseApplication;
import com.raldelin.peipei.reactive.SubscriptionUtils;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public abstract class BaseFragment extends Fragment implements PageLifecycle {
    protected CompositeSubscription subscriptions = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        beforeInit();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Prepared before initData and the later hooks run, so they can call addSubscription.
        subscriptions = SubscriptionUtils.newIfUnsubscribed(subscriptions);

        if (useEventBus()) {
            RxBus.get().register(this);
        }

        initData(savedInstanceState);
        initViews();
        initListeners();
        initLogic();
        initAfterCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        prepareLayout();
        if (getLayoutId() == 0) {
            throw new IllegalArgumentException(new Exception("尚未设置页面布局ID."));
        }
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        if (useButterKnife()) {
            ButterKnife.bind(this, view);
        }

        return view;
    }


    @Override
    public void onDestroyView() {

        SubscriptionUtils.unsubscribe(subscriptions);
        if (useButterKnife()) {
            ButterKnife.unbind(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (useEventBus()) {
            RxBus.get().unregister(this);
        }
        super.onDestroy();
        // Runs after super.onDestroy, handing the fully destroyed fragment to the application's
        // ref watcher.
        BaseApplication.getRefWatcher().watch(this);

    }

    public void addSubscription(Subscription subscription) {

        SubscriptionUtils.add(subscriptions, subscription);
    }
}
