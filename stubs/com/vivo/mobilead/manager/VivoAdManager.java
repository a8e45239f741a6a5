// Stand-in for the vivo ad SDK's VivoAdManager, which cannot be had here.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.text.TextUtils;

import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.unified.base.VivoAdError;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    /** Succeeds when the config names a media id, else fails. */
    public void init(Application application, VAdConfig config, VInitCallback callback) {
        if (TextUtils.isEmpty(config.getMediaId())) {
            callback.failed(new VivoAdError("media id is empty"));
        } else {
            callback.suceess();
        }
    }
}
