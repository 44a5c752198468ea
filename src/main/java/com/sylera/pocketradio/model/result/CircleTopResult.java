/*
 * Wraps a list of CircleTopInfoBean entries, each carrying ids, nick, avatar and status fields.
 * Each entry is a MultiItemEntity whose item type is the locally set viewType. Getters turn the
 * int isV10 into a boolean and give a null roleId a default.
 */
package com.sylera.pocketradio.model.result;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class CircleTopResult {

    public List<CircleTopInfoBean> list;

    public static class CircleTopInfoBean implements Serializable, MultiItemEntity {
        public String remark;
        public String mobile;
        public long friendId;
        public int isV10;
        /**
         * Only the value 1 gives true; 0, 2 or any other number gives false.
         */
        public boolean isV10(){
            return isV10 == 1;
        }
        public long id;
        public int status;
        public long uid;
        public Long appid;
        public long onlineStatus;
        public String nick;
        public String avatar;
        public boolean cameraUser;
        public int noAnswer;
        public Integer roleId;
        public boolean isEdit;
        public boolean isCheck;

        public CircleTopInfoBean() {
        }

        /**
         * Sets viewType, so an entry built as new CircleTopInfoBean(3) reports item type 3; the
         * no-arg constructor leaves it at 0.
         */
        public CircleTopInfoBean(int type) {
            viewType = type;
        }

        /**
         * A null roleId is replaced by 1 and stored, so later direct reads of the field also see
         * 1.
         */
        public Integer getRoleId() {
            if (roleId == null) roleId = new Integer(1);
            return roleId;
        }

        //本地添加字段
        public int viewType;

        /**
         * Returns the viewType chosen at construction, which multi-type list adapters use to pick
         * the row layout for this entry.
         */
        @Override
        public int getItemType() {
            return viewType;
        }
    }
}
