// Stand-in for the vivo ad SDK's rewarded video (see VivoAdManager): a placeholder over the
// activity, and closing it counts as having watched the video.
package com.vivo.mobilead.video;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.ad.video.VideoAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoVideoAd {
    private final VideoAdListener listener;

    public VivoVideoAd(Activity activity, VideoAdParams params, VideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answer(listener::onAdLoad, () -> listener.onAdFailed(VivoAdManager.notInitialised().getErrorMsg()));
    }

    public void showAd(Activity activity) {
        VivoAdManager.cover(activity, VivoAdManager.placeholder(activity, "激励视频广告", Color.rgb(140, 50, 140), () -> {
            listener.onVideoCompletion();
            listener.onRewardVerify();
            listener.onVideoCloseAfterComplete();
        }));
        listener.onVideoStart();
    }
}
