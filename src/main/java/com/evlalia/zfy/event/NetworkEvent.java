/*
 * Reports a connectivity change: whether a network is present and which NetWorkUtils.NetworkType
 * it is. Both are set at construction and can be replaced through setters.
 */
package com.evlalia.zfy.event;

import com.core.rsslib.utils.NetWorkUtils;

/**
 * 功能描述：网络状态改变
 */

public class NetworkEvent {
    /**
     * Accessed through isNetwork and setNetwork, the usual bean naming for a boolean field with an
     * is prefix.
     */
    private boolean isNetwork;

    private NetWorkUtils.NetworkType networkType;


    public NetworkEvent(boolean isNetwork, NetWorkUtils.NetworkType networkType) {
        this.isNetwork = isNetwork;
        this.networkType = networkType;
    }

    public boolean isNetwork() {
        return isNetwork;
    }

    public void setNetwork(boolean network) {
        isNetwork = network;
    }

    public NetWorkUtils.NetworkType getNetworkType() {
        return networkType;
    }

    public void setNetworkType(NetWorkUtils.NetworkType networkType) {
        this.networkType = networkType;
    }
}
