/*
 * Reads the CHANNEL string from the app's manifest meta-data and caches it in one shared instance,
 * which is created when the class loads. init reads the value eagerly, and getChannel reads it
 * lazily when nothing is cached yet.
 */
package com.obvolia.milumilan.channel2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 渠道：读取清单 meta-data 中的 CHANNEL
 */
public class ChannelManager {
    private static ChannelManager instance = new ChannelManager();
    private String channel;

    private ChannelManager() {

    }

    public static ChannelManager getInstance() {
        return instance;
    }

    public void init(Context context) {
        channel = readChannel(context);
    }

    /**
     * Returns the channel read by init, reading it now when init has not run.
     */
    public String getChannel(Context context) {
        // A null result is not cached, so each later call reads the manifest again. Null comes
        // from missing meta-data, a missing CHANNEL key or a failed package lookup.
        if (channel == null) {
            channel = readChannel(context);
        }
        return channel;
    }

    private String readChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString("CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
