/*
 * Serializable position entry with its own id and its parent's id as strings, a name, a
 * description, a creation time and a selection flag.
 */
package com.ixrotec.common.bean;

import java.io.Serializable;

public class PositionInfoChildBean implements Serializable {

    /**
     * positionId : 1
     * parentPositionId : A
     * createTime : 1622537059000
     * isCheck : false
     */
    public String parentPositionId;
    public long createTime;
    public String description;
    public String positionId;
    public String positionName;
    public boolean isCheck;

}
