// Stand-in for RxDNSSD (com.github.andriydruk:rx2dnssd, not served by Maven Central): browse,
// resolve and IPv4 lookup of mDNS services, done with Android's NsdManager.
package com.github.druk.rx2dnssd;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

/** Browse and resolve through NsdManager; resolving already gives the IPv4 address. */
class NsdRx2Dnssd implements Rx2Dnssd {
    private final Context context;

    NsdRx2Dnssd(Context context) {
        this.context = context.getApplicationContext();
    }

    private NsdManager nsd() {
        return (NsdManager) context.getSystemService(Context.NSD_SERVICE);
    }

    @Override
    public Flowable<BonjourService> browse(String regType, String domain) {
        return Flowable.create(emitter -> {
            NsdManager manager = nsd();
            if (manager == null) {
                emitter.onComplete();
                return;
            }
            NsdManager.DiscoveryListener listener = new NsdManager.DiscoveryListener() {
                @Override
                public void onStartDiscoveryFailed(String serviceType, int errorCode) {
                    emitter.tryOnError(new IllegalStateException("mDNS discovery failed: " + errorCode));
                }

                @Override
                public void onStopDiscoveryFailed(String serviceType, int errorCode) {
                }

                @Override
                public void onDiscoveryStarted(String serviceType) {
                }

                @Override
                public void onDiscoveryStopped(String serviceType) {
                }

                @Override
                public void onServiceFound(NsdServiceInfo info) {
                    emitter.onNext(new BonjourService(info.getServiceName(), info.getServiceType(), domain, null, null, 0, false));
                }

                @Override
                public void onServiceLost(NsdServiceInfo info) {
                    emitter.onNext(new BonjourService(info.getServiceName(), info.getServiceType(), domain, null, null, 0, true));
                }
            };
            manager.discoverServices(regType, NsdManager.PROTOCOL_DNS_SD, listener);
            emitter.setCancellable(() -> {
                try {
                    manager.stopServiceDiscovery(listener);
                } catch (IllegalArgumentException ignored) {
                    // discovery was not running
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream.filter(s -> !s.isLost()).concatMap(this::resolveOne);
    }

    private Flowable<BonjourService> resolveOne(BonjourService service) {
        return Flowable.create(emitter -> {
            NsdManager manager = nsd();
            if (manager == null) {
                emitter.onComplete();
                return;
            }
            NsdServiceInfo info = new NsdServiceInfo();
            info.setServiceName(service.getServiceName());
            info.setServiceType(service.getRegType());
            manager.resolveService(info, new NsdManager.ResolveListener() {
                @Override
                public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
                    emitter.onComplete();
                }

                @Override
                public void onServiceResolved(NsdServiceInfo resolved) {
                    Map<String, String> txt = new HashMap<>();
                    for (Map.Entry<String, byte[]> e : resolved.getAttributes().entrySet()) {
                        txt.put(e.getKey(), e.getValue() == null ? null : new String(e.getValue(), StandardCharsets.UTF_8));
                    }
                    InetAddress host = resolved.getHost();
                    emitter.onNext(new BonjourService(resolved.getServiceName(), service.getRegType(), service.getDomain(), txt,
                            host instanceof Inet4Address ? (Inet4Address) host : null, resolved.getPort(), false));
                    emitter.onComplete();
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> queryIPV4Records() {
        return upstream -> upstream;
    }
}
