// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.unimp;

/** Answer to an event the mini program sent. */
public interface DCUniMPJSCallback {
    void invoke(Object data);
}
