// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.sdk.Interface;

/** A running mini program. */
public interface IUniMP {
    String getAppid();

    boolean sendUniMPEvent(String event, Object data);

    boolean closeUniMP();
}
