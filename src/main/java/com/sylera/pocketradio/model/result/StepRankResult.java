/*
 * Holds a heading and a list of ranking entries. Each entry is a MultiItemEntity whose item type
 * is viewType, one of the CTYPE_ constants.
 */
package com.sylera.pocketradio.model.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class StepRankResult {

    public String headTitle;
    public List<ListBean> list;

    public static class ListBean implements Serializable, MultiItemEntity {
        /**
         * Values for viewType. The no-arg constructor leaves viewType at 0, which equals
         * CTYPE_EMPTY.
         */
        public static final int CTYPE_EMPTY = 0;
        public static final int CTYPE_COMMON = 1;
        public static final int CTYPE_USER = 2;

        public ListBean() {
        }

        /**
         * Sets the row type directly; for example, new ListBean(CTYPE_USER) makes getItemType
         * return 2.
         */
        public ListBean(int type) {
            viewType = type;
        }

        public long uid;
        public String appid;
        public String mobile;
        public String nick;
        public String avatar;
        public long friendId;
        public String friendNick;
        public String friendAvatar;
        public String remark;
        public int todayStep;
        public String doingBehaviorContent;
        public int praiseCount;
        public boolean praise;

        //本地数据转换字段
        public int viewType;

        /**
         * Hands viewType to the multi-type adapter, so each entry's row layout follows the CTYPE_
         * value stored in it.
         */
        @Override
        public int getItemType() {
            return viewType;
        }
    }
}
