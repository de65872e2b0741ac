// Stand-in for the vivo ad SDK's parameters of the unified ads (see VivoAdManager); placeholders
// play no video.
package com.vivo.mobilead.unified.base;

public class AdParams {
    public final String posId;

    private AdParams(String posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final String posId;

        public Builder(String posId) {
            this.posId = posId;
        }

        public Builder setVideoPolicy(int videoPolicy) {
            return this;
        }

        public AdParams build() {
            return new AdParams(posId);
        }
    }
}
