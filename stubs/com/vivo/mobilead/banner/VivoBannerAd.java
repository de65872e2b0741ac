// Stand-in for the vivo ad SDK's banner (see VivoAdManager): a placeholder view once the SDK is
// initialised, none before.
package com.vivo.mobilead.banner;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;

import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;

public class VivoBannerAd {
    private final View adView;

    public VivoBannerAd(Activity activity, BannerAdParams params, IAdListener listener) {
        VivoAdManager manager = VivoAdManager.getInstance();
        adView = manager.isInitialised() ? VivoAdManager.placeholder(activity, "横幅广告", Color.rgb(200, 110, 0), listener::onAdClosed) : null;
        manager.answer(listener::onAdReady, () -> listener.onAdFailed(VivoAdManager.notInitialised()));
    }

    public View getAdView() {
        return adView;
    }
}
