/*
 * Receives broadcasts and posts a NetworkEvent on the default EventBus with a connected flag and
 * the current network type. The state is read through NetWorkUtils rather than from the intent.
 */
package com.evlalia.zfy.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.core.rsslib.utils.NetWorkUtils;
import com.evlalia.zfy.event.NetworkEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络监听
 */

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        NetWorkUtils.NetworkType info = NetWorkUtils.getNetworkType();
        // Connected is true for every type other than NETWORK_NO.
        EventBus.getDefault().post(new NetworkEvent(info != NetWorkUtils.NetworkType.NETWORK_NO, info));
    }
}
