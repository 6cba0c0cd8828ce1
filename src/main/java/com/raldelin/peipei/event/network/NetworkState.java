/*
 * Value object for network status, filled in step by step through Builder: each setter returns the
 * builder so the calls chain, and build hands back the state.
 */
package com.raldelin.peipei.event.network;

/**
 * The network state that NetWorkStateChangeService posts; isAvailable is whether the network is
 * reachable.
 */
public class NetworkState {

    public boolean isConnected;
    public boolean isAvailable;
    public int networkType;
    public int networkSubType;

    public static class Builder {

        /**
         * Each Builder holds one instance, and build returns that same object, so a setter called
         * after build still changes a state that has already been returned.
         */
        private final NetworkState state = new NetworkState();

        public Builder setConnected(boolean connected) {
            state.isConnected = connected;
            return this;
        }

        public Builder setReachable(boolean reachable) {
            state.isAvailable = reachable;
            return this;
        }

        public Builder setNetworkType(int type) {
            state.networkType = type;
            return this;
        }

        public Builder setNetworkSubType(int subType) {
            state.networkSubType = subType;
            return this;
        }

        public NetworkState build() {
            return state;
        }
    }
}
