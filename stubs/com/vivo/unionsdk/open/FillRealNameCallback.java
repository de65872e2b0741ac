// Stand-in for the vivo union SDK's real-name callback (see VivoUnionSDK).
package com.vivo.unionsdk.open;

public interface FillRealNameCallback {
    void onRealNameStatus(int code);
}
