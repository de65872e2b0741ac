// Stand-in for the vivo union SDK's exit callback (see VivoUnionSDK).
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitCancel();
    void onExitConfirm();
}
