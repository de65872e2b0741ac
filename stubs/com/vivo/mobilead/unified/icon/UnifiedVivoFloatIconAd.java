// Stand-in for the vivo ad SDK's float icon (see VivoAdManager): a small placeholder at the
// activity's right edge. A destroyed icon calls back no more.
package com.vivo.mobilead.unified.icon;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.unified.base.AdParams;

/**
 * Load answers are dropped once destroyed; the icon has no close button, so onAdClose and
 * onAdClick are never called.
 */
public class UnifiedVivoFloatIconAd {
    private final UnifiedVivoFloatIconAdListener listener;
    private TextView icon;
    private boolean destroyed;

    public UnifiedVivoFloatIconAd(Activity activity, AdParams params, UnifiedVivoFloatIconAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        VivoAdManager.getInstance().answer(() -> {
            if (!destroyed) listener.onAdReady();
        }, () -> {
            if (!destroyed) listener.onAdFailed(VivoAdManager.notInitialised());
        });
    }

    public void showAd(Activity activity) {
        icon = new TextView(activity);
        icon.setText("浮标广告");
        icon.setTextColor(Color.BLACK);
        icon.setBackgroundColor(Color.rgb(250, 210, 60));
        activity.addContentView(icon, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.CENTER_VERTICAL));
        listener.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        if (icon != null) {
            ((ViewGroup) icon.getParent()).removeView(icon);
            icon = null;
        }
    }
}
