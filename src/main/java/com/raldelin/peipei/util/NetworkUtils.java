/*
 * Reports connectivity in two ways. getNetworkStatus asks ConnectivityManager about the active
 * network and, if it is connected, probes a server over HTTP through isInternetReachable, then
 * returns one of the STATUS_ codes. getNetworkType maps the active network's type and mobile
 * subtype to one of the NET_TYPE_ codes. isConnected instead scans every known network for a
 * CONNECTED state, without any HTTP probe. All the codes are public static ints.
 */
package com.raldelin.peipei.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.raldelin.peipei.AppConfig;
import com.raldelin.peipei.BaseApplication;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class NetworkUtils {

    public static int STATUS_REACHABLE = 1;
    public static int STATUS_CONNECTED_NO_INTERNET = 2;
    public static int STATUS_DISCONNECTED = 3;
    public static int STATUS_UNKNOWN = 4;

    /**
     * Limits only the time to establish the connection; no read timeout is set here.
     */
    public static int CONNECT_TIMEOUT_MS = 3000;

    public static int NET_TYPE_NONE = 0;
    public static int NET_TYPE_WIFI = 1;
    public static int NET_TYPE_RESERVED = 2;
    public static int NET_TYPE_OTHER = 6;
    public static int NET_TYPE_4G = 5;
    public static int NET_TYPE_3G = 4;
    public static int NET_TYPE_2G = 3;

    /**
     * 是否网络可用
     *
     * @return 如果返回 STATUS_REACHABLE 表示网络已连接且外网可访问
     * 如果返回 STATUS_CONNECTED_NO_INTERNET 表示内网可用，外网不可用
     * 如果返回 STATUS_DISCONNECTED 表示内网也不可用
     * 如果返回 STATUS_UNKNOWN 表示未知的
     */
    public static int getNetworkStatus() {
        try {
            ConnectivityManager cm = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) {
                return STATUS_UNKNOWN;
            }
            NetworkInfo ni = cm.getActiveNetworkInfo();
            // When there is no active network, the result is STATUS_UNKNOWN rather than
            // STATUS_DISCONNECTED.
            if (ni == null) {
                return STATUS_UNKNOWN;
            }
            if (ni.isAvailable() && ni.isConnected()) {
                // This makes a network round trip. On the main thread, Android raises
                // NetworkOnMainThreadException, which isInternetReachable does not catch, so the
                // outer catch turns it into STATUS_UNKNOWN.
                boolean reachable = isInternetReachable();
                return !reachable ? STATUS_CONNECTED_NO_INTERNET : STATUS_REACHABLE;
            }
            return STATUS_DISCONNECTED;
        } catch (Exception e) {
        }
        return STATUS_UNKNOWN;
    }

    /**
     * 手机网络连接状态
     *
     * @return
     */
    public static boolean isConnected() {
        boolean isConnected = false;
        ConnectivityManager connectivity = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            // 获取所有网络连接的信息
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    // Stops at the first network in the CONNECTED state, whatever its type.
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        isConnected = true;
                        break;
                    }
                }
            }
        }
        return isConnected;
    }

    private static boolean isInternetReachable() {
        HttpURLConnection urlc = null;
        try {
            // Probes AppConfig.serverAddress() when it is set, otherwise a public fallback site.
            urlc = (HttpURLConnection) new URL(AppConfig.serverAddress() != null ? AppConfig.serverAddress() : "http://www.baidu.com").openConnection();
            urlc.setConnectTimeout(CONNECT_TIMEOUT_MS);
            urlc.connect();
            int responseCode = urlc.getResponseCode();
            // Responses 200, 206 and 404 count as reachable; any other code, such as 301 or 500,
            // counts as not reachable.
            return responseCode == 200 || responseCode == 206 || responseCode == 404;
        } catch (IOException e) {
            // A timeout or other IO failure is logged and the method falls through to false.
            Logger.logError(e.getMessage());
        } finally {
            if (urlc != null) {
                urlc.disconnect();
            }
        }
        return false;
    }

    public static int getNetworkType() {
        int netType = NET_TYPE_NONE;
        ConnectivityManager connMgr = (ConnectivityManager) BaseApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo == null) {
            return netType;
        }
        int nType = networkInfo.getType();
        // Only Wi-Fi is detected by type. Every other type goes through the subtype switch, where
        // an unmatched subtype becomes NET_TYPE_OTHER (6). For example, LTE gives NET_TYPE_4G (5)
        // and EDGE gives NET_TYPE_2G (3).
        if (nType == ConnectivityManager.TYPE_WIFI) {
            netType = NET_TYPE_WIFI;
        } else {
            int nSubType = networkInfo.getSubtype();
            switch (nSubType) {
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                case TelephonyManager.NETWORK_TYPE_HSPA:
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                case TelephonyManager.NETWORK_TYPE_UMTS:
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    netType = NET_TYPE_3G;
                    break;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    // LTE是3g到4g的过渡，是3.9G的全球标准
                    netType = NET_TYPE_4G;
                    break;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    netType = NET_TYPE_2G;
                    break;
                default:
                    netType = NET_TYPE_OTHER;
                    break;
            }
        }
        return netType;
    }

}
