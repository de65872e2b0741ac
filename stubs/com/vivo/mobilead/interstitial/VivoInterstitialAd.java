// Stand-in for the vivo ad SDK's interstitial (see VivoAdManager): a placeholder over the activity.
package com.vivo.mobilead.interstitial;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

/**
 * showAd covers the activity with a placeholder even when no load succeeded first.
 */
public class VivoInterstitialAd {
    private final Activity activity;
    private final IAdListener listener;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void load() {
        VivoAdManager.getInstance().answer(listener::onAdReady, () -> listener.onAdFailed(VivoAdManager.notInitialised()));
    }

    public void showAd() {
        VivoAdManager.cover(activity, VivoAdManager.placeholder(activity, "插屏广告", Color.rgb(40, 90, 170), listener::onAdClosed));
        listener.onAdShow();
    }
}
