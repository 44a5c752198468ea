package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class VipCardExchangeDetailResult implements Serializable {

    /**
     * imgUrl : vipCard/card/550c38f454584record.png
     * avatar : /file/33.jpg
     * content : 永维卡 永维96年 lvvip年卡
     */

    public String cdkCode;
    public String imgUrl;
    public String nick;
    public String avatar;
    public String content;
}
