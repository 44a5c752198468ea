/*
 * Carries what is shown before sharing a VIP card: the rule text, reusing
 * VipCardListResult.RuleBean, and a detail block with the card image, ids, name, text and share
 * link.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class VipCardShareBeforeResult implements Serializable {

    /**
     * rule : {"title":"1、AAA?","content":"BBB。"}
     * detail : {"imgUrl":"vipCard/card/550c38f454584record.png","cdkId":282,"vipCardName":"永维卡","content":"永维96年 lvvip年卡","vipCardId":52}
     */

    public VipCardListResult.RuleBean rule;
    public DetailBean detail;

    public static class DetailBean implements Serializable{
        /**
         * imgUrl : vipCard/card/550c38f454584record.png
         * cdkId : 282
         * vipCardName : 永维卡
         * content : 永维96年 lvvip年卡
         * vipCardId : 52
         */

        public String imgUrl;
        /**
         * cdkId and vipCardId are primitive ints, so a reply that omits them reads as 0, not null.
         */
        public int cdkId;
        public String vipCardName;
        public String content;
        public int vipCardId;
        /**
         * shareUrl is absent from the sample detail, so it stays null when a reply leaves it out.
         */
        public String shareUrl;
    }
}
