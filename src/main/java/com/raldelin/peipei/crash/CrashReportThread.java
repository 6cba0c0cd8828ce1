/*
 * Background thread that gives itself a Looper, tells the Umeng analytics agent the process is
 * being killed, then runs the loop.
 */
package com.raldelin.peipei.crash;

import android.os.Looper;

import com.umeng.analytics.MobclickAgent;

class CrashReportThread extends Thread {

    final CrashHandler crashHandler;

    CrashReportThread(CrashHandler crashHandler) {
        this.crashHandler = crashHandler;
    }

    @Override
    public void run() {
        Looper.prepare();
        MobclickAgent.onKillProcess(crashHandler.context);
        Looper.loop();
    }

}
