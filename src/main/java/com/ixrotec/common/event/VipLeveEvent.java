/*
 * Holds only the int constants 1, 2 and 99; it has no instance state.
 */
package com.ixrotec.common.event;

/**
 *描述：会员等级
 */


public class VipLeveEvent {
    public static final int VIPLEVE_1 = 1;//老会员
    public static final int VIPLEVE_2 = 2;//新会员
    public static final int VIPLEVE_99 = 99;//过期
}
