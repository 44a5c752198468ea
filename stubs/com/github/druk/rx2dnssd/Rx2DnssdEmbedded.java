// Stand-in for RxDNSSD (com.github.andriydruk:rx2dnssd, not served by Maven Central): browse,
// resolve and IPv4 lookup of mDNS services, done with Android's NsdManager.
package com.github.druk.rx2dnssd;

import android.content.Context;

public class Rx2DnssdEmbedded extends NsdRx2Dnssd {
    public Rx2DnssdEmbedded(Context context) {
        super(context);
    }
}
