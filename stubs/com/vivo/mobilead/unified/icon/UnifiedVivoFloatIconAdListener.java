// Stand-in for the vivo ad SDK's float icon listener (see VivoAdManager).
package com.vivo.mobilead.unified.icon;

import com.vivo.mobilead.unified.base.VivoAdError;

public interface UnifiedVivoFloatIconAdListener {
    void onAdReady();
    void onAdClose();
    void onAdShow();
    void onAdClick();
    void onAdFailed(VivoAdError vivoAdError);
}
