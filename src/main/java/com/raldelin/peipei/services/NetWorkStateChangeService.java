/*
 * Re-checks connectivity whenever it is started and posts the result as a NetworkState on RxBus
 * under the tag "TAG_NETWORK_ERROR". With no connection, every field is set to none or false. With
 * a connection, the network type and subtype are derived from NetworkUtils and reachability from a
 * separate status check.
 */
package com.raldelin.peipei.services;

import android.app.IntentService;
import android.content.Intent;

import com.hwangjr.rxbus.RxBus;
import com.raldelin.peipei.event.network.NetworkState;
import com.raldelin.peipei.util.Logger;
import com.raldelin.peipei.util.NetworkUtils;

/**
 * 网络状态变化后重新检测网络，并通过 RxBus 发出当前网络状态
 */
public class NetWorkStateChangeService extends IntentService {
    public NetWorkStateChangeService() {
        super("NetWorkStateChangeService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Logger.logDebug("网络状态发生变化,开始处理");

        NetworkState.Builder build = new NetworkState.Builder();

       // Offline means both type and subtype are NET_TYPE_NONE and the state is not reachable.
       if(!NetworkUtils.isConnected()) {
           build.setConnected(false);
           build.setReachable(false);
           build.setNetworkSubType(NetworkUtils.NET_TYPE_NONE);
           build.setNetworkType(NetworkUtils.NET_TYPE_NONE);
        } else {
           build.setConnected(true);
           int netType = NetworkUtils.getNetworkType();
           // Wi-Fi is reported as type WIFI with subtype OTHER. Any other network is reported as
           // type RESERVED and carries the raw network type as its subtype.
           if(netType == NetworkUtils.NET_TYPE_WIFI) {
               build.setNetworkType(NetworkUtils.NET_TYPE_WIFI);
               build.setNetworkSubType(NetworkUtils.NET_TYPE_OTHER);
           } else {
               build.setNetworkType(NetworkUtils.NET_TYPE_RESERVED);
               build.setNetworkSubType(netType);
           }

            // Being connected does not imply reachable; only STATUS_REACHABLE sets reachable to
            // true.
            int netStatus = NetworkUtils.getNetworkStatus();
            if(netStatus == NetworkUtils.STATUS_REACHABLE) {
                build.setReachable(true);
            } else {
                build.setReachable(false);
            }
        }

        NetworkState networkState = build.build();
        // Subscribers find this event by its string tag, so the tag must match the tag they
        // subscribe with.
        RxBus.get().post("TAG_NETWORK_ERROR", networkState);
    }
}
