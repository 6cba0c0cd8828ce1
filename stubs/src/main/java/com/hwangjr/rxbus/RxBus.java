// Stand-in for the RxBus library, which no registry serves: get() hands out the one Bus.
package com.hwangjr.rxbus;

public final class RxBus {

    private static final Bus BUS = new Bus();

    private RxBus() {
    }

    public static Bus get() {
        return BUS;
    }
}
