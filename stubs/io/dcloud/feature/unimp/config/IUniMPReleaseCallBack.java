// Stand-in for the uni-app mini-program host SDK (io.dcloud.feature, an offline AAR no registry serves): no JS runtime; only the members the code calls.
package io.dcloud.feature.unimp.config;

public interface IUniMPReleaseCallBack {
    /** code 1: the package was released to the run path. */
    void onCallBack(int code, Object pArgs);
}
