/*
 * Two-constant enum whose values mark album selection opening and then closing.
 */
package com.ixrotec.common.event;

public enum SelCameraToPicEvent {
    SEL_PIC,//打开相册
    SEL_PIC_END//关闭相册
}
