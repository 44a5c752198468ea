/*
 * Serializable user profile. It holds identity, names and avatars, location, birthday and
 * anniversary as strings, and gender and blood type matched against the constants here. targetStep
 * is read through a getter that fills in 5000 when the field is null.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class UserInfo implements Serializable {
    /**
     * Gender codes: 0 girl, 1 boy, -1 private. gender is an Integer, so it can also be null.
     */
    public static final int GENDER_GIRL = 0;
    public static final int GENDER_BOY = 1;
    public static final int GENDER_PRIVATE = -1;

    public long uid;
    public String name;
    public String avatar;
    public String worldName;
    public String worldAvatar;
    public String mobile;
    public Integer targetStep;
    public String countryCode;
    public String birthday;
    public long onlineState;
    public String province;
    public String city;
    public String userCode;
    public String district;
    public String anniversaryDay;
    public long isMerge;
    public long parentId;
    public String realName;
    public String appId;
    public String area;
    public long type;//1 家长2老师
    public Integer gender;
    public String bloodType;
    public String idCard;
    //团队人员标记
    public boolean volunteer;



    /**
     * Blood type codes 1 to 4. bloodType itself is a String, so comparing it with these ints needs
     * a conversion.
     */
    public static final int BLOODTYPE_A = 1;
    public static final int BLOODTYPE_B = 2;
    public static final int BLOODTYPE_AB = 3;
    public static final int BLOODTYPE_O = 4;

    /**
     * Null becomes 5000 and is stored. The setter can put null back, and the next get replaces it
     * again.
     */
    public Integer getTargetStep() {
        if (targetStep == null)
            targetStep = new Integer(5000);
        return targetStep;
    }

    public void setTargetStep(Integer targetStep) {
        this.targetStep = targetStep;
    }

    public Long createTime;
    public Long updateTime;
}
