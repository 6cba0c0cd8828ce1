/*
 * Runnable that calls LogonActivity.doLogon when run, on whichever thread runs it.
 */
package com.raldelin.peipei.ui;

class LogonStartTask implements Runnable {
    final LogonActivity activity;

    LogonStartTask(LogonActivity a){
        activity = a;
    }

    @Override
    public void run() {
        activity.doLogon();
    }
}
