/*
 * Reports the network as available when the connectivity service exists and has an active network.
 * A missing service gives false.
 */
package com.obvolia.milumilan.util;

import android.content.Context;
import android.net.ConnectivityManager;

// 网络状态
public class NetworkUtil {
    // 判断网络是否可用
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager != null && (connectivityManager.getActiveNetworkInfo() != null);
    }
}
