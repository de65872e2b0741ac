// Stand-in for the vivo ad SDK's privacy controller (see VivoAdManager): the app says what the
// SDK may use.
package com.vivo.mobilead.model;

public interface VCustomController {
    boolean isCanUsePhoneState();
    String getImei();
    boolean isCanUseLocation();
    VLocation getLocation();
    boolean isCanUseWifiState();
    boolean isCanUseWriteExternal();
}
