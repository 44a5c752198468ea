// Stand-in for the vendor LumiDevSDK's LAN device bean (not in the tree): the fields the app sets and reads.
package com.drabevan.lumidevsdk.bean;

public class LANDeviceEntity {
    public String model;
    public String address;
    public String name;
    public String did;
    public String ipAddress;
    public int ipPort;
    public String registered;

    public String getModel() { return model; }
    public void setModel(String model) { this.model = model; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getDid() { return did; }
    public void setDid(String did) { this.did = did; }
    public String getIpAddress() { return ipAddress; }
    public void setIpAddress(String ipAddress) { this.ipAddress = ipAddress; }
    public int getIpPort() { return ipPort; }
    public void setIpPort(int ipPort) { this.ipPort = ipPort; }
    public String getRegistered() { return registered; }
    public void setRegistered(String registered) { this.registered = registered; }
}
