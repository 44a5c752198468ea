/*
 * Details of one position: its ID, name, parent, description and creation time.
 */
package com.drabevan.control.sylera.http.result;

import java.io.Serializable;

public class QueryPositionDetailResult implements Serializable {
    public String description;
    public String parentPositionId;
    public String positionId;
    public String positionName;
    public long createTime;
}
