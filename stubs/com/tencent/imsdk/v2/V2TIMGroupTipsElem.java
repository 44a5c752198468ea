// Stand-in for the Tencent IM SDK (com.tencent.imsdk:imsdk-plus, not served): V2TIMGroupTipsElem.
// Groups are not served by the stand-in, so no tips element is ever created.
package com.tencent.imsdk.v2;

public class V2TIMGroupTipsElem extends V2TIMElem {
    private String groupID;
    private int type;

    public String getGroupID() {
        return groupID;
    }

    public int getType() {
        return type;
    }
}
