// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.sdk;

public interface IDCUniMPPreInitCallback {
    void onInitFinished(boolean isSuccess);
}
