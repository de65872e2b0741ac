// Stand-in for the vivo ad SDK's native express ad (see VivoAdManager): its view holds a placeholder.
package com.vivo.mobilead.unified.nativead;

import android.app.Activity;
import android.graphics.Color;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Each ready load gives a fresh view; onAdShow and onAdClick are never called.
 */
public class UnifiedVivoNativeExpressAd {
    private final Activity activity;
    private final UnifiedVivoNativeExpressAdListener listener;

    public UnifiedVivoNativeExpressAd(Activity activity, AdParams params, UnifiedVivoNativeExpressAdListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answer(() -> {
            VivoNativeExpressView view = new VivoNativeExpressView(activity);
            view.addView(VivoAdManager.placeholder(activity, "原生广告", Color.rgb(20, 120, 70), () -> listener.onAdClose(view)));
            listener.onAdReady(view);
        }, () -> listener.onAdFailed(VivoAdManager.notInitialised()));
    }
}
