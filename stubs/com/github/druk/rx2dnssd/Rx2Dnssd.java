// Stand-in for RxDNSSD (com.github.andriydruk:rx2dnssd, not served by Maven Central): browse,
// resolve and IPv4 lookup of mDNS services, done with Android's NsdManager.
package com.github.druk.rx2dnssd;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public interface Rx2Dnssd {
    Flowable<BonjourService> browse(String regType, String domain);

    FlowableTransformer<BonjourService, BonjourService> resolve();

    FlowableTransformer<BonjourService, BonjourService> queryIPV4Records();
}
