/*
 * Groups VIP cards into three lists (a general list, a physical list and an electronic list), plus
 * one rule block with a title and content.
 */
package com.sylera.pocketradio.model.result;

import com.sylera.pocketradio.model.bean.VipCardListChildBean;

import java.io.Serializable;
import java.util.List;

public class VipCardListResult implements Serializable {
    public List<VipCardListChildBean> list;
    public List<VipCardListChildBean> physicalList;
    public List<VipCardListChildBean> electronicList;

    /**
     * rule : {"title":"1、AAA?","content":"BBB。"}
     */

    public RuleBean rule;

    /**
     * VipCardShareBeforeResult reuses RuleBean for its own rule field, so changing these fields
     * changes both replies.
     */
    public static class RuleBean implements Serializable{
        /**
         * title : 1、AAA?
         * content : BBB。
         */

        public String title;
        public String content;
    }
}
