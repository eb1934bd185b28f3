/*
 * Reports whether the active network is connected, using ConnectivityManager through App's static
 * context; a missing service or no active network both give false.
 */
package com.priderio.ykt.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.priderio.ykt.config.App;

public final class NetworkUtils {

    private NetworkUtils() {
    }

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
