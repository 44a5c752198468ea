/*
 * Parameters holding a code, channel code, user id, scene value and bus value.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class WxOpenAppParam implements Serializable {
    public String code;
    public String channelCode;
    public String userId;
    public String dataId; // 场景值
    public String bus; // 取值为：yl，xxc
}
