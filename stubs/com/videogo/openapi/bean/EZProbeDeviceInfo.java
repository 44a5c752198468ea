// Stand-in for the EZVIZ open SDK (EZOpenSDK, vendor-only, not on a public registry): what a probe tells of a camera.
package com.videogo.openapi.bean;

public class EZProbeDeviceInfo {
    private String model;
    private int supportAP;
    private int supportWifi;

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public int getSupportAP() { return supportAP; }
    public void setSupportAP(int supportAP) { this.supportAP = supportAP; }
    public int getSupportWifi() { return supportWifi; }
    public void setSupportWifi(int supportWifi) { this.supportWifi = supportWifi; }
}
