/*
 * On first open, shows the agreement dialog. Agreeing calls markOpened, and refusing finishes the
 * activity; when it is not the first open, nothing happens.
 */
package com.obvolia.milumilan.util;

import android.app.Activity;

import com.obvolia.milumilan.widget.fxy;

/**
 * 首次打开：弹出协议确认框，同意后记录，不同意则退出
 */
public class AppInitializer {

    public static void init(final Activity activity) {
        if (FirstOpenPrefs.isFirstOpen(activity)) {
            new fxy(activity).setXieYiCLickListener(new fxy.AgreementListener() {
                @Override
                public void onAgree() {
                    FirstOpenPrefs.markOpened(activity);
                }

                @Override
                public void cancel() {
                    activity.finish();
                }
            });
        }
    }
}
