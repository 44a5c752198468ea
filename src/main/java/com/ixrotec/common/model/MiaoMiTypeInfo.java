/*
 * Holds only a message type and prints it inside a framed block with a heading.
 */
package com.ixrotec.common.model;

public class MiaoMiTypeInfo {
    public String type; // 消息类型

    public MiaoMiTypeInfo() {

    }

    public String toString() {
        return "\n" +
                "========== 苗米设备信息 ==========\n" +
                "【消息类型】" + type + "\n" +
                "================================\n";
    }
}
