/*
 * Enum with a single constant and no fields or methods.
 */
package com.sylera.pocketradio.event;

public enum MedicalTestEvent {
    /**
     * 解析Ecg数据成功，传递显示数据
     */
    ECGTEST_SUCCESS
}
