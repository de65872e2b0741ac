// Stand-in for the vivo ad SDK's rewarded video parameters (see VivoAdManager): placeholders
// need no position id.
package com.vivo.mobilead.video;

public class VideoAdParams {

    public static class Builder {
        public Builder(String posId) {
        }

        public VideoAdParams build() {
            return new VideoAdParams();
        }
    }
}
