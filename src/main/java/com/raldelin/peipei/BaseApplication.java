package com.raldelin.peipei;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.raldelin.peipei.crash.CrashHandler;
import com.raldelin.peipei.services.NetWorkStateChangeService;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

import cn.jpush.android.api.JPushInterface;

/**
 * The application: keeps the instance that the static helpers hand out and runs the start-up
 * steps (crash handler, push service, leak watcher, network state changes).
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;
    private static RefWatcher refWatcher;

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        refWatcher = LeakCanary.install(this);

        CrashHandler.getInstance().install(this);

        JPushInterface.setDebugMode(AppConfig.DEBUG);
        JPushInterface.init(this);

        // Each change of connectivity has the network checked again and its state posted.
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                context.startService(new Intent(context, NetWorkStateChangeService.class));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
