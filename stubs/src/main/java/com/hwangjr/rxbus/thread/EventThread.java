// Stand-in for the RxBus library, which no registry serves: the thread a subscriber runs on.
package com.hwangjr.rxbus.thread;

public enum EventThread {
    MAIN_THREAD
}
