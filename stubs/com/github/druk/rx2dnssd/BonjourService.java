// Stand-in for RxDNSSD (com.github.andriydruk:rx2dnssd, not served by Maven Central): browse,
// resolve and IPv4 lookup of mDNS services, done with Android's NsdManager.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.util.Collections;
import java.util.Map;

/** A found mDNS service; resolved ones carry their TXT records, address and port. */
public class BonjourService {
    private final String serviceName;
    private final String regType;
    private final String domain;
    private final Map<String, String> txtRecords;
    private final Inet4Address inet4Address;
    private final int port;
    private final boolean lost;

    public BonjourService(String serviceName, String regType, String domain, Map<String, String> txtRecords,
                          Inet4Address inet4Address, int port, boolean lost) {
        this.serviceName = serviceName;
        this.regType = regType;
        this.domain = domain;
        this.txtRecords = txtRecords == null ? Collections.emptyMap() : txtRecords;
        this.inet4Address = inet4Address;
        this.port = port;
        this.lost = lost;
    }

    public String getServiceName() { return serviceName; }

    public String getRegType() { return regType; }

    public String getDomain() { return domain; }

    public Map<String, String> getTxtRecords() { return txtRecords; }

    public Inet4Address getInet4Address() { return inet4Address; }

    public int getPort() { return port; }

    public boolean isLost() { return lost; }

    @Override
    public String toString() {
        return "BonjourService{name=" + serviceName + ", type=" + regType + ", address=" + inet4Address
                + ", port=" + port + ", txt=" + txtRecords + "}";
    }
}
