package com.ixrotec.tencent.calling.liteav.trtccalling.model.impl;

import android.content.Context;

import com.ixrotec.tencent.calling.liteav.trtccalling.TUICallingImpl;

/**
 * Sets up the call service: after init, incoming invitations open the call screen.
 */
public class ServiceInitializer {

    public void init(Context context) {
        TUICallingImpl.sharedInstance(context);
    }
}
