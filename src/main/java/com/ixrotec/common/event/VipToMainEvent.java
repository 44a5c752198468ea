package com.ixrotec.common.event;

/**
 *描述：超级少话跳转fm
 */


public enum VipToMainEvent {
    /**
     * 跳转fm
     */
    TO_FM

}
