/*
 * Holds one activity record sent by a backend, together with its list of tasks, and also serves as
 * a banner item through BaseBannerInfo. As a banner item it supplies the cover image and the name.
 * Several getters replace a null field with a default and write that default back, so after the
 * first call the field itself is no longer null. The nested task type follows the same pattern for
 * its state and duration fields.
 */
package com.ixrotec.common.bean;

import com.stx.xhb.xbanner.entity.BaseBannerInfo;

import java.io.Serializable;
import java.util.List;

public class ActivityInfoBean implements Serializable, BaseBannerInfo {

    public Long createTime;

    public String createBy;

    public Long updateTime;

    public String updateBy;

    public String imgUrl;

    public String href;

    public Integer id;

    public String coverUrl;

    public String name;

    public Integer status;

    public Long startTime;

    public Long endTime;

    public Integer type;

    public String subscript;

    public String rule;

    public Integer checkInCoin;

    public List<TaskListDTO> taskList;

    //是否参与
    public boolean todayCheckIn;
    public String remark;

    //有无指定用户参与，有就是V10活动
    public String uids;

    /**
     * A missing type reads as 0. Because the default is stored, later direct reads of the field
     * also see 0.
     */
    public Integer getType() {
        if (type == null)
            type = 0;
        return type;
    }

    public String introduction;

    public String detail;

    /**
     * A missing check-in coin amount gives 0 and is kept, so callers can unbox the result without
     * a null check.
     */
    public Integer getCheckInCoin() {
        if (checkInCoin == null)
            checkInCoin = 0;
        return checkInCoin;
    }


    /**
     * The banner image comes from coverUrl, not from imgUrl.
     */
    @Override
    public Object getXBannerUrl() {
        return coverUrl;
    }

    /**
     * Concatenating with an empty string turns a null name into the text "null" instead of
     * returning null.
     */
    @Override
    public String getXBannerTitle() {
        return "" + name;
    }


    /**
     * One task of the activity. The fields from finishState down come from the user's log.
     */
    public static class TaskListDTO implements Serializable {

        public Integer id;
        public Long createTime;
        public String createBy;
        public Long updateTime;
        public String updateBy;
        public Integer activityId;
        public String taskImgUrl;
        public String speakerJump;
        public Integer status;
        public String remark;
        public String awardCode;//唯一标识(直充类型时对应商品编码)
        public String awardName;
        public String awardImgUrl;
        public String name;
        public String introduction;
        public Integer taskCategory;

        //数据来源于用户日志
        public Integer finishState;
        public Integer taskId;
        public Integer type;
        public Integer targetDuration;
        public Integer useDuration;
        public Integer receiveState;
        public Integer userId;

        /**
         * A missing finish state reads as -1, which is stored back into the field.
         */
        public Integer getFinishState() {
            if (finishState == null)
                finishState = -1;
            return finishState;
        }

        public Integer getType() {
            if (type == null)
                type = 0;
            return type;
        }

        public Integer getUseDuration() {
            if (useDuration == null)
                useDuration = 0;
            return useDuration;
        }


        /**
         * A missing target duration defaults to 3600. With both fields missing, getUseDuration and
         * this getter give 0 used out of 3600.
         */
        public Integer getTargetDuration() {
            if (targetDuration == null)
                targetDuration = 3600;
            return targetDuration;
        }
    }
}
