// Stand-in for the vivo ad SDK's location (see VivoAdManager).
package com.vivo.mobilead.model;

public class VLocation {
    public final double longitude;
    public final double latitude;

    public VLocation(double longitude, double latitude) {
        this.longitude = longitude;
        this.latitude = latitude;
    }
}
