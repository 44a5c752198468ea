/*
 * Update body pairing a cdk id with a card background image and message.
 */
package com.sylera.pocketradio.model.param;

import java.io.Serializable;

public class GiftCardGiveUpdateBody implements Serializable {
    public int cdkId;
    public String imgUrl; // 卡背景
    public String content; // 留言
}
