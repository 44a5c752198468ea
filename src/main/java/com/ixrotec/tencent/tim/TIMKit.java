package com.ixrotec.tencent.tim;

/**
 * The IM facade the app calls: init/login/logout come from TIMKitImpl, and the listener
 * registration is named addIMEventListener/removeIMEventListener here.
 */
public class TIMKit extends TIMKitImpl {

    public static void addIMEventListener(TIMEventListener timEventListener) {
        addTIMEventListener(timEventListener);
    }

    public static void removeIMEventListener(TIMEventListener timEventListener) {
        removeTIMEventListener(timEventListener);
    }
}
