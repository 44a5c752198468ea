// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.uniapp.common;

/** Base of a native module the mini program can call. */
public abstract class UniModule {
}
