// Stand-in for the vivo ad SDK's reward video, which cannot be had here. The video is a plain dialog:
// "watched" plays it to the end, "close" leaves early.
package com.vivo.mobilead.unified.reward;

import android.app.Activity;
import android.app.AlertDialog;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;

/**
 * Unlike the SDK, which loads over the network and reports later, loadAd calls onAdReady and
 * onVideoCached at once, and the constructor ignores its activity.
 */
public class UnifiedVivoRewardVideoAd {
    private final AdParams adParams;
    private final UnifiedVivoRewardVideoAdListener listener;
    private MediaListener mediaListener;

    public UnifiedVivoRewardVideoAd(Activity activity, AdParams adParams, UnifiedVivoRewardVideoAdListener listener) {
        this.adParams = adParams;
        this.listener = listener;
    }

    public void setMediaListener(MediaListener mediaListener) {
        this.mediaListener = mediaListener;
    }

    public void loadAd() {
        if (adParams == null) {
            listener.onAdFailed(new VivoAdError("ad params are missing"));
            return;
        }
        listener.onAdReady();
        if (mediaListener != null) {
            mediaListener.onVideoCached();
        }
    }

    public void showAd(Activity activity) {
        new AlertDialog.Builder(activity)
                .setMessage("激励视频")
                .setCancelable(false)
                .setPositiveButton("watched", (dialog, which) -> {
                    if (mediaListener != null) {
                        mediaListener.onVideoCompletion();
                    }
                    listener.onRewardVerify();
                    listener.onAdClose();
                })
                .setNegativeButton("close", (dialog, which) -> listener.onAdClose())
                .show();
        listener.onAdShow();
        if (mediaListener != null) {
            mediaListener.onVideoStart();
            mediaListener.onVideoPlay();
        }
    }
}
