// Stand-in for the vivo ad SDK's rewarded video listener (see VivoVideoAd).
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad();
    void onAdFailed(String reason);
    void onVideoCached();
    void onVideoStart();
    void onVideoCompletion();
    void onVideoClose(int position);
    void onVideoCloseAfterComplete();
    void onFrequency();
    void onRequestLimit();
    void onVideoError(String reason);
    void onNetError(String reason);
    void onRewardVerify();
}
