/*
 * Carries the tenant entrance reply: a flag for showing the entrance, an int robot flag, a role
 * string such as EMPLOYEE and an unfinished-item count.
 */
package com.sylera.pocketradio.model.result;

import java.io.Serializable;

public class TenantEntranceResult implements Serializable {
    /**
     * showEntrance : true
     * isCateringRobot : 0
     * role : EMPLOYEE
     * unFinishCount: 6
     */

    public boolean showEntrance;
    public int isCateringRobot;
    public String role;
    public int unFinishCount;


}
