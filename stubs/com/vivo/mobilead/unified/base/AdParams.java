// Stand-in for the vivo ad SDK's parameters of the unified ads (see VivoAdManager): placeholders
// need no position id and play no video.
package com.vivo.mobilead.unified.base;

public class AdParams {

    public static class Builder {
        public Builder(String posId) {
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public AdParams build() {
            return new AdParams();
        }
    }
}
